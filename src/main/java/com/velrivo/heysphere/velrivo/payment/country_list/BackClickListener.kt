package com.velrivo.heysphere.velrivo.payment.country_list

import android.view.View

/**
 * Assigned during onViewCreated() to the toolbar navigation button
 */
internal class BackClickListener(private val fragment: PaymentCountryListFragment): View.OnClickListener {

    /**
     * activity is null once the fragment is detached, and the tap then does nothing.
     */
    override fun onClick(view: View?) {
        fragment.activity?.onBackPressed()
    }
}
