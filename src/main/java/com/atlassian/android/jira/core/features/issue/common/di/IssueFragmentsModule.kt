/*
 * Dagger module that gives each listed issue picker, glance and panel fragment its own Android
 * injector subcomponent, and binds the team search and affected services search use cases. When an
 * entry lists modules, those modules are installed only in that fragment's subcomponent, so their
 * bindings serve that fragment and not its siblings. Entries without modules can inject only
 * bindings from the parent graph. The two @Binds methods sit in the enclosing graph, so every
 * fragment here, and anything else in that component, can inject the use cases.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.SearchAffectedServicesUseCase
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.SearchAffectedServicesUseCaseImpl
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.di.AffectedServicesFragmentModule
import com.atlassian.android.jira.core.features.issue.common.field.affectedservices.presentation.AffectedServicesFragment
import com.atlassian.android.jira.core.features.issue.common.field.approval.di.ApprovalGlanelModule
import com.atlassian.android.jira.core.features.issue.common.field.approval.presentation.ApprovalGlanelFragment
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.di.IssueParentHierarchySearchModule
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.presentation.IssueParentHierarchySearchFragment
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.di.MultiGroupPickerFragmentModule
import com.atlassian.android.jira.core.features.issue.common.field.grouppicker.multi.presentation.MultiGroupPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.organisations.OrganisationsPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypePickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersGlanceFragment
import com.atlassian.android.jira.core.features.issue.common.field.responder.glance.presentation.RespondersMultiPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.di.RequestTypeFragmentModule
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersGlanceFragment
import com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation.StakeholdersMultiPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.team.domain.TeamSearchUseCase
import com.atlassian.android.jira.core.features.issue.common.field.team.domain.TeamSearchUseCaseImpl
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di.CascadingSelectFragmentModule
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.presentation.CascadingSelectFragment
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.di.EpicSearchFragmentModule
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.presentation.EpicSearchFragment
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.di.SprintSearchFragmentModule
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.di.SprintSearchFragmentV2Module
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintSearchFragment
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.presentation.SprintSearchFragmentV2
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.user.multi.MultiUserPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.user.common.presentation.UserPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.user.di.UserPickerFragmentModule
import com.atlassian.android.jira.core.features.issue.view.di.DevInfoFragmentModule
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoAuthorizationFragment
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation.DevInfoFragment
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation.IssueExtensionPanelFragment
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation.CmdbMultiPickerFragment
import com.atlassian.android.jira.core.features.issue.common.field.cmdb.presentation.CmdbSinglePickerFragment

@Module
internal abstract class IssueFragmentsModule {


    /**
     * The generic name getFragment has no effect on injection. Dagger keys the injector by the
     * return type, so two methods returning the same fragment type would conflict.
     */
    @ContributesAndroidInjector(modules = [IssueParentHierarchySearchModule::class])
    abstract fun getFragment(): IssueParentHierarchySearchFragment

    /**
     * UserPickerFragmentModule serves only the single user picker. MultiUserPickerFragment gets
     * its own module further down.
     */
    @ContributesAndroidInjector(modules = [UserPickerFragmentModule::class])
    abstract fun getUserSearchFragment(): UserPickerFragment

    @ContributesAndroidInjector(modules = [CascadingSelectFragmentModule::class])
    abstract fun getCascadingSelectFragment(): CascadingSelectFragment

    @ContributesAndroidInjector(modules = [EpicSearchFragmentModule::class])
    abstract fun getEpicSearchFragment(): EpicSearchFragment

    /**
     * The two sprint search fragments each have their own module, so changing one fragment's
     * bindings does not affect the other.
     */
    @ContributesAndroidInjector(modules = [SprintSearchFragmentModule::class])
    abstract fun getSprintSearchFragment(): SprintSearchFragment

    @ContributesAndroidInjector(modules = [SprintSearchFragmentV2Module::class])
    abstract fun getSprintSearchFragmentV2(): SprintSearchFragmentV2

    /**
     * IssueExtensionPanelFragmentModule is not imported, so it must come from this same di
     * package. The same holds for MultiUserPickerFragmentModule and
     * OrganisationsPickerFragmentModule below.
     */
    @ContributesAndroidInjector(modules = [IssueExtensionPanelFragmentModule::class])
    abstract fun getIssueExtensionPanelFragment(): IssueExtensionPanelFragment

    //Development Info - start
    @ContributesAndroidInjector(modules = [DevInfoFragmentModule::class])
    abstract fun getDevInfoFragment(): DevInfoFragment

    /**
     * DevInfoAuthorizationFragment lists no module, unlike DevInfoFragment, so it can inject only
     * bindings from the parent graph.
     */
    @ContributesAndroidInjector
    abstract fun getDevInfoAuthFragment(): DevInfoAuthorizationFragment
    //Development Info - end

    @ContributesAndroidInjector(modules = [MultiUserPickerFragmentModule::class])
    abstract fun getMultiUserPickerFragment(): MultiUserPickerFragment

    /**
     * MultiGroupPickerFragmentModule is installed only in this fragment's subcomponent.
     */
    @ContributesAndroidInjector(modules = [MultiGroupPickerFragmentModule::class])
    abstract fun getMultiGroupPickerFragment(): MultiGroupPickerFragment

    @ContributesAndroidInjector(modules = [OrganisationsPickerFragmentModule::class])
    abstract fun getOrganisationsPickerFragment(): OrganisationsPickerFragment

    /**
     * RequestTypeFragmentModule's bindings are visible only to RequestTypePickerFragment.
     */
    @ContributesAndroidInjector(modules = [RequestTypeFragmentModule::class])
    abstract fun getRequestTypePickerFragment(): RequestTypePickerFragment

    /**
     * AffectedServicesFragmentModule is local to this fragment. SearchAffectedServicesUseCase is
     * bound at the bottom of this module in the parent graph, so the fragment can also inject it.
     */
    @ContributesAndroidInjector(modules = [AffectedServicesFragmentModule::class])
    abstract fun getAffectedServicesFragment(): AffectedServicesFragment

    @ContributesAndroidInjector(modules = [ApprovalGlanelModule::class])
    abstract fun getApprovalGlanelFragment(): ApprovalGlanelFragment

    /**
     * This fragment and the five after it list no modules. Anything they inject must already be
     * bound in the parent component.
     */
    @ContributesAndroidInjector
    abstract fun getStakeholdersMultiPickerFragment(): StakeholdersMultiPickerFragment

    @ContributesAndroidInjector
    abstract fun getCmdbSinglePickerFragment(): CmdbSinglePickerFragment

    @ContributesAndroidInjector
    abstract fun getCmdbMultiPickerFragment(): CmdbMultiPickerFragment

    @ContributesAndroidInjector
    abstract fun getStakeholdersGlanceFragment(): StakeholdersGlanceFragment

    @ContributesAndroidInjector
    abstract fun getRespondersMultiPickerFragment(): RespondersMultiPickerFragment

    @ContributesAndroidInjector
    abstract fun getRespondersGlanceFragment(): RespondersGlanceFragment

    /**
     * Dagger must be able to build TeamSearchUseCaseImpl. Without a scope on this method, the
     * instance lifetime follows any scope on the implementation.
     */
    @Binds
    abstract fun bindTeamSearchUseCase(impl: TeamSearchUseCaseImpl): TeamSearchUseCase

    /**
     * Bound here, in the graph shared by all the fragments above, rather than in
     * AffectedServicesFragmentModule.
     */
    @Binds
    abstract fun bindSearchAffectedServicesUseCase(impl: SearchAffectedServicesUseCaseImpl): SearchAffectedServicesUseCase
}
