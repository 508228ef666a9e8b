/*
 * Wires the issue feature's data layer into Dagger. It turns the shared Retrofit into typed REST
 * service proxies, takes query objects and DAOs from the authenticated SQLDelight and Room
 * databases, and binds concrete implementations to the interfaces the rest of the feature injects.
 * Bindings chain into layers: a DAO feeds a local data source, which together with a remote data
 * source feeds a repository. Dagger works out that order from the parameter lists, so nothing here
 * needs calling by hand. Methods marked @IssueScope run once per issue-scoped component and their
 * result is reused, while unmarked ones run again for every injection.
 */
package com.atlassian.android.jira.core.features.issue.common.di

import com.atlassian.android.jira.core.features.issue.common.field.history.data.local.HistoryDao
import com.atlassian.android.jira.core.features.issue.common.field.history.data.local.LocalHistoryDataSource
import com.atlassian.android.jira.core.features.issue.common.field.history.data.local.LocalHistoryDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.CreateVersionUseCaseFactory
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.DefaultCreateVersionUseCaseFactory
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.DefaultVersionStore
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.VersionStore
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.versions.create.data.remote.RemoteVersionStore
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.data.remote.RestEpicSearchClient
import com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.data.remote.RestSprintSearchClient
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.LocalWorklogDataSource
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.LocalWorklogDataSourceImpl
import com.atlassian.android.jira.core.common.internal.data.local.sql.AuthenticatedRoomDatabase
import com.atlassian.android.jira.core.features.issue.common.field.history.data.remote.RemoteHistoryDataSource
import com.atlassian.android.jira.core.features.issue.common.field.history.data.remote.RemoteHistoryDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogRepository
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogRepositoryImpl
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local.WorklogDao
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.remote.RemoteWorklogDataSource
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.remote.RemoteWorklogDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.remote.RemoteWorklogStore
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueGlancesConfig
import com.atlassian.jira.feature.issue.activity.history.data.local.HistoryLocalDataSource
import com.atlassian.jira.feature.issue.activity.history.data.local.HistoryLocalDataSourceImpl
import com.atlassian.jira.feature.issue.activity.worklog.data.local.WorklogLocalDataSource
import com.atlassian.jira.feature.issue.activity.worklog.data.local.WorklogLocalDataSourceImpl
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager

