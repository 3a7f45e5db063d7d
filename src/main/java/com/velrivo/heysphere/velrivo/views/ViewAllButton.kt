/*
 * Toggle button that switches between view all and view less text and icons on each click, and
 * reports the new state to an optional listener.
 */
package com.velrivo.heysphere.velrivo.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.velrivo.heysphere.velrivo.Id
import com.zwerl.zwerl.R

class ViewAllButton(context: Context?, attributeSet: AttributeSet?) : LinearLayout(context, attributeSet) {
  /**
   * Changing this directly does not update the text or icon; the click listener flips it and
   * redraws both together.
   */
  var expanded = false
  var expandStateChangeListener: ExpandStateChangeListener? = null

  interface ExpandStateChangeListener {
    fun onExpandStateChanged(isExpanded: Boolean)
  }

  init {
    inflate(this.context, R.layout.view_view_all, this)
    // Starts collapsed to match expanded being false.
    showCollapsedState()
    setOnClickListener(ViewAllClickListener(this))
  }

  private class ViewAllClickListener(val viewAllButton: ViewAllButton) : OnClickListener {

    override fun onClick(view: View?) {
      viewAllButton.expanded = !viewAllButton.expanded

      if (viewAllButton.expanded) viewAllButton.showExpandedState()
      else viewAllButton.showCollapsedState()

      // The listener is called after the UI shows the new state, and receives the new expanded
      // value.
      viewAllButton.expandStateChangeListener?.onExpandStateChanged(viewAllButton.expanded)
    }
  }

  fun showCollapsedState() {
    findViewById<TextView>(Id.view_tv).text = context.getString(R.string.view_all)
    findViewById<ImageView>(Id.view_iv).setImageResource(R.drawable.ic_expand_more)
  }

  fun showExpandedState() {
    findViewById<TextView>(Id.view_tv).text = context.getString(R.string.view_less)
    findViewById<ImageView>(Id.view_iv).setImageResource(R.drawable.ic_expand_less)
  }
}
