/*
 * Shows AnswerViewModel entries in a RecyclerView with a plain or highlighted row per entry, plus
 * a progress footer row while loading is true. Row count, ids and view types are all worked out
 * from dataSet and loading each time they are asked for. The adapter does not notify itself, so
 * callers must notify it after changing either one. Every row gets the one AnswerClickListener
 * passed in at construction.
 */
package com.velrivo.heysphere.velrivo.answers

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velrivo.heysphere.velrivo.answers.AnswerAdapter.AnswerClickListener
import com.zwerl.zwerl.R

class AnswerAdapter(private val listener: AnswerClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val dataSet = ArrayList<AnswerViewModel>()

    // While true, an extra progress footer row follows the answers
    var loading: Boolean = false

    init {
        // Stable ids let RecyclerView match rows across changes by getItemId instead of by
        // position.
        setHasStableIds(true)
    }

    /**
     * For example, 5 answers with loading true give 6 rows, and the last of them is the footer.
     */
    override fun getItemCount(): Int {
        return if (!loading) {
            dataSet.size
        } else {
            dataSet.size + 1
        }
    }

    override fun getItemId(position: Int): Long {
        // The footer sits at index dataSet.size and gets the fixed id 1. Answer rows take their
        // id's hash, so an id follows its answer rather than its position.
        return if (position == dataSet.size) {
            1
        } else {
            dataSet[position].id.hashCode().toLong()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when {
            // The loading check runs first so that the footer position never indexes dataSet,
            // which would be out of range.
            loading && position == dataSet.size -> TYPE_LOADING
            dataSet[position].highlighted -> TYPE_HIGHLIGHTED
            else -> TYPE_NORMAL
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The footer holder matches neither check, so nothing is bound for it and dataSet is never
        // read at its position.
        if (holder is AnswerHolder) {
            holder.bind(dataSet[position], listener)
        }
        if (holder is ReportViewHolder) {
            holder.bind(dataSet[position], listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_NORMAL -> {
                // The layout root must be an AnswerView, or this cast throws ClassCastException.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_answer, parent, false) as AnswerView
                AnswerHolder(view)
            }
            TYPE_HIGHLIGHTED -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_reported_answer, parent, false) as ReportedAnswerView
                ReportViewHolder(view)
            }
            else -> {
                // Any other type, which in practice is TYPE_LOADING, gets the footer.
                val view = LayoutInflater.from(parent.context).inflate(R.layout.view_list_footer_progress, parent, false)
                FooterViewHolder(view)
            }
        }
    }

    class AnswerHolder constructor(private val answerView: AnswerView) : RecyclerView.ViewHolder(answerView) {

        fun bind(viewModel: AnswerViewModel, answerClickListener: AnswerClickListener) {
            answerView.bind(viewModel, answerClickListener)
        }
    }

    inner class FooterViewHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class ReportViewHolder constructor(private val reportedAnswerView: ReportedAnswerView) : RecyclerView.ViewHolder(reportedAnswerView) {

        fun bind(reportedAnswer: AnswerViewModel, answerClickListener: AnswerClickListener) {

            reportedAnswerView.bind(reportedAnswer, answerClickListener)


        }
    }

    interface AnswerClickListener {

        fun onAnswerClick(viewModel: AnswerViewModel)

        fun onAnswerReport(viewModel: AnswerViewModel)
    }

    companion object {
        /**
         * These codes only need to be distinct from each other.
         */
        private const val TYPE_NORMAL = 1
        private const val TYPE_LOADING = 2
        private const val TYPE_HIGHLIGHTED = 3
    }
}
