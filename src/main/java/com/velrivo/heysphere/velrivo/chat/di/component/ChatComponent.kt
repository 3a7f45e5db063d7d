/*
 * Injects the chat dependencies into a ChatActivity.
 */
package com.velrivo.heysphere.velrivo.chat.di.component

import com.velrivo.heysphere.velrivo.chat.ChatActivity

interface ChatComponent {
    fun inject(activity: ChatActivity)
}
