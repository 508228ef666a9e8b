/*
 * Defines a query that takes a numeric issue id and fetches that issue's hierarchy through mobile
 * and simplified. The reply has a flat issueRefs list of issue details, a parent link and a list
 * of child ids. The query object gives Apollo its operation id, document and name, writes issueId
 * through the variables adapter, and parses the reply with the response adapter's Data. The data
 * classes follow the reply level by level, and parent and children carry only string ids rather
 * than nested issues.
 */
package com.atlassian.android.jira.core.graphql.issue.hierarchy

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.issue.hierarchy.adapter.GetIssueHierarchyRequestQuery_ResponseAdapter
import com.atlassian.android.jira.core.graphql.issue.hierarchy.adapter.GetIssueHierarchyRequestQuery_VariablesAdapter
import com.atlassian.android.jira.core.graphql.issue.hierarchy.selections.GetIssueHierarchyRequestQuerySelections

/**
 * An issue's parent and children, each as an id into issueRefs, which holds the issues themselves.
 */
data class GetIssueHierarchyRequestQuery(
  val issueId: Long
) : Query<GetIssueHierarchyRequestQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetIssueHierarchyRequestQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = GetIssueHierarchyRequestQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = com.atlassian.android.jira.core.graphql.type.Query.type
  )
    .selections(selections = GetIssueHierarchyRequestQuerySelections.__root)
    .build()

  data class Data(
    val mobile: Mobile?
  ) : Query.Data

  data class Mobile(
    val simplified: Simplified?
  )

  data class Simplified(
    val issue: Issue?
  )

  /**
   * issueRefs may be null, but its items may not, so a null entry in the array makes parsing fail
   * rather than becoming null.
   */
  data class Issue(
    val issueRefs: List<IssueRef>?,
    val parent: Parent?,
    val children: Children?
  )

  data class IssueRef(
    val id: String?,
    val key: String?,
    val summary: String?,
    val issueType: IssueType?,
    val status: Status?,
    val priority: Priority?
  )

  /**
   * In IssueType, Status, StatusCategory and Priority, each non-null property is a field the
   * parser requires. A reply missing one of them fails with NullPointerException rather than
   * building a partial object.
   */
  data class IssueType(
    val id: String,
    val name: String,
    val isSubtask: Boolean,
    val description: String?,
    val iconUrl: String?
  )

  data class Status(
    val id: String,
    val name: String,
    val description: String?,
    val statusCategory: StatusCategory
  )

  data class StatusCategory(
    val id: String,
    val key: String,
    val name: String,
    val colorName: String
  )

  data class Priority(
    val id: String,
    val iconUrl: String
  )

  /**
   * issueId here and the entries of Children.issueIds are Strings, while the query's variable is a
   * Long, so matching them against issueId needs a conversion.
   */
  data class Parent(
    val issueId: String?,
    val canRemove: Boolean?
  )

  data class Children(
    val issueIds: List<String>?
  )

  companion object {
    /**
     * The SHA-256 of OPERATION_DOCUMENT.
     */
    const val OPERATION_ID: String = "3a92f91cc963bcee9a6660f4a94a100c44e2b732b744a398820d021ef8834621"

    const val OPERATION_NAME: String = "GetIssueHierarchyRequest"

    val OPERATION_DOCUMENT: String
      get() = "query GetIssueHierarchyRequest(\$issueId: Long!) { mobile { simplified { issue(issueId: \$issueId) { issueRefs { id key summary issueType { id name isSubtask description iconUrl } status { id name description statusCategory { id key name colorName } } priority { id iconUrl } } parent { issueId canRemove } children { issueIds } } } } }"
  }
}
