/*
 * Screen that lists countries for payment; it is the view for the presenter and the row-click
 * listener for CountryAdapter. After injection in onCreate, onViewCreated sets up the back button
 * and asks the presenter to load. The presenter then calls back showProgress, showCountries,
 * hideProgress or showError, and on a row tap one of the two navigate methods. The synthetic
 * references such as rv and progress_bar come from fragment_country_list and only resolve while
 * the view exists.
 */
package com.velrivo.heysphere.velrivo.payment.country_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo
import com.zwerl.zwerl.R
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_country_list.*

class PaymentCountryListFragment : Fragment(), PaymentCountryListView, CountryAdapter.CountryClickListener {

    @Inject
    lateinit var presenter: PaymentCountryListPresenter

    override fun showProgress() {
        progress_bar.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progress_bar.visibility = View.GONE
    }

    // Each call replaces the previous adapter and layout manager, so the list is rebuilt from
    // scratch in the order the presenter passed it.
    override fun showCountries(list: List<CountryViewModel>) {
        val adapter = CountryAdapter(list, this)
        rv.layoutManager = LinearLayoutManager(context)
        rv.adapter = adapter
    }

    override fun showError() {
        // The snackbar stays until dismissed; its retry action calls presenter.retry, which
        // fetches again only if no countries are cached.
        Snackbar.make(top_layout, R.string.something_wrong, Snackbar.LENGTH_INDEFINITE).apply {
            setAction(R.string.retry, RetryClickListener(this@PaymentCountryListFragment))
            show()
        }
    }

    /**
     * Injects the fragment's dependencies before it is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // presenter is lateinit, so it must be set here before onViewCreated calls loadCountries.
        AndroidSupportInjection.inject(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_country_list, container, false)
    }

    /**
     * Right before the fragment is destroyed, the presenter drops its pending requests.
     */
    override fun onDestroy() {

        presenter.refresh()

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener(BackClickListener(this))
        /** Load this fragment's data from the presenter */
        presenter.loadCountries()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCountryClicked(viewModel: CountryViewModel) {
        presenter.onCountryClicked(viewModel)
    }

    override fun navigateToUnsupported(model: ApiCountryPaymentInfo) {
        // The view?. guard skips navigation when the view is already gone.
        view?.findNavController()?.navigate(PaymentCountryListFragmentDirections.actionPaymentCountryListFragmentToCountryUnsupportedFragment(model))
    }

    override fun navigateToPaymentForm(model: ApiCountryPaymentInfo) {
        view?.findNavController()?.navigate(PaymentCountryListFragmentDirections.actionPaymentCountryListFragmentToPaymentFormFragment(model, null))
    }

}
