/*
 * A marker type with no members, implemented by PayoutBalance and WeeklyPayout.
 */
package com.velrivo.heysphere.velrivo.payouts.model

interface PayoutItem
