/*
 * Declares the HTTP endpoints the app calls on the server as a Retrofit service interface, with no
 * logic of its own. Each method pairs an HTTP verb and path with annotated parameters that fill
 * path segments, URL query parameters, form fields or a JSON-style body, and returns an RxJava
 * type that runs the request when subscribed. Completable methods ignore any response body, while
 * Single and Maybe methods emit the body converted to an api_model type. A few methods wrap the
 * result in Response so the caller can read the status code and headers. No call order is built
 * into the interface; cursors, ids and field lists come from the caller.
 */
package com.velrivo.heysphere.velrivo.api;

import com.velrivo.heysphere.velrivo.api.body.ThreadSupportedFeatureBody;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgent;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBadgeStat;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentBlock;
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
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiExpertFavourite;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiImageSignature;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiIncessantThreadInfo;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacro;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessageReaction;
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiNotification;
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

import io.reactivex.Completable;
import io.reactivex.Maybe;
import io.reactivex.Single;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Retrofit builds the implementation at runtime from these annotations, so changing a path or
 * parameter name here changes the request on the wire with no other code involved.
 */
public interface SphereApi {
    /**
     * Both this method and getServerTime hit the same "/api" path; the fields query decides which
     * parts of the response are filled, so each caller chooses its own subset.
     */
    @GET("/api")
    Maybe<ApiSphereConnection> getSphereConnection(
            @Query("fields") String fields
    );

    /**
     * A path that starts with a slash is resolved against the host of the base URL and replaces
     * any path the base URL has, so "/v2/me" always lands at the host root.
     */
    @GET("/v2/me")
    Maybe<ApiAgent> getMe(
            @Query("fields") String fields
    );

    /**
     * Form-encoded methods send their Field values in the request body rather than the URL.
     * Retrofit leaves out any Field argument that is null, so passing null omits that key instead
     * of sending an empty value.
     */
    @FormUrlEncoded
    @POST("/api/me/person/loginPasswords/")
    Completable createLoginPassword(
            @Field("email") String email,
            @Field("password") String password,
            @Field("password_confirmation") String passwordConfirmation
    );

    @FormUrlEncoded
    @POST("/api/loginPasswordRetrieveTokens")
    Completable createLoginPasswordRetrieveToken(
            @Field("email") String email
    );

    @FormUrlEncoded
    @POST("/api/auth/password/verify")
    Completable verifyPassword(
            @Field("password") String password
    );

    /**
     * Completes when the server answers with a success status. With the RxJava adapter, any other
     * status arrives as an error, so callers detect a failed login through onError.
     */
    @FormUrlEncoded
    @POST("/api/auth/password/login/")
    Completable loginWithPassword(
            @Field("email") String email,
            @Field("password") String password
    );

    /**
     * Single always yields exactly one value or an error, unlike the Maybe used for getTag and
     * similar lookups.
     */
    @GET("/v2/threads/{id}/")
    Single<ApiThread> getThread(
            @Path("id") String id,
            @Query("fields") String fields
    );

    /**
     * Retrofit leaves out a Query argument that is null, so a null before requests the first page,
     * and a cursor from an earlier page asks for the next one. The int limit can never be null and
     * is always sent.
     */
    @GET("/v2/threads/{thread_id}/attendants/conversation/messages/")
    Maybe<ApiResultPage<ApiChatElement>> getThreadMessages(
            @Path("thread_id") String threadId,
            @Query("order") String order,
            @Query("limit") int limit,
            @Query("fields") String fields,
            @Query("before") String before
    );

    @GET("/v2/tags/{tag_id}/")
    Maybe<ApiTag> getTag(
            @Path("tag_id") String tagId,
            @Query("fields") String fields
    );

    @GET("/v2/tagCollections/{id}/")
    Single<ApiTagCollection> getTagCollection(
            @Path("id") String id,
            @Query("fields") String fields
    );

