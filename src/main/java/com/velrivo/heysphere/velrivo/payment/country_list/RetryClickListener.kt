package com.velrivo.heysphere.velrivo.payment.country_list

import android.view.View

/**
 * Assigned in showError()
 */
internal class RetryClickListener(private val fragment: PaymentCountryListFragment): View.OnClickListener {

    /**
     * With an empty map this shows progress and sends the request again.
     */
    override fun onClick(view: View?) {

        // This tells the presenter to retry loading the requested
        // data
        fragment.presenter.retry()
    }
}
