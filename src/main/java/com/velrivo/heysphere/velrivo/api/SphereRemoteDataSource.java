/*
 * Implements SphereApiService by turning each call into a request on SphereApi, building map
 * bodies, include strings and fixed arguments along the way. Three pieces of state are shared: the
 * api, the userId given at construction, and SpherePreferences. SpherePreferences supplies the
 * person and agent ids for some requests and records one onboarding flag after a successful
 * update. Many methods adapt the api's reactive result to Observable with toObservable, or drop a
 * result with ignoreElement. Nested includes come from buildIncludeString, which flattens
 * ApiExtraField trees into comma-separated text.
 */
package com.velrivo.heysphere.velrivo.api;

import com.google.firebase.iid.FirebaseInstanceId;
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences;
import com.velrivo.heysphere.velrivo.api.body.ThreadSupportedFeatureBody;
import com.velrivo.heysphere.velrivo.data.request.ContextTagRequest;
import com.velrivo.heysphere.velrivo.data.model.InstallReferrer;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgent;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBlock;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBlockSource;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentTag;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentWaitlistPosition;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgents;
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

public class SphereRemoteDataSource implements SphereApiService {
  private SphereApi api;
  /**
   * Sent with device registration and the shadow-user request instead of an id passed by the
   * caller.
   */
  private String userId;
  /**
   * Ids are read from here when each request is built, not at construction, so ids stored later
   * are picked up.
   */
  private SpherePreferences localStore;

  public SphereRemoteDataSource(SphereApi api, String userId, SpherePreferences localStore) {
    this.api = api;
    this.userId = userId;
    this.localStore = localStore;
  }

  @Override
  public Observable<ApiPerson> registerPerson(HashMap<String, String> body) {
    // Updates the person whose id is currently stored in local preferences.
    return api.updatePerson(localStore.getPersonId(), body).toObservable();
  }

  @Override
  public Observable<ApiImageSignature> getImageSignature() {
    // Supplies the signature that ImageUploader turns into Cloudinary upload options.
    return api.createImageSignature().toObservable();
  }

  @Override
  public Observable<Response<ApiReferralCodeClaim>> claimReferralCode(String agentId, String referralCode) {
    return api.createReferralCodeClaim(agentId, referralCode).toObservable();
  }

  @Override
  public Single<ApiSphereConnection> getSphereConnection() {
    return api.getUpdateNotificationConnection();
  }

  @Override
  public Completable setAgentStatus(String agentId, String status) {
    return api.loginWithPassword(agentId, status);
  }

  @Override
  public Single<ApiMacro> getMacro(String deferrableRequestId, String threadId) {
    return api.endMacroThread(deferrableRequestId, threadId);
  }

  @Override
  public Observable<ResponseBody> getResponse(String personId, String body) {
    // Sends body together with a fresh ThreadSupportedFeatureBody, as several thread and macro
    // calls in this class do.
    return api.acceptConnectionRequest(body, new ThreadSupportedFeatureBody()).toObservable();
  }

  @Override
  public Single<List<String>> getIdList() {
    return api.getSuggestedTagCollectionIds();
  }

  @Override
  public Single<ApiBadge> getBadge(String agentId) {
    return api.getBadge(agentId);
  }

  @Override
  public Completable logout() {
    return api.sendExpertOnboardingEmail();
  }

  @Override
  public Single<ApiResultPage<ApiAgentTag>> getAgentTagsByQuery(String agentId) {
    return api.getAgentTags(agentId, "tag");
  }

  @Override
  public Observable<ApiResultPage<ApiChatElement>> getChatElements(String attendantId, String conversationId) {
    // Fixed arguments go with every call: the order "descending", the number 30, and an include
    // that nests agent inside attendant next to messageReactions.
    return api.getThreadMessages(attendantId, "descending", 30, "messageReactions,attendant{agent}", conversationId).toObservable();
  }

  @Override
  public Single<List<ApiIncessantThreadInfo>> getThreadInfos() {
    return api.getIncessantThreadInfo();
  }

  @Override
  public Observable<ApiThread> getThreadById(String queryPresenceId) {
    // The include loads the query's tag and each attendant's presence and conversation. Inside the
    // conversation it loads mutes and attendants.limit(300) with their presence and agent, plus
    // the thread statuses.
    return api.getThread(queryPresenceId, "query{tag},attendants{queryPresence,conversation{attendantMutes,attendants.limit(300){queryPresence,agent}}},threadStatuses").toObservable();
  }

  @Override
  public Completable updateSettings(String agentId, String password) {
    // The same password value fills both password arguments of createLoginPassword.
    return api.createLoginPassword(agentId, password, password);
  }

