/*
 * Shows a list of CountryViewModel items in a RecyclerView, with one inflated row per item that
 * shows only the country name. Row taps go through CountryItemClickListener to the clickListener
 * passed in at construction.
 */
package com.velrivo.heysphere.velrivo.payment.country_list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zwerl.zwerl.R

class CountryAdapter(
    private val countries: List<CountryViewModel>,
    internal val clickListener: CountryClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int = countries.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        // onCreateViewHolder only builds ItemHolder, so this check passes for every holder.
        if (holder is ItemHolder) {

            val vm = countries[position]
            val adapter = this

            holder.bind(vm)

            // A fresh listener is set on every bind, so a recycled row reports the model now at
            // its position, not the one it showed before.
            holder.itemView.setOnClickListener(CountryItemClickListener(adapter, vm))
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_payment_country_item, parent, false)
        return ItemHolder(view)
    }

    class ItemHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        private val nameTextView = itemView.findViewById<TextView>(R.id.country_name_tv)

        fun bind(viewModel: CountryViewModel) {

            nameTextView.text = viewModel.countryName
        }

    }

    interface CountryClickListener {
        fun onCountryClicked(viewModel: CountryViewModel)
    }

}
