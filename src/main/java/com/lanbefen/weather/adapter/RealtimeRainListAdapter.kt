/*
 * Backs a RecyclerView with a list of 24-hour forecast beans: setForecasts replaces the list
 * contents and refreshes the view, while getItemCount and onCreateViewHolder size and inflate one
 * row per bean.
 */
package com.lanbefen.weather.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.wedev.tools.bean.WForecast24HourBean
import com.lanbefen.weather.R

class RealtimeRainListAdapter : RecyclerView.Adapter<RealtimeRainListAdapter.ViewHolder>() {

    @JvmField
    var forecasts: ArrayList<WForecast24HourBean> = ArrayList()
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            val progressBar = itemView.findViewById<ProgressBar>(R.id.start_up_progressBar)
        }
    }

    override fun getItemCount(): Int {
        return forecasts.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing parent lets the row's layout params resolve, and attachToRoot is false because
        // RecyclerView attaches rows itself.
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.adapter_realtime_rain_list, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    }

    fun setForecasts(list: List<WForecast24HourBean>) {
        // Refills the same list object in place rather than replacing it, and notifyDataSetChanged
        // rebinds every row; an empty input leaves zero items.
        this.forecasts.clear()
        this.forecasts.addAll(list)
        this.notifyDataSetChanged()
    }

}
