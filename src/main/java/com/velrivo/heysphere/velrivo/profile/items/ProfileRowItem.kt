package com.velrivo.heysphere.velrivo.profile.items

class ProfileRowItem(val position: Int, val count: Int, val text: String, val pinned: Boolean):ProfileItem{
    /**
     * View-type numbers must stay distinct from each other. The private setters mean only this
     * class can reassign them.
     */
    companion object {
        private val viewTypeEmpty = 18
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
    }

    var subtitle:String? = null

}
