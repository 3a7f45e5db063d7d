/*
 * Holds a suggestion text together with a tagId string, both non-null.
 */
package com.velrivo.heysphere.velrivo.query_suggestions.model

class QuerySuggestion(
        val suggestion: String,
        val tagId: String)
