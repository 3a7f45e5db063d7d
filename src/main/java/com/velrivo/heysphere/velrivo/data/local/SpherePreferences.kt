/*
 * Wraps one private SharedPreferences file that holds the session, onboarding flags, counters and
 * a few cached server objects. Simple values map one key to one put/get pair. Structured objects
 * (pusher config, bank details, install referrer, report reasons) are stored as Gson JSON strings
 * and parsed again on each read. Every write goes through apply(), which updates memory at once
 * and writes to disk in the background. Methods are open so subclasses can replace them, and the
 * property forms at the end delegate to the same methods.
 */
package com.velrivo.heysphere.velrivo.data.local

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.velrivo.heysphere.velrivo.data.model.InstallReferrer
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAgentPaymentInfo
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiPusherConfig
import java.util.Date

open class SpherePreferences(context: Context) {
    companion object {
        /**
         * Preference key names; renaming one leaves values stored under the old name unreadable.
         */
        private const val KEY_OPEN_APP_COUNT = "open_app_count"
        private const val KEY_QUERY_SOLVED_COUNT = "query_solved_count"
        private const val KEY_HAS_ATTEMPTED_TO_SOLVE = "has_attempted_to_solve"
        private const val KEY_IS_LOGGED_IN = "logged_in"
        private const val KEY_PREF_COOKIE = "pref_cookie"
        private const val KEY_ACKNOWLEDGED_GDPR = "acknowledged_gdpr"
        private const val KEY_PERSON_ID = "person_id"
        private const val KEY_AGENT_ID = "agent_id"
        private const val KEY_PUSHER_CONFIG = "pusher_config"
        private const val KEY_SENT_FIRST_MESSAGE = "sent_first_message"
        private const val KEY_INSTALL_REFERRER = "install_referrer"
        private const val KEY_HAS_SEEN_USER_ONBOARDING = "has_seen_user_onboarding"
        private const val KEY_HAS_SEEN_EXPERT_ONBOARDING = "has_seen_expert_onboarding"
        private const val KEY_RATING_ONBOARDING_CLIENT_SEEN = "rating_onboarding_client_seen"
        private const val KEY_BANK_DETAILS = "bank_details"
        private const val KEY_REPORT_REASON = "report_reasons"
        private const val KEY_CUSTOMER_SUPPORT_TAG_ID = "customer_support_tag_id"
        private const val KEY_TERMS_ACCEPTED = "terms_accepted"
        private const val KEY_IS_EXPERT = "is_expert"
        private const val KEY_AFFECTED_BY_GDPR = "is_affected_by_gdpr"
        private const val KEY_QUERY_SEARCH_STARTED_OCCURED = "query_search_started_occured"
        private const val KEY_REFERRAL_MODAL_LAST_SEEN = "referral_modal_last_seen"
        private const val KEY_HAS_SENT_BECAME_UAE_TRACK = "has_sent_became_uae_track"
        /**
         * Name of the SharedPreferences file itself, not a key inside it.
         */
        private const val KEY_SPHERE_PREFERENCES = "sphere_preferences"
    }

    /**
     * MODE_PRIVATE restricts the file to this app.
     */
    private val preferences: SharedPreferences =
        context.getSharedPreferences(KEY_SPHERE_PREFERENCES, Context.MODE_PRIVATE)

    /**
     * Only ever sets the flag to true; isQuerySearchStartedOccurred reads it back.
     */
    open fun setQuerySearchStarted() {
        preferences.edit().putBoolean(KEY_QUERY_SEARCH_STARTED_OCCURED, true).apply()
    }

    open fun setAgentId(agentId: String) {
        preferences.edit().putString(KEY_AGENT_ID, agentId).apply()
    }

    fun setCookie(cookie: String) {
        preferences.edit().putString(KEY_PREF_COOKIE, cookie).apply()
    }

    /**
     * Removes the key, so getCookie then returns an empty string.
     */
    open fun clearCookie() {
        preferences.edit().remove(KEY_PREF_COOKIE).apply()
    }

    open fun setPersonId(personId: String) {
        preferences.edit().putString(KEY_PERSON_ID, personId).apply()
    }

    /**
     * getString with a non-null default returns that default when the key is absent, so a missing
     * agent id comes back as an empty string rather than null.
     */
    open fun getAgentId(): String {
        return preferences.getString(KEY_AGENT_ID, "")!!
    }

    open fun setSentFirstMessage(value: Boolean) {
        preferences.edit().putBoolean(KEY_SENT_FIRST_MESSAGE, value).apply()
    }

    fun getCookie(): String {
        return preferences.getString(KEY_PREF_COOKIE, "")!!
    }

    open fun setLoggedIn(value: Boolean) {
        preferences.edit().putBoolean(KEY_IS_LOGGED_IN, value).apply()
    }

