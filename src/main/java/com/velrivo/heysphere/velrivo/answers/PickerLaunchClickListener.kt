/*
 * On tap, starts PickerActivity from the fragment. Its intent is built from the tapped view's
 * context, with null as the second argument.
 */
package com.velrivo.heysphere.velrivo.answers

import android.view.View
import com.velrivo.heysphere.velrivo.picker.PickerActivity

internal class PickerLaunchClickListener(private val answersFragment: AnswersFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        val context = v.context
        val intent = PickerActivity.createApplicationIntent(context, null)
        answersFragment.startActivity(intent)
    }
}
