/*
 * Lists gas readings in a RecyclerView. setData replaces the held list, and each row's holder
 * shows one entry's name, symbol and value. Each holder looks up its three TextViews once, when it
 * is created.
 */
package com.lanbefen.weather.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.weather.R
import com.wedev.tools.bean.WGasBean

/** The gas cells of the air card: name, symbol and value. */
class AirQualityGasBaseAdapter : RecyclerView.Adapter<AirQualityGasBaseAdapter.GasHolder>() {
    /**
     * Owned list: the entries are copied in by setData, so later changes to the caller's list are
     * not seen.
     */
    private val gases = ArrayList<WGasBean>()

    fun setData(list: List<WGasBean>?) {
        // Cleared first, so null input leaves the list empty rather than keeping the old rows.
        gases.clear()
        if (list != null) gases.addAll(list)
    }

    override fun getItemCount(): Int = gases.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GasHolder =
        GasHolder(LayoutInflater.from(parent.context).inflate(R.layout.weather_air_gas_item, parent, false))

    override fun onBindViewHolder(holder: GasHolder, position: Int) {
        val gas = gases[position]
        holder.name.text = gas.name
        holder.symbol.text = gas.symbol
        holder.value.text = gas.value
    }

    class GasHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * requireViewById throws if the layout lacks the id instead of returning null.
         */
        val name: TextView = itemView.requireViewById(R.id.tv_gas_name)
        val symbol: TextView = itemView.requireViewById(R.id.tv_gas_symbol)
        val value: TextView = itemView.requireViewById(R.id.tv_gas_value)
    }
}
