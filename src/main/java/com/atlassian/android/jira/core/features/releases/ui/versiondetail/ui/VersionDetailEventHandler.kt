/*
 * Hands each view-model event to the fragment's handleVersionDetailEvent, so the fragment can be
 * passed to onEvent as a function.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui


internal class VersionDetailEventHandler(private val receiver: VersionDetailFragment) :
    (VersionDetailViewModel.Event) -> Unit {
    override fun invoke(event: VersionDetailViewModel.Event) {
        receiver.handleVersionDetailEvent(event)
    }

}
