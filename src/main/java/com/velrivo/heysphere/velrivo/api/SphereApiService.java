/*
 * Declares the app's network calls as an RxJava-typed contract, with no implementation here.
 * Arguments are plain Strings, ints, maps, lists, a few model types or ApiExtraField varargs, and
 * results are api_model classes. Some results are wrapped in Retrofit's Response, and some come
 * back as OkHttp's raw ResponseBody instead of a parsed model. Paged results use ApiResultPage,
 * but the paging argument differs by call: an int offset, an int page, an int size or a String.
 */
package com.velrivo.heysphere.velrivo.api;

import com.velrivo.heysphere.velrivo.data.model.InstallReferrer;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgent;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBlock;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBlockSource;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentTag;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentWaitlistPosition;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAlteration;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendant;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAttendantMute;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiBadge;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatPresence;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiConnectionRequest;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiContributionVoteType;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiExpertFavourite;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiImageSignature;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessageReaction;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiPerson;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuery;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQuerySuggestion;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReferralCodeClaim;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReport;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiShadowUser;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiSphereConnection;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiTag;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiTagCollection;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiTags;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiThread;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiTime;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiTransferwisePayout;
import com.velrivo.heysphere.velrivo.onboarding.OnboardingType;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Contract for the app's remote calls. Results come in three wrapper types (Completable, Single and
 * Observable), and related calls do not all share one, so each caller must subscribe to the
 * type declared on that method.
 */
public interface SphereApiService {

    Completable completeOnboarding(OnboardingType onboardingType);

    Completable saveSettings(String key, String value, String threadId);

    Completable markAsRead(String query);

    /**
     * The parameter type is HashMap, not Map, so a caller holding any other Map implementation
     * must copy it into a HashMap before calling.
     */
    Observable<ApiPerson> registerPerson(HashMap<String, String> paramMap);

    Observable<ApiPerson> updatePerson(String first, String second, String third);

    Single<ApiResultPage<ApiBadge>> getBadges();

    Single<ApiResultPage<ApiAgentTag>> getAgentTagPage(int offset);

    /**
     * All ids arrive here as one String, while getAgentBadgeStats and getAgentTagsByIds take a
     * List<String>, so the two styles cannot be swapped without changing how ids are passed.
     */
    Single<List<ApiAgent>> getAgents(String ids);

    Single<ApiMacro> getMacroByName(String name);

    Single<ApiAgentBlock> getAgentBlock(String currentAgentId, ApiAgentBlockSource source);

    Observable<ApiAgent> getAgent(String agentId);

    Observable<ApiAttendant> getAttendant(String attendantId);

    /**
     * With four String parameters in a row, the compiler cannot catch arguments given in the wrong
     * order, and the same holds for getAttendantMute and sendMessage.
     */
    Single<ApiReport.ApiMessageReport> getMessageReport(String messageID, String tag, String userNote, String userHash);

    Observable<ApiTag> getTag(String tag, int tagId);

    Completable clearHistory();

    Single<List<String>> getIdList();

    Single<ApiBadge> getBadge(String behaviorType);

    /**
     * Both payment-info calls return ApiAgentPaymentInfo from a Map of params plus one extra
     * String, and only that second String differs between them.
     */
    Single<ApiAgentPaymentInfo> getPaymentInfo(Map<String, String> params, String firebaseToken);

    Single<ApiAgentPaymentInfo> getPaymentInfoByCountry(Map<String, String> params, String nextPageToken);

    Single<ApiResultPage<ApiTransferwisePayout>> getPayouts();

    /**
     * Unlike most single-object calls here, the ApiTime is wrapped in Response, so callers unwrap it
     * before reading it.
     */
    Single<Response<ApiTime>> getServerTime();

    Single<ApiTagCollection> getTagCollection(String collectionId);

    Single<ApiMacro> getMacroById(String id);

    /**
     * Leaving out extraFields passes an empty array, so callers may request zero or more extra
     * fields in one call; getQueryFor and getThread follow the same varargs rule.
     */
    Single<ApiQuery> getQuery(String id, ApiExtraField... extraFields);

    Single<ApiQuery> getQueryFor(String threadId, ApiExtraField... extraFields);

    Observable<List<ApiQuerySuggestion>> getQuerySuggestions();

    /**
     * A raw OkHttp ResponseBody holds an open stream, so whoever consumes it must close it after
     * reading; getResponse returns the same type.
     */
    Observable<ResponseBody> getRawResponse(String signature);

    Single<ApiTags> getTags(String query, int page);

    Single<ApiTags> getTagSuggestions(String tag, int page);

    Completable registerDevice(String personId);

    Observable<ApiSphereConnection> observeSphereConnection();

    Completable sendInstallReferrer(InstallReferrer referrer);

    Single<ApiSphereConnection> getSphereConnection();

