/*
 * One collection's id, title, optional gold tag id and image URL, and its tag ids.
 */
package com.velrivo.heysphere.velrivo.picker.view_models

class CollectionItem(
    val collectionId: String,
    val title: String,
    val goldTagId: String?,
    val imageUrl: String?,
    val tagIds: List<String>
)
