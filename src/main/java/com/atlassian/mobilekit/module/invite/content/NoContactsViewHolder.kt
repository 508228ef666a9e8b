/*
 * Binds the no-contacts layout once, at construction, and exposes its text view for
 * NoContactsModel to fill.
 */
package com.atlassian.mobilekit.module.invite.content

import android.view.View
import android.widget.TextView
import com.atlassian.mobilekit.module.invite.databinding.ViewNoContactsBinding

internal class NoContactsViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = ViewNoContactsBinding.bind(itemView)

    val noContactsEmptyState: TextView = binding.noContactsEmptyState
}
