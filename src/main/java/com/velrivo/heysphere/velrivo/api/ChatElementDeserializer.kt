/*
 * Gson deserializer that turns any chat element carrying a type field into an ApiMessage.
 */
package com.velrivo.heysphere.velrivo.api

import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiChatElement
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMessage

import java.lang.reflect.Type

/**
 * Deserializes general message with type.
 */
class ChatElementDeserializer : JsonDeserializer<ApiChatElement> {
  /**
   * A fresh Gson with no registered adapters, so the inner parse uses default field mapping for
   * ApiMessage.
   */
  private val gson = Gson()

  override fun deserialize(json: JsonElement?, typeOfT: Type?, context: JsonDeserializationContext?): ApiChatElement? {
    // Null json or a missing type yields null; the type's value is never compared, so every typed
    // element becomes ApiMessage.
    return json
        ?.getAsJsonObject()
        ?.get("type")
        ?.getAsString()
        ?.let { gson.fromJson(json, ApiMessage::class.java) }
  }
}
