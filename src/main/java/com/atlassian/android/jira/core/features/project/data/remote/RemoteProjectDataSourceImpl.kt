/*
 * Implements RemoteProjectDataSource by sending each request through a REST client or the
 * JIRA_MOBILE GraphQL client and converting the response into the app's project models. The REST
 * calls come from apiInterface, restCategoryClient and restIssueCountClient as Rx Singles or
 * Completables, and are mapped through extension functions that `with(transformer)` or
 * `with(jsdTransformer)` bring into scope. The GraphQL calls run inside rxSingle, which exposes
 * the suspending execute call as an Rx Single. Each GraphQL method checks the response and throws
 * GraphQLDataException when the data it needs is absent, so the caller receives a Single error.
 * The class keeps no state between calls.
 */
package com.atlassian.android.jira.core.features.project.data.remote

import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import com.atlassian.android.jira.core.features.project.data.Categories
import com.atlassian.android.jira.core.features.project.data.ProjectAvatars
import com.atlassian.android.jira.core.features.project.data.ProjectCreateInfo
import com.atlassian.android.jira.core.features.project.data.ProjectCreateResponse
import com.atlassian.android.jira.core.features.project.data.ProjectInfo
import com.atlassian.android.jira.core.features.project.data.ProjectSettings
import com.atlassian.android.jira.core.features.project.data.ProjectUpdateRequest
import com.atlassian.android.jira.core.features.project.data.ProjectsAndUserCentricBoards
import com.atlassian.android.jira.core.features.project.data.QueueIssueCount
import com.atlassian.android.jira.core.features.project.data.UserCentricInfo
import com.atlassian.android.jira.core.features.project.data.UserProjectsResult
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.GraphQLDataException
import com.atlassian.android.jira.core.graphql.board.RequestPersonalBoardSearchQuery
import com.atlassian.android.jira.core.graphql.project.GetProjectByKeyRequestQuery
import com.atlassian.android.jira.core.graphql.project.ProjectCentricProjectRequestQuery
import com.atlassian.android.jira.core.graphql.project.ProjectCentricSearchRequestQuery
import com.atlassian.kotlinx.coroutines.rx1.rxSingle
import javax.inject.Inject
import rx.Completable
import rx.Single

