/*
 * The root type gives every chat row an id and a creation time.
 */
package com.velrivo.heysphere.velrivo.chat.base

import java.util.Date

abstract class BaseChatItem(val id: String, val createdAt: Date)
