/*
 * A ProfileItem with no properties or state of its own.
 */
package com.velrivo.heysphere.velrivo.profile.items

class PlaceholderItem:ProfileItem {
}
