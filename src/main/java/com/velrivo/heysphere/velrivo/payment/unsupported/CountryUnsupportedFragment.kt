/*
 * Shows that payments are unsupported for the country passed in the fragment arguments, with a
 * back arrow in the toolbar. Views come from a cache that is emptied when the view is destroyed.
 */
package com.velrivo.heysphere.velrivo.payment.unsupported

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.velrivo.heysphere.velrivo.Id
import com.zwerl.zwerl.R

class CountryUnsupportedFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_payment_country_unsupported, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (findCachedView(Id.toolbar) as Toolbar).setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        (findCachedView(Id.toolbar) as Toolbar).setNavigationOnClickListener(BackClickListener(this))
        // Without arguments, the title, info and reason keep the layout's own text.
        arguments?.let {
            val country = CountryUnsupportedFragmentArgs.fromBundle(it).country
            (findCachedView(Id.title_tv) as TextView).text = getString(R.string.payment_form_title, country.countryName)
            (findCachedView(Id.info_tv) as TextView).text = getString(R.string.payment_unsupported_info, country.countryName)
            // A null reason leaves the layout's own text.
            country.unsupportedReason?.let { text -> (findCachedView(Id.unsupported_reason_tv) as TextView).text = text }
        }
    }

    //region Views caching
    private var viewCache: HashMap<Int, View>? = null

    /**
     * Returns null and caches nothing while there is no view or the id is absent.
     */
    fun findCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        return viewCache!![id] ?: (view?.findViewById<View>(id))?.let {
            viewCache!![id] = it
            return it
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops views from a destroyed hierarchy from being returned after the view is recreated.
        clearViewCache()
    }

    fun clearViewCache() {
        viewCache?.clear()
    }
    //endregion

}
