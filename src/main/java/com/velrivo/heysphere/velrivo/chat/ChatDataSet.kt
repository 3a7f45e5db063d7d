/*
 * Holds a list of chat items together with an enabled flag.
 */
package com.velrivo.heysphere.velrivo.chat

import com.velrivo.heysphere.velrivo.chat.base.BaseChatItem

class ChatDataSet(val dataSet: List<BaseChatItem>, val enabled: Boolean)