class RemoteProjectDataSourceImpl @Inject constructor(
    private val apiInterface: ProjectApiInterface,
    @GraphQl(GraphQlType.JIRA_MOBILE)
    private val graphQLClient: GraphQLClient,
    private val siteProvider: SiteProvider,
    private val restCategoryClient: RestCategoryClient,
    private val restIssueCountClient: RestQueueIssueCountClient,
    private val transformer: RestProjectTransformer,
    private val jsdTransformer: RestCategoryTransformer
) : RemoteProjectDataSource {

    override fun getProjectTemplates(): Single<ProjectCreateInfo> =
        with(transformer) {
            // siteProvider.site is read inside the map lambda, so the URL comes from the site
            // current when the response arrives. Templates use oauthStargateUrl, while
            // createProject uses apiPrivateUrl.
            apiInterface.getProjectTemplates()
                    .map { it.toProjectCreateInfo(siteProvider.site.oauthStargateUrl) }
        }

    override fun createProject(
        name: String,
        templateKey: String
    ): Single<ProjectCreateResponse> =
        with(transformer) {
            // Only name and templateKey go into the request body. The response is then mapped with
            // the private API URL.
            apiInterface.createProject(RestProjectCreateRequest(name = name, templateKey = templateKey))
                    .map { it.toProjectCreateResponse(siteProvider.site.apiPrivateUrl) }
        }

    override fun getProjectSettings(id: Long): Single<ProjectSettings> =
        with(transformer) {
            apiInterface.getProjectSettings(id)
                    .map { it.toModel() }
        }

    override fun getProjectAvatars(id: Long): Single<ProjectAvatars> =
        with(transformer) {
            apiInterface.getProjectAvatars(id)
                    .map { it.toModel() }
        }

    override fun updateProjectSettings(id: Long, updateRequest: ProjectUpdateRequest): Single<ProjectSettings> =
        with(transformer) {
            // The domain update request is converted to its REST shape before sending. The caller
            // gets the settings as the server returns them, not the values it sent.
            apiInterface.updateProjectSettings(id, updateRequest.toRestProjectUpdateRequest())
                    .map { it.toModel() }
        }

    override fun deleteProject(projectIdOrKey: String): Completable =
        apiInterface.deleteProject(projectIdOrKey)

    override fun addProjectToRecent(projectIdOrKey: String): Completable =
        apiInterface.addProjectToRecent(projectIdOrKey)

    override fun getAllUserProjects(startAt: Int, maxResult: Int): Single<UserProjectsResult> =
        with(transformer) {
            // startAt and maxResult are passed through unchanged for paging. They are not checked
            // here.
            apiInterface.getAllProjects(startAt, maxResult).map { it.toUserProject() }
        }

    override fun getUserCentricInfo(accountId: String): Single<UserCentricInfo> {
        return with(transformer) {
            val query = RequestPersonalBoardSearchQuery(accountId = accountId)
            rxSingle { graphQLClient.execute(query) {
                when {
                    // This succeeds only when there are no errors and personalBoards is present. A
                    // response with usable data but also errors still fails. accountId is passed
                    // on to toModel.
                    it.hasErrors().not() && it.data?.mobile?.personalBoards != null -> {
                        it.toModel(accountId)
                    }
                    else -> throw GraphQLDataException(it)
                }
            } }
        }
    }

    override fun getProjectAndUserCentricBoards(query: String): Single<ProjectsAndUserCentricBoards> {
        return with(transformer) {
            val centricSearchQueryRequest =
                    ProjectCentricSearchRequestQuery(queryString = query)
            rxSingle { graphQLClient.execute(centricSearchQueryRequest) {
                when {
                    // This check is looser than the others. It needs only a non-null data object
                    // and no errors, so nulls deeper in the response are left to toModel.
                    it.hasErrors() || it.data == null -> throw GraphQLDataException(it)
                    else -> it.toModel()
                }
            } }
        }
    }

    override fun getProjectById(id: Long): Single<ProjectInfo> {
        return with(transformer) {
            val centricSearchQueryRequest =
                    ProjectCentricProjectRequestQuery(id = id)
            rxSingle { graphQLClient.execute(centricSearchQueryRequest) {
                when {
                    // The errors list is not checked here. A response that carries errors but
                    // still contains the project is mapped successfully.
                    it.data?.mobile?.project != null -> {
                        it.toModel()
                    }
                    else -> throw GraphQLDataException(it)
                }
            } }
        }
    }

    override fun getProjectByKey(key: String): Single<ProjectInfo> {
        return with(transformer) {
            val query = GetProjectByKeyRequestQuery(key = key)
            rxSingle { graphQLClient.execute(query) {
                when {
                    // This uses the same presence check as getProjectById but a different mapper,
                    // toProjectInfo, which fits this query's response type.
                    it.data?.mobile?.project != null -> {
                        it.toProjectInfo()
                    }
                    else -> throw GraphQLDataException(it)
                }
            } }
        }
    }

    override fun getJsdCategories(projectKey: String): Single<Categories> =
        with(jsdTransformer) {
            restCategoryClient.getCategories(projectKey).map { it.toModel() }
        }

    override fun getQueueIssueCount(projectKey: String, queueId: Long): Single<QueueIssueCount> =
        with(jsdTransformer) {
            restIssueCountClient.getQueueIssueCount(projectKey, queueId).map { it.toModel() }
        }

    override fun clearProjectFromFavourite(projectId: String): Completable =
        apiInterface.clearFavouriteProject(projectId)

    override fun markProjectAsFavourite(projectId: String): Completable =
        apiInterface.markProjectAsFavourite(RestAddFavouriteInfo(
            entity = Entity(projectId, "projects")))
}
