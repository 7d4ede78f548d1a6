package com.wedev.tools.holder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Base of the weather page's cards: binds the page data and hears when its row is shown or hidden. */
abstract class BaseHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    /** Binds the page data; a card overrides it. */
    open fun bindData(data: Any?, key: String) {
    }

    open fun onShown() {
    }

    open fun onHidden() {
    }

    /** The list's view type of this card. */
    open fun getHolderType(): Int = itemViewType

    /** Whether the card wants refresh() when the page becomes visible again; none by default. */
    open fun needsRefresh(): Boolean = false

    open fun refresh() {
    }

    open fun update() {
        refresh()
    }
}
