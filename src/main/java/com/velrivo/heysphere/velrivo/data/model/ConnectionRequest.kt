/*
 * Builds a flat, serializable view of a connection request from one of two API shapes: a single
 * request carrying its own query and agent, or a batched macro response whose parallel lists are
 * read at index 0. Both secondary constructors feed the primary one and map the agent through
 * UserMapper.fromApiAgent. Equality and hashing cover every constructor value, including the
 * nested User, so two instances built from the same payload compare equal.
 */
package com.velrivo.heysphere.velrivo.data.model

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiConnectionRequest
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiMacroConnectionRequest
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiQueryState
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiRequestState
import java.io.Serializable
import java.util.Date

/**
 * Fields marked private, such as threadId, repliedAt, tagId and user, are still used by equals,
 * hashCode and toString, even though outside code cannot read them.
 */
class ConnectionRequest(
    private val threadId: String,
    val createdAt: Date,
    private val repliedAt: Date?,
    val queryId: String,
    val queryAnswerable: Boolean,
    val groupChat: Boolean,
    val agentId: String,
    val id: String,
    val context: String,
    val tagName: String?,
    private val tagId: String?,
    val tagImageUrl: String?,
    private var user: User,
    val requestState: ApiRequestState?,
    val queryState: ApiQueryState?,
    val expertCount: Int?,
    val queryEnded: Boolean
) : Serializable {
    /**
     * Reads everything from one ApiConnectionRequest, forcing query, queryExtra and agent with !!,
     * so a payload missing any of them throws NullPointerException here instead of producing a
     * partial object. A missing tag only leaves tagName and tagImageUrl null, because tagId comes
     * from the query itself.
     */
    constructor(apiConnectionRequest: ApiConnectionRequest) : this(
        threadId = apiConnectionRequest.threadId,
        createdAt = apiConnectionRequest.createdAt,
        repliedAt = apiConnectionRequest.repliedAt,
        queryId = apiConnectionRequest.queryId,
        queryAnswerable = apiConnectionRequest.query!!.queryExtra!!.answerable,
        groupChat = apiConnectionRequest.query!!.queryExtra!!.groupChat,
        agentId = apiConnectionRequest.agentId,
        id = apiConnectionRequest.id,
        context = apiConnectionRequest.query!!.context,
        tagName = apiConnectionRequest.query!!.tag?.displayName,
        tagId = apiConnectionRequest.query!!.tagId,
        tagImageUrl = apiConnectionRequest.query!!.tag?.tagImageId,
        user = UserMapper.fromApiAgent(apiConnectionRequest.agent!!),
        requestState = apiConnectionRequest.extra.answerState,
        queryState = apiConnectionRequest.query!!.queryExtra!!.answerState,
        expertCount = apiConnectionRequest.query!!.queryExtra!!.expertCount,
        queryEnded = apiConnectionRequest.query!!.ended
    )

    /**
     * Takes the request and query from position 0 of their lists, so both lists must be non-empty
     * and aligned, or get(0) throws IndexOutOfBoundsException. A null tagList leaves all three tag
     * fields null, but a non-null empty tagList still throws on get(0). If no agent has the first
     * request's agentId, last throws NoSuchElementException.
     */
    constructor(apiMacroConnectionRequest: ApiMacroConnectionRequest) : this(
        threadId = apiMacroConnectionRequest.connectionRequestList[0].threadId,
        createdAt = apiMacroConnectionRequest.connectionRequestList[0].createdAt,
        repliedAt = apiMacroConnectionRequest.connectionRequestList[0].repliedAt,
        queryId = apiMacroConnectionRequest.connectionRequestList[0].queryId,
        queryAnswerable = apiMacroConnectionRequest.queryList[0].queryExtra!!.answerable,
        groupChat = apiMacroConnectionRequest.queryList[0].queryExtra!!.groupChat,
        agentId = apiMacroConnectionRequest.connectionRequestList[0].agentId,
        id = apiMacroConnectionRequest.connectionRequestList[0].id,
        context = apiMacroConnectionRequest.queryList[0].context,
        tagName = apiMacroConnectionRequest.tagList?.get(0)?.displayName,
        tagId = apiMacroConnectionRequest.tagList?.get(0)?.id,
        tagImageUrl = apiMacroConnectionRequest.tagList?.get(0)?.tagImageId,
        // the last agent whose id matches the first request's agent
        user = UserMapper.fromApiAgent(apiMacroConnectionRequest.agents
            .last { it.id == apiMacroConnectionRequest.connectionRequestList[0].agentId }),
        requestState = apiMacroConnectionRequest.connectionRequestList[0].extra.answerState,
        queryState = apiMacroConnectionRequest.queryList[0].queryExtra?.answerState,
        expertCount = apiMacroConnectionRequest.queryList[0].queryExtra?.expertCount,
        queryEnded = apiMacroConnectionRequest.queryList[0].ended
    )

    /**
     * Compares all seventeen constructor values, with user compared through User.equals, so two
     * requests that differ only in their user's details are not equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ConnectionRequest) {
            val that = other as ConnectionRequest?
            return this.threadId == that!!.threadId && this.createdAt == that.createdAt && this.repliedAt == that.repliedAt && this.queryId == that.queryId && this.queryAnswerable == that.queryAnswerable && this.groupChat == that.groupChat && this.agentId == that.agentId && this.id == that.id && this.context == that.context && this.tagName == that.tagName && this.tagId == that.tagId && this.tagImageUrl == that.tagImageUrl && this.user == that.user && this.requestState == that.requestState && this.queryState == that.queryState && this.expertCount == that.expertCount && this.queryEnded == that.queryEnded
        }
        return false
    }

    /**
     * Folds the same seventeen values in declaration order as result = 31 * result + h, where a
     * null field adds 0 and a boolean adds 1 or 0. Keep it in step with equals whenever fields are
     * added or removed.
     */
    override fun hashCode(): Int {
        var result = threadId.hashCode()
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + (repliedAt?.hashCode() ?: 0)
        result = 31 * result + queryId.hashCode()
        result = 31 * result + (if (queryAnswerable) 1 else 0)
        result = 31 * result + (if (groupChat) 1 else 0)
        result = 31 * result + agentId.hashCode()
        result = 31 * result + id.hashCode()
        result = 31 * result + context.hashCode()
        result = 31 * result + (tagName?.hashCode() ?: 0)
        result = 31 * result + (tagId?.hashCode() ?: 0)
        result = 31 * result + (tagImageUrl?.hashCode() ?: 0)
        result = 31 * result + user.hashCode()
        result = 31 * result + (requestState?.hashCode() ?: 0)
        result = 31 * result + (queryState?.hashCode() ?: 0)
        result = 31 * result + (expertCount?.hashCode() ?: 0)
        result = 31 * result + (if (queryEnded) 1 else 0)
        return result
    }

    /**
     * Prints the private fields as well, and labels expertCount as queryStateExtraExpertCount in
     * the output.
     */
    override fun toString(): String {
        return "ConnectionRequest(" +
                "threadId=$threadId, " +
                "createdAt=$createdAt, " +
                "repliedAt=$repliedAt, " +
                "queryId=$queryId, " +
                "queryAnswerble=$queryAnswerable, " +
                "groupChat=$groupChat, " +
                "agentId=$agentId, " +
                "id=$id, " +
                "context=$context, " +
                "tagName=$tagName, " +
                "tagId=$tagId, " +
                "tagImageUrl=$tagImageUrl, " +
                "user=$user, " +
                "requestState=$requestState, " +
                "queryState=$queryState, " +
                "queryStateExtraExpertCount=$expertCount, " +
                "queryEnded=$queryEnded)"
    }
}
