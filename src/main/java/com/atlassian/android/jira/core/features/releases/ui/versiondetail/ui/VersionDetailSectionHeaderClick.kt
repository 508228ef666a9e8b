package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Passes the header's string straight to onSectionHeaderClicked on the bound model.
 */
internal class VersionDetailSectionHeaderClick(model: VersionDetailViewModel) :
    FunctionReferenceImpl(1, model, VersionDetailViewModel::class.java, "onSectionHeaderClicked", "onSectionHeaderClicked(Ljava/lang/String;)V", 0),
    (String) -> Unit {
    /**
     * The receiver must be a VersionDetailViewModel, or the cast throws.
     */
    override fun invoke(p0: String) {
        (receiver as VersionDetailViewModel).onSectionHeaderClicked(p0)
    }
}
