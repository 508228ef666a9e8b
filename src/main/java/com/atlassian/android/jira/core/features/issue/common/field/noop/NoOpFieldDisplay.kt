/*
 * Serves as a FieldDisplay for fields that should show nothing. It keeps no state and creates no
 * views, so its init and bind calls can be made in any order and any number of times.
 */
package com.atlassian.android.jira.core.features.issue.common.field.noop

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

/**
 * FieldDisplay that renders nothing; every init and bind call does nothing.
 */
class NoOpFieldDisplay @Inject constructor() : FieldDisplay {

    override fun initViewingDisplay(parent: FieldView) {
        // No-op
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?) {
        // No-op
    }

    override fun initErrorDisplay(parent: FieldView) {
        // No-op
    }

    /**
     * The exception is neither shown nor rethrown.
     */
    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?) {
        // No-op
    }

    override fun initLoadingDisplay(parent: FieldView) {
        // No-op
    }

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?) {
        // No-op
    }
}
