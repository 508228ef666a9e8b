/*
 * Tells DiffUtil how two page lists differ. Pages count as the same item when their ids match, and
 * as unchanged when all four fields are equal under data class equality.
 */
package com.atlassian.android.jira.core.common.internal.presentation.view.onboarding

import androidx.recyclerview.widget.DiffUtil

/**
 * Diffing utility to compare two pages list.
 */
internal class PageDiffCallback(
    val oldContent: List<OnboardingPageContent>,
    val newContent: List<OnboardingPageContent>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldContent[oldItemPosition].id == newContent[newItemPosition].id

    override fun getOldListSize(): Int = oldContent.size

    override fun getNewListSize(): Int = newContent.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldContent[oldItemPosition] == newContent[newItemPosition]

}
