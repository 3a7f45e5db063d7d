/*
 * Profile row carrying gold, silver and bronze badges, each paired with the Int count that
 * ProfileBadgesView shows and sorts by.
 */
package com.velrivo.heysphere.velrivo.profile

import com.velrivo.heysphere.velrivo.data.local.dao.BadgeEntity
import com.velrivo.heysphere.velrivo.profile.items.ProfileItem

class BadgeSet(
    val goldBadges: List<Pair<BadgeEntity, Int>>,
    val silverBadges: List<Pair<BadgeEntity, Int>>,
    val bronzeBadges: List<Pair<BadgeEntity, Int>>
) : ProfileItem
