/*
 * Loading, input-enabled and done flags that the view model mutates and republishes.
 */
package com.velrivo.heysphere.velrivo.gdpr

class ViewState  {
    var loading:Boolean = false
    var enabled : Boolean = false
    var done : Boolean = false
}