  @Override
  public Completable clearHistory() {
    // The body carries a single person-meta flag, acknowledged_gdpr_terms set to true.
    HashMap<String, Object> body = new HashMap<>();
    body.put("acknowledged_gdpr_terms", true);
    return api.updatePersonMeta(body);
  }

  @Override
  public Single<ApiThread> getThreadDetails(String queryPresenceId) {
    return api.getThread(queryPresenceId, "expertFavourite,attendants{conversation{attendants}}");
  }

  @Override
  public Single<ApiTagCollection> getTagCollection(String tagCollectionId) {
    return api.getTagCollection(tagCollectionId, "tagCollectionTags{tag}");
  }

  @Override
  public Observable<ApiMacro> findMacro(String question, String tagId) {
    HashMap<String, Object> body = new HashMap<>();
    // The question and tag are nested under "query", and the thread part of a fresh
    // ThreadSupportedFeatureBody under "thread".
    body.put("query", new ContextTagRequest(question, tagId));
    body.put("thread", new ThreadSupportedFeatureBody().getThread());
    return api.createFreeQueryThread(body).toObservable();
  }

  @Override
  public Completable resetPassword() {
    HashMap<String, Object> body = new HashMap<>();
    body.put("expert_group_onboarding_done", true);
    // The local expert-onboarding flag is set only after the server update completes; if the
    // request fails it is left unchanged.
    return api.updatePersonMeta(body).doOnComplete(() -> { localStore.setHasSeenExpertOnboarding(true); });
  }

  @Override
  public Completable unsubscribe(String connectionId) {
    HashMap<String, Object> body = new HashMap<>();
    body.put("acknowledged", true);
    // ignoreElement drops the returned notification and keeps only success or failure.
    return api.updateNotification(connectionId, body).ignoreElement();
  }

  @Override
  public Completable subscribe() {
    Map body = new HashMap();
    body.put("seenChallengeReactionsOnboarding", true);
    Map body1 = new HashMap();
    body1.put("seenMuteOnboarding", true);
    Map body2 = new HashMap();
    body2.put("seenAgreeReactionsOnboarding", true);
    // The three flags are sent one after another. The first onErrorComplete turns a failure of the
    // first request into completion, and the second wraps the chain so far and does the same for
    // the second request. A failure of the third request still reaches the subscriber.
    return api.updateOnboardingState(body).onErrorComplete()
      .andThen(api.updateOnboardingState(body1)).onErrorComplete()
      .andThen(api.updateOnboardingState(body2));
  }

  @Override
  public Observable<ApiAgent> getAgent(String personId) {
    HashMap<String, String> body = new HashMap<>();
    // The argument is sent as cloudinary_image_filename in the current-agent update.
    body.put("cloudinary_image_filename", personId);
    return api.updateCurrentAgent(body).toObservable();
  }

  @Override
  public Observable<ApiAttendant> getAttendant(String attendantId) {
    // No include is requested; null goes as the second argument.
    return api.getAttendant(attendantId, null).toObservable();
  }

  @Override
  public Observable<ApiSphereConnection> observeSphereConnection() {
    // The connection fields are a fixed comma-separated list, so a field the model needs must be
    // added to this string.
    return api.getSphereConnection("token,created_at,show_waitlist,gkGates,togoto_thread_id,outstandingNotifications,reputationLevels,pusher,conversationColors,onboardingState,smartWaitlist,customerServiceTagId,reportReasons").toObservable();
  }

  @Override
  public Observable<List<ApiQuerySuggestion>> getQuerySuggestions() {
    return api.getQuestionSuggestions().toObservable();
  }

  @Override
  public Observable<ApiAgent> getCurrentAgent() {
    // Nests countryPaymentInfo inside agentPaymentInfo, next to the person, balances and both meta
    // records.
    return api.getMe("person,balances,personMeta,expertMeta,agentPaymentInfo{countryPaymentInfo}").toObservable();
  }

  @Override
  public Single<ApiMacro> getMacroById(String macroId) {
    return api.joinAsExternalExpert(macroId, new ThreadSupportedFeatureBody());
  }

  @Override
  public Observable<Response<ApiAgentWaitlistPosition>> getWaitlistPosition() {
    // The Response wrapper lets callers read the HTTP status as well as the waitlist position.
    return api.joinAgentWaitlist().toObservable();
  }

  @Override
  public Observable<ApiAgent> getAgentByCode(String key) {
    // Loads the agent by key with person data plus receivedExpertFavourites.my and
    // receivedAgentBlocks.my.
    return api.getAgent(key, "person,personMeta,receivedExpertFavourites.my,receivedAgentBlocks.my").toObservable();
  }

