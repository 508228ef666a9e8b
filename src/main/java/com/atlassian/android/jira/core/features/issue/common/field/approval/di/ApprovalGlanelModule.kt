/*
 * Dagger module for the approval screen. The companion takes the fragment's issueId and approval
 * and makes them injectable, and the ViewModel is bound into the ViewModel map.
 */
package com.atlassian.android.jira.core.features.issue.common.field.approval.di

import androidx.lifecycle.ViewModel
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.issue.common.field.approval.data.Approval
import com.atlassian.android.jira.core.features.issue.common.field.approval.presentation.ApprovalGlanelFragment
import com.atlassian.android.jira.core.features.issue.common.field.approval.presentation.ApprovalGlanelViewModel
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoMap

@Module
abstract class ApprovalGlanelModule {

    companion object {
        @Provides
        fun provideIssueId(fragment: ApprovalGlanelFragment): Long = fragment.issueId

        @Provides
        fun provideApproval(fragment: ApprovalGlanelFragment): Approval = fragment.approval
    }

    /**
     * The binding is keyed by ApprovalGlanelViewModel's class, and the method's name has no effect
     * on it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ApprovalGlanelViewModel::class)
    abstract fun bindDevInfoViewModel(viewModel: ApprovalGlanelViewModel): ViewModel
}
