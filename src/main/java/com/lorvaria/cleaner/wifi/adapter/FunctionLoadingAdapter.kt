/*
 * Runs the scan checklist by stepping an index through the rows on a main-thread handler. Each
 * step clears the flags of the previous row, marks the next row as rotating with a 600 ms
 * duration, and schedules itself again 1200 ms later. Past the last row it calls the finish
 * callback instead. The lifecycle observer removes the pending steps when the owner is destroyed,
 * so none runs after that.
 */
package com.lorvaria.cleaner.wifi.adapter

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.lorvaria.cleaner.databinding.RecycleItemFunctionLoadingBinding
import com.lorvaria.cleaner.wifi.adapter.holder.FunctionLoadingItemViewHolder
import unnamed.LoadingItem

/**
 * The scan checklist: scans its rows one after another (each one spins for two turns of
 * [TURN_MILLIS], then shows as finished), then calls the finish callback. Stops when the owner is destroyed.
 */
class FunctionLoadingAdapter : RecyclerView.Adapter<FunctionLoadingItemViewHolder>() {

    private val items = ArrayList<LoadingItem>()
    private val handler = Handler(Looper.getMainLooper())
    /**
     * -1 means no row is being scanned yet; next increments before use, so the first step lands on
     * row 0.
     */
    private var current = -1

    fun setData(data: List<LoadingItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    /** Starts the scan; [onFinished] runs when every row is done. */
    fun start(owner: LifecycleOwner, onFinished: () -> Unit) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) handler.removeCallbacksAndMessages(null)
        })
        current = -1
        next(onFinished)
    }

    private fun next(onFinished: () -> Unit) {
        // On the first step current is -1, outside the indices, so no row is cleared.
        if (current in items.indices) {
            items[current].isLoading = false
            items[current].isRotating = false
            notifyItemChanged(current)
        }
        current++
        if (current >= items.size) {
            onFinished()
            return
        }
        items[current].isRotating = true
        items[current].duration = TURN_MILLIS
        notifyItemChanged(current)
        // Each row waits two turns, 2 × 600 = 1200 ms. With three rows, steps run at 0, 1200 and
        // 2400 ms, and onFinished runs about 3600 ms after start.
        handler.postDelayed({ next(onFinished) }, TURN_MILLIS * 2)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FunctionLoadingItemViewHolder =
        FunctionLoadingItemViewHolder(
            RecycleItemFunctionLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )

    override fun onBindViewHolder(holder: FunctionLoadingItemViewHolder, position: Int) {
        holder.updateState(items[position])
    }

    override fun getItemCount(): Int = items.size

    companion object {
        const val TURN_MILLIS = 600L
    }
}
