/*
 * Contract the activity uses: start loading from expert ids, observe the resulting list, and clear
 * work through refresh.
 */
package com.velrivo.heysphere.velrivo.experts_in_chat

import androidx.lifecycle.MutableLiveData
import com.velrivo.heysphere.velrivo.base.Refreshable

interface ExpertsInChatPresenter: Refreshable {
    fun setExpertIds(expertIdList: List<String>)
    fun getExperts(): MutableLiveData<List<ExpertInChatViewModel>>
}
