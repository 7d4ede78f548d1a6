/*
 * Lists the life indexes of a WPageDataBean, inflating one row per index with its name and brief
 * advice; each bind clears the list first, so the rows always match the latest data.
 */
package com.zallerix.branch.holder.lifeindex

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.wedev.tools.bean.WPageDataBean
import com.wedev.tools.holder.BaseHolder
import com.zallerix.branch.R

/** The life-index card: each index's name and advice. */
class WeatherLivingMjHelloBaseWeatherHolder(
    context: Context,
    cityCode: String,
    cityName: String,
    fragmentManager: FragmentManager,
    parent: ViewGroup
) : BaseHolder(LayoutInflater.from(context).inflate(R.layout.weather_life_index_holder, parent, false)) {
    private val indexes: LinearLayout = itemView.requireViewById(R.id.ll_indexes)

    override fun bindData(data: Any?, key: String) {
        if (data !is WPageDataBean) return
        // Without this clear, each rebind would add another copy of every index row.
        indexes.removeAllViews()
        val inflater = LayoutInflater.from(itemView.context)
        // A null index list leaves the card empty rather than failing.
        for (index in data.lifeIndexes.orEmpty()) {
            val item = inflater.inflate(R.layout.weather_life_index_item, indexes, false)
            item.requireViewById<TextView>(R.id.tv_index_name).text = index.name
            item.requireViewById<TextView>(R.id.tv_index_brief).text = index.brief
            indexes.addView(item)
        }
    }
}
