/*
 * Orders reputation levels by ascending level number; each argument is cast, so non-level items
 * throw.
 */
package com.velrivo.heysphere.velrivo.views

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiReputationLevel

class ReputationLevelComparator<T> : Comparator<T> {
  override fun compare(a: T, b: T): Int =
    compareValues((a as ApiReputationLevel).level, (b as ApiReputationLevel).level)
}
