/*
 * Orders country payment infos by countryName in natural order; with compareValues, a null info or
 * name sorts before any non-null one.
 */
package com.velrivo.heysphere.velrivo.payment.country_list

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiCountryPaymentInfo

class CountryNameComparator: Comparator<ApiCountryPaymentInfo> {

    override fun compare(o1: ApiCountryPaymentInfo?, o2: ApiCountryPaymentInfo?): Int
        = compareValues(o1?.countryName, o2?.countryName)

}
