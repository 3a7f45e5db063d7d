/*
 * Maps a level number to a color int for display.
 */
package com.velrivo.heysphere.velrivo.utils

import android.graphics.Color

object LevelColors {

    /**
     * Levels 1 to 10 each have their own color. Any other value, including 0, negatives or values
     * above 10, gets the level 1 color.
     */
    fun getLevelColor(level: Int) : Int {
        return when(level) {
            1 -> Color.parseColor("#89f439")
            2 -> Color.parseColor("#7aed5a")
            3 -> Color.parseColor("#70e973")
            4 -> Color.parseColor("#66e486")
            5 -> Color.parseColor("#5ee19b")
            6 -> Color.parseColor("#55ddaf")
            7 -> Color.parseColor("#4cd8c3")
            8 -> Color.parseColor("#4dd9c1")
            9 -> Color.parseColor("#43d5d9")
            10 -> Color.parseColor("#32cdff")
            else -> Color.parseColor("#89f439")
        }
    }

}
