package com.atlassian.mobilekit.module.feedback

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri

/**
 * An attachment is the same item when it points at the same uri; its row changes when anything
 * else about it does.
 */
internal val diffCallback = object : DiffUtil.ItemCallback<MediaUri>() {
    override fun areItemsTheSame(oldItem: MediaUri, newItem: MediaUri): Boolean = oldItem.uri == newItem.uri

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: MediaUri, newItem: MediaUri): Boolean = oldItem == newItem
}
