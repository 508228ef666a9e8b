package com.atlassian.android.jira.core.features.issue.common.field.multiselect.ecosystem

import androidx.fragment.app.FragmentManager
import com.atlassian.android.jira.core.features.issue.common.field.multiselect.MultiSelectListEditor

/**
 * Selection is read and written as option ids through EcoSystemDelegate.
 */
class EcoSystemMultiSelectListEditor(
    fragmentMananger: FragmentManager
) : MultiSelectListEditor(fragmentMananger, EcoSystemDelegate)
