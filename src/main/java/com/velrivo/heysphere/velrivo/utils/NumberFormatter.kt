/*
 * Shortens counts into K or M strings and maps levels to unlock drawables.
 */
package com.velrivo.heysphere.velrivo.utils

import com.zwerl.zwerl.R

object NumberFormatter {

    /**
     * For example, 1500 gives 1.5, which becomes "1.5K", and 2000 gives "2K". 2_500_000 gives
     * "2.5M", and 999 or any negative number is returned unchanged. String.format uses the default
     * locale, so the decimal separator can be a comma.
     */
    fun formatCount(count : Int) : String {
        return when {
            count >= 1_000_000 -> {
                val num = count / 1_000_000f
                return  if(num % 1 > 0) String.format("%.1f",num) + "M" else "${num.toInt()}M"
            }
            count >= 1_000 -> {
                val num = count / 1_000f
                return if(num % 1 > 0) String.format("%.1f",num) + "K" else "${num.toInt()}K"
            }
            else -> count.toString()
        }
    }

    /**
     * Levels 1 to 9 each have their own drawable. Every other value, including 0 and negatives,
     * gets the level 10 drawable.
     */
    fun getLevelUnlockDrawable(level: Int): Int {
        return when(level) {
            1 -> R.drawable.ic_level_unlock_1
            2 -> R.drawable.ic_level_unlock_2
            3 -> R.drawable.ic_level_unlock_3
            4 -> R.drawable.ic_level_unlock_4
            5 -> R.drawable.ic_level_unlock_5
            6 -> R.drawable.ic_level_unlock_6
            7 -> R.drawable.ic_level_unlock_7
            8 -> R.drawable.ic_level_unlock_8
            9 -> R.drawable.ic_level_unlock_9
            else -> R.drawable.ic_level_unlock_10
        }
    }

}
