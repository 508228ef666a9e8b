/*
 * Shows picked media as attachment thumbnails in a RecyclerView, with submitted lists diffed by
 * diffCallback. Each row loads its image from the item's URI and hands taps on the row or on its
 * remove button to the ItemClickListener given to the adapter, which decides what to do with them.
 */
package com.atlassian.mobilekit.module.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.datakit.imageloader.StringSignature
import com.atlassian.mobilekit.datakit.imageloader.load
import com.atlassian.mobilekit.module.feedback.databinding.MkFbFeedbackItemAttachmentBinding
import com.atlassian.mobilekit.module.mediaservices.picker.MediaUri

internal class AttachmentAdapter(private val listener: ItemClickListener) :
    ListAdapter<MediaUri, AttachmentAdapter.ViewHolder>(diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = MkFbFeedbackItemAttachmentBinding.inflate(
            LayoutInflater.from(parent.context)
        )
        return ViewHolder(binding, listener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindTo(getItem(position))
    }

    class ViewHolder(
        private val binding: MkFbFeedbackItemAttachmentBinding,
        private val listener: ItemClickListener
    ) :
        RecyclerView.ViewHolder(binding.root) {

        fun bindTo(data: MediaUri) {
            binding.attachmentImage.load(ImageModel.URI(data.uri), signature = data.stringSignature())

            // Listeners are set again on every bind, so a recycled holder reports the item it now
            // shows and not one it showed before.
            binding.removeImage.setOnClickListener {
                listener.onRemoveClicked(data)
            }

            itemView.setOnClickListener {
                listener.onItemClicked(data)
            }
        }

        /**
         * Joins the URI text with the size, so the same URI with a different size gives a
         * different signature.
         */
        private fun MediaUri.stringSignature(): StringSignature {
            return StringSignature(uri.toString() + size)
        }
    }
}
