/*
 * Forwards each non-null loading flag to the fragment's loading overlay.
 */
package com.velrivo.heysphere.velrivo.chatvote

import androidx.lifecycle.Observer

class VoteLoadingObserver(private val fragment: ChatVoteFragment) : Observer<Boolean> {

  override fun onChanged(loadingState: Boolean?) {
    loadingState?.let(fragment::setLoadingVisible)
  }

}