    @GET("/api/tags/searchByDisplayName/")
    Single<ApiTags> searchTagsByDisplayName(
            @Query("q") String tagId,
            @Query("version") int version,
            @Query("fields") String fields
    );

    @GET("/api/trialableTags/searchByDisplayName/")
    Single<ApiTags> searchTrialableTags(
            @Query("q") String tagId,
            @Query("version") int version,
            @Query("fields") String fields
    );

    /**
     * The fixed query in the path is kept and dynamic queries are appended after it; for example,
     * limit 20 produces "/v2/me/agentTags?fields=tag&limit=20".
     */
    @GET("/v2/me/agentTags?fields=tag")
    Single<ApiResultPage<ApiAgentTag>> getMyAgentTags(
            @Query("limit") int limit
    );

    /**
     * There is no cursor parameter, so only the first page of at most 500 entries is ever fetched.
     */
    @GET("/v2/countryPaymentInfos?limit=500")
    Single<ApiResultPage<ApiCountryPaymentInfo>> getCountryPaymentInfos();

    /**
     * With limit=1 and descending order, the page holds at most one payout: the first one under
     * the server's descending order.
     */
    @GET("/v2/me/transferwisePayouts?limit=1&order=descending")
    Single<ApiResultPage<ApiTransferwisePayout>> getTransferwisePayouts();

    /**
     * The 50 newest queries by creation time, older than the cursor before (null: from the newest).
     */
    @GET("/v2/recentAnswerableQueries?limit=50&orderBy=created_at&order=descending")
    Single<ApiResultPage<ApiQuery>> getRecentAnswerableQueries(@Query("fields") String fields, @Query("before") String before);

    /**
     * Shares its path with getQueryDetails but sends no fields query, so the server returns its
     * default field set; use getQueryDetails when specific fields are needed.
     */
    @GET("/v2/queries/{id}")
    Maybe<ApiQuery> getQuery(
            @Path("id") String id
    );

    @GET("/v2/queries/{id}")
    Single<ApiQuery> getQueryDetails(
            @Path("id") String id,
            @Query("fields") String fields
    );

    @GET("/v2/agents/{id}/")
    Maybe<ApiAgent> getAgent(
            @Path("id") String id,
            @Query("fields") String fields
    );

    @GET("/v2/attendants/{attendant_id}/conversation/messages/{message_id}")
    Single<ApiChatElement> getAttendantMessage(
            @Path("attendant_id") String attendantId,
            @Path("message_id") String messageId
    );

    @GET("/v2/attendants/{attendant_id}")
    Maybe<ApiAttendant> getAttendant(
            @Path("attendant_id") String attendantId,
            @Query("fields") String fields
    );

    /**
     * Like getCountryPaymentInfos, this takes no cursor, so results beyond the first 1000 are not
     * reachable through this method.
     */
    @GET("/v2/me/expertFavourites?limit=1000")
    Single<ApiResultPage<ApiExpertFavourite>> getExpertFavourites();

    @GET("/v2/badges?limit=50")
    Single<ApiResultPage<ApiBadge>> getBadges();

    @GET("/v2/badges/{badge_id}")
    Single<ApiBadge> getBadge(@Path("badge_id") String badgeId);

    @GET("/v2/queryPresences/{id}")
    Single<ApiChatPresence.ApiQueryPresence> getQueryPresence(@Path("id") String queryPresenceId);

    /**
     * The fields value is fixed in the path, so this variant of the "/api" call returns only the
     * update notification part of the connection.
     */
    @GET("/api?fields=updateNotification")
    Single<ApiSphereConnection> getUpdateNotificationConnection();

    /**
     * The map is turned into the request body by the converter the Retrofit instance was built
     * with. Only the keys present are sent, which lets a PATCH change some attributes and leave
     * the rest alone.
     */
    @PATCH("/api/persons/{id}/")
    Maybe<ApiPerson> updatePerson(
            @Path("id") String id,
            @Body HashMap<String, String> body
    );

