/*
 * OkHttp interceptor that stores the set-cookie header from each response.
 */
package com.velrivo.heysphere.velrivo.api

import com.velrivo.heysphere.velrivo.data.local.SpherePreferences

import okhttp3.Interceptor
import okhttp3.Response

class CookieResponseInterceptor(private val preferenceManager: SpherePreferences) : Interceptor {
  override fun intercept(chain: Interceptor.Chain): Response {
    val originalResponse = chain.proceed(chain.request())

    // headers().get returns only the last set-cookie value, so with several only that one is
    // saved; without the header nothing changes.
    originalResponse.headers().get("set-cookie")?.let { preferenceManager.setCookie(it) }

    return originalResponse
  }
}
