/*
 * Common root for messages: an id fixed at construction and a creation date that can be reassigned
 * later.
 */
package com.velrivo.heysphere.velrivo.data.model.messages

import java.util.Date

abstract class BaseMessage(val id: String, var createdAt: Date)
