/*
 * Turns each app event into a name plus a property map and hands both to
 * AppsFlyerTracker.trackEvent through the private track helper. Properties are Pair varargs built
 * at the call site, and null values stay in the map as nulls. Identify data is read from the
 * preferences and the context at call time. Tag events and summary-screen events take their shared
 * property sets from two private helpers that return arrays, which callers spread with *. As a
 * result, each family of events sends the same keys in the same order. Two methods turn a
 * caller-supplied map into properties entry by entry.
 */
package com.velrivo.heysphere.velrivo.analytics

import android.content.Context
import com.velrivo.heysphere.velrivo.cache.AppsFlyerTracker
import com.velrivo.heysphere.velrivo.data.local.SpherePreferences

/**
 * One method per event of the app. Each hands its event name and properties to the AppsFlyer
 * tracker, which adds the agent id.
 */
class AnalyticsTracker(
    private val context: Context,
    private val preferences: SpherePreferences,
    private val appsFlyerTracker: AppsFlyerTracker
) {

    /**
     * mapOf keeps the pairs in the order given. If a key repeats, the later pair wins, and with no
     * pairs an empty map is sent.
     */
    private fun track(event: String, vararg properties: Pair<String, Any?>) =
        appsFlyerTracker.trackEvent(event, mapOf(*properties))

    /**
     * Values come from preferences at the moment of the call, not when the tracker was built. The
     * app property is the package name of the injected context.
     */
    fun identifySegmentUser() = track("identify", "person_id" to preferences.personId,
        "is_expert" to preferences.isExpert, "logged_in" to preferences.isLoggedIn,
        "app" to context.packageName)

    /**
     * Each gate becomes one property with its name as the key, so the event has as many properties
     * as the map has entries. An empty map sends the bare event.
     */
    fun trackGatesReceived(gates: Map<String, String>) = track("gates_received", *gates.map { it.key to it.value }.toTypedArray())

    // Start
    fun trackAppOpened(returningUser: Boolean) = track("app_opened", "returning_user" to returningUser)
    fun trackAppOpenedTwice() = track("app_opened_twice")
    /**
     * A null screen is still sent under the key "screen" with a null value, because track does not
     * drop null properties. The same holds for the background event below.
     */
    fun trackAppForegrounded(screen: String?) = track("app_foregrounded", "screen" to screen)
    fun trackAppBackgrounded(screen: String?) = track("app_backgrounded", "screen" to screen)
    /**
     * A null payload becomes an empty map, so the event goes out with no properties instead of
     * failing. Otherwise every payload entry becomes one property.
     */
    fun trackPushNotificationOpened(data: Map<String, Any?>?) = track("push_notification_opened", *(data ?: emptyMap()).map { it.key to it.value }.toTypedArray())
    fun trackSplashLoadSuccess() = track("splash_load_success")
    /**
     * The error text is passed as given, including null.
     */
    fun trackSplashLoadFailed(error: String?) = track("splash_load_failed", "error" to error)

    // Account
    fun trackSigninPageViewed() = track("signin_page_viewed")
    fun trackSigninPageCancelPressed() = track("signin_page_cancel_pressed")
    fun trackSigninStarted() = track("signin_started")
    fun trackSigninSuccessful() = track("signin_successful")
    /**
     * Same error-property pattern as the other failure events, so all failure events can be
     * compared by the "error" key.
     */
    fun trackSigninFailed(error: String?) = track("signin_failed", "error" to error)
    fun trackSignupPageViewed() = track("signup_page_viewed")
    fun trackSignupPageCancelPressed() = track("signup_page_cancel_pressed")
    fun trackSignupStarted() = track("signup_started")
    fun trackSignupSuccessful() = track("signup_successful")
    fun trackSignupFailed(error: String?) = track("signup_failed", "error" to error)
    fun trackGdprPageViewed() = track("gdpr_page_viewed")
    fun trackGdprPageSubmitted() = track("gdpr_page_submitted")
    /**
     * The source is forwarded as given, and the invite button event below uses the same key.
     */
    fun trackInvitePageViewed(source: String?) = track("invite_page_viewed", "source" to source)
    fun trackInviteButtonPressed(source: String?) = track("invite_button_pressed", "source" to source)

    // Onboarding
    fun trackOnboardingShown(type: String?) = track("onboarding_shown", "type" to type)
    /**
     * The onboarding events all carry one "type" property, so they can be grouped by the value the
     * caller supplies.
     */
    fun trackOnboardingViewed(type: String?) = track("onboarding_viewed", "type" to type)
    fun trackOnboardingDismissed(type: String?) = track("onboarding_dismissed", "type" to type)
    fun trackOnboardingSigninClicked(type: String?) = track("onboarding_signin_clicked", "type" to type)

    // Picker
    fun trackPickerOpened() = track("picker_opened")
    /**
     * Both ids are forwarded as given, including nulls.
     */
    fun trackPickerClosed(tagId: String?, sessionId: String?) = track("picker_closed", "tag_id" to tagId, "session_id" to sessionId)
    fun trackSearchOpened() = track("search_opened")
    fun trackRandomClicked() = track("random_clicked")
    fun trackAskClicked() = track("ask_clicked")
    fun trackSubscribeClicked() = track("subscribe_clicked")
    fun trackSuggestionClicked() = track("suggestion_clicked")
    fun trackExpertItemClicked() = track("expert_item_clicked")
    fun trackCollectionClicked(collectionId: String?) = track("collection_clicked", "collection_id" to collectionId)
    fun trackTermsShown() = track("terms_shown")
    fun trackTermsAccepted() = track("terms_accepted")
    fun trackTermsDeclined() = track("terms_declined")
    /**
     * elapsedTime is sent as a Long in whatever unit the caller measured, next to the two ids and
     * the boolean.
     */
    fun trackExpertClicked(tagId: String?, sessionId: String?, elapsedTime: Long, searching: Boolean) =
        track("expert_clicked", "tag_id" to tagId, "session_id" to sessionId, "elapsed_time" to elapsedTime, "searching" to searching)
    /**
     * Takes its seven properties from tagProperties, so tag_opened and tag_selected differ only in
     * the event name.
     */
    fun trackTagOpened(tagId: String?, sessionId: String?, hasQuestion: Boolean, elapsedTime: Long, searching: Boolean, searchQuery: String?, question: String?) =
        track("tag_opened", *tagProperties(tagId, sessionId, hasQuestion, elapsedTime, searching, searchQuery, question))
    fun trackTagSelected(tagId: String?, sessionId: String?, hasQuestion: Boolean, elapsedTime: Long, searching: Boolean, searchQuery: String?, question: String?) =
        track("tag_selected", *tagProperties(tagId, sessionId, hasQuestion, elapsedTime, searching, searchQuery, question))

    /**
     * Returns an array so callers can spread it into track's vararg. Example: tagId "a", sessionId
     * "s", hasQuestion true, elapsedTime 1200, searching false, and a null query and question give
     * seven properties, two of them null.
     */
    private fun tagProperties(tagId: String?, sessionId: String?, hasQuestion: Boolean, elapsedTime: Long, searching: Boolean, searchQuery: String?, question: String?) =
        arrayOf("tag_id" to tagId, "session_id" to sessionId, "has_question" to hasQuestion, "elapsed_time" to elapsedTime,
            "searching" to searching, "search_query" to searchQuery, "question" to question)

    // Chat
    fun trackQueryCreated() = track("query_created")
    /**
     * Both values may be null and are sent as they are.
     */
    fun trackChatStarted(threadId: String?, challengeType: String?) = track("chat_started", "thread_id" to threadId, "challenge_type" to challengeType)
    fun trackFirstMessage() = track("first_message")
    fun trackAttendantClicked(threadId: String?, messageId: String?, attendantName: String?) =
        track("attendant_clicked", "thread_id" to threadId, "message_id" to messageId, "attendant_name" to attendantName)
    /**
     * The three summary-screen events share notification_id, query_id and client through
     * summary().
     */
    fun trackSummaryScreenViewed(notificationId: String?, queryId: String?, client: Boolean) = track("summary_screen_viewed", *summary(notificationId, queryId, client))
    fun trackSummaryScreenDismissed(notificationId: String?, queryId: String?, client: Boolean) = track("summary_screen_dismissed", *summary(notificationId, queryId, client))
    fun trackSummaryScreenLinkClicked(notificationId: String?, queryId: String?, client: Boolean) = track("summary_screen_link_clicked", *summary(notificationId, queryId, client))

    /**
     * Like tagProperties, it builds an array for spreading, so all three summary events carry the
     * same three keys.
     */
    private fun summary(notificationId: String?, queryId: String?, client: Boolean) =
        arrayOf("notification_id" to notificationId, "query_id" to queryId, "client" to client)

    // After a chat
    fun trackBestAnswerPageViewed(queryId: String?) = track("best_answer_page_viewed", "query_id" to queryId)
    /**
     * The agent is sent under voted_agent_id, not agent_id. index and votableCount go out as the
     * Ints given.
     */
    fun trackBestAnswerSubmitted(queryId: String?, agentId: String?, index: Int, reason: String?, votableCount: Int) =
        track("best_answer_submitted", "query_id" to queryId, "voted_agent_id" to agentId, "index" to index, "reason" to reason, "votable_count" to votableCount)
    fun trackDeblockWrongThreadState(queryId: String?) = track("deblock_wrong_thread_state", "query_id" to queryId)
    /**
     * value is an Int as given, and survey, questionKey and queryId may each be null.
     */
    fun trackAgentSurveyAnswered(survey: String?, value: Int, questionKey: String?, queryId: String?) =
        track("agent_survey_answered", "survey" to survey, "value" to value, "question_key" to questionKey, "query_id" to queryId)

    // Answers and favourites
    fun trackAnswerPageViewed(agentId: String?, tab: String?) = track("answer_page_viewed", "agent_id" to agentId, "tab" to tab)
    /**
     * Same agent_id and tab keys as answer_page_viewed, plus query_id.
     */
    fun trackAnswerConnectionRequestClicked(agentId: String?, queryId: String?, tab: String?) =
        track("answer_connection_request_clicked", "agent_id" to agentId, "query_id" to queryId, "tab" to tab)
    fun trackFirstAttemptToSolve() = track("first_attempt_to_solve")
    fun trackFirstAnswerSignupViewed() = track("first_answer_signup_viewed")
    fun trackFirstAnswerSignupSkipped() = track("first_answer_signup_skipped")
    fun trackFirstAnswerSignupSuccess() = track("first_answer_signup_success")
    fun trackFirstAnswerRewardsViewed() = track("first_answer_rewards_viewed")
    fun trackFirstAnswerTypingEmail() = track("first_answer_typing_email")
    fun trackFirstAnswerTypingPassword() = track("first_answer_typing_password")
    /**
     * The log-prefixed methods go through the same track path as the others.
     */
    fun logChatOnboardingShown() = track("chat_onboarding_shown")
    fun logLinkDialogShown() = track("link_dialog_shown")
    fun trackFavouritesTabViewed() = track("favourites_tab_viewed")
}
