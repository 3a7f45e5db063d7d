/*
 * Actions a dialog can trigger: dismiss, open a URL, or enter bank details.
 */
package com.velrivo.heysphere.velrivo.data.model

sealed class DialogAction {

    object Dismiss: DialogAction()

    class OpenWebLink(val url: String) : DialogAction()

    object EnterBankDetails : DialogAction()

}
