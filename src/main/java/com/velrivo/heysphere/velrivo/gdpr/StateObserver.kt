/*
 * Renders each non-null FormState from formData and ignores null emissions.
 */
package com.velrivo.heysphere.velrivo.gdpr

import androidx.lifecycle.Observer

class StateObserver(private val activity: GdprActivity) : Observer<FormState> {
    override fun onChanged(state: FormState?) {
        state?.let {
            GdprActivity.handleState(activity, it)
        }
    }
}
