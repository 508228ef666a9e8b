/*
 * Shows one empty-state message from a string resource. That resource is both the id and the
 * content description, so two models with the same message report equal values.
 */
package com.atlassian.mobilekit.module.invite.content

import androidx.annotation.StringRes

internal class NoContactsModel(@StringRes private val noContactsEmptyStateRes: Int) : BaseModel<NoContactsViewHolder> {
    override val id: Any
        get() = noContactsEmptyStateRes

    override val contentDescription: Any
        get() = noContactsEmptyStateRes

    override fun bind(holder: NoContactsViewHolder) {
        holder.noContactsEmptyState.setText(noContactsEmptyStateRes)
    }
}
