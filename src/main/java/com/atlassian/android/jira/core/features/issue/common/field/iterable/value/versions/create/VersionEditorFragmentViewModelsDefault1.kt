/*
 * A producer lambda that always returns the fragment it was built with.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create

import androidx.fragment.app.Fragment

class VersionEditorFragmentViewModelsDefault1(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
