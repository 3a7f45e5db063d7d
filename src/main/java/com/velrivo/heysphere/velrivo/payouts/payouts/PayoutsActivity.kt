/*
 * Lists the user's payouts, with loading state shown in the list's last row. onCreate injects the
 * presenter, builds the adapter and asks for the balance. The presenter then calls back through
 * PayoutsView, and each callback changes the adapter and notifies the RecyclerView. A click on a
 * payout row goes to the presenter, which sends it back to showWeeklyPayout to open the detail
 * screen. onDestroy disposes the presenter's subscriptions.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.velrivo.heysphere.velrivo.payouts.PayoutDetailActivity
import com.velrivo.heysphere.velrivo.payouts.model.PayoutBalance
import com.velrivo.heysphere.velrivo.payouts.model.WeeklyPayout
import com.velrivo.heysphere.velrivo.payouts.view.PayoutItemView
import com.zwerl.zwerl.R
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_payouts.*
import javax.inject.Inject

class PayoutsActivity : AppCompatActivity(), PayoutsView, View.OnClickListener, PayoutItemView.PayoutItemClickListener {

    @Inject
    lateinit var presenter : PayoutsPresenterContract

    /**
     * This is assigned in onCreate. Any PayoutsView callback that arrives before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter : PayoutsAdapter

    override fun showError() {
        Toast.makeText(this, getString(R.string.payouts_loading_failed), Toast.LENGTH_SHORT).show()
    }

    override fun showOutstandingBalance(model: PayoutBalance) {
        adapter.addOutstandingBalance(model)
        adapter.notifyDataSetChanged()
    }

    override fun addPayout(model: WeeklyPayout) {
        adapter.addPayout(model)
        // The position is computed after addPayout, so the new row is second to last. For example,
        // an itemCount of 6 notifies position 4 and leaves the last row at 5.
        adapter.notifyItemInserted(adapter.itemCount-2) //insert before loader
    }

    override fun setHasMore(hasMore: Boolean) {
        adapter.setHasMore(hasMore)
        // A full refresh is used because changing hasMore can add or remove rows.
        adapter.notifyDataSetChanged()
    }

    /**
     * Shows the loader row, then starts a payouts load; the presenter's loadNextPage calls loadPayouts.
     */
    override fun onClick(view: View) {
        adapter.setLoading(true)
        adapter.notifyDataSetChanged()
        this.presenter.loadNextPage()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The presenter must be injected before loadBalance is called below.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payouts)
        // The adapter must exist before loadBalance, because the presenter's callbacks write into it.
        adapter = PayoutsAdapter(
            this,
            this
        )
        rv.layoutManager = LinearLayoutManager(this)
        rv.adapter = adapter

        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp)
        toolbar.setNavigationOnClickListener(BackNavigationListener(this))

        // This starts the first network load, and its result arrives later through
        // showOutstandingBalance or showError.
        presenter.loadBalance()
    }

    override fun onDestroy() {
        // This disposes every pending load so none calls back into a destroyed activity. A
        // disposed CompositeDisposable also disposes anything added later, so this presenter
        // cannot load again.
        presenter.refresh()
        super.onDestroy()
    }

    override fun onItemClick(payout: WeeklyPayout) {
        presenter.openPayout(payout)
    }

    override fun setLoading(loading: Boolean) {
        adapter.setLoading(loading)
        // Only the last row is refreshed, because that is the row that reflects the loading flag.
        adapter.notifyItemChanged(adapter.itemCount - 1)
    }

    override fun showWeeklyPayout(model: WeeklyPayout) {
        startActivity(PayoutDetailActivity.createIntent(this, model))
    }
}