  @Override
  public Observable<ApiShadowUser> getShadowUser() {
    // Uses the construction-time userId with a fixed field list.
    return api.initMacroAndroid(userId, "person_id,agent_id,gkGates,token,reputationLevels").toObservable();
  }

  @Override
  public Observable<ResponseBody> getRawResponse(String path) {
    return api.deleteExpertFavourite(path).toObservable();
  }

  @Override
  public Observable<Response<ApiAgentWaitlistPosition>> checkWaitlistPosition() {
    return api.getAgentWaitlistPosition().toObservable();
  }

  @Override
  public Completable joinSphere(String request) {
    return api.updateDateOfBirth(request);
  }

  @Override
  public Single<Response<ApiTime>> getServerTime() {
    // Only created_at is requested, and the result stays wrapped in a Response.
    return api.getServerTime("created_at");
  }

  @Override
  public Single<ApiConnectionRequest> getConnectionRequest(String connectionRequestId) {
    return api.acceptQuery(connectionRequestId, new ThreadSupportedFeatureBody());
  }

  @Override
  public Single<ApiResultPage<ApiQuery>> getQueries(String before) {
    ApiExtraField[] apiExtras = new ApiExtraField[]{
        new ApiExtraField.TAG()
    };
    // The TAG field's name is followed by the fixed ",connectionRequests.my", and before is passed
    // through unchanged.
    String includeString = buildIncludeString(apiExtras) + ",connectionRequests.my";
    return api.getRecentAnswerableQueries(includeString, before);
  }

  @Override
  public Completable registerDevice(String personId) {
    // Sends the person id, the construction-time userId, the current Firebase Instance ID token
    // and the platform name "android".
    return api.createPersonDevice(personId, userId, FirebaseInstanceId.getInstance().getToken(), "android");
  }

  @Override
  public Single<ApiMacro> getMacroByName(String name) {
    return api.createFreeQueryMacroThread(name, new ThreadSupportedFeatureBody());
  }

  @Override
  public Single<ApiThread> getThread(String githubRepositoryId, ApiExtraField... apiExtras) {
    // With no extras, or a null first extra, the include argument is null.
    return api.getThread(githubRepositoryId, buildIncludeString(apiExtras));
  }

  @Override
  public Observable<ApiPerson> updatePerson(String key, String fieldName, String value) {
    HashMap<String, String> body = new HashMap<>();
    body.put(fieldName, value);
    return api.updatePerson(key, body).toObservable();
  }

  @Override
  public Single<ApiTags> getTags(String tag, int pageSize) {
    return api.searchTrialableTags(tag, pageSize, "path");
  }

  @Override
  public Observable<ApiTag> getTag(String connectionId, int version) {
    // The version is spliced into the include, so version 3 gives
    // childTagConnections.limit(1000).version(3){childTag{tagMeta}}.
    return api.getTag(connectionId, "childTagConnections.limit(1000).version(" + version + "){childTag{tagMeta}}").toObservable();
  }

  @Override
  public Completable sendMessage(String attendantId, String hub, String body) {
    // The last argument is always true.
    return api.updateAttendant(attendantId, hub, body, true);
  }

  @Override
  public Single<ApiChatPresence.ApiQueryPresence> getQueryPresence(String threadId) {
    return api.getQueryPresence(threadId);
  }

  @Override
  public Completable markAsRead(String key) {
    return api.verifyPassword(key);
  }

  @Override
  public Completable acceptConnection(String id) {
    return api.updateAgentTag(id, true);
  }

  @Override
  public Completable voteOnContribution(ApiContributionVoteType voteType, String queryId, String queryContributionId) {
    // The vote type is sent as its serialized name string.
    return api.voteQueryContribution(queryContributionId, voteType.getSerializedName(), queryId);
  }

  @Override
  public Single<List<ApiAgent>> getAgents(String queryId) {
    // Unwraps the ApiAgents response to its plain list of agents.
    return api.getVotableAgents(queryId)
        .map(ApiAgents::getAgents);
  }

  @Override
  public Single<ApiQuery> getQuery(String threadId, ApiExtraField... includes) {
    String includeString = buildIncludeString(includes);
    return api.getQueryOfPresence(threadId, includeString);
  }

  @Override
  public Completable deleteById(String params) {
    return api.deleteAgentBlock(params);
  }

  @Override
  public Single<ApiAgentBlock> getAgentBlock(String key, ApiAgentBlockSource blockSource) {
    // The locally stored agent id is sent as the second argument, and the block source as its
    // serialized name.
    return api.createAgentBlock(key, localStore.getAgentId(), blockSource.getSerializedName());
  }