    @PATCH("/v2/me/")
    Maybe<ApiAgent> updateCurrentAgent(
            @Body HashMap<String, String> body
    );

    /**
     * No limit is passed, so the page size is whatever the server uses by default. The before
     * cursor works as in getThreadMessages, and null starts from the newest request.
     */
    @GET("/v2/me/connectionRequests?orderBy=created_at&order=descending")
    Single<ApiResultPage<ApiConnectionRequest>> getConnectionRequests(@Query("fields") String fields, @Query("before") String before);

    @POST("/api/queries/{query_id}/accept")
    Single<ApiConnectionRequest> acceptQuery(
            @Path("query_id") String queryId,
            @Body ThreadSupportedFeatureBody body
    );


    @POST("/api/me/connectionRequests/{connection_request_id}/macroJoinAsExternalExpert")
    Single<ApiMacro> joinAsExternalExpert(
            @Path("connection_request_id") String connectionRequestId,
            @Body ThreadSupportedFeatureBody body
    );

    /**
     * Uses POST to read data: the query parameters travel in the body map, and the reply is a map
     * from string keys to per-key stats.
     */
    @POST("/api/reputationStats/")
    Single<Map<String, ApiAgentBadgeStat>> getReputationStats(@Body Map<String, Object> body);

    @DELETE("/v2/me/agentBlocks/{block_id}")
    Completable deleteAgentBlock(@Path("block_id") String blockId);

    /**
     * All three values are sent as form fields; any that is null is left out of the body.
     */
    @FormUrlEncoded
    @POST("/v2/agentBlocks")
    Single<ApiAgentBlock> createAgentBlock(
            @Field("blocked_agent_id") String blockedAgendId,
            @Field("agent_id") String agentId,
            @Field("source") String source
    );

    @POST("/api/me/updateOnboardingState")
    Completable updateOnboardingState(@Body Map<String, Boolean> params);

    /**
     * Retrofit turns the boolean into its string form, so false is sent as disabled=false.
     */
    @FormUrlEncoded
    @PATCH("/v2/agentTags/{agent_tag_id}")
    Completable updateAgentTag(
            @Path("agent_tag_id") String agentTagId,
            @Field("disabled") boolean disabled
    );

    /**
     * Unlike most calls here, the reply is a bare JSON array rather than an ApiResultPage, so
     * there is no cursor.
     */
    @POST("/api/me/agentTags/batchCreateOrReset/")
    Single<List<ApiAgentTag>> batchCreateOrResetAgentTags(@Body HashMap<String, Object> params);

    @GET("/v2/agents/{agent_id}/agentTags?limit=500")
    Single<ApiResultPage<ApiAgentTag>> getAgentTags(
            @Path("agent_id") String agentId,
            @Query("fields") String fields
    );

    @GET("/api/queries/{query_id}/votable")
    Single<ApiAgents> getVotableAgents(@Path("query_id") String queryId);

    @FormUrlEncoded
    @POST("/api/queries/{query_id}/queryContributionVotes")
    Completable voteQueryContribution(
            @Path("query_id") String queryId,
            @Field("type") String type,
            @Field("voted_agent_id") String votedAgentId
    );

    @POST("/api/imageSignatures/")
    Maybe<ApiImageSignature> createImageSignature();

    @FormUrlEncoded
    @POST("/v2/me/expertFavourites/")
    Maybe<ApiExpertFavourite> createExpertFavourite(
            @Field("expert_agent_id") String expertId,
            @Field("query_id") String queryId
    );

    @DELETE("/api/expertFavourites/{favourite_id}/")
    Maybe<ResponseBody> deleteExpertFavourite(
            @Path("favourite_id") String favouriteId
    );

