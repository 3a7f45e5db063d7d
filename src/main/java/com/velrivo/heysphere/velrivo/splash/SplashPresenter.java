package com.velrivo.heysphere.velrivo.splash;

import android.util.Log;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.core.api.ConnectionApiService;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.cache.AppsFlyerTracker;
import com.velrivo.heysphere.velrivo.data.local.AppPreferences;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.model.GenericDialogModel;
import com.velrivo.heysphere.velrivo.data.model.Notification;
import com.velrivo.heysphere.velrivo.data.model.NotificationMapper;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentWaitlistPosition;
import com.velrivo.heysphere.velrivo.modal.GenericNotificationDialog;
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Runs the splash flow: version check, then profile sync or shadow-account creation, then
 * navigation.
 */
public class SplashPresenter implements SplashPresenterContract, BottomSheetDecorator.DialogListener {

    private static final String TAG = SplashPresenter.class.getName();
    private SplashView view;
    private AccountInteractor authRepository;
    private AnalyticsTracker analytics;
    private LocalDataSource preferences;
    private AppPreferences localStore;
    private AppsFlyerTracker appLoader;
    private ConnectionApiService connectionService;
    private RealtimeSyncService startupTask;
    private CompositeDisposable disposables;

    private boolean isRequestedAgentOnline;
    private boolean isReferralConsumed;
    private int referralPosition;

    public SplashPresenter(SplashView view,
                           AccountInteractor authRepository,
                           AnalyticsTracker analytics,
                           LocalDataSource preferenceHelper,
                           AppPreferences localStore,
                           AppsFlyerTracker appLoader,
                           ConnectionApiService connectionService,
                           RealtimeSyncService startupTask) {

        this.view = view;
        this.authRepository = authRepository;
        this.analytics = analytics;
        this.preferences = preferenceHelper;
        this.localStore = localStore;
        this.appLoader = appLoader;
        this.connectionService = connectionService;
        this.startupTask = startupTask;
    }

    /**
     * Must run before onRetry or refresh, since only this method creates disposables.
     */
    public void handleIntentData(HashMap<String, Object> intentData) {
        if (intentData != null) {
            // Push types are read only when no connectionRequest is present.
            if (intentData.get("connectionRequest") == null) {
                if (intentData.get("type") != null && intentData.get("type").equals("requested_agent_online")) {
                    isRequestedAgentOnline = true;
                } else if (intentData.get("type") != null && intentData.get("type").equals("incessant_conversation")) {
                    isRequestedAgentOnline = true;
                } else if (intentData.get("type") != null && intentData.get("type").equals("referral_code_consumed")) {
                    isReferralConsumed = true;
                    // Requires an Integer under "position"; a missing value or another type throws
                    // on this cast.
                    referralPosition = (int) intentData.get("position");
                }
            }
            // Open tracking needs only a "type" key, even when connectionRequest is set.
            if (intentData.size() > 0 && intentData.containsKey("type"))
                analytics.trackPushNotificationOpened(intentData);
        }
        disposables = new CompositeDisposable();

        checkAppVersion();

        // first tracker
        boolean isReturningUser = view.isReturningUser();
        analytics.trackAppOpened(isReturningUser);

        // check current open count
        int openAppCount = localStore.getOpenAppCount();
        // The count persists across launches, so trackAppOpenedTwice fires on the second launch
        // only.
        openAppCount++;
        localStore.setOpenAppCount(openAppCount);
        if (openAppCount == 2) {
            analytics.trackAppOpenedTwice();
        }
    }

    /**
     * Ignores the update dialog's result, so syncProfile never runs after an update prompt.
     */
    @Override
    public void onResult(Notification notification) {
        // do nothing
    }

    public void onRetry() {
        checkAppVersion();
    }

