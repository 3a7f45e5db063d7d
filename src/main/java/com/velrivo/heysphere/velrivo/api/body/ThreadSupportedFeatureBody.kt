/*
 * Request body telling the server which chat features and app build this client supports, nested
 * as thread.extra.supportedFeatures and thread.extra.appInfo.
 */
package com.velrivo.heysphere.velrivo.api.body

import com.google.gson.annotations.SerializedName

data class ThreadSupportedFeatureBody(@SerializedName("thread") val thread: Thread) {
  /**
   * By position, the no-argument constructor sets chatElementAnswers, multipleExperts and
   * groupVotes to 1, the other three features to 0, and appInfo to the android type with a fixed
   * version and build.
   */
  constructor() : this(Thread(Extra(SupportedFeatures(1, 0, 0, 0, 0, 1, 1), AppInfo("android", "4.2.0", 465))))

  data class Thread(
    @SerializedName("extra") val extra: Extra
  )

  data class Extra(
    @SerializedName("supportedFeatures") val supportedFeatures: SupportedFeatures,
    @SerializedName("appInfo") val appInfo: AppInfo
  )

  data class AppInfo(
    @SerializedName("type") val platformType: String,
    @SerializedName("version") val version: String,
    @SerializedName("build") val versionNumber: Int
  )

  /**
   * The Kotlin names differ from the serialized keys; the SerializedName values are what reach the
   * server.
   */
  data class SupportedFeatures(
    @SerializedName("chatElementAnswers") val chatElementAnswersVersion: Int,
    @SerializedName("chatElementInTheNews") val chatElementInTheNewsVersion: Int,
    @SerializedName("chatElementTopicSuggestions") val chatElementTopicSuggestionsVersion: Int,
    @SerializedName("chatElementGoogleAnswer") val chatElementGoogleAnswerVersion: Int,
    @SerializedName("chatElementAdBanner") val chatElementAdBannerVersion: Int,
    @SerializedName("multipleExperts") val chatMultipleExpertVersion: Int,
    @SerializedName("groupVotes") private val groupVotes: Int
  )
}
