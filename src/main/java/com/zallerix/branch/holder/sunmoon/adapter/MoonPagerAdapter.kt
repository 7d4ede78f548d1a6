/*
 * Supplies ViewPager pages: each page inflates one layout and loads the image resource at its
 * position into that layout's ImageView, and the page view itself is the key object that
 * isViewFromObject compares by identity.
 */
package com.zallerix.branch.holder.sunmoon.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.zallerix.branch.R
import unnamed.ImageLoader

class MoonPagerAdapter: PagerAdapter() {

    /**
     * Both lateinit fields must be set before the pager first queries the adapter, or reading them
     * throws.
     */
    lateinit var context: Context
    lateinit var imageResIds:List<Int>

    override fun getCount(): Int {
        return  imageResIds.size

    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view === obj
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val inflater = LayoutInflater.from(context)
        // Inflated without attaching, so the view can be added to the container explicitly below
        // and then returned as the page key.
        val view = inflater.inflate(R.layout.layout_moon_item, container, false)
        val imageView = view.findViewById<ImageView>(R.id.iv)
        ImageLoader.with(imageView)
            .load(imageResIds[position])
            .size(context.resources.getDimension(R.dimen.base_dp_80).toInt())
            .build().into(imageView)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
