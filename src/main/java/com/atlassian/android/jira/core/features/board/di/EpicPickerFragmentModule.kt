package com.atlassian.android.jira.core.features.board.di

import com.atlassian.android.jira.core.features.quickfilters.presentation.EpicPickerFragment

/**
 * Abstract module that exposes the EpicPickerFragment; a concrete implementation must supply it.
 */
internal abstract class EpicPickerFragmentModule {
    abstract val epicPickerFragment: EpicPickerFragment
}
