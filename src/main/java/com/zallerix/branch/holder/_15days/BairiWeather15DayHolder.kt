/*
 * Shows a vertical list of day rows inside a card. bindData takes the fifteen-day list out of the
 * page data; the nested adapter copies it, works out the lowest minimum and highest maximum
 * temperature across all days, and passes both bounds to every row along with its day. Rows are
 * also told when they enter and leave the window.
 */
package com.zallerix.branch.holder._15days

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.wedev.tools.bean.WForecast15DayBean
import com.wedev.tools.bean.WPageDataBean
import com.wedev.tools.holder.BaseHolder
import com.zallerix.branch.R
import com.zallerix.branch.databinding.Weather15daysItem110607Binding
import com.zallerix.branch.holder._15days.adapter.BaseWeather15DayAdapterHolder
import unnamed.Logger

/** The 15-day card: one row per day, the hottest and the coldest day marked. */
class BairiWeather15DayHolder(
    context: Context,
    cityCode: String,
    cityName: String,
    fragmentManager: FragmentManager,
    parent: ViewGroup,
    spanCount: Int
) : BaseHolder(LayoutInflater.from(context).inflate(R.layout.weather_15day_holder, parent, false)) {
    private val list: RecyclerView = itemView.requireViewById(R.id.rv_15days)
    val adapter = DaysAdapter()

    init {
        list.layoutManager = LinearLayoutManager(context)
        // With nested scrolling off, the list dispatches no nested scroll events to its parents.
        list.isNestedScrollingEnabled = false
        list.adapter = adapter
    }

    override fun bindData(data: Any?, key: String) {
        // Any other data type is ignored and the rows stay as they were; a missing forecast object
        // or list becomes an empty list, which clears the rows.
        if (data !is WPageDataBean) return
        adapter.setDays(data.forecast15DayWeathers?.forecast15DayWeathers.orEmpty())
    }

    class DaysAdapter : RecyclerView.Adapter<BaseWeather15DayAdapterHolder>() {
        private val days = ArrayList<WForecast15DayBean>()
        var lowestTemp = 0
            private set
        var highestTemp = 0
            private set

        fun setDays(list: List<WForecast15DayBean>) {
            days.clear()
            days.addAll(list)
            // An empty list gives 0 for both bounds; e.g. minimums 12, 9 and 15 give lowestTemp 9,
            // and maximums 20, 24 and 22 give highestTemp 24.
            lowestTemp = list.minOfOrNull { it.temperature.min } ?: 0
            highestTemp = list.maxOfOrNull { it.temperature.max } ?: 0
            // A full refresh, because a change of either bound affects every row, not only new
            // ones.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = days.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseWeather15DayAdapterHolder(
            Weather15daysItem110607Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

        override fun onBindViewHolder(holder: BaseWeather15DayAdapterHolder, position: Int) {
            try {
                holder.bindData(days[position], lowestTemp, highestTemp)
            } catch (e: StringIndexOutOfBoundsException) {
                // the row's text colours are hidden values (StringDecoder): the row stops there
                Logger.log("15days", "row $position: ${e.message}")
            }
        }

        /**
         * Forwards window attach and detach to the row holder, so it learns when it scrolls into
         * or out of view.
         */
        override fun onViewAttachedToWindow(holder: BaseWeather15DayAdapterHolder) {
            holder.onShown()
        }

        override fun onViewDetachedFromWindow(holder: BaseWeather15DayAdapterHolder) {
            holder.onHidden()
        }
    }
}
