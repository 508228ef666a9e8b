/*
 * Shows the loading item row by inflating its binding into the parent through StateItemViewHolder.
 */
package com.atlassian.mobilekit.fabric.recycler

import android.view.ViewGroup
import com.atlassian.mobilekit.fabric.shared.databinding.RecyclerViewItemLoadingBinding

class LoadingItemViewHolder<T>(parent: ViewGroup) :
    StateItemViewHolder<T, RecyclerViewItemLoadingBinding>(
        parent,
        RecyclerViewItemLoadingBinding::inflate
    )
