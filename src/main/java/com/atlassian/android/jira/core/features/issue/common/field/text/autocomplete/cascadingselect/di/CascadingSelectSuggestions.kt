/*
 * Read access to each cascading select field's allowed values and current selection, looked up by
 * field key and refreshed through the OnIssueFieldsChanged callback this interface extends.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di

import com.atlassian.android.jira.core.features.issue.common.data.OnIssueFieldsChanged
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.data.CascadingSelect

interface CascadingSelectSuggestions : OnIssueFieldsChanged {
    /**
     * Choices offered for the field with this key.
     */
    fun all(key: CascadindSelectKey): List<IssueFieldValue>
    fun currentSelection(key: CascadindSelectKey): CascadingSelect?
}
