/*
 * Binds the section header layout once, at construction, and exposes its title view for
 * SectionHeaderModel to set.
 */
package com.atlassian.mobilekit.module.invite.content

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.atlassian.mobilekit.module.invite.databinding.ViewSectionHeaderBinding

internal class SectionHeaderViewHolder(itemView: View) : BaseViewHolder(itemView) {
    private val binding = ViewSectionHeaderBinding.bind(itemView)

    val sectionTitle: AppCompatTextView = binding.sectionTitle
}
