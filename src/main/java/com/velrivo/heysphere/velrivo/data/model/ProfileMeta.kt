package com.velrivo.heysphere.velrivo.data.model

/**
 * Read-only profile summary of subscription, minute balances, referral and sign-up and payment
 * flags. As a data class it gets value equality and copy.
 */
data class ProfileMeta(
    val subscribed: Boolean,
    val creditBalanceAmountMinutes: Int,
    val topupBalanceAmountMinutes: Int,
    val referralCode: String?,
    val passedWaitlist: Boolean,
    val expertBalance: Float,
    val communityBonus: Int,
    val isSignedUp: Boolean,
    val hasEnteredBankDetails: Boolean,
    val isPatron: Boolean
)
