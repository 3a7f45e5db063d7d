/*
 * A balance amount with an optional bonus, listed as a PayoutItem.
 */
package com.velrivo.heysphere.velrivo.payouts.model

class PayoutBalance(val amount: Float, val bonus: Float?) : PayoutItem
