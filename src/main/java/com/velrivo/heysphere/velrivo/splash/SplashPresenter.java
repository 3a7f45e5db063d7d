/*
 * Drives the splash screen. handleIntentData records what the opening push payload asked for,
 * counts app opens and starts a server check for a required app update. With no update, the user
 * and agent are loaded, the screen stays up at least two seconds, the start screen is resolved and
 * the view is routed there; an update shows a bottom-sheet dialog instead. Flags set from the
 * intent are read later in navigateTo to pick screen variants. handleIntentData must run first
 * because it creates the container every request joins, and refresh disposes pending requests and
 * drops the view.
 */
package com.velrivo.heysphere.velrivo.splash;

import android.util.Log;

import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.api.RealtimeSyncService;
import com.velrivo.heysphere.velrivo.cache.AccountInteractor;
import com.velrivo.heysphere.velrivo.cache.AppsFlyerTracker;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.model.GenericDialogModel;
import com.velrivo.heysphere.velrivo.data.model.Notification;
import com.velrivo.heysphere.velrivo.data.model.NotificationMapper;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentWaitlistPosition;
import com.velrivo.heysphere.velrivo.modal.GenericNotificationDialog;
import com.velrivo.heysphere.velrivo.utils.BottomSheetDecorator;

import io.reactivex.Completable;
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

public class SplashPresenter implements SplashPresenterContract, BottomSheetDecorator.DialogListener {

    private static final String TAG = SplashPresenter.class.getName();
    private SplashView view;
    private AccountInteractor authRepository;
    private AnalyticsTracker analytics;
    private LocalDataSource preferences;
    private SpherePreferences localStore;
    private AppsFlyerTracker appLoader;
    private SphereApiService connectionService;
    private RealtimeSyncService startupTask;
    /**
     * Created in handleIntentData and cleared in refresh; checkAppVersion, syncProfile and
     * fetchWaitlistPosition all add to it, so calling any of them before handleIntentData fails on
     * a null container.
     */
    private CompositeDisposable disposables;

    /**
     * Set from the push payload and read in navigateTo to open home with a conversation instead of
     * the plain home screen.
     */
    private boolean isRequestedAgentOnline;
    private boolean isReferralConsumed;
    /**
     * Meaningful only when isReferralConsumed is true; it lets navigateTo show the wait list
     * without asking the server for the position.
     */
    private int referralPosition;

