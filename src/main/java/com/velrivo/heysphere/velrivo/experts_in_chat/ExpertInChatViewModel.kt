/*
 * Wraps one loaded User for display as a single row in the experts list.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat

import com.velrivo.heysphere.velrivo.data.model.User

class ExpertInChatViewModel(
    val user: User
)
