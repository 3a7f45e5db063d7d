package com.velrivo.heysphere.velrivo.utils

import android.text.TextPaint
import android.text.style.URLSpan

/**
 * A link that opens its URL on tap but is drawn without an underline.
 */
class NoUnderlineUrlSpan(url: String) : URLSpan(url) {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false
    }
}