    /**
     * Mixes both parameter kinds: latest_seen_message_id goes in the form body, while
     * supportsAsyncPersistence goes in the URL, for example "?supportsAsyncPersistence=true".
     */
    @PATCH("/api/persons/{person_id}/attendants/{attendant_id}")
    @FormUrlEncoded
    Completable updateAttendant(
            @Path("person_id") String personId,
            @Path("attendant_id") String attendantId,
            @Field("latest_seen_message_id") String messageId,
            @Query("supportsAsyncPersistence") boolean supportsAsyncPersistence
    );

    @PATCH("/v2/me/personMeta")
    Completable updatePersonMeta(@Body HashMap<String, Object> body);

    /**
     * The limit is always sent, and there is no before cursor, so only one page of presences can
     * be read.
     */
    @GET("/v2/queries/{query_id}/queryPresences")
    Single<ApiResultPage<ApiChatPresence.ApiQueryPresence>> getQueryPresences(
            @Path("query_id") String queryId,
            @Query("limit") int limit,
            @Query("fields") String fields
    );

    @GET("/v2/queryPresences/{query_presence_id}/query")
    Single<ApiQuery> getQueryOfPresence(
            @Path("query_presence_id") String queryPresenceId,
            @Query("fields") String fields
    );

    /**
     * The fixed initialize=free_query query is part of every request to this path.
     */
    @POST("/api/persons/{person_id}/macroThreads/?initialize=free_query")
    Single<ApiMacro> createFreeQueryMacroThread(
            @Path("person_id") String personId,
            @Body ThreadSupportedFeatureBody body
    );

    @PATCH("/api/persons/{person_id}/macroThreads/{thread_id}/end/")
    Single<ApiMacro> endMacroThread(
            @Path("person_id") String personId,
            @Path("thread_id") String threadId
    );

    @GET("/api/me/suggestedTagCollectionIds/")
    Single<List<String>> getSuggestedTagCollectionIds();

    /**
     * Wrapping the body in Response means a non-success status is delivered as a value instead of
     * an error, and the caller can also read the headers that came with the reply.
     */
    @GET("/api")
    Single<Response<ApiTime>> getServerTime(@Query("fields") String fields);

    /**
     * A null before starts from the newest alteration, since the order is fixed to descending;
     * limit caps how many come back.
     */
    @GET("/v2/me/expertBalance/nonZeroDepositAlterations?order=descending")
    Single<ApiResultPage<ApiAlteration>> getNonZeroDepositAlterations(
            @Query("before") String before,
            @Query("limit") int limit
    );

    @DELETE("/v2/messageReactions/{reaction_id}")
    Completable deleteMessageReaction(@Path("reaction_id") String reactionId);

    @POST("/v2/attendants/{attendant_id}/conversation/messages/{message_id}/messageReactions")
    Single<ApiMessageReaction> createMessageReaction(
            @Path("attendant_id") String attendantId,
            @Path("message_id") String messageId,
            @Body Map<String, String> body
    );

    /**
     * This method and getAgentWaitlistPosition share one path and differ only by verb. Both use
     * the Response wrapper, so the caller must check isSuccessful itself and handle a body that
     * may be null.
     */
    @POST("/api/me/agentWaitlistPosition/")
    Maybe<Response<ApiAgentWaitlistPosition>> joinAgentWaitlist();

    @GET("/v2/me/agentWaitlistPosition/")
    Maybe<Response<ApiAgentWaitlistPosition>> getAgentWaitlistPosition();

    /**
     * The ids of the query and conversation go in the URL, while the muted attendant and the
     * message go in the form body.
     */
    @FormUrlEncoded
    @POST("/api/queries/{query_id}/conversations/{conversation_id}/attendantMutes")
    Single<ApiAttendantMute> createAttendantMute(
            @Path("query_id") String queryId,
            @Path("conversation_id") String conversationId,
            @Field("muted_attendant_id") String mutedAttendantId,
            @Field("message_id") String messageId
    );

