/*
 * Shows a section title from a string resource. That resource is both the id and the content
 * description, so headers with the same title compare equal.
 */
package com.atlassian.mobilekit.module.invite.content

import androidx.annotation.StringRes

internal class SectionHeaderModel(@StringRes private val titleRes: Int) : BaseModel<SectionHeaderViewHolder> {

    override val id: Any
        get() = titleRes
    override val contentDescription: Any
        get() = titleRes

    override fun bind(holder: SectionHeaderViewHolder) {
        holder.sectionTitle.setText(titleRes)
    }
}
