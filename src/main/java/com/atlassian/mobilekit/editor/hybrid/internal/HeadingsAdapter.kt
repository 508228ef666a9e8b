/*
 * Renders the block-type spinner. The closed spinner shows the chosen item's title in the base
 * view, and each dropdown row is styled with its block type's own text appearance.
 * selectedPosition decides which dropdown row gets the selection background and check mark, so
 * callers must update it when the selection changes. A position with no item is logged as an error
 * and its title hidden, instead of throwing.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.widget.TextViewCompat
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.editor.BlockType

internal class HeadingsAdapter : SpinnerPlus.Adapter<BlockType>() {

    /**
     * Starts at 0, so the first row is marked as selected until this is set.
     */
    var selectedPosition: Int = 0

    override fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The base adapter supplies the view; only the title is filled in here.
        val rootView = super.getCustomView(position, convertView, parent)
        val titleTextView = rootView.findViewById<TextView>(R.id.text)
        val item = getItem(position)
        if (item != null) {
            titleTextView.setText(item.title)
            titleTextView.isVisible = true
        } else {
            // The count in the message comes from BlockType.values(), not from the adapter's own
            // items.
            val errMessage = "Position is out of bounds: $position items count: ${BlockType.values().size}"
            Sawyer.safe.wtf(TAG, IllegalArgumentException(errMessage), errMessage)
            titleTextView.isGone = true
        }

        return rootView
    }

    override fun getCustomDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A new row is inflated on every call and convertView is ignored, so no state carries over
        // from an earlier row; for that reason the else branch below does not need to reset the
        // background.
        val rootView =
            LayoutInflater
                .from(context)
                .inflate(R.layout.headings_dropdown_list_item, parent, false)
        val titleTextView = rootView.findViewById<TextView>(R.id.text)
        val checkImageView = rootView.findViewById<ImageView>(R.id.checkImage)
        val item = getItem(position)
        if (item != null) {
            // The row previews its block type by taking the item's text appearance before its
            // title is set.
            TextViewCompat.setTextAppearance(titleTextView, item.style)
            titleTextView.setText(item.title)
            titleTextView.isVisible = true
        } else {
            val errMessage =
                "DropDown position is out of bounds: $position items count: ${BlockType.values().size}"
            Sawyer.safe.wtf(TAG, IllegalArgumentException(errMessage), errMessage)
            titleTextView.isGone = true
        }
        if (selectedPosition == position) {
            rootView.setBackgroundColor(
                context.getColorFromAttributes(R.attr.contentCoreBackgroundSelection),
            )
            checkImageView.isVisible = true
        } else {
            checkImageView.isGone = true
        }

        return rootView
    }

    private companion object {
        private const val TAG = "HeadingsAdapter"
    }
}
