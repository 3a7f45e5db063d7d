/*
 * Gives Gson the full Map<String, String> type for report-reason JSON.
 */
package com.velrivo.heysphere.velrivo.data.local

import com.google.gson.reflect.TypeToken

class ReportReasonsTypeToken : TypeToken<Map<String, String>>()
