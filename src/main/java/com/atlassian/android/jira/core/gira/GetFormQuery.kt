/*
 * Defines a GraphQL query that fetches one Jira business form by its ID, along with its issue type
 * and its list of fields. The formID property is written out as the $formID variable through the
 * variables adapter. The response JSON is read into the nested Data classes through the response
 * adapter. rootField describes the same selection tree from the selections object, and the nested
 * classes mirror the query text field for field.
 */
package com.atlassian.android.jira.core.gira

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.adapter.GetFormQuery_ResponseAdapter
import com.atlassian.android.jira.core.gira.adapter.GetFormQuery_VariablesAdapter
import com.atlassian.android.jira.core.gira.selections.GetFormQuerySelections

data class GetFormQuery(val formID: String) : Query<GetFormQuery.Data> {
  /**
   * jiraBusinessForm is nullable, so a form that the server does not return arrives as null here
   * rather than as an error.
   */
  data class Data(val jiraBusinessForm: JiraBusinessForm?) : Query.Data

  data class JiraBusinessForm(
    val formId: String,
    val projectId: Long,
    val issueType: IssueType?,
    val title: String,
    val description: String?,
    val bannerColor: String?,
    val enabled: Boolean,
    val accessLevel: String?,
    val fields: List<Field?>?,
  )

  data class IssueType(
    val name: String?,
    val issueTypeId: String?,
  )

  /**
   * This isRequired is the flag set on the form entry itself. It is separate from the
   * fieldConfig.isRequired values that the inline fragments on field bring back.
   */
  data class Field(
    val fieldId: String,
    val alias: String?,
    val isRequired: Boolean?,
    val field: Field1,
  )

  /**
   * __typename holds the concrete schema type. Each On... property is filled only when that type
   * matches the fragment's type condition, and is null otherwise.
   */
  data class Field1(
    val __typename: String,
    val name: String,
    val type: String,
    val onGenericIssueField: OnGenericIssueField?,
    val onJiraIssueFieldConfiguration: OnJiraIssueFieldConfiguration?,
    val onJiraPriorityField: OnJiraPriorityField?,
  )

  data class OnGenericIssueField(
    val fieldConfig: FieldConfig?,
  )

  data class FieldConfig(
    val isRequired: Boolean?,
  )

  data class OnJiraIssueFieldConfiguration(
    val fieldConfig: FieldConfig1?,
  )

  data class FieldConfig1(
    val isRequired: Boolean?,
  )

  data class OnJiraPriorityField(
    val fieldConfig: FieldConfig2?,
  )

  data class FieldConfig2(
    val isRequired: Boolean?,
  )

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(`writer`: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetFormQuery_VariablesAdapter.toJson(`writer`, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetFormQuery_ResponseAdapter.Data.obj()

  /**
   * The root field is named "data" and typed as the schema's Query type, which matches the top
   * level of the response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.gira.type.Query.type
  ).selections(GetFormQuerySelections.__root).build()

  companion object {
    const val OPERATION_ID: String =
        "5d51d3f847e69c21ef74d1e052ca56870d3911ac24c9bedf3802addc92edeba7"

    const val OPERATION_NAME: String = "GetForm"

    // The backslash escapes the dollar sign, so the text holds a literal $formID and not a Kotlin
    // string template.
    val OPERATION_DOCUMENT: String
      get() = 
          "query GetForm(\$formID: ID!) { jiraBusinessForm(formId: \$formID) { formId projectId issueType { name issueTypeId } title description bannerColor enabled accessLevel fields { fieldId alias isRequired field { __typename name type ... on GenericIssueField { fieldConfig { isRequired } } ... on JiraIssueFieldConfiguration { fieldConfig { isRequired } } ... on JiraPriorityField { fieldConfig { isRequired } } } } } }"
  }
}