    Single<ApiReport.ApiQueryReport> getQueryReport(String source, String query);

    Completable resetPassword();

    Completable blockUser(String id);

    Completable unsubscribe(String name);

    Completable logout();

    Completable setAgentStatus(String agentId, String status);

    Observable<ResponseBody> getResponse(String message, String identity);

    Completable sendMessage(String threadId, String pushIdentifier, String text);

    Completable subscribe();

    Single<Map<String, ApiAgentBadgeStat>> getAgentBadgeStats(List<String> contact);

    /**
     * This has the same parameter order as addWhyReaction: threadId, messageId, id.
     */
    Single<ApiMessageReaction> addLikeReaction(String threadId, String messageId, String id);

    Completable cancelRequest(String id);

    Completable joinSphere(String threadId);

    Completable voteOnContribution(ApiContributionVoteType upvote, String id, String type);

    Single<ApiAttendantMute> getAttendantMute(String expertId, String query, String type, String clientId);

    Completable deleteById(String id);

    Observable<ApiExpertFavourite> getExpertFavourite(String expertId, String name);

    Single<ApiMessageReaction> addWhyReaction(String threadId, String messageId, String id);

    Completable updateSettings(String threadId, String type);

    Observable<ApiAgent> getCurrentAgent();

    /**
     * With Retrofit's Response wrapper, an HTTP error status arrives as a normal emission rather
     * than through onError, so callers check isSuccessful() before reading body(), which is null
     * on error. checkWaitlistPosition has the identical signature.
     */
    Observable<Response<ApiAgentWaitlistPosition>> getWaitlistPosition();

    /**
     * findMacro takes the same arguments but returns Observable instead of Single. Switching
     * between them changes how the caller subscribes.
     */
    Single<ApiMacro> getMacro(String messageID, String identity);

    Observable<ApiMacro> findMacro(String messageID, String identity);

    Observable<ApiShadowUser> getShadowUser();

    Single<ApiConnectionRequest> getConnectionRequest(String connectionRequestId);

    Observable<ApiAgent> getAgentByCode(String analysisId);

    Single<ApiResultPage<ApiCountryPaymentInfo>> getCountryPaymentInfos();

    /**
     * As with the waitlist calls, a claim that fails with an HTTP error status is delivered inside
     * Response, so the caller reads the status before the body.
     */
    Observable<Response<ApiReferralCodeClaim>> claimReferralCode(String referralCode, String query);

    Observable<ApiImageSignature> getImageSignature();

    Completable acceptConnection(String query);

    /**
     * Paging here and in getConnectionRequests is driven by a String argument, not the int offset
     * that getAgentTagPage uses or the int page that getTags uses.
     */
    Single<ApiResultPage<ApiQuery>> getQueries(String before);

    /**
     * The int size sets a count for the page, as it does in getAlterations, while getQueryPresence
     * returns a single presence instead of a page.
     */
    Single<ApiResultPage<ApiChatPresence.ApiQueryPresence>> getQueryPresences(String threadId, int size);

    Single<ApiResultPage<ApiAgentTag>> getAgentTagsByQuery(String query);

    Single<ApiChatPresence.ApiQueryPresence> getQueryPresence(String id);

    Observable<Response<ApiAgentWaitlistPosition>> checkWaitlistPosition();

    Single<ApiChatElement> getChatElement(String eventSource, String query);

    Single<List<ApiAgentTag>> getAgentTagsByIds(List<String> tagIds);

    Single<ApiResultPage<ApiExpertFavourite>> getExpertFavourites();

    Single<ApiResultPage<ApiAlteration>> getAlterations(String key, int size);

    Single<ApiResultPage<ApiConnectionRequest>> getConnectionRequests(String before);

    /**
     * Unlike the other paged calls, which return Single, this page comes as an Observable, so a
     * subscriber cannot assume exactly one emission from the type alone.
     */
    Observable<ApiResultPage<ApiChatElement>> getChatElements(String threadId, String parameters);

    /**
     * getThreadById, getThread and this call all return one ApiThread for a given id; this one is
     * a Single and takes no extra fields.
     */
    Single<ApiThread> getThreadDetails(String id);

    Single<List<ApiIncessantThreadInfo>> getThreadInfos();

    /**
     * getThread returns the same ApiThread wrapped in Single and also accepts extraFields. This call
     * does neither.
     */
    Observable<ApiThread> getThreadById(String threadId);

    Single<ApiThread> getThread(String threadId, ApiExtraField... extraFields);

    /** DELETE /v2/messageReactions/{id}: removes a like or a "why" (ChatManager.toggleLike / toggleWhy). */
    Completable deleteMessageReaction(String reactionId);

    /** DELETE .../attendantMutes/{id}: unmutes an author (ChatManager.unmuteAuthor). */
    Completable deleteAttendantMute(String queryId, String conversationId, String attendantMuteId);
}
