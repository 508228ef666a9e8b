/*
 * Stateless binder that writes a header's title into a FilterHeaderView, so one shared object
 * serves all headers.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import com.atlassian.android.jira.core.features.filter.presentation.FilterHeaderView

object JsdHeaderBinder : Binder<FilterHeaderView, JsdHeader> {
    override fun JsdHeader.bind(itemView: FilterHeaderView) {
        itemView.setText(title)
    }
}
