/*
 * Title-only row usable both as a ProfileItem and a PayoutItem.
 */
package com.velrivo.heysphere.velrivo.profile.items

import com.velrivo.heysphere.velrivo.payouts.model.PayoutItem

class TitleItem(val title:String):ProfileItem,PayoutItem {

}
