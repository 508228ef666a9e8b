/*
 * Dagger module for the cascading select fragment: it binds CascadingSelectViewModel into the
 * ViewModel map under its own class key, and supplies two qualified strings taken from the
 * fragment, the field key from its arguments and the label for the none option from resources.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di

import dagger.multibindings.IntoMap
import com.atlassian.android.jira.core.arch.ViewModelKey
import androidx.lifecycle.ViewModel

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFragment
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectViewModel

import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
internal abstract class CascadingSelectFragmentModule {

    @Binds
    @IntoMap
    @ViewModelKey(CascadingSelectViewModel::class)
    abstract fun bindCascadingSelectViewModel(cascadingSelectViewModel: CascadingSelectViewModel): ViewModel

    @Module
    companion object {
        @JvmStatic
        @Provides
        @CascadingSelectKey
        fun provideCascadingSelectKey(fragment: CascadingSelectFragment): String {
            // A missing arguments bundle or a missing "editKeyOrKey" entry both yield an empty
            // string rather than null.
            return fragment.arguments?.getString("editKeyOrKey") ?: ""
        }

        @JvmStatic
        @Provides
        @CascadingSelectNoneText
        fun provideNoneText(fragment: CascadingSelectFragment): String =
            fragment.getString(R.string.issue_field_single_select_none)
    }
}