import com.atlassian.android.jira.core.base.data.AuthenticatedDelightDatabase
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Computation
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Io
import com.atlassian.android.jira.core.base.di.qualifier.scheduler.Main
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepositoryImpl
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GetProjectPermissionsImpl
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.PermissionDao
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.PermissionLocalDataSource
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.local.PermissionLocalDataSourceImpl
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote.PermissionRemoteDataSource
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.remote.RestPermissionRemoteDataSource
import com.atlassian.android.jira.core.common.internal.data.remote.GenericRestClient
import com.atlassian.android.jira.core.features.issue.common.data.DefaultFetchSecondaryIssueContent
import com.atlassian.android.jira.core.features.issue.common.data.FetchIssue
import com.atlassian.android.jira.core.features.issue.common.data.FetchIssueImpl
import com.atlassian.android.jira.core.features.issue.common.data.FetchSecondaryIssueContent
import com.atlassian.android.jira.core.features.issue.common.data.FieldDetailsRepository
import com.atlassian.android.jira.core.features.issue.common.data.FieldDetailsRepositoryImpl
import com.atlassian.android.jira.core.features.issue.common.data.GetCreateMetaUseCaseImpl
import com.atlassian.android.jira.core.features.issue.common.data.GetWatchersUseCase
import com.atlassian.android.jira.core.features.issue.common.data.GetWatchersUseCaseImpl
import com.atlassian.android.jira.core.features.issue.common.data.IssueExtensionsRepository
import com.atlassian.android.jira.core.features.issue.common.data.IssueExtensionsRepositoryImpl
import com.atlassian.android.jira.core.features.issue.common.data.IssueSearchRepositoryImpl
import com.atlassian.android.jira.core.features.issue.common.data.Memorizer
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssueImpl
import com.atlassian.android.jira.core.features.issue.common.data.ProjectIssueRepository
import com.atlassian.android.jira.core.features.issue.common.data.SaveFieldWithoutScreenCheckDataSource
import com.atlassian.android.jira.core.features.issue.common.data.SecondaryIssueContentRepository
import com.atlassian.android.jira.core.features.issue.common.data.SecondaryIssueContentRepositoryImpl
import com.atlassian.android.jira.core.features.issue.common.data.UpdateWatchersUseCase
import com.atlassian.android.jira.core.features.issue.common.data.UpdateWatchersUseCaseImpl
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueClient
import com.atlassian.android.jira.core.features.issue.common.data.local.DbIssueQueries
import com.atlassian.android.jira.core.features.issue.common.data.local.DefaultDbIssueClient
import com.atlassian.android.jira.core.features.issue.common.data.local.FieldDetailsLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.data.local.FieldDetailsLocalDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.data.local.IssueDao
import com.atlassian.android.jira.core.features.issue.common.data.local.IssueDaoImpl
import com.atlassian.android.jira.core.features.issue.common.data.local.IssueExtensionsLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.data.local.IssueExtensionsLocalDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.data.local.IssueLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.data.local.IssueLocalDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.data.local.PinnedFieldsLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.data.local.PinnedFieldsLocalDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.data.local.RemoteLinksLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.data.local.RemoteLinksLocalDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.data.project.GetProjectIssueTypesUseCaseImpl
import com.atlassian.android.jira.core.features.issue.common.data.project.ProjectIssueRepositoryImpl
import com.atlassian.android.jira.core.features.issue.common.data.project.local.DbProjectQueries
import com.atlassian.android.jira.core.features.issue.common.data.project.local.ProjectDao
import com.atlassian.android.jira.core.features.issue.common.data.project.local.ProjectDaoImpl
import com.atlassian.android.jira.core.features.issue.common.data.project.local.ProjectLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.data.project.local.ProjectLocalDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.ProjectApiInterface
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.ProjectRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.data.project.remote.ProjectRemoteDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.data.remote.AgileApiInterface
import com.atlassian.android.jira.core.features.issue.common.data.remote.CompositeIssueRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.CreateIssueRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.CreateIssueRemoteDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.data.remote.DefaultRestIssueClient
import com.atlassian.android.jira.core.features.issue.common.data.remote.FieldDetailsRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.FieldDetailsRemoteDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueExtensionsRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueExtensionsRemoteDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueFieldRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueFieldRemoteDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.data.remote.JsdRestApi
import com.atlassian.android.jira.core.features.issue.common.data.remote.SaveFieldWithoutScreenCheckApi
import com.atlassian.android.jira.core.features.issue.common.data.remote.SaveFieldWithoutScreenCheckRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.gira.DefaultSecondaryGiraRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.data.remote.gira.SecondaryGiraRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.domain.ClearIssuesCacheUseCaseImpl
import com.atlassian.android.jira.core.features.issue.common.domain.RankIssueUseCaseImpl
import com.atlassian.android.jira.core.features.issue.common.domain.SaveFieldWithoutScreenCheckUseCase
import com.atlassian.android.jira.core.features.issue.common.domain.SaveFieldWithoutScreenCheckUseCaseImpl
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.DefaultIssueChildrenHierarchyFieldFactory
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.DefaultIssueParentTaskAccessor
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.GetIssueParentTask
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueChildrenHierarchyField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.IssueParentTaskAccessor
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.RemoveIssueParent
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.RemoveIssueParentImpl
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.SetIssueParentTask
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.UpdateIssueParentImpl
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.DefaultIssueHierarchyUseCase
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.FetchIssueHierarchyUseCase
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.LoadChildrenHierarchyUseCase
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.domain.LoadParentHierarchyUseCase
import com.atlassian.android.jira.core.features.issue.common.field.flag.data.FlagIssue
import com.atlassian.android.jira.core.features.issue.common.field.flag.data.FlagIssueImpl
import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.data.DefaultLabelSuggestionsProvider
import com.atlassian.android.jira.core.features.issue.common.field.iterable.text.data.LabelSuggestionsProvider
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.ComponentStore
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.DefaultComponentStore
import com.atlassian.android.jira.core.features.issue.common.field.iterable.value.component.create.data.remote.RemoteComponentStore
import com.atlassian.android.jira.core.features.issue.common.field.remotelinks.RemoteLinksRestClient
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeRepository
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeRepositoryImpl
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.RequestTypeRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.network.RequestTypeRemoteDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote.DefaultIssueTypesStore
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote.IssueTypesStore
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.remote.RemoteIssueTypesStore
import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.RecommendationsRestApi
import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.TeamRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.field.team.data.remote.TeamRemoteDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentRepository
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.CommentRepositoryImpl
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentDao
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentDaoImpl
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.CommentLocalDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.local.DbCommentQueries
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote.CommentRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote.CommentRestApi
import com.atlassian.android.jira.core.features.issue.common.field.text.comment.data.remote.GiraCommentRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.JiraMentionRepositoryImpl
import com.atlassian.android.jira.core.features.issue.common.field.watchers.WatchersRepository
import com.atlassian.android.jira.core.features.issue.common.field.watchers.WatchersRepositoryImpl
import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.local.WatchersLocalDataSource
import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.local.WatchersLocalDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote.WatchersRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote.WatchersRemoteDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.field.watchers.data.remote.WatchersRestApi
import com.atlassian.android.jira.core.features.issue.common.usecase.CompositeIssueAllFieldsUseCase
import com.atlassian.android.jira.core.features.issue.media.data.DelegateMediaStore
import com.atlassian.android.jira.core.features.issue.media.data.MediaStore
import com.atlassian.android.jira.core.features.issue.media.data.remote.RemoteMediaStore
import com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain.BlockedAddonsRepository
import com.atlassian.android.jira.core.features.issue.view.ecosystem.blockedaddons.data.domain.BlockedAddonsRepositoryImpl
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.DefaultFetchDevelopmentSummary
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.FetchDevelopmentSummary
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.local.DefaultIssueDevelopmentInfoLocalDataSource
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.local.IssueDevelopmentInfoLocalDataSource
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.data.remote.IssueDevelopmentInfoApiInterface
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local.DevInfoLocalDataSource
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local.DevInfoLocalDataSourceImpl
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.remote.DevInfoRemoteDataSource
import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.remote.DevInfoRemoteDataSourceImpl
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.DefaultFetchIFrame
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.FetchIFrame
import com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.IssueContextPanelsConfig
import com.atlassian.android.jira.core.features.issue.view.transition.TransitionsControllerImpl
import com.atlassian.android.jira.core.features.search.data.DefaultSearchProvider
import com.atlassian.android.jira.core.features.search.data.DeleteIssueFromSearchResultUseCase
import com.atlassian.android.jira.core.features.search.data.SearchJQLGenerator
import com.atlassian.android.jira.core.features.search.data.SearchJQLGeneratorImpl
import com.atlassian.android.jira.core.features.search.data.SearchRemoteDataSourceImpl
import com.atlassian.android.jira.core.features.search.data.SearchTransformer
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchClient
import com.atlassian.android.jira.core.features.search.data.local.DbIssueSearchQueries
import com.atlassian.android.jira.core.features.search.data.local.IssueSearchDao
import com.atlassian.android.jira.core.features.search.data.local.IssueSearchDaoImpl
import com.atlassian.android.jira.core.features.issue.ViewIssueFeatureFlagConfig
import com.atlassian.jira.feature.issue.common.GetProjectIssueTypesUseCase
import com.atlassian.jira.feature.issue.common.data.GetCreateMetaUseCase
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.common.data.PreFetchIssue
import com.atlassian.android.jira.core.features.issue.common.di.IssueScope
import com.atlassian.jira.feature.issue.common.domain.ClearIssuesCacheUseCase
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.hierarchy.data.UpdateIssueParent
import com.atlassian.android.jira.core.features.issue.common.data.OnIssueDeletedUseCase
import com.atlassian.android.jira.core.features.issue.common.domain.RankIssueUseCase
import com.atlassian.jira.feature.issue.filter.IssueSearchRepository
import com.atlassian.jira.feature.issue.newtransition.data.TransitionLocalDataSource
import com.atlassian.jira.feature.issue.remotedatasource.AggIssueRemoteDataSource
import com.atlassian.jira.feature.issue.remotedatasource.AggIssueRemoteDataSourceImpl
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRemoteDataSource
import com.atlassian.jira.feature.issue.remotedatasource.data.SearchEndpointApiFeatureFlagConfig
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV2Api
import com.atlassian.android.jira.core.features.issue.common.data.remote.IssueRestV3Api
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueClient
import com.atlassian.jira.feature.issue.remotedatasource.search.data.SearchRemoteDataSource
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.DefaultRestUserClient
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestPickerUserTransformations
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestUserClient
import com.atlassian.jira.feature.issue.remotedatasource.users.RestUserMentionTransformer
import com.atlassian.android.jira.core.features.issue.common.field.user.common.data.remote.RestUserTransformations
import com.atlassian.android.jira.core.common.external.jiraplatform.user.UserApiInterface
import com.atlassian.jira.feature.issue.remotedatasource.users.UserRemoteDataSource
import com.atlassian.jira.feature.issue.remotedatasource.users.UserRemoteDataSourceImpl
import com.atlassian.jira.feature.issue.search.SearchProvider
import com.atlassian.android.jira.core.features.issue.view.transition.TransitionsController
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.features.issue.common.data.project.FetchProjectHierarchyLevels
import com.atlassian.android.jira.core.features.issue.common.data.project.LoadProjectIssueTypeHierarchyLevels
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.data.GetProjectPermissions
import com.atlassian.android.jira.core.common.external.jiraplatform.permission.PermissionRepository
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.android.jira.core.common.internal.data.keyvalue.KeyValueDao
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data.DefaultLoadEpicIssues
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data.DefaultUpdateEpicIssues
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data.LoadEpicIssues
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.epicissues.data.UpdateEpicIssues
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.features.issue.common.field.user.common.JiraMentionProvider as JiraMentionRepository
import com.atlassian.android.jira.core.common.internal.util.jira.MentionServiceFactory
import com.atlassian.jira.infrastructure.editor.impl.MentionServiceFactoryImpl
import com.atlassian.android.jira.core.features.config.MobileFeatures
import com.atlassian.jira.infrastructure.kotlinx.serialization.KotlinxSerializationRetrofit
import com.atlassian.android.jira.core.common.internal.presentation.message.error.ErrorDelegate
import com.atlassian.jira.jsm.feature.incidentmanagement.domain.GetIncidentEntitlementUseCase
import com.atlassian.mobilekit.module.emoji.DefaultEmojiPreferences
import com.atlassian.mobilekit.module.emoji.EmojiPreferences
import com.atlassian.mobilekit.module.emoji.FrequencyTracker

