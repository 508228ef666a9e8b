package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.quickfilters.presentation.LabelPickerFragment

/**
 * Abstract module that exposes the LabelPickerFragment; a concrete implementation must supply it.
 */
internal abstract class LabelPickerFragmentModule {
    abstract val labelPickerFragment: LabelPickerFragment
}
