/*
 * A Dagger module that makes the picker fragment's initial selection and issue id injectable, and
 * registers RequestTypeViewModel in the ViewModel map under its own class key, so a map-based
 * factory can build the view model with those values.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype.di

import dagger.multibindings.IntoMap
import com.atlassian.android.jira.core.arch.ViewModelKey
import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypePickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeViewModel
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import dagger.Binds
import dagger.Module
import dagger.Provides

@Module
abstract class RequestTypeFragmentModule {
    @Module
    companion object {

        /**
         * The provided type is nullable, so a fragment with no initial selection supplies null and
         * consumers must accept RequestType?.
         */
        @Provides
        @JvmStatic
        fun provideSelectedRequestType(fragment: RequestTypePickerFragment): RequestType? =
            fragment.initiallySelectedRequestType

        @Provides
        @JvmStatic
        fun provideIssueId(
            fragment: RequestTypePickerFragment
        ): Long = fragment.issueId
    }

    @Binds
    @IntoMap
    @ViewModelKey(RequestTypeViewModel::class)
    abstract fun bindRequestTypeViewModel(requestTypeSearchViewModel: RequestTypeViewModel): ViewModel
}
