/*
 * Drives the payouts screen through PayoutsView. loadBalance zips the first profile meta with the
 * payouts request into one balance. loadPayouts runs four LoadPaymentsFunction steps one after
 * another, then HideLoadingAction. loadWeeklyResults fetches pages in order until
 * CursorPagePredicate stops it, then merges them into one WeeklyResult. All subscriptions share
 * one CompositeDisposable, which refresh disposes. startDate and endDate are public mutable fields
 * set when the presenter is built.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import com.velrivo.heysphere.velrivo.api.SphereApiService
import com.velrivo.heysphere.velrivo.payouts.model.WeeklyPayout
import com.velrivo.heysphere.velrivo.profile.agent.AgentProfileInteractor
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.Maybe
import io.reactivex.Observable
import java.util.Calendar
import java.util.Date
import kotlin.jvm.internal.Ref

class PayoutsPresenter(
    internal val view: PayoutsView,
    internal val remoteRepository: SphereApiService,
    private val profileInteractor: AgentProfileInteractor
) : PayoutsPresenterContract {

    private val disposables = CompositeDisposable()

    /**
     * Set once, at construction, to the Sunday of the current week.
     */
    var startDate = startOfCurrentWeek()

    fun startOfCurrentWeek(): Date {
        val calendar = Calendar.getInstance()
        // DAY_OF_WEEK is 1 for Sunday, so this steps back (day - 1) days. For example, on a
        // Wednesday (4) it adds -3 days. Milliseconds are not reset, so the result is 23:59:59
        // plus whatever milliseconds the current time had.
        calendar.add(Calendar.DAY_OF_WEEK,-(calendar.get(Calendar.DAY_OF_WEEK)-1)) // Start on sunday
        calendar.set(Calendar.HOUR_OF_DAY, 23)
        calendar.set(Calendar.MINUTE, 59)
        calendar.set(Calendar.SECOND, 59)
        return calendar.time
    }

    /**
     * Captured when the presenter is constructed, not when each load runs.
     */
    var endDate = Date() //today

    fun previousWeek(from: Date): Date {
        val calendar = Calendar.getInstance()
        calendar.time = from
        // Moves back exactly seven days and keeps the time of day.
        calendar.add(Calendar.WEEK_OF_YEAR, -1)
        return calendar.time
    }

    /**
     * Loads the next four weeks.
     */
    override fun loadNextPage() = loadPayouts()

    fun loadPayouts() {
        // LoadPaymentsFunction runs once for each index of range(0, 4)
        val results = Observable.range(0, 4).concatMapCompletable(LoadPaymentsFunction(this))

        disposables.add(
            results
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnComplete((HideLoadingAction(this)))
                .subscribe())
    }


    override fun refresh() {
        // stops the running subscriptions
        disposables.dispose()
    }


    override fun openPayout(weeklyPayout: WeeklyPayout) {
        view.showWeeklyPayout(weeklyPayout)
    }

    // Combines the profile with the payouts into the outstanding balance
    override fun loadBalance() {
        disposables.add(
            profileInteractor.getProfileMeta()
                .firstOrError()
                .zipWith(remoteRepository.payouts, OutstandingBalanceCombiner)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .doOnSuccess(OutstandingBalanceConsumer(this))
                .doOnError(LoadingErrorConsumer(this))
                .subscribe()
        )
    }

    /**
     * Fetches pages between the two dates until the stop condition is met
     * and folds them into a single weekly result.
     */
     fun loadWeeklyResults(startDate: Date, endDate: Date): Maybe<WeeklyResult> {

        /* Date is number in ms spend since 1 January 1970 so converting .time to text*/
        val endDateStringfulInHex = Ref.ObjectRef<String>()
        // For example, an end time of 1000 ms gives "3e8" followed by the fixed zero suffix. The
        // value sits in a Ref box so that AlterationPageFetcher and CursorPagePredicate share the
        // same instance.
        endDateStringfulInHex.element = endDate.time.toString(16) + "000000000000000000000"
        val startDateStringfulInHex = startDate.time.toString(16) + "000000000000000000000"
        // This one flag, starting as false, is handed to both CursorPagePredicate and
        // WeeklyResultMapper, so they read and write the same value.
        val stopCondition = Ref.BooleanRef()
        stopCondition.element = false

        // takeUntil still emits the page that satisfies the predicate, then stops the endless
        // index range. reduce yields an empty Maybe if no page arrives. Only the steps after
        // observeOn run on the main thread, and the fetches run on whatever scheduler the
        // subscriber picks.
        val result = Observable
            .range(0,Int.MAX_VALUE)
            .concatMap(AlterationPageFetcher(this, endDateStringfulInHex))
            .takeUntil(CursorPagePredicate(stopCondition, startDateStringfulInHex, endDateStringfulInHex))
            .map(NewAlterationsMapper(startDateStringfulInHex))
            .reduce(AlterationListMerger)
            .map(PayoutSummaryMapper(startDate, endDate))
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
            .doOnError(ShowErrorConsumer(this))
            .map(WeeklyResultMapper(reachedEnd = stopCondition))
            .doOnSuccess(WeeklyResultConsumer(this))
        return result
    }


    /**
     * Result of one weekly load: the weekly payout and whether more can be loaded.
     */
    class WeeklyResult(val weeklyPayout: WeeklyPayout, val loadState: LoadState) {
        enum class LoadState {
            CAN_LOAD_MORE,
            REACHED_END

        }
    }
}
