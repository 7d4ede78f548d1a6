package com.wedev.tools.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** The base of every weather card: bound with the page data, refreshed when shown again. */
public abstract class BaseHolder extends RecyclerView.ViewHolder {

    public BaseHolder(@NonNull View itemView) {
        super(itemView);
    }

    /** Binds the card with the page data (a {@code WPageDataBean}) of the city {@code tag}. */
    public void bindData(Object data, String tag) {
    }

    /** The card's type; type 1 is the realtime card. */
    public int getHolderType() {
        return 0;
    }

    /** Whether the card shows data that goes stale and wants {@link #refresh()} when visible again. */
    public boolean needsRefresh() {
        return false;
    }

    public void refresh() {
    }

    public void update() {
    }

    /** The card's row came on screen. */
    public void onShown() {
    }

    /** The card's row went off screen. */
    public void onHidden() {
    }
}
