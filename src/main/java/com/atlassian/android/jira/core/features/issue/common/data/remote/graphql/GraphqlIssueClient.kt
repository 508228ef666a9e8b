/*
 * Fetches one issue through a GraphQL query and turns the response into a GraphqlIssueFields
 * bundle of rich-text and service-desk field models. getAdfFields builds the query from the issue
 * id or key, runs it, and maps any response data through toAdfIssueFields, which calls one
 * converter per field. Each converter finds its field in data.issue, either under systemFields or
 * by scanning fields for a matching key or schema custom type, and returns null when the field or
 * a part it checks is absent. Every converter except the story-points one turns the field schema
 * into a RestIssueFieldSchema with a shared toRestSchema extension.
 */
package com.atlassian.android.jira.core.features.issue.common.data.remote.graphql

import com.atlassian.android.jira.core.graphql.GraphQl
import com.atlassian.android.jira.core.graphql.GraphQlType
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.data.remote.RestIssueFieldSchema
import com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals.GraphqlApprovalField
import com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.approvals.GraphqlApprovalsContent
import com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents.GraphqlIncidentLinking
import com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents.GraphqlIncidentLinkingContent
import com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents.GraphqlMajorIncident
import com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents.GraphqlServiceDeskPractices
import com.atlassian.android.jira.core.features.issue.common.data.remote.graphql.incidents.GraphqlServiceDeskPracticesContent
import com.atlassian.android.jira.core.features.issue.common.di.fromContentJson
import com.atlassian.android.jira.core.features.issue.common.di.fromJson
import com.atlassian.android.jira.core.features.issue.common.di.gson
import com.atlassian.android.jira.core.graphql.GraphQLClient
import com.atlassian.android.jira.core.graphql.fragment.ExpFieldSchemaFrag
import com.atlassian.android.jira.core.graphql.issue.GetIssueStableRequestQuery
import com.google.gson.reflect.TypeToken
import rx.Single

/**
 * Holds only the injected client and no mutable state, so calls to getAdfFields do not depend on
 * each other or on call order.
 */
