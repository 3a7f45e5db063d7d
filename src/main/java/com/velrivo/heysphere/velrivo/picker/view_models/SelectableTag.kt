/*
 * Picker row for a tag, whose mutable isExpanded flag starts false.
 */
package com.velrivo.heysphere.velrivo.picker.view_models

class SelectableTag(
    val tagId: String,
    val name: String,
    val imageId: String,
    val sortOrder: Int,
    val extra: String?
) : PickerItem {
    var isExpanded = false
}
