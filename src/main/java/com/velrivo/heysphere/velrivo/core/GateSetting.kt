package com.velrivo.heysphere.velrivo.core

sealed class GateSetting(val name: String) {

    val value: String
        get() = GateRegistry.valueOf(name)

    object Waitlist : GateSetting("waitlist")
    object ThrottledFavouritePayments : GateSetting("throttled_favourite_payments")
}
