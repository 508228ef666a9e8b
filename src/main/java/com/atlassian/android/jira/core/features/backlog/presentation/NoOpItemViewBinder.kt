/*
 * Binder for rows that need no binding; it ignores both the view and the item.
 */
package com.atlassian.android.jira.core.features.backlog.presentation

import android.view.View
import com.atlassian.android.jira.core.features.backlog.data.BacklogItem

internal object NoOpItemViewBinder : ItemViewBinder<View, BacklogItem>() {

    override fun bindInternal(itemView: View, item: BacklogItem) {
        // no-op
    }
}
