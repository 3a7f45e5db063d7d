/*
 * Forwards a row tap to the adapter's clickListener, passing the model bound to that row.
 */
package com.velrivo.heysphere.velrivo.payment.country_list

import android.view.View

internal class CountryItemClickListener(
    private val adapter: CountryAdapter,
    private val viewModel: CountryViewModel
): View.OnClickListener {

    override fun onClick(v: View?) {
        adapter.clickListener.onCountryClicked(viewModel)
    }

}
