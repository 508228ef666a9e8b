/*
 * Mention-capable editor for a transition description that seeds its text from the field's content
 * read as a String, passing only the debounce interval to the base editor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description

import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Computation
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.text.common.MentionFieldEditor
import javax.inject.Inject
import rx.Scheduler

class TransitionDescriptionFieldEditor @Inject constructor(
        @Debounce debounceMillis: Long,
        @Main mainScheduler: Scheduler,
        @Computation computationScheduler: Scheduler
) : MentionFieldEditor(debounceMillis) {

    /**
     * Only a String value is read; the rendered form is not used as the starting text.
     */
    override fun extractContentFromField(field: IssueField): CharSequence? {
        return field.getNullableContentAs(String::class.java)
    }
}
