/*
 * Picker row holding a list of collections and the index currently selected.
 */
package com.velrivo.heysphere.velrivo.picker.view_models

class CollectionGroup(
    var selectedIndex: Int,
    val items: List<CollectionItem>
    ) : PickerItem
