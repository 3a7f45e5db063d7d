/*
 * Gson deserializer that picks an ApiNotification subclass by the JSON type field and parses the
 * whole object into it.
 */
package com.velrivo.heysphere.velrivo.api

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiNotification

import java.lang.reflect.Type

class NotificationDeserializer : JsonDeserializer<ApiNotification> {
  /**
   * A fresh Gson with no registered adapters, so each subclass is parsed by default field mapping.
   */
  private val gson = Gson()

  override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ApiNotification? {
    return json
        ?.getAsJsonObject()
        ?.get("type")
        ?.getAsString()
        ?.let {
          // For example, "generic" becomes Generic, while an unrecognized type such as "other"
          // falls back to Unknown instead of failing; a missing type returned null before this
          // point.
          when (it) {
            "generic" -> gson.fromJson(json, ApiNotification.Generic::class.java)
            "query_presence_summary" -> gson.fromJson(json, ApiNotification.ChatSummary::class.java)
            "client_query_presence_summary" -> gson.fromJson(json, ApiNotification.ChatSummaryClient::class.java)
            else -> gson.fromJson(json, ApiNotification.Unknown::class.java)
          }
        }
  }
}
