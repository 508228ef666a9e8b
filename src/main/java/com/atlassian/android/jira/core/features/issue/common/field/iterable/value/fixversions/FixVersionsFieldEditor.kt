/*
 * Supplies the fix-versions editor, which behaves exactly like VersionsFieldEditor and passes
 * every injected dependency straight through to it. The only difference is the search bar hint,
 * which is swapped for the fix-versions text.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.fixversions

import androidx.fragment.app.FragmentManager

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.discovery.data.AppInteractionRepository
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.VersionsFieldEditor
import com.atlassian.jira.feature.releases.ReleasesUIProvider
import com.atlassian.android.jira.core.common.internal.presentation.message.error.Process

import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope

internal class FixVersionsFieldEditor @Inject constructor(
    appInteractionRepository: AppInteractionRepository,
    fragmentManager: FragmentManager,
    issueScreenState: IssueScreenState,
    @Process externalScope: CoroutineScope,
    releasesUIProvider: ReleasesUIProvider
) : VersionsFieldEditor(
    appInteractionRepository = appInteractionRepository,
    fragmentManager = fragmentManager,
    issueScreenState = issueScreenState,
    externalScope = externalScope,
    releasesUIProvider = releasesUIProvider
) {

    /**
     * Replaces the parent's generic versions hint. It is the only behaviour this subclass changes.
     */
    override val searchBarHint = R.string.search_fix_versions_hint
}
