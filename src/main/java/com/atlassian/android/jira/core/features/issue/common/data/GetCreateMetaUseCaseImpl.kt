/*
 * Loads create-issue metadata for a project and issue type, optionally under a parent issue, and
 * can add request type options to it. The Flow variant passes straight through to the issue
 * provider, and the Observable variant wraps that same Flow. The request-type variant maps each
 * emitted metadata value. Only for a service desk project that is also company-managed does it
 * fetch the project's request types and write them into the request type field.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeRepository
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.RequestTypeUiTransformer
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.jira.feature.issue.common.data.GetCreateMetaUseCase
import com.atlassian.android.jira.core.features.issue.common.data.IssueProvider
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.create.data.CreateMeta
import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject
import com.atlassian.jira.feature.project.JiraProjectType
import com.atlassian.android.common.model.utils.ResultSource
import com.atlassian.kotlinx.coroutines.rx1.asObservable
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import rx.Observable

class GetCreateMetaUseCaseImpl @Inject constructor(
    private val issueProvider: IssueProvider,
    private val requestTypeUiTransformer: RequestTypeUiTransformer,
    private val requestTypeRepository: RequestTypeRepository,
    private val fieldDetailsRepository: FieldDetailsRepository
) : GetCreateMetaUseCase {

    /**
     * Converts the Flow with the rx1 bridge, so the results come from the same provider call as
     * executeAsFlow.
     */
    override fun execute(projectId: Long, issueTypeId: Long, parentIssueId: Long?, source: ResultSource): Observable<CreateMeta> =
        executeAsFlow(projectId, issueTypeId, parentIssueId, source).asObservable()

    override fun executeAsFlow(
        projectId: Long,
        issueTypeId: Long,
        parentIssueId: Long?,
        source: ResultSource
    ): Flow<CreateMeta> = issueProvider
        .getCreateMeta(projectId, issueTypeId, parentIssueId, source)


    override fun executeWithRequestTypeAsFlow(
        project: BasicProject,
        projectType: JiraProjectType,
        issueTypeId: Long,
        source: ResultSource,
        parentIssueId: Long?
    ): Flow<CreateMeta> {
        val createMetaFlow = issueProvider.getCreateMeta(project.id, issueTypeId, parentIssueId, source)
        return createMetaFlow.map { createMeta ->
            val shouldFetchRequestTypes = shouldFetchRequestTypes(project.isServiceDesk(), projectType == JiraProjectType.COMPANY_MANAGED)
            // Non-matching projects get the provider's metadata unchanged, and no repository call
            // is made.
            if (!shouldFetchRequestTypes) return@map createMeta

            // Runs again for every upstream emission, and before the field is resolved, so it is
            // fetched even if no field can be built below.
            val requestTypeList = requestTypeRepository.getRequestTypesForProject(project.key)
            // Prefers the field already in the metadata. Otherwise it builds one from the stored
            // field id, which gives null when no id is known.
            val requestTypeField = createMeta.getNullableField(KnownType.JsdRequestType) ?: makeRequestTypeField()

            requestTypeField
                ?.run {
                    // The first request type whose content has the requested issue type becomes
                    // the selection. If none matches, the content is set to null.
                    val selectedRequestType = requestTypeList.firstOrNull { it.content?.issueTypeId == issueTypeId }
                    val requestTypeFieldWithRequestTypes = newBuilder()
                        .setContent(selectedRequestType)
                        .setAllowedValues(with(requestTypeUiTransformer) { requestTypeList.toIssueFieldValues() })
                        .build()

                    // Works on a copy of the field map, so the emitted metadata is not changed.
                    // The entry under the field's key is added or replaced.
                    val requestMetaFieldsWithRequestType = createMeta.issueFields.toMutableMap()
                        .apply { put(requestTypeField.key, requestTypeFieldWithRequestTypes) }

                    CreateMeta(requestMetaFieldsWithRequestType, createMeta.receivedDate)
                }
                ?: createMeta
        }
    }

    private fun shouldFetchRequestTypes(isServiceDesk: Boolean, isCmpProject: Boolean): Boolean = isServiceDesk && isCmpProject

    /**
     * Returns a new editable field keyed by the repository's id, or null when
     * getJSMRequestTypeFieldId has none.
     */
    private suspend fun makeRequestTypeField(): IssueField? = fieldDetailsRepository
        .getJSMRequestTypeFieldId()
        ?.let { id -> IssueField.Builder(id, KnownType.JsdRequestType).setEditable(true).build() }
}