  @Override
  public Single<ApiReport.ApiQueryReport> getQueryReport(String deferrableRequestId, String reason) {
    return api.createQueryReport(deferrableRequestId, reason);
  }

  @Override
  public Completable blockUser(String key) {
    return api.createLoginPasswordRetrieveToken(key);
  }

  @Override
  public Single<ApiResultPage<ApiChatPresence.ApiQueryPresence>> getQueryPresences(String expertId, int pageSize) {
    // Each presence comes with attendants.limit(1000) included.
    return api.getQueryPresences(expertId, pageSize, "attendants.limit(1000)");
  }

  @Override
  public Completable cancelRequest(String referralCode) {
    return api.deleteMessageReaction(referralCode);
  }

  @Override
  public Single<ApiAttendantMute> getAttendantMute(String key, String connectionId, String version, String title) {
    return api.createAttendantMute(key, connectionId, version, title);
  }

  @Override
  public Single<ApiResultPage<ApiCountryPaymentInfo>> getCountryPaymentInfos() {
    return api.getCountryPaymentInfos();
  }

  @Override
  public Single<Map<String, ApiAgentBadgeStat>> getAgentBadgeStats(List<String> connectionRequestId) {
    Map<String, Object> body = new HashMap<>();
    // The given id list goes into the body under agent_ids.
    body.put("agent_ids", connectionRequestId);
    return api.getReputationStats(body);
  }

  @Override
  public Single<ApiAgentPaymentInfo> getPaymentInfo(Map<String, String> key, String connectionId) {
    // The body has the same shape as in getPaymentInfoByCountry, but it goes to
    // updateAgentPaymentInfo rather than createAgentPaymentInfo.
    Map<String, Object> body = new HashMap<>();
    body.put("country_payment_info_id", connectionId);
    body.put("payment_info", key);
    return api.updateAgentPaymentInfo(body);
  }

  @Override
  public Single<ApiResultPage<ApiBadge>> getBadges() {
    return api.getBadges();
  }

  @Override
  public Single<ApiChatElement> getChatElement(String attendantId, String token) {
    return api.getAttendantMessage(attendantId, token);
  }

  @Override
  public Completable saveSettings(String threadId, String queryId, String attendantId) {
    return api.deleteAttendantMute(threadId, queryId, attendantId);
  }

  @Override
  public Single<ApiReport.ApiMessageReport> getMessageReport(String attendantId, String conversationId, String xMessageId, String body) {
    return api.createMessageReport(attendantId, conversationId, xMessageId, body);
  }

  @Override
  public Single<ApiAgentPaymentInfo> getPaymentInfoByCountry(Map<String, String> key, String countryPaymentInfoId) {
    Map<String, Object> body = new HashMap<>();
    body.put("country_payment_info_id", countryPaymentInfoId);
    body.put("payment_info", key);
    return api.createAgentPaymentInfo(body);
  }

  @Override
  public Single<ApiResultPage<ApiAlteration>> getAlterations(String connectionId, int pageSize) {
    return api.getNonZeroDepositAlterations(connectionId, pageSize);
  }

  @Override
  public Completable completeOnboarding(OnboardingType onboardingType) {
    Map<String, Boolean> body = new HashMap<>();
    String onboardingName = "";
    // Each listed type maps to one flag, so ROOMS sends {seenRoomsOnboarding: true}. Any other
    // type, including null, leaves the name empty, and an empty body is sent.
    if (onboardingType == OnboardingType.INTRO) {
      onboardingName = "seenIntroOnboarding";
    } else if (onboardingType == OnboardingType.ANSWER) {
      onboardingName = "seenAnswerOnboarding";
    } else if (onboardingType == OnboardingType.ROOMS) {
      onboardingName = "seenRoomsOnboarding";
    }  else if (onboardingType == OnboardingType.ASK) {
      onboardingName = "seenAskOnboarding";
    } else if (onboardingType == OnboardingType.FAVORITES) {
      onboardingName = "seenFavouritesOnboarding";
    } else if (onboardingType == OnboardingType.PROFILE) {
      onboardingName = "seenProfileOnboarding";
    } else if (onboardingType == OnboardingType.REACTIONS) {
      onboardingName = "seenChallengeReactionsOnboarding";
    }
    if (!onboardingName.isEmpty()) {
      body.put(onboardingName, true);
    }
    return api.updateOnboardingState(body);
  }

  @Override
  public Single<ApiResultPage<ApiAgentTag>> getAgentTagPage(int page) {
    return api.getMyAgentTags(page);
  }

