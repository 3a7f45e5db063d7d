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

import io.reactivex.a_2;
import io.reactivex.s;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.M;

import retrofit2.u;

/**
 * Contract for the app's remote calls. Results come in three wrapper types (a_2, s and
 * io.reactivex.m), and related calls do not all share one, so each caller must subscribe to the
 * type declared on that method.
 */
public interface SphereApiService {

    a_2 completeOnboarding(OnboardingType onboardingType);

    a_2 saveSettings(String key, String value, String threadId);

    a_2 markAsRead(String query);

    /**
     * This takes a HashMap rather than any Map, so a caller holding another Map type has to copy
     * it into a HashMap first.
     */
    io.reactivex.m<ApiPerson> registerPerson(HashMap<String, String> paramMap);

    io.reactivex.m<ApiPerson> getPerson(String first, String second, String third);

    s<ApiResultPage<ApiBadge>> getBadges();

    /**
     * Paging here uses an int offset, while getTags and getTagSuggestions take a page number.
     */
    s<ApiResultPage<ApiAgentTag>> getAgentTagPage(int offset);

    s<List<ApiAgent>> getAgents(String ids);

    s<ApiMacro> getMacroByName(String name);

    s<ApiAgentBlock> getAgentBlock(String currentAgentId, ApiAgentBlockSource source);

    io.reactivex.m<ApiAgent> getAgent(String agentId);

    io.reactivex.m<ApiAttendant> getAttendant(String attendantId);

    s<ApiReport.ApiMessageReport> getMessageReport(String messageID, String tag, String userNote, String userHash);

    /**
     * A lookup needs both the String tag and the int tagId.
     */
    io.reactivex.m<ApiTag> getTag(String tag, int tagId);

    a_2 clearHistory();

    s<List<String>> getIdList();

    s<ApiBadge> getBadge(String behaviorType);

    s<ApiAgentPaymentInfo> getPaymentInfo(Map<String, String> params, String firebaseToken);

    s<ApiAgentPaymentInfo> getPaymentInfoByCountry(Map<String, String> params, String nextPageToken);

    s<ApiResultPage<ApiTransferwisePayout>> getPayouts();

    /**
     * Unlike most single-object calls here, the ApiTime is wrapped in u, so callers unwrap it
     * before reading it.
     */
    s<u<ApiTime>> getServerTime();

    s<ApiTagCollection> getTagCollection(String collectionId);

    s<ApiMacro> getMacroById(String id);

    /**
     * extraFields is varargs. Calling with no extras passes an empty array, not null.
     */
    s<ApiQuery> getQuery(String id, ApiExtraField... extraFields);

    /**
     * This is keyed by threadId, while getQuery takes the query's own id. Both are String, so the
     * compiler cannot catch a swapped argument.
     */
    s<ApiQuery> getQueryFor(String threadId, ApiExtraField... extraFields);

    io.reactivex.m<List<ApiQuerySuggestion>> getQuerySuggestions();

    io.reactivex.m<M> getRawResponse(String signature);

    s<ApiTags> getTags(String query, int page);

    s<ApiTags> getTagSuggestions(String tag, int page);

    a_2 removeConnection(String connectionId);

    io.reactivex.m<ApiSphereConnection> observeSphereConnection();

    a_2 sendInstallReferrer(InstallReferrer referrer);

    s<ApiSphereConnection> getSphereConnection();

    s<ApiReport.ApiQueryReport> getQueryReport(String source, String query);

    a_2 resetPassword();

    a_2 blockUser(String id);

    a_2 unsubscribe(String name);

    a_2 logout();

    a_2 setAgentStatus(String agentId, String status);

    io.reactivex.m<M> getResponse(String message, String identity);

    a_2 sendMessage(String threadId, String pushIdentifier, String text);

    a_2 subscribe();

    /**
     * The ids go in as a List here, while getAgents takes them as a single String.
     */
    s<Map<String, ApiAgentBadgeStat>> getAgentBadgeStats(List<String> contact);

    /**
     * This has the same parameter order as removeMessageReaction: threadId, messageId, id.
     */
    s<ApiMessageReaction> addMessageReaction(String threadId, String messageId, String id);

    a_2 cancelRequest(String id);

    a_2 joinSphere(String threadId);

    a_2 voteOnContribution(ApiContributionVoteType upvote, String id, String type);

    s<ApiAttendantMute> getAttendantMute(String expertId, String query, String type, String clientId);

    a_2 deleteById(String id);

    io.reactivex.m<ApiExpertFavourite> getExpertFavourite(String expertId, String name);

    s<ApiMessageReaction> removeMessageReaction(String threadId, String messageId, String id);

    a_2 updateSettings(String threadId, String type);

    io.reactivex.m<ApiAgent> getCurrentAgent();

    /**
     * This has exactly the same signature as checkWaitlistPosition, so the compiler cannot catch
     * one being called in place of the other.
     */
    io.reactivex.m<u<ApiAgentWaitlistPosition>> getWaitlistPosition();

    /**
     * findMacro takes the same arguments but returns io.reactivex.m instead of s. Switching
     * between them changes how the caller subscribes.
     */
    s<ApiMacro> getMacro(String messageID, String identity);

    io.reactivex.m<ApiMacro> findMacro(String messageID, String identity);

    io.reactivex.m<ApiShadowUser> getShadowUser();

    s<ApiConnectionRequest> getConnectionRequest(String connectionRequestId);

    io.reactivex.m<ApiAgent> getAgentByCode(String analysisId);

    s<ApiResultPage<ApiCountryPaymentInfo>> getCountryPaymentInfos();

    io.reactivex.m<u<ApiReferralCodeClaim>> claimReferralCode(String referralCode, String query);

    io.reactivex.m<ApiImageSignature> getImageSignature();

    a_2 acceptConnection(String query);

    s<ApiResultPage<ApiQuery>> getQueries();

    s<ApiResultPage<ApiChatPresence.ApiQueryPresence>> getQueryPresences(String threadId, int size);

    s<ApiResultPage<ApiAgentTag>> getAgentTagsByQuery(String query);

    s<ApiChatPresence.ApiQueryPresence> getQueryPresence(String id);

    io.reactivex.m<u<ApiAgentWaitlistPosition>> checkWaitlistPosition();

    s<ApiChatElement> getChatElement(String eventSource, String query);

    s<List<ApiAgentTag>> getAgentTagsByIds(List<String> tagIds);

    s<ApiResultPage<ApiExpertFavourite>> getExpertFavourites();

    s<ApiResultPage<ApiAlteration>> getAlterations(String key, int size);

    s<ApiResultPage<ApiConnectionRequest>> getConnectionRequests();

    io.reactivex.m<ApiResultPage<ApiChatElement>> getChatElements(String threadId, String parameters);

    s<ApiThread> getThreadDetails(String id);

    s<List<ApiIncessantThreadInfo>> getThreadInfos();

    /**
     * getThread returns the same ApiThread wrapped in s and also accepts extraFields. This call
     * does neither.
     */
    io.reactivex.m<ApiThread> getThreadById(String threadId);

    s<ApiThread> getThread(String threadId, ApiExtraField... extraFields);
}
