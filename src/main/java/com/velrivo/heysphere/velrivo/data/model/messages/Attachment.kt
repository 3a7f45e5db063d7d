/*
 * Carries an attachment's attendant id and pixel width and height, plus an optional label that can
 * be set after construction.
 */
package com.velrivo.heysphere.velrivo.data.model.messages

class Attachment(
    val attendantId: String,
    val width: Int,
    val height: Int,
) {
    var label: String? = null
}