  @Override
  public Single<List<ApiAgentTag>> getAgentTagsByIds(List<String> key) {
    HashMap<String, Object> body = new HashMap<>();
    // The tag ids are sent as one batch under tag_ids.
    body.put("tag_ids", key);
    return api.batchCreateOrResetAgentTags(body);
  }

  @Override
  public Single<ApiMessageReaction> addLikeReaction(String messageId, String attendantId, String type) {
    Map<String, String> body = new HashMap<>();
    // messageId is sent as attendant_id and attendantId as conversation_id, with the type fixed to
    // "like". The type parameter goes separately as a request argument.
    body.put("agent_id", localStore.getAgentId());
    body.put("attendant_id", messageId);
    body.put("conversation_id", attendantId);
    body.put("type", "like");
    return api.createMessageReaction(messageId, type, body);
  }

  @Override
  public Single<ApiMessageReaction> addWhyReaction(String messageId, String attendantId, String type) {
    // Same body as addLikeReaction, except that type is fixed to "why".
    Map<String, String> body = new HashMap<>();
    body.put("agent_id", localStore.getAgentId());
    body.put("attendant_id", messageId);
    body.put("conversation_id", attendantId);
    body.put("type", "why");
    return api.createMessageReaction(messageId, type, body);
  }

  @Override
  public Single<ApiTags> getTagSuggestions(String query, int pageSize) {
    return api.searchTagsByDisplayName(query, pageSize, "path");
  }

  @Override
  public Single<ApiQuery> getQueryFor(String threadId, ApiExtraField... includes) {
    // A null include string selects the plain getQuery, converted with toSingle. Otherwise the
    // detailed request receives the include string, which is built a second time.
    if (buildIncludeString(includes) == null) {
      return api.getQuery(threadId).toSingle();
    } else {
      return api.getQueryDetails(threadId, buildIncludeString(includes));
    }
  }

  @Override
  public Single<ApiResultPage<ApiExpertFavourite>> getExpertFavourites() {
    return api.getExpertFavourites();
  }

  @Override
  public Single<ApiResultPage<ApiTransferwisePayout>> getPayouts() {
    return api.getTransferwisePayouts();
  }

  @Override
  public Completable sendInstallReferrer(InstallReferrer installReferrer) {
    HashMap<String, Object> body = new HashMap<>();
    // The whole InstallReferrer object is sent under source_extra in the person meta update.
    body.put("source_extra", installReferrer);
    return api.updatePersonMeta(body);
  }

  @Override
  public Observable<ApiExpertFavourite> getExpertFavourite(String key, String tagId) {
    return api.createExpertFavourite(key, tagId).toObservable();
  }

  @Override
  public Single<ApiResultPage<ApiConnectionRequest>> getConnectionRequests(String before) {
    // Builds QUERY with TAG as its child, followed by AGENT. The result is the query name, the tag
    // name in braces, a comma, then the agent name.
    ApiExtraField[] includes = new ApiExtraField[2];
    ApiExtraField query = new ApiExtraField.QUERY();
    query.addChild(new ApiExtraField.TAG());
    includes[0] = query;
    includes[1] = new ApiExtraField.AGENT();
    String includeString = buildIncludeString(includes);
    return api.getConnectionRequests(includeString, before);
  }

  // Joins the fields with commas, each followed by its children in braces; null when there are none.
  public String buildIncludeString(ApiExtraField... apiExtras) {
    // No arguments, or a null first element, returns null. Elements after the first are not
    // checked, so callers must not pass null there.
    if (apiExtras.length == 0 || apiExtras[0] == null) return null;
    int count = apiExtras.length;
    String includeString = "";
    for (int i = 0; i < count; i++) {
      ApiExtraField apiExtra = apiExtras[i];
      includeString += apiExtra.getApiName();
      // Children are written one level deep, each in its own braces, and a child's own children
      // are not read. Field A with children B and C, followed by D, gives "A{B}{C},D".
      for (ApiExtraField child : apiExtra.getChildren()) {
        includeString += "{" + child.getApiName() + "}";
      }
      // Commas go only between fields, never after the last one.
      if (i != count - 1) {
        includeString += ",";
      }
    }
    return includeString;
  }

  @Override
  public Completable deleteMessageReaction(String reactionId) {
    // Same api call as cancelRequest, which also passes its argument to deleteMessageReaction.
    return api.deleteMessageReaction(reactionId);
  }

  @Override
  public Completable deleteAttendantMute(String queryId, String conversationId, String attendantMuteId) {
    // Same api call as saveSettings, with the arguments in the same order.
    return api.deleteAttendantMute(queryId, conversationId, attendantMuteId);
  }
}
