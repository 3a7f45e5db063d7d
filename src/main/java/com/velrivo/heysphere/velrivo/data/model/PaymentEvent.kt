/*
 * Payment events as a sealed type, with PaymentDetailsUpdated as its only singleton event.
 */
package com.velrivo.heysphere.velrivo.data.model

sealed class PaymentEvent protected constructor() {
    object PaymentDetailsUpdated : PaymentEvent()
}
