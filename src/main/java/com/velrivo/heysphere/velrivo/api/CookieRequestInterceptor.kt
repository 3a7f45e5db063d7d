/*
 * OkHttp interceptor that copies the stored cookie onto each outgoing request.
 */
package com.velrivo.heysphere.velrivo.api

import com.velrivo.heysphere.velrivo.data.local.SpherePreferences

import okhttp3.Interceptor
import okhttp3.Response

class CookieRequestInterceptor(private val preferenceManager: SpherePreferences) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val originalRequest = chain.request()
    val requestBuilder = originalRequest.newBuilder()

    val cookie = preferenceManager.cookie
    // With an empty stored cookie the request is sent unchanged, with no Cookie header.
    if (cookie.isNotEmpty()) {
      requestBuilder.addHeader("Cookie", cookie)
    }

    return chain.proceed(requestBuilder.build())
  }
}
