/*
 * Renders the payouts list: an outstanding balance row, weekly payout rows, and a trailing
 * load-more row while more pages may exist. The items share one mixed list, getItemViewType maps
 * each position to a view type, and onCreateViewHolder and onBindViewHolder pick the matching
 * holder. The hasMore flag adds the trailing row, and the loading flag swaps its text for a
 * progress bar. None of the mutators call a notify method.
 */
package com.velrivo.heysphere.velrivo.payouts.payouts

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velrivo.heysphere.velrivo.payouts.model.PayoutBalance
import com.velrivo.heysphere.velrivo.payouts.model.PayoutItem
import com.velrivo.heysphere.velrivo.payouts.model.WeeklyPayout
import com.velrivo.heysphere.velrivo.payouts.view.OutstandingBalanceView
import com.velrivo.heysphere.velrivo.payouts.view.PayoutItemView
import com.zwerl.zwerl.R

class PayoutsAdapter(private val loadMoreClickListener: View.OnClickListener,
                     private val payoutClickListener: PayoutItemView.PayoutItemClickListener): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * View type ids returned by getItemViewType and checked by onCreateViewHolder.
     */
    private val TYPE_OUTSTANDING = 1
    private val TYPE_PAYOUT = 2
    private val TYPE_LOAD_MORE = 3

    /**
     * Holds PayoutBalance and WeeklyPayout items; the load-more row is not stored here but is
     * added by position.
     */
    private val items = mutableListOf<PayoutItem>()
    /**
     * Starts true, so the load-more row shows until it is set false.
     */
    private var hasMore: Boolean = true
    private var loading: Boolean = false

    /**
     * Adds an Outstanding Balance to the Adapter inserting the item at the first (0th) position.
     */
    fun addOutstandingBalance(outstanding: PayoutBalance) {
        items.add(0, outstanding)
    }

    fun addPayout(payout: WeeklyPayout) {
        items.add(payout)
    }

    fun setHasMore(hasMore: Boolean) {
        this.hasMore = hasMore
    }

    fun setLoading(loading: Boolean) {
        this.loading = loading
    }

    /**
     * With hasMore and 3 items, the count is 4 and position 3 becomes the load-more row.
     */
    override fun getItemCount(): Int {
        return if (hasMore) {
            items.size + 1
        } else {
            items.size
        }
    }


    override fun getItemViewType(position: Int): Int {
        if (hasMore && position == items.size) {
            return TYPE_LOAD_MORE
        }

        val item = items[position]

        if (item is PayoutBalance) {
            return TYPE_OUTSTANDING
        } else if (item is WeeklyPayout) {
            return TYPE_PAYOUT
        }
        // Any other PayoutItem type yields -1, which falls to the else branch of
        // onCreateViewHolder and gets the load-more layout.
        return -1

    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Dispatches on the holder class, so the cast of items[position] relies on getItemViewType
        // having chosen that holder for the position.
        when(holder) {
            is OutstandingHolder -> holder.bind(items[position] as PayoutBalance)
            is PayoutHolder -> holder.bind(items[position] as WeeklyPayout)
            is LoadMoreHolder -> {
                // Set again on each bind; the loading flag decides whether the text or the
                // progress bar is visible.
                holder.loadMoreText.setOnClickListener(loadMoreClickListener)
                if (!loading) {
                        holder.loadMoreText.visibility = View.VISIBLE
                        holder.progressBar.visibility = View.GONE
                    } else {
                        holder.loadMoreText.visibility = View.GONE
                        holder.progressBar.visibility = View.VISIBLE
                    }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_OUTSTANDING) {
            // Inflated with attachToRoot false because RecyclerView attaches the view itself; the
            // cast requires the layout root to be an OutstandingBalanceView.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_outstanding_balance, parent, false) as OutstandingBalanceView
            holder = OutstandingHolder(view)
        } else if (viewType == TYPE_PAYOUT) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.view_payout_item, parent, false) as PayoutItemView
            holder = PayoutHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_load_more, parent, false)
            holder = LoadMoreHolder(view)
        }
        return holder
    }

    private inner class OutstandingHolder(private val outstandingView: OutstandingBalanceView): RecyclerView.ViewHolder(outstandingView) {

        fun bind(outstandingBalance: PayoutBalance) {
            outstandingView.bind(outstandingBalance)
        }
    }

    /**
     * Declared inner so bind can pass the adapter's payoutClickListener to the view.
     */
    private inner class PayoutHolder(private val payoutItemView: PayoutItemView): RecyclerView.ViewHolder(payoutItemView) {

        fun bind(weeklyPayout: WeeklyPayout) {
            payoutItemView.bind(weeklyPayout, payoutClickListener)
        }
    }

    private inner class LoadMoreHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder and reused across binds.
         */
        val progressBar = itemView.findViewById(R.id.progress_bar) as ProgressBar
        val loadMoreText = itemView.findViewById(R.id.load_more_tv) as TextView
    }

}
