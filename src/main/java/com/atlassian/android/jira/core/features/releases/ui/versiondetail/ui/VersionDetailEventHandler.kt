package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passes every Event to handleVersionDetailEvent on the bound fragment; the receiver must be a
 * VersionDetailFragment.
 */
internal class VersionDetailEventHandler(fragment: VersionDetailFragment) :
    FunctionReferenceImpl(
        1, fragment,
        VersionDetailFragment::class.java,
        "handleVersionDetailEvent",
        "handleVersionDetailEvent(Lcom/atlassian/android/jira/core/features/releases/ui/versiondetail/ui/VersionDetailViewModel\$Event;)V",
        0
    ),
    (VersionDetailViewModel.Event) -> Unit {
    override fun invoke(p0: VersionDetailViewModel.Event) {
        (receiver as VersionDetailFragment).handleVersionDetailEvent(p0)
    }

}
