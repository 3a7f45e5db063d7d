/*
 * Grid span rule that gives every position one span, so each row holds as many items as the grid
 * has spans.
 */
package com.velrivo.heysphere.velrivo.picker

import androidx.recyclerview.widget.GridLayoutManager

class UniformSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return 1
    }
}