open class GraphqlIssueClient constructor(
  @GraphQl(GraphQlType.JIRA_MOBILE)
  private val graphQLClient: GraphQLClient
) {

  open fun getAdfFields(issueId: IdOrKey.IssueIdOrKey): Single<GraphqlIssueFields?> {
    val query = GetIssueStableRequestQuery
      .builder()
      .issueIdOrKey(issueId.value)
      .build()
    // The mapper returns null when the response carries no data, which is why the Single's value
    // type is nullable.
    return graphQLClient.execute(query) { response ->
      response.data?.let { toAdfIssueFields(it) }
    }
  }

  private fun toAdfIssueFields(data: GetIssueStableRequestQuery.Data) = GraphqlIssueFields(
    descriptionAdf = getDescriptionAdfField(data),
    environmentAdf = getEnvironmentAdfField(data),
    approvalField = toApprovalField(data),
    jsdIncidentLinkingField = toJsdIncidentLinkingField(data),
    storyPointsEditMeta = toGraphqlStoryPointsEditMeta(data),
    serviceDeskPracticesField = toJsdServiceDeskPracticesField(data),
    majorIncidentField = toMajorIncidentField(data)
  )

  private fun getDescriptionAdfField(data: GetIssueStableRequestQuery.Data): AdfFieldInfo? =
    data.issue
      ?.systemFields
      ?.descriptionAdf
      ?.let { descriptionAdf ->
        val restIssueFieldSchema =
          descriptionAdf.fragments.expFieldSchemaFrag?.toRestSchema()
        // The ADF content is built only when the schema fragment converts, so a description
        // without a schemaFrag yields null even if its value is present.
        restIssueFieldSchema?.let {
          AdfFieldInfo(
            adfContent = fromContentJson(descriptionAdf.value),
            fieldSchema = it
          )
        }
      }

  /**
   * Only the first field whose schema custom type is the story-points type is used.
   */
  @Suppress("SafeCast")
  private fun toGraphqlStoryPointsEditMeta(data: GetIssueStableRequestQuery.Data) =
    data.issue
      ?.fields
      ?.firstOrNull { it.schema?.custom == STORY_POINT_CUSTOM_ID }
      ?.run {
        val editable = fragments.editMetaFrag?.editable
        val required = fragments.editMetaFrag?.required
        val id = key
        // All three of editable, required and key must be present; if any is missing, the
        // story-points field is left out entirely rather than defaulted.
        if (editable != null && required != null && id != null) {
          GraphqlStoryPointOverrides(editable, required, id)
        } else {
          null
        }
      }

  private fun toApprovalField(data: GetIssueStableRequestQuery.Data): GraphqlApprovalField? =
    data.issue
      ?.fields
      ?.firstOrNull { it.key == APPROVALS_KEY }
      ?.run {
        // The raw value is JSON parsed by gson into the approvals model; a null value gives null
        // content and so a null field.
        val approvalContent = value?.let {
          gson.fromJson(it, GraphqlApprovalsContent::class.java)
        }
        val restIssueSchema = schema
        // This runs before the null checks below, so an approvals field without edit meta throws
        // IllegalArgumentException instead of returning null; moving it would change that
        // behaviour.
        val editMetaFrag = requireNotNull(fragments.editMetaFrag)

        if (approvalContent == null || restIssueSchema == null) null
        else {
          // visible is taken from the edit meta's required flag, and listReadOnly is the inverse
          // of the approvers-list field's editable flag.
          GraphqlApprovalField(
            fieldId = requireNotNull(key),
            fieldName = requireNotNull(title),
            listReadOnly = !data.isApproversListEditable(approvalContent),
            visible = requireNotNull(editMetaFrag.required),
            approvalsContent = approvalContent,
            fieldSchema = restIssueSchema.toRestSchema()
          )
        }
      }

  private fun toJsdIncidentLinkingField(data: GetIssueStableRequestQuery.Data): GraphqlIncidentLinking? =
    data.issue
      ?.fields
      ?.firstOrNull { it.key == JSD_LINKING_FIELD_KEY }
      ?.run {
        val linkingContent = value?.let {
          gson.fromJson(it, GraphqlIncidentLinkingContent::class.java)
        }
        val restIssueSchema = schema

        if (linkingContent == null || restIssueSchema == null) null
        else {
          // visible is fixed to false here regardless of the field's edit meta.
          GraphqlIncidentLinking(
            fieldId = requireNotNull(key),
            fieldName = requireNotNull(title),
            visible = false,
            incidentLinkingContent = linkingContent,
            fieldSchema = restIssueSchema.toRestSchema()
          )
        }
      }

  // the field value is parsed explicitly as a String
  @Suppress("SafeCast")
  private fun toMajorIncidentField(data: GetIssueStableRequestQuery.Data): GraphqlMajorIncident? =
    data.issue
      ?.fields
      ?.firstOrNull { it.schema?.custom == MAJOR_INCIDENT_CUSTOM_ID }
      ?.run {
        // The value is JSON, so gson decodes it as a JSON string literal rather than using the raw
        // text.
        val majorIncidentValue = value?.let { gson.fromJson(it, String::class.java) }
        // Missing edit meta defaults both flags to false, unlike story points where a missing flag
        // drops the field.
        val editable = fragments.editMetaFrag?.editable ?: false
        val requried = fragments.editMetaFrag?.required ?: false
        val schema = this.schema
        val id = key

        // Only key and schema decide whether a field is produced; a null value still yields a
        // field whose value is null, while a missing title throws.
        if (id != null && schema != null) {
          val fieldName = requireNotNull(title)
          val restSchema = schema.toRestSchema()
          GraphqlMajorIncident(
            fieldId = id,
            fieldName = fieldName,
            visible = requried,
            editable = editable,
            value = majorIncidentValue,
            fieldSchema = restSchema
          )
        } else {
          null
        }
      }

  private fun getEnvironmentAdfField(data: GetIssueStableRequestQuery.Data): AdfFieldInfo? =
    data.issue
      ?.systemFields
      ?.environmentAdf
      ?.let { enviromentAdf ->
        val restIssueFieldSchema =
          enviromentAdf.fragments.expFieldSchemaFrag?.toRestSchema()
        restIssueFieldSchema?.let {
          AdfFieldInfo(
            adfContent = fromContentJson(enviromentAdf.value),
            fieldSchema = it
          )
        }
      }

  private fun toJsdServiceDeskPracticesField(data: GetIssueStableRequestQuery.Data): GraphqlServiceDeskPractices? =
    data.issue
      ?.fields
      ?.firstOrNull { it.key == JSD_PRACTICES_FIELD_KEY }
      ?.run {
        // The TypeToken keeps the List<String> element type at runtime, which a plain class
        // literal would lose to erasure, so gson can decode the list.
        val serviceDeskPracticesContentType = object : TypeToken<List<String>>() {}.type
        val practicesValue =
          value?.fromJson<List<String>>(serviceDeskPracticesContentType)
        val restIssueSchema = schema

        if (practicesValue == null || restIssueSchema == null) null
        else {
          val fieldId = requireNotNull(key)
          val fieldName = requireNotNull(title)
          val graphqlContent = GraphqlServiceDeskPracticesContent(practicesValue)
          GraphqlServiceDeskPractices(
            fieldId = fieldId,
            fieldName = fieldName,
            visible = false,
            value = graphqlContent,
            fieldSchema = restIssueSchema.toRestSchema()
          )
        }
      }

  private fun GetIssueStableRequestQuery.Data.isApproversListEditable(
    approvalsContent: GraphqlApprovalsContent
  ): Boolean {
    // The active approval's configuration names the approvers-list field by custom field id, which
    // is matched against each field's key below.
    val listFieldKey = approvalsContent.activeApproval?.configuration?.apporoversListFieldInfo?.customFieldId

    // No matching field, or a match without edit meta, counts as not editable.
    return issue
      ?.fields
      ?.firstOrNull { it.key == listFieldKey }
      ?.let { it.fragments?.editMetaFrag?.editable }
      ?: false
  }

  /**
   * type must be present or requireNotNull throws; the second argument is always null and the
   * numeric customId is passed on as a string.
   */
  private fun GetIssueStableRequestQuery.Schema.toRestSchema() =
    RestIssueFieldSchema(
      requireNotNull(type),
      null,
      custom,
      customId?.toString(),
      system
    )

  /**
   * Returns null when the fragment has no nested schemaFrag, but a present schemaFrag with a null
   * type throws NullPointerException.
   */
  private fun ExpFieldSchemaFrag.toRestSchema(): RestIssueFieldSchema? =
    schema?.fragments?.schemaFrag?.let {
      RestIssueFieldSchema(
        it.type!!,
        null,
        it.custom,
        it.customId?.toString(),
        it.system
      )
    }

  /**
   * The first three constants are matched against a field's key, the last two against its schema
   * custom type.
   */
  companion object {
    private const val APPROVALS_KEY = "servicedesk-approvals"
    private const val JSD_LINKING_FIELD_KEY = "servicedesk-incident-linking"
    private const val JSD_PRACTICES_FIELD_KEY = "servicedesk-practices"
    private const val STORY_POINT_CUSTOM_ID =
      "com.atlassian.jira.plugin.system.customfieldtypes:storypoint"
    private const val MAJOR_INCIDENT_CUSTOM_ID =
      "com.atlassian.jira.modules.servicemanagement.major-incident-entity:major-incident-entity-field-cftype"
  }
}