    @DELETE("/api/queries/{query_id}/conversations/{conversation_id}/attendantMutes/{attendant_mute_id}")
    Completable deleteAttendantMute(
            @Path("query_id") String queryId,
            @Path("conversation_id") String conversationId,
            @Path("attendant_mute_id") String attentedMuteId
    );

    /**
     * Unlike updatePerson, this PATCH sends a single form field instead of a JSON body, so only
     * date_of_birth changes.
     */
    @FormUrlEncoded
    @PATCH("/v2/me/person/")
    Completable updateDateOfBirth(@Field("date_of_birth") String dateOfBirth);

    @POST("/api/me/sendUserToExpertOnboardingEmail/")
    Completable sendExpertOnboardingEmail();

    @POST("/api/me/createFreeQueryThreadWithQuery/")
    Maybe<ApiMacro> createFreeQueryThread(@Body Map<String, Object> body);

    @GET("/api/me/questionSuggestions/")
    Maybe<List<ApiQuerySuggestion>> getQuestionSuggestions();

    /**
     * Returns the raw ResponseBody, so no model conversion happens and the caller decides whether
     * to read the content.
     */
    @PATCH("/api/me/connectionRequests/{request_id}/accept/")
    Maybe<ResponseBody> acceptConnectionRequest(
            @Path("request_id") String connectionRequestId,
            @Body ThreadSupportedFeatureBody body
    );

    /**
     * device_id travels in the form body, while fields travels in the URL query of the same POST.
     */
    @FormUrlEncoded
    @POST("/api/macroInitAndroid")
    Maybe<ApiShadowUser> initMacroAndroid(
            @Field("device_id") String deviceIdentifier,
            @Query("fields") String fields
    );

    /**
     * reason_type is sent as the caller's string with no local check against allowed values.
     */
    @FormUrlEncoded
    @POST("/api/conversations/{conversation_id}/attendants/{attendant_id}/messages/{message_id}/reports")
    Single<ApiReport.ApiMessageReport> createMessageReport(
            @Path("conversation_id") String conversationId,
            @Path("attendant_id") String attentendId,
            @Path("message_id") String messageId,
            @Field("reason_type") String reason
    );

    @FormUrlEncoded
    @POST("/api/queries/{query_id}/reports")
    Single<ApiReport.ApiQueryReport> createQueryReport(
            @Path("query_id") String queryId,
            @Field("reason_type") String reason
    );

    /**
     * The body map holds only the attributes to change on the notification identified in the path.
     */
    @PATCH("/v2/notifications/{notifications_id}")
    Single<ApiNotification> updateNotification(@Path("notifications_id") String notificationId, @Body Map<String, Object> body);

    /**
     * Shares its path with createAgentPaymentInfo; PATCH changes an existing record and POST
     * creates one, with the same map body shape.
     */
    @PATCH("/v2/me/agentPaymentInfo")
    Single<ApiAgentPaymentInfo> updateAgentPaymentInfo(@Body Map<String, Object> body);

    @POST("/v2/me/agentPaymentInfo")
    Single<ApiAgentPaymentInfo> createAgentPaymentInfo(@Body Map<String, Object> body);

    /**
     * The device id, notification token and type are sent as form fields for the person in the
     * path.
     */
    @FormUrlEncoded
    @POST("/api/persons/{person_id}/devices/")
    Completable createPersonDevice(
            @Path("person_id") String personId,
            @Field("id") String deviceId,
            @Field("notification_token") String notificationToken,
            @Field("type") String type
    );

    @GET("/api/me/incessantConversationThreadActivityInfo")
    Single<List<ApiIncessantThreadInfo>> getIncessantThreadInfo();

    /**
     * The Response wrapper lets the caller see a rejected claim through its status code rather
     * than as a stream error.
     */
    @FormUrlEncoded
    @POST("/v2/referralCodes/{code}/referralCodeClaims/")
    Maybe<Response<ApiReferralCodeClaim>> createReferralCodeClaim(
            @Path("code") String code,
            @Field("agent_id") String agentId
    );
}
