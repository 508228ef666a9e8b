/*
 * Tells DiffUtil how two lists of welcome pages differ. Rows match when their ids are equal, and a
 * matched row counts as unchanged only when the whole data-class value is equal.
 */
package com.atlassian.android.jira.core.features.welcome

import androidx.recyclerview.widget.DiffUtil

internal class PageDiffCallback(
    val oldContent: List<WelcomePageContent>,
    val newContent: List<WelcomePageContent>
) : DiffUtil.Callback() {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldContent[oldItemPosition].id == newContent[newItemPosition].id

    override fun getOldListSize(): Int = oldContent.size

    override fun getNewListSize(): Int = newContent.size

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
        oldContent[oldItemPosition] == newContent[newItemPosition]

}
