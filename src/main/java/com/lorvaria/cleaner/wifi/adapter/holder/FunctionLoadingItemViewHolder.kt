/*
 * Binds a loading-list row to a LoadingItem. The item's text goes to the label, and the icon shows
 * either the loading or the finished drawable. When the item is rotating, the icon spins;
 * otherwise any running spin is stopped.
 */
package com.lorvaria.cleaner.wifi.adapter.holder

import android.view.View
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.recyclerview.widget.RecyclerView

import com.lorvaria.cleaner.R
import com.lorvaria.cleaner.databinding.RecycleItemFunctionLoadingBinding

import unnamed.LoadingItem

class FunctionLoadingItemViewHolder(val binding: RecycleItemFunctionLoadingBinding) : RecyclerView.ViewHolder(binding.root) {

    fun updateState(state: LoadingItem) {
        binding.textView.text = state.text
        if (state.isLoading) {
            binding.icon.setImageResource(R.drawable.wifi_icon_item_loading)
        } else {
            binding.icon.setImageResource(R.drawable.wifi_icon_item_finish)
        }
        if (state.isRotating) {
            startRotation(binding.icon, state.duration)
        } else {
            binding.icon.clearAnimation()
        }
    }

    fun startRotation(view: View, duration: Long) {
        // Full turn around the view's centre, played once more after the first run
        val rotateAnimation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f).apply {
            this.duration = duration
            // With repeatCount 1 the icon turns twice in all, so the spin lasts twice the given
            // duration; for example, 500 ms gives 1000 ms.
            repeatCount = 1
        }
        view.startAnimation(rotateAnimation)
    }

}
