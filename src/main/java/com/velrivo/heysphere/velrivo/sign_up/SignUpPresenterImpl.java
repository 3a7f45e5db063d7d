/*
 * Keeps the sign-up form state and submits the registration. Setters trim their input and re-run
 * updateSignUpButton, which sets formValid and the button together. signUp proceeds only while
 * formValid holds and, on success, navigates to the thanks screen. The check methods show inline
 * errors only for non-empty invalid input, apart from the button gating. init must precede signUp
 * and refresh, since it creates the disposable container.
 */
package com.velrivo.heysphere.velrivo.sign_up;

import android.util.Log;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.zwerl.zwerl.R;

import io.reactivex.disposables.CompositeDisposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.HttpException;

public class SignUpPresenterImpl implements SignUpPresenter {

    private static final String TAG = SignUpPresenter.class.getName();

    private SignUpScreen view;
    private CompositeDisposable disposables;

    private AccountInteractor authRepository;
    private AnalyticsTracker analyticsTracker;

    private String email = "";
    private String password = "";
    private String confirmPassword = "";
    private boolean formValid = false;

    private boolean trackingEnabled = false;
    private boolean emailTracked = false;
    private boolean passwordTracked = false;

    public SignUpPresenterImpl(SignUpScreen view, AccountInteractor authRepository, AnalyticsTracker analyticsTracker) {
        this.view = view;
        this.authRepository = authRepository;
        this.analyticsTracker = analyticsTracker;
    }

    /**
     * Validation
     */

    @Override
    public void checkPasswordLength() {
        // Null or empty input stays silent so the alert waits for typing: 'abc' shows it, while ''
        // and 'abcdefgh' do not.
        if (this.password ==null || this.password.isEmpty() || this.password.length() >= 8) return;
        this.view.showValidationError(R.string.sign_up_password_8_char_alert);
    }

    @Override
    public void checkEmailValid() {
        // The same rule applies to email: empty input shows nothing, and a non-empty string
        // failing isValidEmail shows the alert.
        if (this.email == null || this.email.isEmpty() || isValidEmail(this.email)) return;
        this.view.showValidationError(R.string.sign_up_email_invalid_alert);
    }

    /**
     * Fields
     */

    @Override
    public void setPassword(String password) {
        this.password = password.trim();
        updateSignUpButton();

        if (trackingEnabled && !passwordTracked) analyticsTracker.trackFirstAnswerTypingPassword();
        // Set even when tracking is off, so a later init that enables tracking will not fire this
        // event for a field already edited.
        passwordTracked = true;
    }

    @Override
    public void setEmail(String email) {
        this.email = email.trim();
        updateSignUpButton();

        if (trackingEnabled && !emailTracked) analyticsTracker.trackFirstAnswerTypingEmail();
        emailTracked = true;
    }

    @Override
    public void init(boolean trackingEnabled) {
        this.trackingEnabled = trackingEnabled;
        this.disposables = new CompositeDisposable();

        analyticsTracker.trackSignupPageViewed();
    }

    @Override
    public void onDestroy() {
        analyticsTracker.trackSignupPageCancelPressed();
    }

    @Override
    public void signUp() {
        // An invalid form returns silently, with no request or analytics.
        if (!formValid) return;

        view.showLoading();
        view.hideKeyboard();

        // Sends the trimmed email and password; confirmPassword only gates the button. disposables
        // is null before init, so this throws NullPointerException if init has not run.
        disposables.add(authRepository.updateSettings(email, password)
            .subscribe(()-> {

                view.hideLoading();
                view.navigateToThanks();
                Log.v(TAG, "Account created");

                analyticsTracker.trackSignupSuccessful();
            }, error -> {
                boolean handled = false;

                if (error instanceof HttpException) {
                    // Only HTTP 500 maps to the device-already-registered message; every other
                    // failure gets the generic one, and loading is hidden either way.
                    if (((HttpException) error).code() == 500) {
                        handled = true;
                        view.showError(R.string.sign_up_device_already_registered);
                    }
                }

                if (!handled) {
                    view.showError(R.string.something_wrong);
                }

                view.hideLoading();
                Log.e(TAG, "Sign up: " + error.toString());

                analyticsTracker.trackSignupFailed(error.toString());
            }));

        // Logged after subscribing, so a request that finishes during subscribe records its result
        // first.
        analyticsTracker.trackSignupStarted();
    }

    @Override
    public void setConfirmPassword(String confirmPassword) {
        this.confirmPassword = confirmPassword.trim();
        updateSignUpButton();
    }

    private void updateSignUpButton() {
        // All three must hold, compared exactly after trimming: password 'abcdefgh' with
        // confirmation 'abcdefg' disables the button. Because every setter re-runs this, the order
        // in which password and confirmation are edited does not matter.
        if (isValidEmail(this.email) && this.password.length() >= 8 && confirmPassword.equals(this.password)) {
            this.view.enableSignUpButton();
            this.formValid = true;
        } else {
            this.view.disableSignUpButton();
            this.formValid = false;
        }
    }

    @Override
    public void refresh() {
        // Disposes any pending sign-up so its callbacks stop reaching the view; the container
        // stays reusable.
        disposables.clear();
    }

    private static boolean isValidEmail(String email) {
        Pattern pattern = Pattern.compile("^[\\w\\.+-]+@([\\w\\-]+\\.)+[A-Z]{2,}$", Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(email);
        return matcher.matches();
    }
}