    /**
     * Proceeds to syncProfile only when the response has no app update.
     */
    private void checkAppVersion() {
        disposables.b(connectionService
                .getConnection()
                .b(Schedulers.b())
                .a(AndroidSchedulers.mainThread())
                .a(connection -> {
                            if (connection.getAppUpdate() == null) {
                                syncProfile();
                            } else {
                                GenericDialogModel dialogModel =
                                        NotificationMapper.instance.fromAppUpdate(connection.getAppUpdate());
                                GenericNotificationDialog dialog = new GenericNotificationDialog(this, dialogModel, null);
                                view.showBottomSheet(dialog);
                            }
                        }
                        ,
                        error -> {
                            // Retry is shown for every error, including the 418 maintenance case.
                            view.showRetryMessage();
                            analytics.trackSplashLoadFailed("checkAppVersionStatus: " + error.toString());
                            Log.e(TAG, "checkAppVersionStatus" + error.toString());
                            // 418 shows a maintenance message read from the body's "message"; a
                            // missing or unparseable body shows an empty message, and loading
                            // stays visible.
                            if (error instanceof HttpException && ((HttpException) error).a() == 418) {
                                String errorMessage = "";
                                Response response = ((HttpException) error).b();
                                if (response != null) {
                                    ResponseBody body = response.c();
                                    if (body != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(body.e());
                                            errorMessage = jsonObject.getString("message");
                                        } catch (JSONException e) {
                                            Log.e(TAG, "Can't parse error");
                                        }
                                    }
                                }
                                view.showMaintenanceMessage(errorMessage);
                            } else {
                                view.hideLoading();
                                // A 403 also logs out, after loading is hidden.
                                if (error instanceof HttpException && ((HttpException) error).a() == 403) {
                                    authRepository.logout();
                                }
                            }
                        }));
    }

    /**
     * Shows loading before either branch subscribes; each error path hides it again.
     */
    private void syncProfile() {
        view.showLoading();
        // sync user data
        if (!authRepository.hasAccount()) {
            // Without an account a shadow account is created first, and the profile sync runs
            // after it.
            List singles = new ArrayList<>();
            singles.add(
                    authRepository
                            .createShadowAccount()
                            .a(authRepository.syncProfile()));
            // The sync and a 2-second entry are combined in one list before the splash screen is
            // resolved.
            singles.add(io.reactivex.a_2.a(2L, TimeUnit.SECONDS));
            disposables.b(
                    io.reactivex.a_2.a(singles)
                            .a(authRepository.toSplashScreen())
                            .a((Consumer<SplashScreen>) screen -> navigateTo(screen), error -> {
                                Log.e(TAG, error.toString());
                                view.hideLoading();
                                view.showRetryMessage();
                                analytics.trackSplashLoadFailed("create shadow: " + error.toString());
                                // A 403 during shadow creation or sync logs out; other errors only
                                // offer retry.
                                if (error instanceof HttpException && ((HttpException) error).a() == 403) {
                                    authRepository.logout();
                                }
                            }));
        } else {
            List singles = new ArrayList<>();
            singles.add(authRepository.syncProfile());
            singles.add(io.reactivex.a_2.a(2L, TimeUnit.SECONDS));
            disposables.b(
                    io.reactivex.a_2.a(singles)
                            .a(authRepository.toSplashScreen())
                            .a(
                                    (Consumer<SplashScreen>) screen -> navigateTo(screen),
                                    error -> {
                                        Log.e(TAG, "sync profile:" + error.toString());
                                        view.hideLoading();
                                        view.showRetryMessage();
                                        analytics.trackSplashLoadFailed("sync profile: " + error.toString());
                                        if (error instanceof HttpException && ((HttpException) error).a() == 403) {
                                            authRepository.logout();
                                        }
                                    }));
        }
    }

    private void fetchWaitlistPosition() {
        disposables.b(
                authRepository
                        .getWaitlistPosition()
                        .a(
                                result -> {
                                    if (result.d()) {
                                        ApiAgentWaitlistPosition response = result.a();
                                        if (response != null)
                                            view.showWaitlistPosition(response.getPosition());
                                    } else {
                                        // A 404 means no waitlist entry, so the user is sent to
                                        // account creation.
                                        if (result.b() == 404) {
                                            view.showCreateAccount();
                                        } else {
                                            Log.e(TAG, "sync profile:" + result.e());
                                            view.hideLoading();
                                            view.showRetryMessage();
                                            analytics.trackSplashLoadFailed(result.e());
                                        }
                                    }
                                },
                                error -> {
                                    Log.e(TAG, "sync profile waitlist:" + error.toString());
                                    view.hideLoading();
                                    view.showRetryMessage();
                                    analytics.trackSplashLoadFailed(error.toString());
                                }));
    }

    @Override
    public void refresh() {
        // After this view is null, so any later call that touches it throws.
        disposables.c();
        view = null;
    }

    /**
     * Initializes appLoader and starts startupTask on every successful navigation, before
     * branching.
     */
    private void navigateTo(SplashScreen screen) {
        appLoader.initialize();
        startupTask.start();
        analytics.trackSplashLoadSuccess();
        if (screen instanceof SplashScreen.PickerScreen) {
            view.showPickerScreen();
        } else if (screen instanceof SplashScreen.GdprScreen) {
            view.showGdprScreen();
        } else if (screen instanceof SplashScreen.WaitListScreen) {
            // A position from a referral push skips the server fetch.
            if (isReferralConsumed)
                view.showWaitListScreen(referralPosition);
            else
                fetchWaitlistPosition();
        } else if (screen instanceof SplashScreen.HomeScreen) {
            if (isRequestedAgentOnline)
                view.showHomeWithConversation();
            else
                view.showHomeScreen();
        } else if (screen instanceof SplashScreen.OnboardingIntro) {
            view.showOnboardingIntro();
        } else {
            // Unrecognized screen types fall back to home.
            view.showHomeScreen();
        }
    }
}
