/*
 * Renders Markdown text into a TextView with Markwon, with link color taken from R.color.blue. The
 * theme and configuration are built again on every call.
 */
package com.velrivo.heysphere.velrivo.utils

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.zwerl.zwerl.R

object TextStyler {

    fun applyStyledText(textView: TextView, text : String) {
        val context = textView.context
        val themeBuilder = ru.noties.markwon.spans.SpannableTheme.builder()
        themeBuilder.linkColor(ContextCompat.getColor(context, R.color.blue))
        val appStyle = themeBuilder.build()

        val configBuilder = ru.noties.markwon.SpannableConfiguration.builder(context)
        configBuilder.theme(appStyle)
        val configuration = configBuilder.build()

        ru.noties.markwon.Markwon.setMarkdown(textView, configuration, text)

    }
}
