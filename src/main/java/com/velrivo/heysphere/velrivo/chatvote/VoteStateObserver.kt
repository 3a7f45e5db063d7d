/*
 * Passes each non-null vote state to the fragment's renderState.
 */
package com.velrivo.heysphere.velrivo.chatvote

import androidx.lifecycle.Observer

class VoteStateObserver(private val fragment: ChatVoteFragment): Observer<VoteSubmitState> {

  override fun onChanged(state: VoteSubmitState?) {
    state?.let(fragment::renderState)
  }

}
