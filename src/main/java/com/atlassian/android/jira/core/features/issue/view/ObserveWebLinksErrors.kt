/*
 * Feeds the presenter's web link errors into a WebLinksErrorCollector whenever observerScope is at
 * least minActiveState.
 */
package com.atlassian.android.jira.core.features.issue.view

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle

internal suspend fun ViewIssueFragment.observeWebLinksErrors(
    observerScope: LifecycleOwner,
    minActiveState: Lifecycle.State
) {
    // Collection stops when the lifecycle falls below that state and restarts when it returns; the
    // call suspends until the lifecycle is destroyed.
    observerScope.lifecycle.repeatOnLifecycle(minActiveState) {
        presenter.webLinksErrorFlow.collect(WebLinksErrorCollector(this@observeWebLinksErrors))
    }
}
