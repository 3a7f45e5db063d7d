/*
 * Keeps the sign-in form state and runs the sign-in request. Each setter trims its input and
 * revalidates, which toggles the screen's button and formValid together. signIn submits only when
 * that flag holds, then either reports success or, when init was given true, resets realtime sync,
 * clears the tag store and resets the form. init must run before signIn or refresh, since it
 * creates the CompositeDisposable both use.
 */
package com.velrivo.heysphere.velrivo.sign_in;

import android.util.Log;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.zwerl.zwerl.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.HttpException;

public class SignInPresenterImpl implements SignInPresenter {

    private SignInScreen view;
    private AccountInteractor authRepository;
    private AnalyticsTracker analyticsTracker;
    private RealtimeSyncService sessionStore;
    private SpherePreferences userStorage;
    private AgentTagStore localStore;

    private CompositeDisposable disposables;

    private boolean resetOnSignIn = false;
    private String email = "";
    private String password = "";
    /**
     * Holds the result of the last validateForm run and is the only gate signIn checks.
     */
    private boolean formValid = false;

    public SignInPresenterImpl(SignInScreen view, AccountInteractor authRepository, AnalyticsTracker analyticsTracker, RealtimeSyncService sessionStore, SpherePreferences userStorage, AgentTagStore localStore) {
        this.view = view;
        this.authRepository = authRepository;
        this.analyticsTracker = analyticsTracker;
        this.sessionStore = sessionStore;
        this.userStorage = userStorage;
        this.localStore = localStore;
    }
    @Override
    public void setPassword(String password) {
        // A null argument throws NullPointerException; surrounding spaces are dropped before both
        // validation and sending.
        this.password = password.trim();
        validateForm();
    }

    @Override
    public void setEmail(String email) {
        this.email = email.trim();
        validateForm();
    }

    @Override
    public void signIn() {
        // An invalid form returns silently, with no loading state, request or analytics event.
        if (!formValid) return;

        view.showLoading();
        view.hideKeyboard();

        // disposables is null until init runs, so reaching here first throws NullPointerException;
        // keeping the subscription lets refresh dispose it.
        disposables.add(authRepository.setAgentStatus(email, password)
                .subscribe(()-> {

                    // Signed In successfully

                    if (resetOnSignIn) {
                       clearSession();
                    } else {
                        view.hideLoading();
                        view.setSuccess(true);
                        Log.v("ContentValues", "Signed In");

                        analyticsTracker.trackSigninSuccessful();
                    }

                }, error -> {

                    // Only HTTP 401 gets the wrong-credentials message; other codes, network
                    // errors and any other Throwable fall back to the generic one, and loading is
                    // hidden in every case.
                    boolean handled = false;

                    if (error instanceof HttpException) {
                        if (((HttpException) error).code() == 401) {
                            handled = true;
                            view.showError(R.string.sign_in_wrong_credentials);
                        }
                    }

                    if (!handled) {
                        view.showError(R.string.something_wrong);
                    }

                    view.hideLoading();
                    Log.e("ContentValues", "Sign In: " + error.toString());

                    analyticsTracker.trackSigninFailed(error.toString());
                }));

        // Recorded after subscribing, so a request that finishes during subscribe logs its result
        // before this started event.
        analyticsTracker.trackSigninStarted();
    }

    @Override
    public void init(boolean resetOnSignIn) {
        this.resetOnSignIn = resetOnSignIn;
        this.disposables = new CompositeDisposable();
        analyticsTracker.trackSigninPageViewed();
    }

    @Override
    public void onDestroy() {
        analyticsTracker.trackSigninPageCancelPressed();
    }

    /**
     * Runs after the sign-in has loaded the new user: the old user's realtime subscriptions and
     * tag store go, the preferences keep the ids just written, and Splash starts again as the
     * new user.
     */
    private void clearSession() {
        sessionStore.reset();
        localStore.clear();
        this.view.resetForm();
    }

    private void validateForm() {
        // Length counts trimmed characters: '  abcdefg ' becomes 7 and fails, while 'abcdefgh'
        // passes. Both fields are checked on each edit, so either setter can flip the result.
        if (isValidEmail(this.email) && this.password.length() >= 8) {
            this.view.enableSignInButton();
            this.formValid = true;
        } else {
            this.view.disableSignInButton();
            this.formValid = false;
        }
    }

    @Override
    public void refresh() {
        // Disposes any pending sign-in so its callbacks stop reaching the view, while the
        // container stays usable for later calls.
        disposables.clear();
    }

    private static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^[\\w\\.+-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
}