import dagger.Module
import dagger.Provides

import dagger.multibindings.IntoSet
import javax.inject.Provider

import retrofit2.Retrofit

import rx.Scheduler

@Module(subcomponents = [JiraEditorComponent::class])
internal class IssueModule {

    @Provides
    @IssueScope
    fun provideAgileApi(retrofit: Retrofit): AgileApiInterface {
        // Retrofit.create returns a dynamic proxy whose methods become HTTP calls using this
        // Retrofit's base URL, client and converters.
        return retrofit.create(AgileApiInterface::class.java)
    }

    /**
     * Scoped proxy for the comment REST interface, kept separate from the comment remote data
     * source bound further down.
     */
    @Provides
    @IssueScope
    fun provideCommentRestApi(retrofit: Retrofit): CommentRestApi {
        return retrofit.create(CommentRestApi::class.java)
    }

    /**
     * DefaultComponentStore receives the RemoteComponentStore interface, so callers of
     * ComponentStore never handle Retrofit directly.
     */
    @Provides
    @IssueScope
    fun provideComponentStore(retrofit: Retrofit): ComponentStore {
        // The proxy is created inside the scoped method, so it is made once together with the
        // store and lives as long as the store does.
        return DefaultComponentStore(retrofit.create(RemoteComponentStore::class.java))
    }

    /**
     * Same shape as the component store: a DefaultVersionStore over a RemoteVersionStore proxy,
     * one per scope.
     */
    @Provides
    @IssueScope
    fun provideVersionStore(retrofit: Retrofit): VersionStore =
        DefaultVersionStore(retrofit.create(RemoteVersionStore::class.java))

    @Provides
    fun provideIssueApiInterface(retrofit: Retrofit): IssueRestV2Api =
        retrofit.create(IssueRestV2Api::class.java)

    /**
     * Scoped, so all injections of IssueRestV3Api inside one issue scope share a single proxy.
     */
    @Provides
    @IssueScope
    fun provideIssueRestV3Api(retrofit: Retrofit): IssueRestV3Api =
        retrofit.create(IssueRestV3Api::class.java)

    /**
     * DelegateMediaStore receives both the remote media proxy and the key-value DAO; both stay
     * fixed for the life of the scope.
     */
    @Provides
    @IssueScope
    fun provideMediaStore(retrofit: Retrofit, keyValueDao: KeyValueDao): MediaStore =
        DelegateMediaStore(retrofit.create(RemoteMediaStore::class.java), keyValueDao)

    /**
     * Issue types reach callers through DefaultIssueTypesStore, which holds the
     * RemoteIssueTypesStore proxy made here.
     */
    @Provides
    @IssueScope
    fun provideIssueTypeStore(retrofit: Retrofit): IssueTypesStore {
        return DefaultIssueTypesStore(retrofit.create(RemoteIssueTypesStore::class.java))
    }

    /**
     * Scoped proxy for the JSD REST interface, returned without a wrapper.
     */
    @Provides
    @IssueScope
    fun provideJsdApi(retrofit: Retrofit): JsdRestApi {
        return retrofit.create(JsdRestApi::class.java)
    }

    /**
     * Scoped proxy for project endpoints; ProjectRemoteDataSourceImpl, bound further down, is a
     * separate binding.
     */
    @Provides
    @IssueScope
    fun provideProjectApiInterface(retrofit: Retrofit): ProjectApiInterface =
        retrofit.create(ProjectApiInterface::class.java)

    /**
     * Unscoped, so each injection runs retrofit.create again and gets a new RecommendationsRestApi
     * proxy.
     */
    @Provides
    fun provideRecommendationsRestApi(retrofit: Retrofit): RecommendationsRestApi {
        return retrofit.create(RecommendationsRestApi::class.java)
    }

    /**
     * Builds the user remote source from its own UserApiInterface proxy, the three transformer
     * objects and the analytics tracker. The transformers come from the scoped providers below.
     * This source therefore shares its RestUserTransformations and RestPickerUserTransformations
     * instances with the RestUserClient built next.
     */
    @Provides
    @IssueScope
    fun provideUserDataSource(
        retrofit: Retrofit,
        restUserTransformations: RestUserTransformations,
        restPickerUserTransformations: RestPickerUserTransformations,
        restUserMentionTransformer: RestUserMentionTransformer,
        analytics: JiraUserEventTracker
    ): UserRemoteDataSource =
        UserRemoteDataSourceImpl(
            retrofit.create(UserApiInterface::class.java),
            restUserTransformations,
            restPickerUserTransformations,
            restUserMentionTransformer,
            analytics
        )

    /**
     * Creates a second UserApiInterface proxy instead of reusing the one inside
     * UserRemoteDataSourceImpl. Both come from the same Retrofit, so requests go to the same base
     * URL through the same client. This client takes no mention transformer and no analytics
     * tracker.
     */
    @Provides
    @IssueScope
    fun provideRestUserClient(
        retrofit: Retrofit,
        restUserTransformations: RestUserTransformations,
        restPickerUserTransformations: RestPickerUserTransformations
    ): RestUserClient =
        DefaultRestUserClient(
            retrofit.create(UserApiInterface::class.java),
            restUserTransformations,
            restPickerUserTransformations
        )

    /**
     * The sprint search client is the Retrofit proxy itself, with no wrapper class.
     */
    @Provides
    @IssueScope
    fun provideRestSprintSearchClient(retrofit: Retrofit): RestSprintSearchClient =
        retrofit.create(RestSprintSearchClient::class.java)

    /**
     * As with sprints, the epic search client is the bare Retrofit proxy.
     */
    @Provides
    @IssueScope
    fun provideRestEpicSearchClient(retrofit: Retrofit): RestEpicSearchClient =
        retrofit.create(RestEpicSearchClient::class.java)

