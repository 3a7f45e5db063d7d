/*
 * Animation listener that acts only when the outgoing animation ends. It then switches the
 * fragment's list to a linear layout manager, loads the captured tags, and fades the list back in
 * over 100 ms.
 */
package com.velrivo.heysphere.velrivo.picker

import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.recyclerview.widget.RecyclerView
import com.velrivo.heysphere.velrivo.Id
import com.velrivo.heysphere.velrivo.picker.view_models.PickerItem

internal class TagListAnimationListener(
    private val fragment: PickerFragment,
    private val tags: List<PickerItem>
) : Animation.AnimationListener {
    override fun onAnimationRepeat(animation: Animation) {

    }

    override fun onAnimationEnd(animation: Animation) {
        // The fragment view must still exist when the animation ends, because both lookups use !!
        // and throw otherwise.
        fragment.view?.findViewById<RecyclerView>(Id.rv)!!.layoutManager =
            PickerFragment.getLinearLayoutManager(fragment)
        PickerFragment.getPickerAdapter(fragment).setItems(tags)
        // A full data-set change is signalled because both the item list and the layout manager
        // were replaced.
        PickerFragment.getPickerAdapter(fragment).notifyDataSetChanged()

        val fadeIn = AlphaAnimation(0f, 1f)
        fadeIn.interpolator = AccelerateInterpolator() //add accelerator
        fadeIn.duration = 100

        fragment.view?.findViewById<RecyclerView>(Id.rv)!!.startAnimation(fadeIn)
    }

    override fun onAnimationStart(animation: Animation) {

    }
}
