/*
 * Fetches one page of up to 100 alterations starting from a shared cursor, and runs the request on
 * the IO scheduler.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiAlteration
import com.velrivo.heysphere.velrivo.data.remote.api_model.ApiResultPage
import io.reactivex.Observable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

internal class AlterationPageFetcher(private val presenter: PayoutsPresenter,
                                    private val cursor: Ref.ObjectRef<String>): Function<Int, Observable<ApiResultPage<ApiAlteration>>> {
    /**
     * The Int is ignored, and cursor.element is read on each call, so when CursorPagePredicate
     * updates the shared Ref, the next request starts from the new position.
     */
    override fun apply(it: Int): Observable<ApiResultPage<ApiAlteration>> {
        return presenter.remoteRepository
                .getAlterations(cursor.element, 100)
                .toObservable()
                .subscribeOn(Schedulers.io())
    }
}
