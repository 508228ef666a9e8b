/*
 * Holds one profile row and looks up its image and text views once, when the holder is created, so
 * binding only assigns the text and icon. containerView returns itemView to satisfy
 * LayoutContainer.
 */
package com.atlassian.mobilekit.module.profiles

import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView

import kotlinx.android.extensions.LayoutContainer

internal class ProfileItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView),
    LayoutContainer {
    override val containerView: View
        get() = itemView

    /**
     * requireViewById throws if the row layout lacks this id, so a layout mismatch fails when the
     * holder is created rather than at bind time.
     */
    private val imageView = containerView.requireViewById<AppCompatImageView>(R.id.profileItemImage)
    private val textView = containerView.requireViewById<SecureTextView>(R.id.profileItemText)

    fun setData(item: ProfileItem) {
        textView.text = item.text
        imageView.setImageResource(item.imgResId)
    }

}
