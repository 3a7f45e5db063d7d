/*
 * On tap, has the fragment open its help website.
 */
package com.velrivo.heysphere.velrivo.answers

import android.view.View

internal class ReloadClickListener(private val answersFragment: AnswersFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        answersFragment.openHelpWebsite()
    }
}