    public SplashPresenter(SplashView view,
                           AccountInteractor authRepository,
                           AnalyticsTracker analytics,
                           LocalDataSource preferenceHelper,
                           SpherePreferences localStore,
                           AppsFlyerTracker appLoader,
                           SphereApiService connectionService,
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

    public void handleIntentData(HashMap<String, Object> intentData) {
        if (intentData != null) {
            // The type flags are read only when the payload has no connectionRequest value;
            // analytics below still fires either way.
            if (intentData.get("connectionRequest") == null) {
                // Both requested_agent_online and incessant_conversation lead to the same
                // home-with-conversation route.
                if (intentData.get("type") != null && intentData.get("type").equals("requested_agent_online")) {
                    isRequestedAgentOnline = true;
                } else if (intentData.get("type") != null && intentData.get("type").equals("incessant_conversation")) {
                    isRequestedAgentOnline = true;
                } else if (intentData.get("type") != null && intentData.get("type").equals("referral_code_consumed")) {
                    isReferralConsumed = true;
                    // Push data carries "position" as a String; a missing or non-numeric value throws
                    // here.
                    referralPosition = Integer.parseInt(String.valueOf(intentData.get("position")));
                }
            }
            // An empty map or one without a type key is not reported as an opened push.
            if (intentData.size() > 0 && intentData.containsKey("type"))
                analytics.trackPushNotificationOpened(intentData);
        }
        // Must exist before checkAppVersion, which adds its subscription to it on the next line.
        disposables = new CompositeDisposable();

        checkAppVersion();

        // first tracker
        boolean isReturningUser = view.isReturningUser();
        analytics.trackAppOpened(isReturningUser);

        // check current open count
        int openAppCount = localStore.getOpenAppCount();
        // The count is persisted before the check, so the twice event fires only on the launch
        // that moves the stored value from 1 to 2; a stored 2 becomes 3 and fires nothing.
        openAppCount++;
        localStore.setOpenAppCount(openAppCount);
        if (openAppCount == 2) {
            analytics.trackAppOpenedTwice();
        }
    }

    @Override
    public void onResult(Notification notification) {
        // do nothing
    }

    /**
     * Starts the whole chain again from the version check, so a retry also redoes the profile sync
     * when no update is required.
     */
    public void onRetry() {
        checkAppVersion();
    }

    private void checkAppVersion() {
        disposables.add(connectionService
                .getSphereConnection()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(connection -> {
                            // No update info means the app may continue, so loading moves on to
                            // the profile sync.
                            if (connection.getAppUpdate() == null) {
                                syncProfile();
                            } else {
                                GenericDialogModel dialogModel =
                                        NotificationMapper.INSTANCE.fromAppUpdate(connection.getAppUpdate());
                                // The presenter is the dialog's listener, and onResult ignores the
                                // outcome, so the splash stays on the update sheet.
                                GenericNotificationDialog dialog = new GenericNotificationDialog(this, dialogModel, null);
                                view.showBottomSheet(dialog);
                            }
                        }
                        ,
                        error -> {
                            // The retry message is shown for every failure, including the 418 case
                            // that also shows a maintenance message.
                            view.showRetryMessage();
                            analytics.trackSplashLoadFailed("checkAppVersionStatus: " + error.toString());
                            Log.e(TAG, "checkAppVersionStatus" + error.toString());
                            // A 418 is read as maintenance: the text comes from the message field
                            // of the JSON error body, and stays empty when there is no body or the
                            // body does not parse.
                            if (error instanceof HttpException && ((HttpException) error).code() == 418) {
                                String errorMessage = "";
                                Response response = ((HttpException) error).response();
                                if (response != null) {
                                    ResponseBody body = response.errorBody();
                                    if (body != null) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(body.string());
                                            errorMessage = jsonObject.getString("message");
                                        } catch (JSONException e) {
                                            Log.e(TAG, "Can't parse error");
                                        }
                                    }
                                }
                                view.showMaintenanceMessage(errorMessage);
                            } else {
                                view.hideLoading();
                                // A 403 wipes the stored session so the next attempt starts
                                // without it.
                                if (error instanceof HttpException && ((HttpException) error).code() == 403) {
                                    authRepository.clearLocalSession();
                                }
                            }
                        }));
    }

    private void syncProfile() {
        view.showLoading();
        // sync user data
        if (!authRepository.hasPersonId()) {
            // With no person id the current user is loaded before the agent; otherwise only the
            // agent is reloaded.
            List singles = new ArrayList<>();
            singles.add(
                    authRepository
                            .loadCurrentUser()
                            .andThen(authRepository.loadCurrentAgent()));
            // Completable.merge completes only when both the load and this two-second timer
            // finish, so a load taking 0.5 s still waits 2 s, while one taking 3 s waits 3 s; an
            // error in either ends the merge early.
            singles.add(Completable.timer(2L, TimeUnit.SECONDS));
            disposables.add(
                    Completable.merge(singles)
                            .andThen(authRepository.resolveStartScreen())
                            .subscribe((Consumer<SplashScreen>) screen -> navigateTo(screen), error -> {
                                Log.e(TAG, error.toString());
                                view.hideLoading();
                                view.showRetryMessage();
                                analytics.trackSplashLoadFailed("create shadow: " + error.toString());
                                if (error instanceof HttpException && ((HttpException) error).code() == 403) {
                                    authRepository.clearLocalSession();
                                }
                            }));
        } else {
            List singles = new ArrayList<>();
            singles.add(authRepository.loadCurrentAgent());
            singles.add(Completable.timer(2L, TimeUnit.SECONDS));
            disposables.add(
                    Completable.merge(singles)
                            .andThen(authRepository.resolveStartScreen())
                            .subscribe(
                                    (Consumer<SplashScreen>) screen -> navigateTo(screen),
                                    error -> {
                                        Log.e(TAG, "sync profile:" + error.toString());
                                        view.hideLoading();
                                        view.showRetryMessage();
                                        analytics.trackSplashLoadFailed("sync profile: " + error.toString());
                                        if (error instanceof HttpException && ((HttpException) error).code() == 403) {
                                            authRepository.clearLocalSession();
                                        }
                                    }));
        }
    }

    /**
     * Asks the server for the wait list position; a 404 reply means the account is missing and
     * sends the user to account creation.
     */
    private void fetchWaitlistPosition() {
        disposables.add(
                authRepository
                        .checkWaitlistPosition()
                        .subscribe(
                                result -> {
                                    if (result.isSuccessful()) {
                                        ApiAgentWaitlistPosition response = result.body();
                                        // A successful reply with an empty body shows nothing and
                                        // leaves the loading state in place.
                                        if (response != null)
                                            view.showWaitlistPosition(response.getPosition());
                                    } else {
                                        if (result.code() == 404) {
                                            view.showCreateAccount();
                                        } else {
                                            Log.e(TAG, "sync profile:" + result.message());
                                            view.hideLoading();
                                            view.showRetryMessage();
                                            analytics.trackSplashLoadFailed(result.message());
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
        // Disposing pending requests first keeps their callbacks from reaching the view after it
        // is set to null.
        disposables.clear();
        view = null;
    }

    /**
     * Every branch starts the tracker and realtime sync and records success before routing, even
     * when the wait list branch still has to fetch its position.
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
            // A consumed referral from the push already carries the position, so the server lookup
            // is skipped.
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
            // Any screen type not matched above falls back to the plain home screen.
            view.showHomeScreen();
        }
    }
}
