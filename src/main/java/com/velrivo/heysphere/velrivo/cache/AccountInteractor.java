/*
 * Keeps the current account's local copy in step with the server. The load methods fetch the user
 * or agent over the API, write ids and flags into preferences, save rows through the local source
 * and then run follow-up syncs, while the read methods stream the stored rows back. Network and
 * database work is subscribed on the io scheduler, and results are observed on the Android main
 * thread. Preferences are the shared state: the person id saved by loadCurrentUser or
 * loadCurrentAgent is what getCurrentUser, updateEmail, uploadPhoto and claimReferralCode read
 * later, so one of those loads has to complete first for them to find the right row. Gate settings
 * from both load paths go through saveGkGates.
 */
package com.velrivo.heysphere.velrivo.cache;

import android.net.Uri;
import android.util.Log;

import com.velrivo.heysphere.velrivo.SphereApplication;
import com.velrivo.heysphere.velrivo.analytics.AnalyticsTracker;
import com.velrivo.heysphere.velrivo.core.GateRegistry;
import com.velrivo.heysphere.velrivo.core.GateSetting;
import com.velrivo.heysphere.velrivo.api.ImageUploader;
import com.velrivo.heysphere.velrivo.api.SphereApiService;
import com.velrivo.heysphere.velrivo.data.local.AgentTagStore;
import com.velrivo.heysphere.velrivo.data.local.LocalDataSource;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.data.model.InstallReferrer;
import com.velrivo.heysphere.velrivo.data.model.OnboardingMapper;
import com.velrivo.heysphere.velrivo.data.model.User;
import com.velrivo.heysphere.velrivo.data.model.ProfileMeta;
import com.velrivo.heysphere.velrivo.data.model.UserMapper;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgent;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentWaitlistPosition;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReferralCodeClaim;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiTime;
import com.velrivo.heysphere.velrivo.onboarding.OnboardingType;
import com.velrivo.heysphere.velrivo.splash.SplashScreen;

import io.reactivex.Completable;
import io.reactivex.CompletableTransformer;
import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Loads, stores and updates the data of the current account.
 */
public class AccountInteractor {

    /**
     * Log tag for the clock-offset messages written by applyServerTime.
     */
    private static final String TAG = "AccountInteractor";

    private SphereApiService sphereApi;
    private LocalDataSource localSource;
    /**
     * Holds the ids and flags that the load methods write and that resolveStartScreen, the update
     * calls and the read streams look up later.
     */
    private SpherePreferences preferences;
    private ImageUploader imageUploader;
    private BadgeCacheInteractor badgeCache;
    private AgentTagInteractor agentTags;
    private AgentTagStore agentTagStore;
    private IntercomRegistrar intercom;
    private AnalyticsTracker analytics;
    private ExpertFavouriteRepository favourites;


    /**
     * Only stores its collaborators; nothing is requested or read here.
     */
    public AccountInteractor(SphereApiService api,
                             LocalDataSource local,
                             SpherePreferences preferences,
                             ImageUploader imageUploader,
                             BadgeCacheInteractor badgeCache,
                             AgentTagInteractor agentTags,
                             AgentTagStore agentTagStore,
                             IntercomRegistrar intercom,
                             AnalyticsTracker segmentHelper,
                             ExpertFavouriteRepository favourites) {
        sphereApi = api;
        localSource = local;
        this.preferences = preferences;
        this.imageUploader = imageUploader;
        this.badgeCache = badgeCache;
        this.agentTags = agentTags;
        this.agentTagStore = agentTagStore;
        this.intercom = intercom;
        this.analytics = segmentHelper;
        this.favourites = favourites;
    }


    /**
     * Synchronise agent tags
     */
    private Completable syncAgentTags() {
        return agentTags.syncAgentTags();
    }

    /**
     * Synchronise the local clock offset with the server time
     */
    private Completable fetchServerTime() {
        // The response is applied as a side effect and its value is dropped, so callers only see
        // completion or the request error.
        return sphereApi.getServerTime()
                .doOnSuccess(this::applyServerTime)
                .ignoreElement();
    }

    public void clearLocalSession() {
        preferences.clearSession();
        preferences.clearCookie();
    }

