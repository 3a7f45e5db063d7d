/*
 * Turns a realtime protobuf notification into the matching ApiNotification subclass, chosen by the
 * message's type string. Every branch copies the same common fields and maps isRead to
 * acknowledged. Each branch parses extraJson with the caller's Gson into that subclass's own Extra
 * class, so the shape of the extra payload depends on the type.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

import proto.realtime.event.model.NotificationProto as NotificationMessage
import com.google.gson.Gson
import java.util.Date

/**
 * Keeps no state or configuration; the caller supplies the Gson used for every parse.
 */
object NotificationProtoMapper {

    /**
     * Example: type "generic" yields ApiNotification.Generic, whose extra is an
     * ApiNotification.Generic.Extra. Any type not listed falls to Unknown, which still keeps the
     * original type string. A new notification kind therefore needs its own branch here and its
     * own subclass, or its payload is read only as Unknown.Extra. createdAt is taken as epoch
     * milliseconds.
     */
    fun builApiModel(model: NotificationMessage, gson: Gson): ApiNotification =
            when (model.type) {
                "client_query_presence_summary" ->
                    ApiNotification.ChatSummaryClient(
                            id = model.id,
                            createdAt = Date(model.createdAt),
                            agentId = model.agentId,
                            title = model.title,
                            type = model.type,
                            acknowledged = model.isRead,
                            extra = gson.fromJson(
                                    model.extraJson,
                                    ApiNotification.ChatSummaryClient.Extra::class.java))
                "query_presence_summary" ->
                    ApiNotification.ChatSummary(
                            id = model.id,
                            createdAt = Date(model.createdAt),
                            agentId = model.agentId,
                            title = model.title,
                            type = model.type,
                            acknowledged = model.isRead,
                            extra = gson.fromJson(
                                    model.extraJson,
                                    ApiNotification.ChatSummary.Extra::class.java))
                "generic" ->
                    ApiNotification.Generic(
                            id = model.id,
                            createdAt = Date(model.createdAt),
                            agentId = model.agentId,
                            title = model.title,
                            type = model.type,
                            acknowledged = model.isRead,
                            extra = gson.fromJson(
                                    model.extraJson,
                                    ApiNotification.Generic.Extra::class.java))
                else ->
                    ApiNotification.Unknown(
                            id = model.id,
                            createdAt = Date(model.createdAt),
                            agentId = model.agentId,
                            title = model.title,
                            type = model.type,
                            acknowledged = model.isRead,
                            extra = gson.fromJson(
                                    model.extraJson,
                                    ApiNotification.Unknown.Extra::class.java))
            }
}