    /**
     * Scoped proxy for watchers endpoints; WatchersRemoteDataSourceImpl is bound separately at the
     * end.
     */
    @Provides
    @IssueScope
    fun provideWatchersRestApi(retrofit: Retrofit): WatchersRestApi {
        return retrofit.create(WatchersRestApi::class.java)
    }

    /**
     * Exposes AggIssueRemoteDataSourceImpl under its interface, which is the type
     * provideIssueRemoteDataSource asks for; the scope keeps one instance for this binding.
     */
    @Provides
    @IssueScope
    fun provideAggIssueRemoteDataSource(agg: AggIssueRemoteDataSourceImpl): AggIssueRemoteDataSource = agg

    /**
     * IssueRemoteDataSource is a composite of the REST client and the agg source, plus the
     * all-fields use case, the incident entitlement use case and the view-issue feature flags. The
     * REST side is requested as the concrete DefaultRestIssueClient, not through the
     * RestIssueClient binding at the end. The two therefore share an instance only if that class
     * carries its own scope.
     */
    @Provides
    @IssueScope
    fun provideIssueRemoteDataSource(
        rest: DefaultRestIssueClient,
        agg: AggIssueRemoteDataSource,
        compositeIssueAllFieldsUseCase: CompositeIssueAllFieldsUseCase,
        getIncidentEntitlementUseCase: GetIncidentEntitlementUseCase,
        viewIssueFeatureFlagConfig: ViewIssueFeatureFlagConfig
    ): IssueRemoteDataSource = CompositeIssueRemoteDataSource(
        rest,
        agg,
        compositeIssueAllFieldsUseCase,
        getIncidentEntitlementUseCase,
        viewIssueFeatureFlagConfig
    )

    /**
     * Being scoped, rest.get() runs once per scope, the first time PermissionRemoteDataSource is
     * needed. The Provider defers building RestPermissionRemoteDataSource until then, and later
     * requests reuse the cached result.
     */
    @IssueScope
    @Provides
    fun providePermissionRemoteDataSource(rest: Provider<RestPermissionRemoteDataSource>): PermissionRemoteDataSource =
        rest.get()

    /**
     * Scoped proxy for development info endpoints; DefaultIssueDevelopmentInfoLocalDataSource
     * below is bound separately.
     */
    @Provides
    @IssueScope
    fun provideIssueDevelopmentInfoApiInterface(retrofit: Retrofit): IssueDevelopmentInfoApiInterface {
        return retrofit.create(IssueDevelopmentInfoApiInterface::class.java)
    }

    /**
     * The label suggestions provider is built from the generic REST client and the analytics
     * tracker rather than from a Retrofit proxy.
     */
    @IssueScope
    @Provides
    fun provideLabelSearchRepository(
        restClient: GenericRestClient,
        analytics: JiraUserEventTracker
    ): LabelSuggestionsProvider = DefaultLabelSuggestionsProvider(restClient, analytics)

    /**
     * The issue query object comes from the SQLDelight database; caching it in the scope gives
     * every consumer in one scope the same query object.
     */
    @IssueScope
    @Provides
    fun provideIssueQueries(db: AuthenticatedDelightDatabase): DbIssueQueries {
        return db.dbIssueQueries
    }

    @IssueScope
    @Provides
    @SuppressLint("RestrictedApi")
    fun provideEmojiPreferences(context: Context): EmojiPreferences {
        return DefaultEmojiPreferences(context, FrequencyTracker<String>())
    }

