/*
 * Sealed set of block sources, each subclass fixing the wire string it carries in serializedName.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

sealed class ApiAgentBlockSource(open val serializedName: String) {
    class SimpleAnswer: ApiAgentBlockSource("simple_answer")
    class Message: ApiAgentBlockSource("message")
    class Profile: ApiAgentBlockSource("profile")
    class EndOfChat: ApiAgentBlockSource("end_of_chat")
}
