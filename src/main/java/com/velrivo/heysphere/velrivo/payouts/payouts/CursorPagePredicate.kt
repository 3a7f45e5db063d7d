package com.velrivo.heysphere.velrivo.payouts.payouts

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAlteration
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage
import io.reactivex.functions.Predicate
import kotlin.jvm.internal.Ref

internal class CursorPagePredicate(private val reachedEnd: Ref.BooleanRef,
                                  private val lastId: String,
                                  private val cursor: Ref.ObjectRef<String>): Predicate<ApiResultPage<ApiAlteration>> {

    /**
     * True stops paging. A null "before" cursor marks the end; otherwise the cursor is stored and
     * paging goes on while it is at or past lastId.
     */
    override fun test(result: ApiResultPage<ApiAlteration>): Boolean {
        // Check that there are more results and if
        // the cursor position is behind the last
        // alteration of the previous batch

        val cursorPosition = result.paging.cursors.before

        if (cursorPosition == null) {
            reachedEnd.element = true
        }

        // The ids are strings, so >= is lexicographic: "9" >= "10" holds.
        return if (cursorPosition != null && cursorPosition >= lastId) {
            cursor.element = cursorPosition
            false
        } else {
            true
        }
    }

}
