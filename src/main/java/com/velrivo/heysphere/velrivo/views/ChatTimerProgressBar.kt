/*
 * A progress bar that switches to a second drawable once the remaining progress falls under a
 * threshold. The switch happens at most once unless setEnding(false) re-arms it.
 */
package com.velrivo.heysphere.velrivo.views

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.zwerl.zwerl.R

class ChatTimerProgressBar(context: Context, attrs: AttributeSet) : ProgressBar(context, attrs) {

    /**
     * Measured in progress units, compared against max minus progress.
     */
    val PROGRESS_ENDING_THRESHOLD = 60

    private var ending = false

    init {
        progressDrawable = ContextCompat.getDrawable(context, R.drawable.chat_timer_progress_normal)
    }

    /**
     * super is still called, but returning null means no state is saved and restored for this
     * view.
     */
    public override fun onSaveInstanceState(): Parcelable? {
        super.onSaveInstanceState()
        return null
    }

    /**
     * Passing true beforehand stops the switch. Passing false re-arms it but does not bring back
     * the normal drawable.
     */
    fun setEnding(ending: Boolean) {
        this.ending = ending
    }

    override fun setProgress(progress: Int) {
        super.setProgress(progress)
        // switch to the ending drawable once, when little progress remains
        if((max-progress) < PROGRESS_ENDING_THRESHOLD && !ending) {
            progressDrawable = ContextCompat.getDrawable(context, R.drawable.chat_timer_progress_ending)
            ending = true
        }
    }
}
