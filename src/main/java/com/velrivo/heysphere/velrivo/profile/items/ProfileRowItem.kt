/*
 * Holds one profile row: a position, count, text and pinned flag fixed at construction, plus a
 * subtitle that starts null and may be set later. The companion keeps row view-type numbers and
 * action codes. ProfileActionType hands those codes out through @JvmStatic functions, which Java
 * can call without an instance.
 */
package com.velrivo.heysphere.velrivo.profile.items

class ProfileRowItem(val position: Int, val count: Int, val text: String, val pinned: Boolean):ProfileItem{
    companion object {
        private val viewTypeEmpty = 18
        /**
         * View-type values can be read from anywhere but changed only inside this companion; all
         * of them are distinct from one another.
         */
        var viewTypeHeader = 3
            private set
        var viewTypeDivider = 9
            private set
        var viewTypeLabel = 11
            private set
        var viewTypeAvatar = 12
            private set
        var viewTypeBody = 14
            private set
        var viewTypeAction = 15
            private set
        var viewTypeFooter = 19
            private set
        var viewTypeStats = 20
            private set

        // Row actions, judged by what ProfilePresenter does for each; the email row has none.
        const val EMAIL = 0
        const val INVITE = 1
        const val ADD_PAYMENT = 2
        const val EDIT_PROFILE = 3
        const val SHOW_PROGRESS = 4
        const val PAYMENT_INFO = 5
        const val HIDE_KEYBOARD = 6
        const val SIGN_UP = 7
    }

    /** The action a row stands for, held in [position]. */
    object ProfileActionType {
        @JvmStatic fun email() = EMAIL
        @JvmStatic fun inviteFriends() = INVITE
        @JvmStatic fun createAccount() = ADD_PAYMENT
        @JvmStatic fun signIn() = EDIT_PROFILE
        @JvmStatic fun helpCentre() = SHOW_PROGRESS
        @JvmStatic fun paymentDetails() = PAYMENT_INFO
        @JvmStatic fun bonus() = HIDE_KEYBOARD
        @JvmStatic fun switchAccount() = SIGN_UP
    }

    var subtitle:String? = null

}
