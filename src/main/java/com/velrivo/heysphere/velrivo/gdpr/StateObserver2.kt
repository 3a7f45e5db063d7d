/*
 * Passes each non-null ViewState emission, together with the held activity, to
 * GdprActivity.handleEvent, and drops nulls.
 */
package com.velrivo.heysphere.velrivo.gdpr

import androidx.lifecycle.Observer

class StateObserver2<T> (private val activity: GdprActivity) : Observer<ViewState>  {
    override fun onChanged(t: ViewState?) {
        t?.let {
            GdprActivity.handleEvent(activity, t)
        }
    }
}
