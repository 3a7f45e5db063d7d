/*
 * Holds one chat participant's id, user record, display name, own-user flag, optional avatar URL
 * and a private badge.
 */
package com.velrivo.heysphere.velrivo.chat.base

import com.velrivo.heysphere.velrivo.data.model.User

class ChatAttendant(
    val attendantId: String,
    val user: User,
    val displayName: String,
    val isOwn: Boolean,
    val avatarUrl: String?,
    private val badge: String?
)
