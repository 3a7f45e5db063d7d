package com.velrivo.heysphere.velrivo.picker.view_models

import android.graphics.Color
import com.velrivo.heysphere.velrivo.data.local.dao.ProfileDraft

class TagItem(
    val tagId: String,
    var name: String,
    val imageId: String,
    val color: Int,
    val rank: Int
): PickerItem {

    var sortOrder = 0
        private set
    private var selected = false
    var selectedId: String? = null

    /**
     * link must be hex colour digits without the leading '#'. Otherwise Color.parseColor throws
     * IllegalArgumentException and no item is built.
     */
    constructor(dbTag: ProfileDraft, rank: Int) : this(
        dbTag.title,
        dbTag.imageUrl,
        dbTag.description,
        Color.parseColor("#${dbTag.link}"),
        rank) {
        sortOrder = dbTag.position
        selected = dbTag.isActive
    }


    companion object {

        val levelOne = 1

        val levelTwo = 2

        val levelThree = 3

        val levelFour = 4

    }

    /**
     * One rank scheme under three names: 1 drills down into the tag ("more"), 2 picks the tag for
     * the question ("chat"), 3 and 4 are the request states of a favourite expert row.
     */
    object Rank {
        @JvmStatic fun more() = levelOne
        @JvmStatic fun chat() = levelTwo
        @JvmStatic fun request() = levelThree
        @JvmStatic fun requested() = levelFour
    }

    object Kind {
        @JvmStatic fun leaf() = Rank.chat()
        @JvmStatic fun parent() = Rank.more()
    }

    object TagType {
        @JvmStatic fun descendant() = Rank.more()
        @JvmStatic fun child() = Rank.chat()
    }

}
