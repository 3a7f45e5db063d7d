/*
 * Declares a referral bonus payment type that carries no properties.
 */
package com.velrivo.heysphere.velrivo.data.remote.api_model

class ApiReferralBonusPayment
