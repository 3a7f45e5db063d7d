/*
 * Grid span rule where position 0 takes 3 spans and every other item takes 1, so in a 3-span grid
 * item 0 fills its own row.
 */
package com.velrivo.heysphere.velrivo.picker

import androidx.recyclerview.widget.GridLayoutManager

class HeaderSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        if(position == 0){
            return 3
        }
        return 1
    }
}
