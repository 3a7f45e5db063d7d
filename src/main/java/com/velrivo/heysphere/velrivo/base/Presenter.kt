package com.velrivo.heysphere.velrivo.base

/**
 * What BaseActivity drives on its lifecycle. onAttach is called from onDestroy and releases the
 * subscriptions; showError / showMessage carry the screen name when the app comes to the
 * foreground / goes to the background.
 */
interface Presenter {
    fun onStart()
    fun onStop()
    fun onAttach()
    fun showMessage(heading: String?)
    fun showError(heading: String?)
}
