/*
 * Creates a ChatComponent from a given ChatModule, which carries the ChatScreen.
 */
package com.velrivo.heysphere.velrivo.chat.di

import com.velrivo.heysphere.velrivo.chat.di.component.ChatComponent
import com.velrivo.heysphere.velrivo.chat.di.component.ChatModule

interface ChatComponentFactory {
    fun createComponent(module: ChatModule): ChatComponent
}
