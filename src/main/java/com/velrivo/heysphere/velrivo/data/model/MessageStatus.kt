/*
 * Closed set of message states: Delivered, Failed and Pending, where Delivered keeps a private map
 * of users.
 */
package com.velrivo.heysphere.velrivo.data.model

sealed class MessageStatus {
    class Delivered : MessageStatus() {
        private val users = HashMap<String, User>()
    }

    class Failed : MessageStatus()
    class Pending protected constructor() : MessageStatus()
}
