/*
 * Wraps two caller-supplied comparisons of item content into a DiffUtil callback for AdapterItem
 * lists. Both checks first reject a pair whose view types differ and accept a pair that is equal
 * as a whole. They then dispatch by subtype: Item pairs go to the caller's lambdas, TitleHeader
 * pairs are judged here, and any other pair counts as different.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil

internal class Differ<T>(
    val areItemsTheSame: (old: T, new: T) -> Boolean,
    val areContentsTheSame: (old: T, new: T) -> Boolean
) : DiffUtil.ItemCallback<AdapterItem<T>>() {

    override fun areItemsTheSame(oldItem: AdapterItem<T>, newItem: AdapterItem<T>): Boolean {
        // A pair with different view types is never matched, so rows of different kinds are always
        // treated as removed and inserted.
        if (oldItem.viewType != newItem.viewType) {
            return false
        }

        return when {
            oldItem == newItem -> true
            oldItem is AdapterItem.Item && newItem is AdapterItem.Item -> {
                areItemsTheSame(oldItem.content, newItem.content)
            }
            // Headers with matching ids are the same row even when their other fields differ, and
            // those differences then count as a content change.
            oldItem is AdapterItem.TitleHeader && newItem is AdapterItem.TitleHeader -> {
                oldItem.id == newItem.id
            }
            else -> false
        }
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: AdapterItem<T>, newItem: AdapterItem<T>): Boolean {
        if (oldItem.viewType != newItem.viewType) {
            return false
        }

        return when {
            oldItem == newItem -> true
            oldItem is AdapterItem.Item && newItem is AdapterItem.Item -> {
                areContentsTheSame(oldItem.content, newItem.content)
            }
            oldItem is AdapterItem.TitleHeader && newItem is AdapterItem.TitleHeader -> {
                // Headers are compared by equality of the whole item
                oldItem == newItem
            }
            else -> false
        }
    }
}
