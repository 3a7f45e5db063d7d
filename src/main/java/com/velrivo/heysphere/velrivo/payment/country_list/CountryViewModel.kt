/*
 * Row data: the id looks up the full info, and countryName is shown.
 */
package com.velrivo.heysphere.velrivo.payment.country_list

class CountryViewModel(val id: String, val countryName: String)