    /**
     * Binds a plain, unqualified Boolean that is true when the device reports at least one camera
     * facing any direction (FEATURE_CAMERA_ANY). Because the key is just Boolean, any other
     * unqualified Boolean binding in the same graph would clash, and an injected Boolean here
     * always means camera presence. The check runs once per scope and its result is reused.
     */
    @IssueScope
    @Provides
    fun provideHasCamera(context: Context): Boolean {
        return context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)
    }

    /**
     * Comment queries, taken from the same SQLDelight database as the issue queries.
     */
    @IssueScope
    @Provides
    fun provideCommentQueries(db: AuthenticatedDelightDatabase): DbCommentQueries {
        return db.dbCommentQueries
    }

    /**
     * PermissionDao is constructed here around the database's permission queries rather than
     * injected; one per scope.
     */
    @IssueScope
    @Provides
    fun providePermissionDao(authenticatedDelightDatabase: AuthenticatedDelightDatabase): PermissionDao {
        return PermissionDao(authenticatedDelightDatabase.dbPermissionsQueries)
    }

    /**
     * Project queries from the SQLDelight database, scoped like the issue and comment queries.
     */
    @IssueScope
    @Provides
    fun provideDbProjectQueries(authenticatedDelightDatabase: AuthenticatedDelightDatabase): DbProjectQueries {
        return authenticatedDelightDatabase.dbProjectQueries
    }

    /**
     * JiraMentionRepository is an import alias for JiraMentionProvider, so this method binds
     * JiraMentionProvider and injection sites must ask for that type. The implementation gets the
     * scoped UserRemoteDataSource from above and the Io scheduler.
     */
    @Provides
    @IssueScope
    fun provideJiraMentionRepository(
        userRemoteDataSource: UserRemoteDataSource,
        @Io ioScheduler: Scheduler
    ): JiraMentionRepository {
        return JiraMentionRepositoryImpl(
            userRemoteDataSource,
            ioScheduler
        )
    }

    /**
     * The three transformer providers take no inputs. Scoping gives one shared instance of each
     * per issue scope, and these are what the two user sources above receive.
     */
    @IssueScope
    @Provides
    fun provideRestUserTransformations(): RestUserTransformations {
        return RestUserTransformations()
    }

    /**
     * Shared by provideUserDataSource and provideRestUserClient.
     */
    @IssueScope
    @Provides
    fun provideRestPickerUserTransformations(): RestPickerUserTransformations {
        return RestPickerUserTransformations()
    }

    /**
     * Among this module's methods, only provideUserDataSource uses this transformer.
     */
    @IssueScope
    @Provides
    fun provideRestUserMentionTransformer(): RestUserMentionTransformer {
        return RestUserMentionTransformer()
    }

    /**
     * The repository wraps whichever RequestTypeRemoteDataSource the graph holds, which is
     * RequestTypeRemoteDataSourceImpl as bound further down.
     */
    @Provides
    @IssueScope
    fun provideRequestTypeRepository(
        requestTypeClient: RequestTypeRemoteDataSource
    ): RequestTypeRepository = RequestTypeRepositoryImpl(requestTypeClient)

    /**
     * Field details are kept through the key-value DAO, the same DAO that the media store and the
     * epic-issue bindings receive.
     */
    @Provides
    @IssueScope
    fun provideFieldDetailsLocalDatasource(
        keyValueStore: KeyValueDao
    ): FieldDetailsLocalDataSource {
        return FieldDetailsLocalDataSourceImpl(keyValueStore)
    }

    /**
     * Repository over the local source just above and FieldDetailsRemoteDataSourceImpl, which is
     * bound later. Both sources are scoped, so the repository and any other injector of them share
     * the same instances.
     */
    @Provides
    @IssueScope
    fun provideFieldDetailsRepository(
        localDataSource: FieldDetailsLocalDataSource,
        remoteDataSource: FieldDetailsRemoteDataSource
    ): FieldDetailsRepository {
        return FieldDetailsRepositoryImpl(localDataSource, remoteDataSource)
    }

    /**
     * Unscoped, so each injection creates a new MentionServiceFactoryImpl, though all of them wrap
     * the single scoped mention provider.
     */
    @Provides
    fun provideMentionServiceRepository(mentionRepository: JiraMentionRepository): MentionServiceFactory {
        return MentionServiceFactoryImpl(mentionRepository)
    }

    // Search
    @IssueScope
    @Provides
    fun provideIssueSearchQueries(db: AuthenticatedDelightDatabase): DbIssueSearchQueries = db.dbIssueSearchQueries

    /**
     * The search DB client combines the search DAO with the issue DAO; both are the scoped impl
     * bindings further down.
     */
    @IssueScope
    @Provides
    fun provideDbIssueSearchClient(
        issueSearchDao: IssueSearchDao,
        issueDao: IssueDao
    ): DbIssueSearchClient {
        return DbIssueSearchClient(issueSearchDao, issueDao)
    }

    /**
     * Assembles the search provider from five parts: the remote search source (named
     * restIssueClient here but bound to SearchRemoteDataSourceImpl), the DB search client, the JQL
     * generator, the search transformer and the search endpoint feature flags.
     */
    @IssueScope
    @Provides
    fun provideSearchProvider(
        restIssueClient: SearchRemoteDataSource,
        dbClient: DbIssueSearchClient,
        jqlGenerator: SearchJQLGenerator,
        transformer: SearchTransformer,
        searchEndpointApiFeatureFlagConfig: SearchEndpointApiFeatureFlagConfig
    ): SearchProvider {
        return DefaultSearchProvider(
            restIssueClient,
            dbClient,
            jqlGenerator,
            transformer,
            searchEndpointApiFeatureFlagConfig
        )
    }

    /**
     * Gathers the schedulers, hierarchy use cases, project and issue lookups, create-meta, error
     * handling, analytics and feature flags into one factory. The field objects themselves are
     * made later through IssueChildrenHierarchyField.Factory, not by Dagger. Arguments must keep
     * the order of DefaultIssueChildrenHierarchyFieldFactory's constructor. The two Scheduler
     * parameters share a type, so swapping them would still compile but hand each role the wrong
     * scheduler.
     */
    @IssueScope
    @Provides
    fun provideIssueChildrenHierarchyFieldFactory(
        @Io ioScheduler: Scheduler,
        @Main mainScheduler: Scheduler,
        fetchIssueHierarchyUseCase: FetchIssueHierarchyUseCase,
        loadChildrenHierarchyUseCase: LoadChildrenHierarchyUseCase,
        fetchProjectHierarchyLevels: FetchProjectHierarchyLevels,
        loadProjectHierarchyLevel: LoadProjectIssueTypeHierarchyLevels,
        projectIssueRepository: ProjectIssueRepository,
        issueProvider: IssueProvider,
        getCreateMetaUseCase: GetCreateMetaUseCase,
        errorDelegate: ErrorDelegate,
        analytics: JiraUserEventTracker,
        viewIssueFeatureFlagConfig: ViewIssueFeatureFlagConfig
    ): IssueChildrenHierarchyField.Factory {
        return DefaultIssueChildrenHierarchyFieldFactory(
            ioScheduler,
            mainScheduler,
            fetchIssueHierarchyUseCase,
            loadChildrenHierarchyUseCase,
            fetchProjectHierarchyLevels,
            loadProjectHierarchyLevel,
            projectIssueRepository,
            issueProvider,
            getCreateMetaUseCase,
            errorDelegate,
            analytics,
            viewIssueFeatureFlagConfig
        )
    }

    /**
     * One accessor per scope, and the same object is returned for both GetIssueParentTask and
     * SetIssueParentTask below, so both interfaces reach one instance.
     */
    @IssueScope
    @Provides
    fun provideIssueParentTaskAccessor(): IssueParentTaskAccessor {
        return DefaultIssueParentTaskAccessor()
    }

    /**
     * Binds IssueContextPanelsConfig from the same avoid list and supported list that
     * IssueGlancesConfig below receives, but without the override flag.
     */
    @IssueScope
    @Provides
    fun provideIssueGlancesConfig(mobileFeatures: MobileFeatures): IssueContextPanelsConfig =
        IssueContextPanelsConfig(
            mobileFeatures.glancesAvoidList,
            mobileFeatures.supportedGlancesWhitelist
        )

    /**
     * The glances' avoid list, supported list and whether the supported list is overridden, as the
     * mobile features give them.
     */
    @IssueScope
    @Provides
    fun provideGlancesConfig(mobileFeatures: MobileFeatures): IssueGlancesConfig =
        IssueGlancesConfig(
            mobileFeatures.glancesAvoidList,
            mobileFeatures.supportedGlancesWhitelist,
            mobileFeatures.shouldOverrideGlanceWhitelist
        )

    /**
     * The Memorizer is built on the computation scheduler, one per scope, and is shared by all its
     * consumers within that scope.
     */
    @IssueScope
    @Provides
    fun provideMemorizer(@Computation computation: Scheduler): Memorizer = Memorizer(computation)

    /**
     * Scoped, so impl.get() runs once per scope; the Provider delays building
     * IssueExtensionsRepositoryImpl until the interface is first asked for.
     */
    @Provides
    @IssueScope
    fun bindIssueExtensionsRepository(impl: Provider<IssueExtensionsRepositoryImpl>): IssueExtensionsRepository =
        impl.get()

    /**
     * Unscoped, so each injection builds a new Retrofit and reads the site's oauthStargateUrl at
     * that moment.
     */
    @Provides
    fun provideSaveFieldWithoutScreenCheckApi(
        siteProvider: SiteProvider,
        retrofit: Retrofit
    ): SaveFieldWithoutScreenCheckApi {
        // newBuilder keeps the shared Retrofit's client, converters and call adapters and replaces
        // only the base URL. Retrofit rejects a base URL whose path does not end in a slash, so
        // the site URL must meet that rule.
        return retrofit.newBuilder()
            .baseUrl(siteProvider.site.oauthStargateUrl)
            .build()
            .create(SaveFieldWithoutScreenCheckApi::class.java)
    }

    /**
     * Takes the Retrofit qualified with KotlinxSerializationRetrofit, a different binding from the
     * plain Retrofit used elsewhere here, so remote link calls go through that instance's
     * converters.
     */
    @IssueScope
    @Provides
    fun provideRemoteLinksRestClient(
        @KotlinxSerializationRetrofit retrofit: Retrofit
    ): RemoteLinksRestClient {
        return retrofit.create(RemoteLinksRestClient::class.java)
    }

    /**
     * Unscoped factory; nothing is cached between invocations.
     */
    @Provides
    fun provideTransitionControllerFactory(): TransitionsController.Factory {
        // The lambda builds a new TransitionsControllerImpl from the single argument each time the
        // factory is invoked.
        return TransitionsController.Factory { TransitionsControllerImpl(it) }
    }

    /**
     * This binding and the next two are unscoped aliases. Each injection gets whatever the graph
     * supplies for the concrete class, with no caching added here.
     */
    @Provides
    fun bindDevInfoLocalDataSource(devInfoLocalDataSource: DevInfoLocalDataSourceImpl): DevInfoLocalDataSource =
        devInfoLocalDataSource

    /**
     * Unscoped, like the local dev info binding above.
     */
    @Provides
    fun bindDevInfoRemoteDataSource(devInfoRemoteDataSource: DevInfoRemoteDataSourceImpl): DevInfoRemoteDataSource =
        devInfoRemoteDataSource

    /**
     * SaveFieldWithoutScreenCheckRemoteDataSource serves directly as the
     * SaveFieldWithoutScreenCheckDataSource.
     */
    @Provides
    fun bindSaveFieldWithoutScreenCheckDataSource(dataSource: SaveFieldWithoutScreenCheckRemoteDataSource): SaveFieldWithoutScreenCheckDataSource =
        dataSource

    /**
     * Scoped alias, giving one BlockedAddonsRepository per issue scope.
     */
    @IssueScope
    @Provides
    fun provideBlockedAddonsRepository(blockedAddonsRepository: BlockedAddonsRepositoryImpl): BlockedAddonsRepository =
        blockedAddonsRepository

    /**
     * Unscoped, so callers may each get a separate ClearIssuesCacheUseCaseImpl unless that class
     * is scoped itself.
     */
    @Provides
    fun provideClearIssuesCacheUseCase(useCase: ClearIssuesCacheUseCaseImpl): ClearIssuesCacheUseCase = useCase

    /**
     * Comment chain: this DAO, the local source, the Gira-based remote source and the repository
     * that follow are each scoped, so one set exists per issue scope.
     */
    @Provides
    @IssueScope
    fun provideCommentDao(
        impl: CommentDaoImpl
    ): CommentDao = impl

    /**
     * Scoped alias for the comment local source.
     */
    @Provides
    @IssueScope
    fun provideCommentLocalDataSource(
        impl: CommentLocalDataSourceImpl
    ): CommentLocalDataSource = impl

    /**
     * The comment remote source is the Gira implementation; the CommentRestApi proxy above is a
     * separate binding.
     */
    @Provides
    @IssueScope
    fun provideCommentRemoteDataSource(
        impl: GiraCommentRemoteDataSource
    ): CommentRemoteDataSource = impl

    /**
     * The method name says store, but the bound type is CommentRepository.
     */
    @Provides
    @IssueScope
    fun provideCommentStore(
        impl: CommentRepositoryImpl
    ): CommentRepository = impl

    /**
     * Scoped alias for the create-issue remote source.
     */
    @Provides
    @IssueScope
    fun provideCreateIssueRemoteDataSource(remote: CreateIssueRemoteDataSourceImpl): CreateIssueRemoteDataSource = remote

    /**
     * Scoped alias: DbIssueClient resolves to DefaultDbIssueClient.
     */
    @Provides
    @IssueScope
    fun provideDbIssueClient(
        impl: DefaultDbIssueClient
    ): DbIssueClient = impl

    /**
     * Adds DeleteIssueFromSearchResultUseCase to the OnIssueDeletedUseCase handlers that run once
     * an issue is deleted. The binding is unscoped.
     */
    @Provides
    @IntoSet
    fun provideDeleteIssueFromSearchResultUseCase(useCase: DeleteIssueFromSearchResultUseCase): OnIssueDeletedUseCase =
        useCase

    /**
     * Development summary fetching resolves to DefaultFetchDevelopmentSummary, one per scope.
     */
    @Provides
    @IssueScope
    fun provideFetchDevelopmentSummaryUseCase(fetchDevelopmentSummary: DefaultFetchDevelopmentSummary): FetchDevelopmentSummary =
        fetchDevelopmentSummary

    /**
     * Unscoped, so FetchIFrame gets a new DefaultFetchIFrame per injection unless that class is
     * scoped.
     */
    @Provides
    fun provideFetchGlanceUseCase(defaultFetchIFrame: DefaultFetchIFrame): FetchIFrame = defaultFetchIFrame

    /**
     * DefaultIssueHierarchyUseCase is bound to three interfaces, here and in the two load bindings
     * below. Each scoped method caches its own result, so the three share one object only if
     * DefaultIssueHierarchyUseCase is itself scoped.
     */
    @Provides
    @IssueScope
    fun provideFetchIssueHierarchyUseCase(
        impl: DefaultIssueHierarchyUseCase
    ): FetchIssueHierarchyUseCase = impl

    /**
     * Scoped alias for issue fetching.
     */
    @Provides
    @IssueScope
    fun provideFetchIssueUseCase(fetchIssue: FetchIssueImpl): FetchIssue = fetchIssue

    /**
     * Scoped alias for fetching secondary issue content; SecondaryIssueContentRepository is bound
     * separately below.
     */
    @Provides
    @IssueScope
    fun provideFetchSecondaryIssueContentUseCase(fetchSecondaryIssueContent: DefaultFetchSecondaryIssueContent): FetchSecondaryIssueContent =
        fetchSecondaryIssueContent

    /**
     * Remote half of the field details repository built above.
     */
    @Provides
    @IssueScope
    fun provideFieldDetailsRemoteDatasource(
        impl: FieldDetailsRemoteDataSourceImpl
    ): FieldDetailsRemoteDataSource = impl

    /**
     * Scoped alias for flagging an issue.
     */
    @Provides
    @IssueScope
    fun provideFlagIssue(flagIssue: FlagIssueImpl): FlagIssue = flagIssue

    /**
     * Scoped; the hierarchy field factory above receives this same GetCreateMetaUseCase.
     */
    @Provides
    @IssueScope
    fun provideGetCreateMetaUseCase(
        impl: GetCreateMetaUseCaseImpl
    ): GetCreateMetaUseCase = impl

    /**
     * Returns the scoped accessor typed as GetIssueParentTask, which requires
     * IssueParentTaskAccessor to implement that interface.
     */
    @Provides
    @IssueScope
    fun provideGetIssueParentTask(accessor: IssueParentTaskAccessor): GetIssueParentTask = accessor

    /**
     * Unscoped alias for project issue types.
     */
    @Provides
    fun provideGetIssueTypesUseCase(impl: GetProjectIssueTypesUseCaseImpl): GetProjectIssueTypesUseCase = impl

    /**
     * Unscoped alias for project permissions; the permission repository and sources are scoped
     * separately.
     */
    @Provides
    fun provideGetProjectPermissionsUseCase(impl: GetProjectPermissionsImpl): GetProjectPermissions = impl

    /**
     * Scoped alias for reading watchers; updating goes through the binding near the end.
     */
    @Provides
    @IssueScope
    fun provideGetWatchersUseCase(impl: GetWatchersUseCaseImpl): GetWatchersUseCase = impl

    /**
     * Scoped alias; DbIssueSearchClient above receives this IssueDao.
     */
    @Provides
    @IssueScope
    fun provideIssueDao(
        impl: IssueDaoImpl
    ): IssueDao = impl

    /**
     * Scoped alias for the local development info source.
     */
    @Provides
    @IssueScope
    fun provideIssueDevelopmentInfoLocalDataSource(
        defaultIssueDevelopmentInfoLocalDataSource: DefaultIssueDevelopmentInfoLocalDataSource
    ): IssueDevelopmentInfoLocalDataSource = defaultIssueDevelopmentInfoLocalDataSource

    /**
     * Local half of the issue extensions data; the repository itself comes through the Provider
     * binding above.
     */
    @Provides
    @IssueScope
    fun provideIssueExtensionsLocalDataSource(
        impl: IssueExtensionsLocalDataSourceImpl
    ): IssueExtensionsLocalDataSource = impl

    /**
     * Remote half of the issue extensions data.
     */
    @Provides
    @IssueScope
    fun provideIssueExtensionsRemoteDataSource(
        impl: IssueExtensionsRemoteDataSourceImpl
    ): IssueExtensionsRemoteDataSource = impl

    /**
     * Scoped alias for issue field remote calls.
     */
    @Provides
    @IssueScope
    fun provideIssueFieldRemoteDataSource(
        impl: IssueFieldRemoteDataSourceImpl
    ): IssueFieldRemoteDataSource = impl

    /**
     * Scoped alias; passed into DbIssueSearchClient above.
     */
    @Provides
    @IssueScope
    fun provideIssueSearchDao(impl: IssueSearchDaoImpl): IssueSearchDao = impl

    /**
     * Unscoped alias for IssueSearchRepository.
     */
    @Provides
    fun provideIssueSearchRepositoryImpl(impl: IssueSearchRepositoryImpl): IssueSearchRepository = impl

    /**
     * Second of three bindings over DefaultIssueHierarchyUseCase; this one is passed to the
     * hierarchy field factory.
     */
    @Provides
    @IssueScope
    fun provideLoadChildrenHierarchyUseCase(
        impl: DefaultIssueHierarchyUseCase
    ): LoadChildrenHierarchyUseCase = impl

    /**
     * Third binding over DefaultIssueHierarchyUseCase, exposed for parent loading.
     */
    @Provides
    @IssueScope
    fun provideLoadParentHierarchyUseCase(
        impl: DefaultIssueHierarchyUseCase
    ): LoadParentHierarchyUseCase = impl

    /**
     * IssueLocalDataSourceImpl also backs TransitionLocalDataSource near the end; the two share an
     * instance only if the impl class is scoped.
     */
    @Provides
    @IssueScope
    fun provideLocalDataSource(
        impl: IssueLocalDataSourceImpl
    ): IssueLocalDataSource = impl

    /**
     * Scoped alias for the project local source.
     */
    @Provides
    @IssueScope
    fun provideLocalProjectDataSource(
        impl: ProjectLocalDataSourceImpl
    ): ProjectLocalDataSource = impl

    /**
     * Scoped alias for the permission local source.
     */
    @Provides
    @IssueScope
    fun providePermissionLocalDataSource(
        impl: PermissionLocalDataSourceImpl
    ): PermissionLocalDataSource = impl

    /**
     * The permission repository is bound from PermissionRepositoryImpl, although the method name
     * says provider.
     */
    @Provides
    @IssueScope
    fun providePermissionProvider(impl: PermissionRepositoryImpl): PermissionRepository = impl

    /**
     * Scoped alias for pinned fields.
     */
    @Provides
    @IssueScope
    fun providePinnedFieldsLocalDataSource(
        impl: PinnedFieldsLocalDataSourceImpl
    ): PinnedFieldsLocalDataSource = impl

    /**
     * Scoped alias: PreFetchIssue resolves to PreFetchIssueImpl.
     */
    @Provides
    @IssueScope
    fun providePreFetchIssueUseCase(fetchIssue: PreFetchIssueImpl): PreFetchIssue = fetchIssue

    /**
     * Scoped alias for the project DAO.
     */
    @Provides
    @IssueScope
    fun provideProjectDao(
        impl: ProjectDaoImpl
    ): ProjectDao = impl

    /**
     * Binds ProjectIssueRepository, which the hierarchy field factory above also receives.
     */
    @Provides
    @IssueScope
    fun provideProjectProvider(
        impl: ProjectIssueRepositoryImpl
    ): ProjectIssueRepository = impl

    /**
     * Scoped alias for the project remote source.
     */
    @Provides
    @IssueScope
    fun provideProjectRemoteDataSource(
        impl: ProjectRemoteDataSourceImpl
    ): ProjectRemoteDataSource = impl

    /**
     * Unscoped alias for the create-version factory.
     */
    @Provides
    fun bindCreateVersionUseCases(impl: DefaultCreateVersionUseCaseFactory): CreateVersionUseCaseFactory = impl

    /**
     * Unscoped alias for ranking issues.
     */
    @Provides
    fun provideRankIssueUseCase(impl: RankIssueUseCaseImpl): RankIssueUseCase = impl

    /**
     * Scoped alias for locally held remote links; the remote client is the kotlinx-serialization
     * proxy above.
     */
    @Provides
    @IssueScope
    fun provideRemoteLinksLocalDataSource(
        impl: RemoteLinksLocalDataSourceImpl
    ): RemoteLinksLocalDataSource = impl

    /**
     * Scoped alias for removing an issue's parent; UpdateIssueParent near the end is a separate
     * binding.
     */
    @Provides
    @IssueScope
    fun provideRemoveIssueParent(impl: RemoveIssueParentImpl): RemoveIssueParent = impl

    /**
     * The source that provideRequestTypeRepository wraps.
     */
    @Provides
    @IssueScope
    fun provideRequestTypeRemoteDataSource(
        impl: RequestTypeRemoteDataSourceImpl
    ): RequestTypeRemoteDataSource = impl

    /**
     * RestIssueClient resolves to DefaultRestIssueClient, which provideIssueRemoteDataSource also
     * requests directly.
     */
    @Provides
    @IssueScope
    fun provideRestIssueClient(defaultRestIssueClient: DefaultRestIssueClient): RestIssueClient =
        defaultRestIssueClient

    /**
     * Scoped alias for saving a field without the screen check.
     */
    @Provides
    @IssueScope
    fun provideSaveFieldWithoutScreenCheckUseCase(useCase: SaveFieldWithoutScreenCheckUseCaseImpl): SaveFieldWithoutScreenCheckUseCase =
        useCase

    /**
     * Scoped JQL generator, handed to the search provider above.
     */
    @IssueScope
    @Provides
    fun provideSearchJQLGenerator(jqlBuilder: SearchJQLGeneratorImpl): SearchJQLGenerator = jqlBuilder

    /**
     * Remote search source, handed to the search provider above.
     */
    @Provides
    @IssueScope
    fun provideSearchRemoteDataSource(impl: SearchRemoteDataSourceImpl): SearchRemoteDataSource = impl

    /**
     * Scoped alias for the secondary Gira remote source.
     */
    @Provides
    @IssueScope
    fun provideSecondaryGiraRemoteDataSource(
        impl: DefaultSecondaryGiraRemoteDataSource
    ): SecondaryGiraRemoteDataSource = impl

    /**
     * Scoped alias for secondary issue content.
     */
    @Provides
    @IssueScope
    fun provideSecondaryIssueContentRepository(impl: SecondaryIssueContentRepositoryImpl): SecondaryIssueContentRepository =
        impl

    /**
     * Worklog chain: provideWorklogLocalDataSource wraps this local source in
     * WorklogLocalDataSourceImpl. LocalWorklogDataSource and WorklogLocalDataSource are therefore
     * separate bindings over one inner object per scope.
     */
    @Provides
    @IssueScope
    fun provideLocalWorklogs(localWorklogDataSource: LocalWorklogDataSourceImpl): LocalWorklogDataSource =
        localWorklogDataSource

    /**
     * Same pattern for history: provideHistoryLocalDataSource wraps this scoped local source.
     */
    @Provides
    @IssueScope
    fun provideLocalHistory(localHistoryDataSource: LocalHistoryDataSourceImpl): LocalHistoryDataSource =
        localHistoryDataSource

    /**
     * Scoped alias for the remote history source.
     */
    @Provides
    @IssueScope
    fun provideRemoteHistory(remoteHistoryDataSource: RemoteHistoryDataSourceImpl): RemoteHistoryDataSource =
        remoteHistoryDataSource

    /**
     * Scoped alias for the remote worklog source.
     */
    @Provides
    @IssueScope
    fun provideRemoteWorklogs(remoteSource: RemoteWorklogDataSourceImpl): RemoteWorklogDataSource = remoteSource

    /**
     * The worklog and history DAOs come from the Room database, unlike the issue, comment and
     * project queries, which come from the SQLDelight one.
     */
    @Provides
    @IssueScope
    fun provideWorklogDao(db: AuthenticatedRoomDatabase): WorklogDao = db.worklogDao

    /**
     * History DAO from the Room database, one per scope.
     */
    @Provides
    @IssueScope
    fun provideHistoryDao(db: AuthenticatedRoomDatabase): HistoryDao = db.historyDao

    /**
     * Scoped alias for the worklog repository.
     */
    @Provides
    @IssueScope
    fun provideWorklogRepository(repo: WorklogRepositoryImpl): WorklogRepository = repo

    /**
     * Scoped Retrofit proxy for worklog endpoints.
     */
    @Provides
    @IssueScope
    fun provideRemoteWorklogStore(retrofit: Retrofit): RemoteWorklogStore =
        retrofit.create(RemoteWorklogStore::class.java)

    /**
     * Wraps the scoped LocalWorklogDataSource in a WorklogLocalDataSourceImpl, one wrapper per
     * scope.
     */
    @Provides
    @IssueScope
    fun provideWorklogLocalDataSource(localWorklogDataSource: LocalWorklogDataSource): WorklogLocalDataSource =
        WorklogLocalDataSourceImpl(localWorklogDataSource)

    /**
     * Wraps the scoped LocalHistoryDataSource in a HistoryLocalDataSourceImpl, one wrapper per
     * scope.
     */
    @Provides
    @IssueScope
    fun provideHistoryLocalDataSource(localHistoryDataSource: LocalHistoryDataSource): HistoryLocalDataSource =
        HistoryLocalDataSourceImpl(localHistoryDataSource)

    /**
     * Returns the same accessor as GetIssueParentTask above, typed for setting.
     */
    @Provides
    @IssueScope
    fun provideSetIssueParentTask(accessor: IssueParentTaskAccessor): SetIssueParentTask = accessor

    /**
     * Unscoped alias for team data.
     */
    @Provides
    fun provideTeamRemoteDataSource(impl: TeamRemoteDataSourceImpl): TeamRemoteDataSource = impl

    /**
     * Reuses IssueLocalDataSourceImpl as the TransitionLocalDataSource.
     */
    @Provides
    @IssueScope
    fun provideTransitionLocalDataSource(
        impl: IssueLocalDataSourceImpl
    ): TransitionLocalDataSource = impl

    /**
     * Scoped alias for updating an issue's parent.
     */
    @Provides
    @IssueScope
    fun provideUpdateIssueParent(impl: UpdateIssueParentImpl): UpdateIssueParent = impl

    /**
     * Unscoped, so each injection gets a new DefaultLoadEpicIssues built on the key-value DAO.
     */
    @Provides
    fun provideLoadEpicIssues(dao: KeyValueDao): LoadEpicIssues = DefaultLoadEpicIssues(dao)

    /**
     * Unscoped. The update side gets the same key-value DAO as the load side, plus the GraphQL
     * client qualified for JIRA_MOBILE; a different qualifier would select a different client
     * binding.
     */
    @Provides
    fun provideUpdateEpicIssues(
        dao: KeyValueDao,
        @GraphQl(GraphQlType.JIRA_MOBILE) graphQLClient: GraphQLClient
    ): UpdateEpicIssues = DefaultUpdateEpicIssues(dao, graphQLClient)

    /**
     * Scoped alias for updating watchers.
     */
    @Provides
    @IssueScope
    fun provideUpdateWatchersUseCase(impl: UpdateWatchersUseCaseImpl): UpdateWatchersUseCase = impl

    /**
     * Watchers chain: this local source, the remote source and the repository below are all
     * scoped.
     */
    @Provides
    @IssueScope
    fun provideWatchersLocalDataSource(
        impl: WatchersLocalDataSourceImpl
    ): WatchersLocalDataSource = impl

    /**
     * Remote watchers source, one per scope.
     */
    @Provides
    @IssueScope
    fun provideWatchersRemoteDataSource(
        impl: WatchersRemoteDataSourceImpl
    ): WatchersRemoteDataSource = impl

    /**
     * Watchers repository, one per issue scope.
     */
    @Provides
    @IssueScope
    fun provideWatchersRepository(
        impl: WatchersRepositoryImpl
    ): WatchersRepository = impl
}
