/*
 * Sorts AnswerViewModel items newest first by createdAt millis; any other item type throws
 * ClassCastException.
 */
package com.velrivo.heysphere.velrivo.answers

import java.util.Comparator

class DateDescendingComparator<T> : Comparator<T> {
  override fun compare (o1: T, o2: T): Int {
    return compareValues ((o2 as AnswerViewModel).createdAt.time, (o1 as AnswerViewModel).createdAt.time)
  }
}
