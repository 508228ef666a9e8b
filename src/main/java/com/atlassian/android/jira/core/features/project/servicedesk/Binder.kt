/*
 * Binds a list item model onto its Android item view.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import android.view.View

interface Binder<in ItemView : View, in ItemModel : JsdItemModel> {
    fun ItemModel.bind(itemView: ItemView)
}