    /**
     * For each emitted user, the doOnNext steps run in order: ids, the stored row, gates, profile
     * meta, the analytics identity, and only then the install referrer. An exception from any
     * step, such as saveGkGates rejecting missing gates, ends the stream with an error, and the
     * later steps do not run.
     */
    public Completable loadCurrentUser() {
        return sphereApi.getShadowUser()
                .subscribeOn(Schedulers.io())
                .doOnNext(user -> preferences.setPersonId(user.getPersonId()))
                .doOnNext(user -> preferences.setAgentId(user.getAgentId()))
                .doOnNext(user -> localSource.saveShadowUser(user))
                .doOnNext(user -> saveGkGates(user.getGkGates()))
                .doOnNext(user -> localSource.insertProfileMeta())
                .doOnNext(user -> analytics.identifySegmentUser())
                .flatMapCompletable(user -> sendInstallReferrer())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * True once a person id has been stored by one of the load methods; an empty string counts as
     * no id.
     */
    public boolean hasPersonId() {
        return !preferences.getPersonId().isEmpty();
    }

    /**
     * Load agent from server and synchronise the data that depends on it
     */
    public Completable loadCurrentAgent() {
        // The agent's fields are written to storage and preferences in the listed order before the
        // follow-up chain starts, with the login flag taken last from the signed-up flag. The
        // chain then runs strictly one step after another through andThen. If the reputation
        // request fails, device registration and every later sync are skipped and the error
        // reaches the subscriber.
        return sphereApi.getCurrentAgent()
                .doOnNext(this::saveAgent)
                .doOnNext(agent -> preferences.setPersonId(agent.getParentId()))
                .doOnNext(agent -> preferences.setAgentId(agent.getId()))
                .doOnNext(agent -> preferences.setExpert(agent.getApiPersonMeta().isExpert()))
                .doOnNext(agent -> preferences.setHasSeenUserOnboarding(agent.getApiPersonMeta().getGroupOnboardingUserDone()))
                .doOnNext(agent -> preferences.setHasSeenExpertOnboarding(agent.getApiPersonMeta().getGroupOnboardingExpertDone()))
                .doOnNext(agent -> preferences.setAffectedByGdpr(agent.getApiPersonMeta().isAffectedByGdpr()))
                .doOnNext(agent -> preferences.setAcknowledgedGdpr(agent.getApiPersonMeta().getAcknowledgedGdpr()))
                .doOnNext(agent -> intercom.registerUser())
                .doOnNext(agent -> preferences.setLoggedIn(agent.getApiPersonMeta().isSignedUp()))
                .flatMapCompletable(agent ->
                        loadReputation(agent.getId())
                                .andThen(sphereApi.registerDevice(agent.getParentId()))
                                .andThen(loadSphereConnection())
                                .andThen(fetchServerTime())
                                .andThen(syncAgentTags())
                                .andThen(badgeCache.fetchAllBadges())
                                .andThen(favourites.fetchAllFavourites())
                )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Send install referrer only if it exists.
     * The local record is removed once it was sent or the server answered with a 403 error
     */
    public Completable sendInstallReferrer() {
        // Read when this method is called, not when the result is subscribed, so a referrer stored
        // afterwards is not picked up by an already built Completable.
        final InstallReferrer referrer = preferences.getInstallReferrer();

        if (referrer != null) {
            // A 403 becomes completion, so doOnComplete clears the record just as after a
            // successful send. Any other error propagates and leaves the record stored, so the
            // next call sends it again.
            return sphereApi.sendInstallReferrer(referrer)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .onErrorComplete(err -> err instanceof HttpException && ((HttpException) err).code() == 403)
                    .doOnComplete(preferences::clearInstallReferrer);
        } else {
            // With nothing stored, callers chained after this one, as in loadCurrentUser, continue
            // at once.
            return Completable.complete();
        }
    }


    public Flowable<User> getCurrentUser() {
        // The person id is read once here; if it changes later, this stream keeps following the
        // old id, with each stored row mapped to a User.
        final String personId = preferences.getPersonId();
        return localSource.getAgentStream(personId)
                .subscribeOn(Schedulers.io())
                .map(UserMapper.INSTANCE::fromDbUser)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The same stored stream is also the source that resolveStartScreen takes its first element
     * from.
     */
    public Flowable<ProfileMeta> observeProfileMeta() {
        return localSource.getProfileMetaStream()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The reload runs only after the settings call succeeds. The login flag is forced to true
     * after the reload, so it overwrites the signed-up value that loadCurrentAgent has just
     * written.
     */
    public Completable updateSettings(String notSent, String notDelivered) {
        return sphereApi.updateSettings(notSent, notDelivered)
                .andThen(loadCurrentAgent())
                .doOnComplete(() -> preferences.setLoggedIn(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Runs the agent reload after the given step, so that flags the step changed on the server
     * reach the local copy; the outcome arrives on the main thread.
     */
    public CompletableTransformer completableTransformer() {
        // If the upstream step errors, the reload is skipped and that error is passed on.
        return upstream -> upstream.andThen(loadCurrentAgent()).observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<ApiAgentWaitlistPosition>> getWaitlistPosition() {
        return sphereApi.getWaitlistPosition()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Only the first profile meta row is used; if the stream completes without one, the Single
     * errors. The checks run in priority order. For example, a GDPR-affected user who has not
     * acknowledged it gets the GDPR screen even while the waitlist gate is on. The waitlist
     * applies only when the gate's value equals "yes" and the meta says the waitlist is not
     * passed. The intro needs the INTRO onboarding type and a user who is not logged in. Anything
     * else goes to the home screen.
     */
    public Single<SplashScreen> resolveStartScreen() {
        return localSource.getProfileMetaStream()
                .firstOrError()
                .map(meta -> {
                    if (preferences.isAffectedByGdpr() && !preferences.isAcknowledgedGdpr()) {
                        return new SplashScreen.GdprScreen();
                    } else if (GateSetting.Waitlist.INSTANCE.getValue().equals("yes") &&
                            !meta.getPassedWaitlist()) {
                        return new SplashScreen.WaitListScreen();
                    } else if (agentTagStore.getOnboardingTypes().contains(OnboardingType.INTRO) &&
                            !preferences.isLoggedIn()) {
                        return new SplashScreen.OnboardingIntro();
                    } else {
                        return new SplashScreen.HomeScreen();
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<ApiAgentWaitlistPosition>> checkWaitlistPosition() {
        return sphereApi.checkWaitlistPosition()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Get reputation score manually
     */
    private Completable loadReputation(String agentId) {
        // The stats endpoint takes a list, so the single id is wrapped. The response is expected
        // to map that same id to its stats, whose reputation is then stored.
        List<String> list = new ArrayList<>();
        list.add(agentId);
        return sphereApi.getAgentBadgeStats(list)
                .subscribeOn(Schedulers.io())
                .doOnSuccess(stats -> {
                    int reputation = stats.get(agentId).getReputation();
                    preferences.setCurrentReputation(reputation);
                })
                .ignoreElement();
    }

    /**
     * Each emitted connection overwrites the gates, reputation levels and pusher config, and adds
     * conversation colours. The support tag id and report reasons are replaced only when present,
     * so earlier values survive a response without them. Onboarding types are added one at a time.
     * The items themselves are dropped and only completion or error is passed on, so
     * loadCurrentAgent's chain waits until this stream finishes.
     */
    private Completable loadSphereConnection() {
        return sphereApi.observeSphereConnection()
                .doOnNext(connection -> {
                    saveGkGates(connection.getGkGates());
                    agentTagStore.setReputationLevels(connection.getReputationLevels());
                    agentTagStore.addColors(connection.getConversationColors());
                    preferences.setPusherConfig(connection.getPusherConfig());

                    if (connection.getCustomerSupportTagId() != null) {
                        preferences.setCustomerSupportTagId(connection.getCustomerSupportTagId());
                    }
                    if (connection.getReportReasons() != null) {
                        preferences.setReportReasons(connection.getReportReasons());
                    }

                    Set<OnboardingType> onboardingTypes = OnboardingMapper.INSTANCE.toOnboardingTypes(connection.getOnboardingStates());
                    for (OnboardingType type : onboardingTypes) {
                        agentTagStore.addOnboardingType(type);
                    }
                })
                .ignoreElements();
    }

    /**
     * Same order as updateSettings: server call, agent reload, login flag forced true. After that,
     * the analytics identity is refreshed, so it sees the reloaded state.
     */
    public Completable setAgentStatus(String id, String profileMeta) {
        return sphereApi.setAgentStatus(id, profileMeta)
                .andThen(loadCurrentAgent())
                .doOnComplete(() -> preferences.setLoggedIn(true))
                .doOnComplete(() -> analytics.identifySegmentUser())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The returned person is ignored; only the completion of the agent reload that follows is
     * reported.
     */
    public Completable updateProfile(HashMap<String, String> map) {
        return sphereApi.registerPerson(map)
                .flatMapCompletable(person -> loadCurrentAgent())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * After the server accepts the change, the first stored row for the person is read, given the
     * new email and written back, so the local copy matches without a full agent reload. The
     * person id is captured when the method is called.
     */
    public Completable updateEmail(String email) {
        final String personId = preferences.getPersonId();
        return sphereApi.updatePerson(personId, "email", email)
                .flatMapSingle(person -> localSource.getAgentStream(personId).firstOrError())
                .doOnNext(user -> {
                    user.setEmail(email);
                    localSource.updateAgent(user);
                })
                .ignoreElements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The image is uploaded first, and its image id is then passed to the agent request. The image
     * id from the returned agent is copied into the first stored row for the person captured at
     * call time, and that row is written back.
     */
    public Completable uploadPhoto(Uri uri) {
        final String personId = preferences.getPersonId();
        return imageUploader.uploadImage(uri)
                .flatMap(imageResource -> sphereApi.getAgent(imageResource.getImageId()).subscribeOn(Schedulers.io()))
                .flatMapSingle(agent -> localSource.getAgentStream(personId).firstOrError()
                        .doOnSuccess(user -> {
                            user.setImageId(agent.getImageId());
                            localSource.updateAgent(user);
                        }))
                .ignoreElements()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Null or empty settings throw. Inside the callers' doOnNext, this becomes the stream's error
     * and stops the rest of the load. For a non-empty map, analytics is told first, each entry is
     * saved one by one, and then the whole map is applied to the gate registry.
     */
    private void saveGkGates(HashMap<String, String> gateSettings) {
        if (gateSettings == null || gateSettings.size() == 0) {
            throw new IllegalStateException("Gk gates missing");
        }

        analytics.trackGatesReceived(gateSettings);

        for (Map.Entry<String, String> entry : gateSettings.entrySet()) {
            localSource.saveGkGate(entry);
        }

        GateRegistry.INSTANCE.applyGates(gateSettings);
    }


    /**
     * Uses the agent id of the first stored row for the current person. If the local stream
     * completes without a row, no claim is sent and the Observable completes empty.
     */
    public Observable<Response<ApiReferralCodeClaim>> claimReferralCode(String text) {
        return localSource.getAgentStream(preferences.getPersonId())
                .firstElement()
                .toObservable()
                .flatMap(localUser -> sphereApi.claimReferralCode(text, localUser.getAgentId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The round trip is the time between sending the request and receiving the response, and half
     * of it is taken as the reply's travel time. For example, sent at 1000, received at 1200 and a
     * server time of 900 give a round trip of 200 and an offset of 1200 - (900 + 100) = 200 ms.
     * The offset is kept in the static SphereApplication.launchTime, which the whole app shares.
     */
    private void applyServerTime(Response<ApiTime> timeResponse) {
        long requestTime = timeResponse.raw().receivedResponseAtMillis()
                - timeResponse.raw().sentRequestAtMillis();

        Log.i(TAG, "Get server time - request time = " + requestTime);

        SphereApplication.launchTime = timeResponse.raw().receivedResponseAtMillis()
                - (timeResponse.body().getCreatedAt().getTime() + requestTime / 2);

        Log.i(TAG, "Get server time - delta time = " + SphereApplication.launchTime);
    }

    /**
     * Payment details are stored only when present, so an agent without them leaves the previously
     * stored bank details in place.
     */
    private void saveAgent(ApiAgent agent) {
        localSource.saveAgentWithMeta(agent);

        if (agent.getAgentPaymentInfo() != null) {
            preferences.setBankDetails(agent.getAgentPaymentInfo());
        }
    }

}
