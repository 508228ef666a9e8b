/*
 * Connects the generic MultiSelectListEditor to EcoSystemDelegate, so ecosystem fields are read
 * and written as sets of option ids.
 */
package com.atlassian.android.jira.core.features.issue.common.field.multiselect.ecosystem

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.common.field.multiselect.MultiSelectListEditor
import javax.inject.Inject

class EcoSystemMultiSelectListEditor @Inject constructor(
    fragmentMananger: FragmentManager
) : MultiSelectListEditor(fragmentMananger, EcoSystemDelegate)