    open fun setRatingOnboardingClientSeen(value: Boolean) {
        preferences.edit().putBoolean(KEY_RATING_ONBOARDING_CLIENT_SEEN, value).apply()
    }

    open fun setTermsAccepted(value: Boolean) {
        preferences.edit().putBoolean(KEY_TERMS_ACCEPTED, value).apply()
    }

    /**
     * Returns 0 when the counter was never written.
     */
    open fun getOpenAppCount(): Int {
        return preferences.getInt(KEY_OPEN_APP_COUNT, 0)
    }

    open fun getPersonId(): String {
        return preferences.getString(KEY_PERSON_ID, "")!!
    }

    /**
     * Returns null when nothing was stored; otherwise Gson rebuilds the object from the JSON
     * written by setPusherConfig.
     */
    open fun getPusherConfig(): ApiPusherConfig? {
        val pusherConfigString = preferences.getString(KEY_PUSHER_CONFIG, null)
        return if (pusherConfigString != null)
            Gson().fromJson(pusherConfigString, ApiPusherConfig::class.java)
        else
            null
    }

    open fun getQuerySolvedCount(): Int {
        return preferences.getInt(KEY_QUERY_SOLVED_COUNT, 0)
    }

    open fun isRatingOnboardingClientSeen(): Boolean {
        return preferences.getBoolean(KEY_RATING_ONBOARDING_CLIENT_SEEN, false)
    }

    /**
     * The type token is needed because Map<String, String>::class would lose the key and value
     * types; an absent key returns null rather than an empty map.
     */
    open fun getReportReasons(): Map<String, String>? {
        val type = ReportReasonsTypeToken().type
        val string = preferences.getString(KEY_REPORT_REASON, null)
        return if (string != null)
            Gson().fromJson(string, type)
        else
            null

    }

    open fun isTermsAccepted(): Boolean {
        return preferences.getBoolean(KEY_TERMS_ACCEPTED, false)
    }

    open fun isAcknowledgedGdpr(): Boolean {
        return preferences.getBoolean(KEY_ACKNOWLEDGED_GDPR, false)
    }

    open fun hasAttemptedToSolve(): Boolean {
        return preferences.getBoolean(KEY_HAS_ATTEMPTED_TO_SOLVE, false)
    }

    open fun isQuerySearchStartedOccurred(): Boolean {
        return preferences.getBoolean(KEY_QUERY_SEARCH_STARTED_OCCURED, false)
    }

    open fun hasSeenExpertOnboarding(): Boolean {
        return preferences.getBoolean(KEY_HAS_SEEN_EXPERT_ONBOARDING, false)
    }

    open fun hasSentBecameUaeTrack(): Boolean {
        return preferences.getBoolean(KEY_HAS_SENT_BECAME_UAE_TRACK, false)
    }

    open fun isSentFirstMessage(): Boolean {
        return preferences.getBoolean(KEY_SENT_FIRST_MESSAGE, false)
    }

    open fun isAffectedByGdpr(): Boolean {
        return preferences.getBoolean(KEY_AFFECTED_BY_GDPR, false)
    }

    /**
     * Defaults to false, so once clearSession removes the key the user reads as logged out.
     */
    open fun isLoggedIn(): Boolean {
        return preferences.getBoolean(KEY_IS_LOGGED_IN, false)
    }

    open fun markAttemptedToSolve() {
        preferences.edit().putBoolean(KEY_HAS_ATTEMPTED_TO_SOLVE, true).apply()
    }

    /**
     * Replaces any earlier config in one write.
     */
    open fun setPusherConfig(pusherConfig: ApiPusherConfig) {
        val pusherConfigJson = Gson().toJson(pusherConfig)
        preferences.edit().putString(KEY_PUSHER_CONFIG, pusherConfigJson).apply()
    }

    open fun clearInstallReferrer() {
        preferences.edit().remove(KEY_INSTALL_REFERRER).apply()
    }

    open fun setHasSeenExpertOnboarding(value: Boolean) {
        preferences.edit().putBoolean(KEY_HAS_SEEN_EXPERT_ONBOARDING, value).apply()
    }

    /**
     * Removes person id, agent id and the logged-in flag in three separate edits; the cookie,
     * expert flag and onboarding flags stay.
     */
    open fun clearSession() {
        preferences.edit().remove(KEY_PERSON_ID).apply()
        preferences.edit().remove(KEY_AGENT_ID).apply()
        preferences.edit().remove(KEY_IS_LOGGED_IN).apply()
    }

    open fun setHasSentBecameUaeTrack(value: Boolean) {
        preferences.edit().putBoolean(KEY_HAS_SENT_BECAME_UAE_TRACK, value).apply()
    }

    /**
     * Returns null until setBankDetails has stored JSON; the JSON is parsed anew on each call.
     */
    open fun getBankDetails(): ApiAgentPaymentInfo? {
        val bankDetails = preferences.getString(KEY_BANK_DETAILS, null)
        return if (bankDetails != null)
            Gson().fromJson(bankDetails, ApiAgentPaymentInfo::class.java)
        else null
    }

