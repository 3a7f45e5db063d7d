package com.velrivo.heysphere.velrivo.core.api

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the device's client id (the Android ID) with every request. A null id sends the request
 * without the header.
 */
class HeaderInterceptor(private val clientId: String?) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val requestBuilder = chain.request().newBuilder()
    clientId?.let { requestBuilder.header("X-Client-Id", it) }
    return chain.proceed(requestBuilder.build())
  }
}
