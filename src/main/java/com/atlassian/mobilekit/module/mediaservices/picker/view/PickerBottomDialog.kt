/*
 * Inflates its layout once at construction and lists the sources given then. The list is read by
 * position on every bind, so its order is the row order. A click dismisses the sheet before
 * running the source's action, so whatever that action opens comes after the sheet has begun
 * closing.
 */
package com.atlassian.mobilekit.module.mediaservices.picker.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.module.mediaservices.picker.databinding.MediaservicesPickerBinding
import com.atlassian.mobilekit.module.mediaservices.picker.databinding.MediaservicesPickerItemBinding
import com.atlassian.mobilekit.module.mediaservices.picker.model.MediaPickerSource
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * The picker's bottom sheet: one row per source; picking a row closes the sheet and runs the
 * source's action.
 */
class PickerBottomDialog(
    context: Context,
    private val sources: List<MediaPickerSource>
) : BottomSheetDialog(context) {

    init {
        // Inflated without a parent, because setContentView attaches the root.
        val binding = MediaservicesPickerBinding.inflate(LayoutInflater.from(context))
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = SourceAdapter()
        setContentView(binding.root)
    }

    /**
     * Inner, so it can read the dialog's sources and call its dismiss.
     */
    private inner class SourceAdapter : RecyclerView.Adapter<SourceViewHolder>() {
        /**
         * attachToParent is false because the RecyclerView adds each row itself.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            SourceViewHolder(MediaservicesPickerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: SourceViewHolder, position: Int) {
            val source = sources[position]
            holder.binding.imageView.setImageResource(source.iconRes)
            holder.binding.textView.setText(source.labelRes)
            // The listener is set again on each bind, so a recycled row runs the action of the
            // source it now shows.
            holder.binding.root.setOnClickListener {
                dismiss()
                source.onClick()
            }
        }

        override fun getItemCount() = sources.size
    }

    private class SourceViewHolder(val binding: MediaservicesPickerItemBinding) : RecyclerView.ViewHolder(binding.root)
}
