/*
 * Wires the view-issue screen's Dagger graph around ViewIssueFragment. Several ViewModels are
 * registered in the class-keyed ViewModel map. The companion builds a ViewModelProvider on the
 * fragment and uses it to fetch the mention factory, the issue-link store and the web-links
 * ViewModel, so these are shared per fragment rather than created per injection. Field qualifiers
 * choose the FieldViewFactory each issue field uses, and narrow interfaces are bound to their
 * implementations. Most providers depend on the ViewIssueFragment instance being in the graph.
 */
package com.atlassian.android.jira.core.features.issue.view.di

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.atlassian.android.jira.core.arch.Store
import com.atlassian.android.jira.core.arch.ViewModelFactory
import com.atlassian.android.jira.core.arch.ViewModelKey
import com.atlassian.android.jira.core.features.issue.common.FieldViewFactory
import com.atlassian.android.jira.core.features.issue.common.FieldViewFactoryImpl
import com.atlassian.android.jira.core.features.issue.common.NoOpFieldViewFactory
import com.atlassian.android.jira.core.features.issue.common.di.AssigneeFieldQualifier
import com.atlassian.android.jira.core.features.issue.common.di.IssueScreenModule
import com.atlassian.android.jira.core.features.issue.common.di.JsmRequestTypeFieldQualifier
import com.atlassian.android.jira.core.features.issue.common.di.ParentFieldQualifier
import com.atlassian.android.jira.core.features.issue.common.di.ReporterFieldQualifier
import com.atlassian.android.jira.core.features.issue.common.di.WorklogFieldQualifier
import com.atlassian.android.jira.core.features.issue.common.field.chat.CollapsibleCommunicationField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.DefaultIssueLinkStore
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.DefaultLinkIssues
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinksAction
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.IssueLinksState
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.LinkIssues
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.LinkIssuesViewModel
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation.LinkIssuesFragment
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.WebLinksViewModel
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.WebLinksViewModelImpl
import com.atlassian.android.jira.core.features.issue.common.field.common.container.AutomaticSaveFieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.IssueScreenState
import com.atlassian.android.jira.core.features.issue.common.field.common.screenstate.issueScreenStateViewModel
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.project.presentation.ProjectAndIssueTypeEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.assignee.presentation.AssigneeFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.user.assignee.presentation.AssigneeViewIssueFieldEditor
import com.atlassian.android.jira.core.features.issue.common.field.user.reporter.presentation.ReporterFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.user.reporter.presentation.ReporterViewIssueFieldEditor
import com.atlassian.android.jira.core.features.issue.view.ViewIssueFragment
import com.atlassian.android.jira.core.features.issue.view.store.ShouldShowInAppReview
import com.atlassian.android.jira.core.features.issue.view.store.ShouldShowInAppReviewImpl
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.android.ContributesAndroidInjector
import dagger.multibindings.IntoMap

/**
 * IssueScreenModule's bindings join any component that installs this module.
 */
@Module(includes = [IssueScreenModule::class])
internal abstract class ViewIssueModule {
    /**
     * Code that asks for a plain Fragment receives the ViewIssueFragment already in the graph.
     */
    @Binds
    abstract fun bindFragment(fragment: ViewIssueFragment): Fragment

    /**
     * Dagger-Android generates a subcomponent for LinkIssuesFragment as a child of the installing
     * component, so that fragment can inject the bindings declared here, such as the issue-link
     * store and LinkIssues.
     */
    @ContributesAndroidInjector
    abstract fun getLinkIssuesFragment(): LinkIssuesFragment

    /**
     * Keyed by ViewIssueMentionServiceFactory, the same class that mentionServiceFactory below
     * requests from the ViewModelProvider.
     */
    @Binds
    @IntoMap
    @ViewModelKey(ViewIssueMentionServiceFactory::class)
    abstract fun viewIssueMentionServiceFactory(factory: ViewIssueMentionServiceFactory): ViewModel

