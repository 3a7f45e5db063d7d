/*
 * Picks a uniform random Int in the range with both ends included. For example, 3..5 gives
 * nextInt(3) + 3.
 */
package com.velrivo.heysphere.velrivo.utils.extensions

import java.util.Random

fun IntRange.randomInRange() : Int = Random().nextInt((this.endInclusive + 1) - this.start) + this.start
