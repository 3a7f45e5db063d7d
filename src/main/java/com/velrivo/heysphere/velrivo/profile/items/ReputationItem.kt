/*
 * Row data: a title, a score, reputation levels and whether the row is expanded.
 */
package com.velrivo.heysphere.velrivo.profile.items

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReputationLevel

class ReputationItem(val title:String,val score:Int,val reputationLevels:List<ApiReputationLevel>,val expanded:Boolean):ProfileItem {

}