    /**
     * Registers LinkIssuesViewModel under its own class key. Unlike the stores below, no typed
     * provider in this module exposes it.
     */
    @Binds
    @IntoMap
    @ViewModelKey(LinkIssuesViewModel::class)
    abstract fun bindIssueDetailsViewModel(linkIssuesViewModel: LinkIssuesViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(WebLinksViewModelImpl::class)
    abstract fun bindWebLinksViewMo(impl: WebLinksViewModelImpl): ViewModel

    /**
     * Only the generic arguments select the editor, the display and the automatic-save container
     * for request-type fields.
     */
    @JsmRequestTypeFieldQualifier
    @Binds
    abstract fun providerRequestTypeFieldFactory(
        factory: FieldViewFactoryImpl<RequestTypeFieldEditor, RequestTypeFieldDisplay, AutomaticSaveFieldContainer>
    ): FieldViewFactory

    /**
     * Parent fields and worklog fields (provideWorklogFieldFactory) both resolve to
     * NoOpFieldViewFactory on this screen.
     */
    @ParentFieldQualifier
    @Binds
    abstract fun provideParentFieldFactory(factory: NoOpFieldViewFactory): FieldViewFactory

    /**
     * Assignee uses the view-issue editor variant with the shared automatic-save container.
     * Reporter below follows the same pattern.
     */
    @AssigneeFieldQualifier
    @Binds
    abstract fun provideAssigneeFieldFieldFactory(
        factory: FieldViewFactoryImpl<AssigneeViewIssueFieldEditor, AssigneeFieldDisplay, AutomaticSaveFieldContainer>
    ): FieldViewFactory

    @ReporterFieldQualifier
    @Binds
    abstract fun provideReporterFieldFieldFactory(
        factory: FieldViewFactoryImpl<ReporterViewIssueFieldEditor, ReporterFieldDisplay, AutomaticSaveFieldContainer>
    ): FieldViewFactory

    @WorklogFieldQualifier
    @Binds
    abstract fun provideWorklogFieldFactory(fieldViewFactory: NoOpFieldViewFactory): FieldViewFactory

    /**
     * Registered as a ViewModel so that issueLinkStore below can fetch it from the fragment's
     * ViewModelProvider under this same key.
     */
    @Binds
    @IntoMap
    @ViewModelKey(DefaultIssueLinkStore::class)
    abstract fun defaultIssueLinkStore(viewModel: DefaultIssueLinkStore): ViewModel

    @Binds
    abstract fun bindLinkIssues(linkIssues: DefaultLinkIssues): LinkIssues

    /**
     * Two types share the simple name CollapsibleCommunicationField. The parameter, written out in
     * full, is the one in the collapsible package, and it is bound to the imported one from the
     * chat package. Binds only compiles if the former is a subtype of the latter.
     */
    @Binds
    abstract fun bindCommunicationField(
        field: com.atlassian.android.jira.core.features.issue.common.field.collapsible.CollapsibleCommunicationField
    ): CollapsibleCommunicationField

    @Module
    companion object {

        /**
         * Fetching through ViewModelProvider returns the same ViewIssueMentionServiceFactory while
         * the fragment's ViewModelStore lives, so all ViewIssue-qualified injections share one
         * MentionServiceFactory.
         */
        @Provides
        @ViewIssue
        fun mentionServiceFactory(viewModelProvider: ViewModelProvider): MentionServiceFactory =
            viewModelProvider.get(ViewIssueMentionServiceFactory::class).mentionServiceFactory

        /**
         * Exposes the fragment-retained DefaultIssueLinkStore through the Store interface, typed
         * by issue-links state and action.
         */
        @Provides
        fun issueLinkStore(viewModelProvider: ViewModelProvider): Store<IssueLinksState, IssueLinksAction> =
            viewModelProvider.get(DefaultIssueLinkStore::class.java)

        /**
         * Each injection builds a new Config with all three constructor flags false. The return
         * type is inferred from the constructor.
         */
        @Provides
        fun provideIssueTypeEditorConfig() =
            ProjectAndIssueTypeEditor.Config(false, false, false)

        /**
         * This provider is unscoped, so each injection creates a new ViewModelProvider. Each one
         * reads the fragment's single ViewModelStore, so the ViewModels fetched through any of
         * them are the same instances.
         */
        @Provides
        fun viewModelProvider(fragment: ViewIssueFragment, viewModelFactory: ViewModelFactory): ViewModelProvider =
            ViewModelProvider(fragment, viewModelFactory)

        /**
         * Screen state comes from issueScreenStateViewModel applied to the fragment, not from the
         * ViewModel map.
         */
        @Provides
        fun provideIssueScreenState(fragment: ViewIssueFragment): IssueScreenState = issueScreenStateViewModel(fragment)

        /**
         * Using the child manager nests injected fragment transactions under ViewIssueFragment.
         * Reading it before the fragment is attached throws IllegalStateException.
         */
        @Provides
        fun provideFragmentManager(fragment: ViewIssueFragment): FragmentManager = fragment.childFragmentManager

        /**
         * Fetches the implementation under its own class key, matching the IntoMap entry above,
         * and returns it as the WebLinksViewModel interface.
         */
        @Provides
        fun provideWebLinksVewModel(viewModelProvider: ViewModelProvider): WebLinksViewModel =
            viewModelProvider.get(WebLinksViewModelImpl::class.java)

        /**
         * Returns the injected implementation unchanged, typed as its interface.
         */
        @Provides
        fun provideShowInAppReview(showInAppReviewImpl: ShouldShowInAppReviewImpl): ShouldShowInAppReview =
            showInAppReviewImpl
    }
}