    open fun setExpert(value: Boolean) {
        preferences.edit().putBoolean(KEY_IS_EXPERT, value).apply()
    }

    /**
     * Unlike the id getters above, this returns null rather than an empty string when unset.
     */
    open fun getCustomerSupportTagId(): String? {
        return preferences.getString(KEY_CUSTOMER_SUPPORT_TAG_ID, null)
    }

    open fun getInstallReferrer(): InstallReferrer? {
        // Unlike the other JSON getters, this one defaults to an empty string and treats empty as
        // absent, so a stored empty string also yields null.
        val referrer = preferences.getString(KEY_INSTALL_REFERRER, "")!!
        return if (referrer.isEmpty()) {
            null
        } else Gson().fromJson(referrer, InstallReferrer::class.java)
    }

    open fun isExpert(): Boolean {
        return preferences.getBoolean(KEY_IS_EXPERT, false)
    }

    open fun setAcknowledgedGdpr(value: Boolean) {
        preferences.edit().putBoolean(KEY_ACKNOWLEDGED_GDPR, value).apply()
    }

    open fun setCustomerSupportTagId(tagId: String) {
        preferences.edit().putString(KEY_CUSTOMER_SUPPORT_TAG_ID, tagId).apply()
    }

    /**
     * Reads, then writes: with no stored value the count goes from 0 to 1.
     */
    open fun incrementQuerySolvedCount() {
        val querySolvedCount = getQuerySolvedCount()
        preferences.edit().putInt(KEY_QUERY_SOLVED_COUNT, querySolvedCount + 1).apply()
    }

    /**
     * Stores the given value as-is; callers compute the new count themselves.
     */
    open fun setOpenAppCount(count: Int) {
        preferences.edit().putInt(KEY_OPEN_APP_COUNT, count).apply()
    }

    open fun setHasSeenUserOnboarding(value: Boolean) {
        preferences.edit().putBoolean(KEY_HAS_SEEN_USER_ONBOARDING, value).apply()
    }

    /**
     * Written as JSON so getInstallReferrer can parse it back; clearInstallReferrer removes it.
     */
    open fun setInstallReferrer(referrer: InstallReferrer) {
        val pusherConfigJson = Gson().toJson(referrer)
        preferences.edit().putString(KEY_INSTALL_REFERRER, pusherConfigJson).apply()
    }

    open fun setAffectedByGdpr(value: Boolean) {
        preferences.edit().putBoolean(KEY_AFFECTED_BY_GDPR, value).apply()
    }

    /**
     * Stored as epoch milliseconds through Date.time; for example, a Date one second after the
     * epoch stores 1000.
     */
    open fun setReferralModalLastSeen(date: Date) {
        val dateInMillis: Long = date.time
        preferences.edit().putLong(KEY_REFERRAL_MODAL_LAST_SEEN, dateInMillis).apply()
    }

    open fun setBankDetails(apiAgentPaymentInfo: ApiAgentPaymentInfo) {
        val agentPaymentInfoJson = Gson().toJson(apiAgentPaymentInfo)
        preferences.edit().putString(KEY_BANK_DETAILS, agentPaymentInfoJson).apply()
    }

    /**
     * The map is stored as a JSON object and read back through ReportReasonsTypeToken in
     * getReportReasons.
     */
    open fun setReportReasons(reportMap: Map<String, String>) {
        val reportMapJson = Gson().toJson(reportMap)
        preferences.edit().putString(KEY_REPORT_REASON, reportMapJson).apply()
    }

    open fun setCurrentReputation(reputation: Int) {
        // The key is a literal here rather than a companion constant.
        preferences.edit().putInt("current_reputation", reputation).apply()
    }

    // Property forms for the Kotlin callers that read these as properties. Their JVM names differ
    // from the get/set/is methods above, which Java callers keep using.
    val agentId: String
        /**
         * Each property calls its method, so every read goes to SharedPreferences with no caching.
         */
        @JvmName("agentIdProperty") get() = getAgentId()
    val personId: String
        @JvmName("personIdProperty") get() = getPersonId()
    val cookie: String
        @JvmName("cookieProperty") get() = getCookie()
    val isLoggedIn: Boolean
        @JvmName("isLoggedInProperty") get() = isLoggedIn()
    var isExpert: Boolean
        @JvmName("isExpertProperty") get() = isExpert()
        /**
         * Setting the property writes through setExpert with apply().
         */
        @JvmName("setExpertProperty") set(value) = setExpert(value)
    var isRatingOnboardingClientSeen: Boolean
        @JvmName("isRatingOnboardingClientSeenProperty") get() = isRatingOnboardingClientSeen()
        @JvmName("setRatingOnboardingClientSeenProperty") set(value) = setRatingOnboardingClientSeen(value)
}
