/*
 * Returns the wrapped fragment as the view model store owner on every call.
 */
package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

import androidx.fragment.app.Fragment

internal class VersionDetailViewModelsOwner(private val fragment: Fragment) :
    () -> Fragment {

    override fun invoke() = fragment
}
