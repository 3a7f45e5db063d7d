/*
 * Profile row holding a mutable list of topics paired with Int values, plus loaded and visible
 * flags that both start false.
 */
package com.velrivo.heysphere.velrivo.profile

import com.velrivo.heysphere.velrivo.data.model.NamedId
import com.velrivo.heysphere.velrivo.profile.items.ProfileItem

class TopicListItem(
    val topics: MutableList<Pair<NamedId, Int>>
) : ProfileItem {
    var isLoaded = false
    var isVisible = false
}
