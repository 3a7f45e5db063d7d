package com.velrivo.heysphere.velrivo.utils

import android.widget.TextView
import b.h.a.a_2
import com.zwerl.zwerl.R

object TextStyler {

    /**
     * Builds a theme from the blue color resource, wraps it in a configuration and renders text
     * into textView.
     */
    fun applyStyledText(textView: TextView, text : String) {
        val context = textView.context
        val themeBuilder = i.a.a.c.n.a()
        themeBuilder.f(a_2.a(context, R.color.blue))
        val appStyle = themeBuilder.a()

        val configBuilder = i.a.a.i_2.a(context)
        configBuilder.a(appStyle)
        val configuration = configBuilder.a()

        i.a.a.f_2.a(textView, configuration, text)

    }
}
