/*
 * Passes a CreateMeta change on to every injected OnIssueFieldsChanged target. Each target gets
 * the create metadata's field values as a lazy sequence and an empty sequence as its second
 * argument.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import javax.inject.Inject

internal class DefaultOnCreateMetaChanged @Inject constructor(
    private val targets: Set<@JvmSuppressWildcards OnIssueFieldsChanged>
) : ViewModel(), OnCreateMetaChanged {

    override fun execute(createMeta: CreateMeta) {
        targets.forEach { target ->
            target.execute(createMeta.issueFields.values.asSequence(), emptySequence())
        }
    }
}
