/*
 * Counts a multi-user field as empty when its content is null or an empty collection; any other
 * content, including a non-collection value, counts as filled.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi

import com.atlassian.android.jira.core.features.issue.common.field.common.container.AutomaticSaveFieldContainer
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

class MultiUserContainer @Inject constructor() : AutomaticSaveFieldContainer() {

    override fun isContentEmpty(field: IssueField): Boolean {
        with(field.content) {
            return this == null || (this is Collection<*> && isEmpty())
        }
    }
}
