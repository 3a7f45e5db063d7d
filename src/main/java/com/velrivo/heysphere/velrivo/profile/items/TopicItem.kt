/*
 * Topic name with its rank; unlike the other items here, not a ProfileItem.
 */
package com.velrivo.heysphere.velrivo.profile.items

class TopicItem(val topicName:String,val rank:Int) {
}
