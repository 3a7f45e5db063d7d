/*
 * Mutable form fields that the view model rewrites in place and republishes through its form
 * LiveData after each change.
 */
package com.velrivo.heysphere.velrivo.gdpr

class FormState {
    var accepted = false
    var termsChecked = false
    var adsChecked = false
    var canSubmit = false
    var underTen = false
    var teen = false
    var parentConsent = false
    var underThirteen = false
    var age : String? = null
}
