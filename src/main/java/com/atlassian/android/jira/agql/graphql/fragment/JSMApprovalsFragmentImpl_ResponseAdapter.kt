/*
 * Converts the JSON of the approvals fragment to and from its Kotlin model classes, with one
 * stateless adapter object for each nested selection. Reading starts at the JSMApprovalsFragment
 * adapter at the bottom. It walks down through the active approval, the completed approvals
 * connection and the field config. Each level picks out its own keys with selectName and hands
 * nested objects to the matching adapter, wrapped in obj, nullable and list as the field's shape
 * needs. Several user-shaped objects read their __typename, rewind and then let
 * JiraUserFragmentImpl_ResponseAdapter read the same fields again, so whoever calls them must wrap
 * them with obj(true) to buffer the object. Writing mirrors reading: each toJson emits its keys in
 * RESPONSE_NAMES order inside the object that the obj wrapper opens and closes.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.agql.graphql.type.JiraServiceManagementApprovalDecisionResponseType
import com.atlassian.android.jira.agql.graphql.type.adapter.JiraServiceManagementApprovalDecisionResponseType_ResponseAdapter

/**
 * Silences warnings for shadowed names, unused lambda parameters, locals such as __typename that
 * break naming style, and the fully qualified model names used throughout.
 */
@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName", "RemoveRedundantQualifierName")
object JSMApprovalsFragmentImpl_ResponseAdapter {
  /**
   * Reads the user branch of an approver principal. Node2 calls it directly, without an obj
   * wrapper, on a reader rewound to the start of the object it is already inside, so this sees the
   * same keys whose __typename Node2 just read. Only the user key is picked out and the rest are
   * skipped.
   */
  object OnJiraServiceManagementUserApproverPrincipal :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.OnJiraServiceManagementUserApproverPrincipal> {
    /**
     * selectName returns a key's index in this list, so the when branches below must keep the same
     * order as these names.
     */
    val RESPONSE_NAMES: List<String> = listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.OnJiraServiceManagementUserApproverPrincipal {
      var user: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.User? = null

      while (true) {
        // selectName skips any key not in RESPONSE_NAMES and returns -1 once the object has no
        // keys left, which reaches the else branch and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the user object so that User can rewind it for the shared user
          // fragment; a JSON null leaves user as null.
          0 -> user = User.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.OnJiraServiceManagementUserApproverPrincipal(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.OnJiraServiceManagementUserApproverPrincipal
    ) {
      // No beginObject here: the braces belong to the enclosing Node2 object, so this only adds
      // the user key and its value to it.
      writer.name("user")
      User.obj(true).nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  /**
   * Reads the group branch of an approver principal; like the user branch, Node2 runs it on the
   * rewound reader of the same object and does not wrap it in obj.
   */
  object OnJiraServiceManagementGroupApproverPrincipal :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.OnJiraServiceManagementGroupApproverPrincipal> {
    val RESPONSE_NAMES: List<String> = listOf("groupId", "name", "memberCount", "approvedCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.OnJiraServiceManagementGroupApproverPrincipal {
      // All four fields start null and stay null when their key is absent or JSON null; if a key
      // repeats, the later value overwrites the earlier one.
      var groupId: String? = null
      var name: String? = null
      var memberCount: Int? = null
      var approvedCount: Int? = null

      while (true) {
        // Keys may arrive in any order. For an object with name Ops and then groupId g1,
        // selectName yields 1, then 0, then -1, so name and groupId are set and both counts stay
        // null.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> groupId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The two counts are read as independent nullable Ints, and nothing here checks one
          // against the other.
          2 -> memberCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          3 -> approvedCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.OnJiraServiceManagementGroupApproverPrincipal(
        groupId = groupId,
        name = name,
        memberCount = memberCount,
        approvedCount = approvedCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.OnJiraServiceManagementGroupApproverPrincipal
    ) {
      // Keys are written in RESPONSE_NAMES order, and a null field is written as a JSON null
      // rather than left out.
      writer.name("groupId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.groupId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("memberCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.memberCount)
      writer.name("approvedCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.approvedCount)
    }
  }

  /**
   * One entry in the active approval's approvers list. It pairs the approver, read through the
   * user fragment, with that approver's decision.
   */
  object Node : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node> {
    val RESPONSE_NAMES: List<String> = listOf("approver", "approverDecision")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node {
      // Both fields are optional; a node with neither key comes out with both null.
      var approver: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approver? = null
      var approverDecision: JiraServiceManagementApprovalDecisionResponseType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Approver rewinds its reader. That only works because obj(true) first buffers the
          // approver object.
          0 -> approver = Approver.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // The decision goes through the decision type's own adapter; nullable lets a JSON null
          // through as null instead of passing it to that adapter.
          1 ->
              approverDecision = JiraServiceManagementApprovalDecisionResponseType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node(
        approver = approver,
        approverDecision = approverDecision
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node
    ) {
      // Writes the approver through the same buffered wrapper used for reading, then the decision.
      writer.name("approver")
      Approver.obj(true).nullable().toJson(writer, customScalarAdapters, value.approver)
      writer.name("approverDecision")
      JiraServiceManagementApprovalDecisionResponseType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.approverDecision)
    }
  }

  /**
   * Reads an approver in two passes over the same object. The first pass takes __typename, then
   * the reader rewinds and the second pass reads the whole object as a JiraUserFragment, so the
   * model holds both.
   */
  object Approver : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approver> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approver {
      // __typename is the only key taken in the first pass; every other key is skipped there and
      // read by the fragment adapter after the rewind.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the buffered object. Without this the fragment adapter would
      // begin after the last key and find nothing left to read.
      reader.rewind()
      val jiraUserFragment = JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws a NullPointerException when the key never appeared; a JSON null would
      // already have failed inside StringAdapter.
      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approver(
        __typename = __typename!!,
        jiraUserFragment = jiraUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approver
    ) {
      // __typename is written first. The fragment then writes its own keys into the same object,
      // so the output is a single object, not a nested one.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.toJson(writer, customScalarAdapters,
          value.jiraUserFragment)
    }
  }

  /**
   * Reads the single isRequired flag. A missing or null value stays null and is not turned into
   * false.
   */
  object FieldConfig : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.FieldConfig> {
    val RESPONSE_NAMES: List<String> = listOf("isRequired")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.FieldConfig {
      var isRequired: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> isRequired = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.FieldConfig(
        isRequired = isRequired
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.FieldConfig
    ) {
      // Writes isRequired even when it is null, so the key is always present in the output.
      writer.name("isRequired")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isRequired)
    }
  }

  /**
   * Reads one approver configuration as three nullable strings. type is kept as plain text and is
   * not mapped to an enum.
   */
  object ApproversConfiguration : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ApproversConfiguration> {
    val RESPONSE_NAMES: List<String> = listOf("fieldId", "fieldName", "type")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ApproversConfiguration {
      var fieldId: String? = null
      var fieldName: String? = null
      var type: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each key fills its own field; unknown keys are skipped by selectName, and a repeated
          // key keeps its last value.
          0 -> fieldId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> fieldName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ApproversConfiguration(
        fieldId = fieldId,
        fieldName = fieldName,
        type = type
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ApproversConfiguration
    ) {
      // Mirrors fromJson: the three keys in list order, with nulls written out.
      writer.name("fieldId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("fieldName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.fieldName)
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
    }
  }

  /**
   * Reads a condition's type and value, both as nullable strings.
   */
  object Condition : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Condition> {
    val RESPONSE_NAMES: List<String> = listOf("type", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Condition {
      var type: String? = null
      // This local named value holds the JSON value field; it is unrelated to the value parameter
      // that toJson receives.
      var value: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Condition(
        type = type,
        value = value
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Condition
    ) {
      writer.name("type")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
      // value.value is the condition's own value field, read from the model that toJson was given
      // as value.
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }
  }

  /**
   * Reads one approval configuration: a list of approver configurations plus one condition.
   */
  object Configuration : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Configuration> {
    val RESPONSE_NAMES: List<String> = listOf("approversConfigurations", "condition")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Configuration {
      var approversConfigurations: List<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ApproversConfiguration?>? = null
      var condition: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Condition? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The adapter chain reads from the inside out: each element may be null, the array
          // becomes a list, and the whole field may be null. For an array holding null and one
          // object, the result is a two-item list whose first item is null.
          0 ->
              approversConfigurations =
                  ApproversConfiguration.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // Plain obj() is enough here because Condition never rewinds, so there is nothing to
          // buffer.
          1 -> condition = Condition.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Configuration(
        approversConfigurations = approversConfigurations,
        condition = condition
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Configuration
    ) {
      // The same chain of wrappers writes the list back, writing null elements as JSON nulls.
      writer.name("approversConfigurations")
      ApproversConfiguration.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.approversConfigurations)
      writer.name("condition")
      Condition.obj().nullable().toJson(writer, customScalarAdapters, value.condition)
    }
  }

  /**
   * Reads an approval status as three nullable strings; categoryId stays a string rather than a
   * number.
   */
  object Status : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Status> {
    val RESPONSE_NAMES: List<String> = listOf("statusId", "name", "categoryId")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Status {
      var statusId: String? = null
      var name: String? = null
      var categoryId: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> statusId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> categoryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Status(
        statusId = statusId,
        name = name,
        categoryId = categoryId
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Status
    ) {
      writer.name("statusId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.statusId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("categoryId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
    }
  }

  /**
   * Reads the approval that is currently in progress: its id and name, final decision, the
   * canAnswerApproval flag, its configurations, three approver connections and a pending count.
   */
  object ActiveApproval : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ActiveApproval> {
    /**
     * Nine keys, so the when below handles indexes 0 to 8 in this order; adding a key means adding
     * both a name here and a branch there.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "finalDecision", "canAnswerApproval",
        "configurations", "approvers", "excludedApprovers", "approverPrincipals",
        "pendingApprovalCount")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ActiveApproval {
      // id is the only required field. Every other field stays null when its key is absent.
      var id: String? = null
      var name: String? = null
      var finalDecision: JiraServiceManagementApprovalDecisionResponseType? = null
      var canAnswerApproval: Boolean? = null
      var configurations: List<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Configuration?>? = null
      var approvers: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approvers? = null
      var excludedApprovers: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ExcludedApprovers? = null
      var approverPrincipals: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ApproverPrincipals? = null
      var pendingApprovalCount: Int? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the non-null StringAdapter, so a JSON null id fails here, while a missing id
          // fails at the !! below.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              finalDecision = JiraServiceManagementApprovalDecisionResponseType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          3 -> canAnswerApproval =
              NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // Same nesting as the approver configurations: nullable elements inside a list inside a
          // nullable field.
          4 ->
              configurations =
                  Configuration.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          // The three connections use plain obj(). Buffering happens further down, only around the
          // nodes that rewind.
          5 -> approvers = Approvers.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> excludedApprovers = ExcludedApprovers.obj().nullable().fromJson(reader, customScalarAdapters)
          7 -> approverPrincipals = ApproverPrincipals.obj().nullable().fromJson(reader, customScalarAdapters)
          // pendingApprovalCount is taken as sent; it is not derived from, or checked against, the
          // approver lists.
          8 -> pendingApprovalCount =
              NullableIntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id!! throws a NullPointerException when the id key never appeared in the object.
      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ActiveApproval(
        id = id!!,
        name = name,
        finalDecision = finalDecision,
        canAnswerApproval = canAnswerApproval,
        configurations = configurations,
        approvers = approvers,
        excludedApprovers = excludedApprovers,
        approverPrincipals = approverPrincipals,
        pendingApprovalCount = pendingApprovalCount
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ActiveApproval
    ) {
      // Writes all nine keys in RESPONSE_NAMES order with the same adapters used for reading, so a
      // written object reads back into an equal set of fields.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("finalDecision")
      JiraServiceManagementApprovalDecisionResponseType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.finalDecision)
      writer.name("canAnswerApproval")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.canAnswerApproval)
      writer.name("configurations")
      Configuration.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.configurations)
      writer.name("approvers")
      Approvers.obj().nullable().toJson(writer, customScalarAdapters, value.approvers)
      writer.name("excludedApprovers")
      ExcludedApprovers.obj().nullable().toJson(writer, customScalarAdapters, value.excludedApprovers)
      writer.name("approverPrincipals")
      ApproverPrincipals.obj().nullable().toJson(writer, customScalarAdapters, value.approverPrincipals)
      writer.name("pendingApprovalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pendingApprovalCount)
    }
  }

  /**
   * Wraps the active approval's approvers connection, which holds only its edges list.
   */
  object Approvers : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approvers> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approvers {
      var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each edge may be null. An empty array gives an empty list, while a
          // null or missing edges key gives null.
          0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Builds the connection from the edges list alone.
      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approvers(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approvers
    ) {
      // Writes the edges back through the same chain of wrappers.
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * One approvers edge, holding a single Node that may be null.
   */
  object Edge : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge {
      var node: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node does not rewind, so plain obj() is enough; Node buffers its own approver instead.
          0 -> node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge
    ) {
      // Writes the single node key inside the edge object.
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Wraps the excluded approvers connection. It has the same shape as Approvers, but its edges are
   * Edge1, whose nodes are plain user fragments.
   */
  object ExcludedApprovers : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ExcludedApprovers> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ExcludedApprovers {
      var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable Edge1 items, handled like the other edges lists.
          0 -> edges = Edge1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ExcludedApprovers(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ExcludedApprovers
    ) {
      // Writes the edges back through the same chain of wrappers.
      writer.name("edges")
      Edge1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * One excluded-approver edge, holding a single Node1.
   */
  object Edge1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge1 {
      var node: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed because Node1 rewinds; buffering here gives it an object it can
          // replay.
          0 -> node = Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge1(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge1
    ) {
      writer.name("node")
      // The same buffered wrapper is used on write so that reading and writing stay symmetric.
      Node1.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads an excluded approver exactly as Approver does: __typename first, then a rewind and a
   * full JiraUserFragment read of the same object.
   */
  object Node1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node1 {
      // Only __typename is read in the first pass; every other key is skipped until after the
      // rewind.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the object that Edge1 buffered with obj(true).
      reader.rewind()
      val jiraUserFragment = JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws when the key is missing; the fragment result is stored next to it.
      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node1(
        __typename = __typename!!,
        jiraUserFragment = jiraUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node1
    ) {
      // Writes __typename, then the fragment's own keys into the same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.toJson(writer, customScalarAdapters,
          value.jiraUserFragment)
    }
  }

  /**
   * Wraps the approver principals connection. Its nodes can be either user or group principals.
   */
  object ApproverPrincipals : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ApproverPrincipals> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ApproverPrincipals {
      var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge2?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable Edge2 items.
          0 -> edges = Edge2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ApproverPrincipals(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ApproverPrincipals
    ) {
      // Writes the edges back through the same chain of wrappers.
      writer.name("edges")
      Edge2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * One principal edge, holding a single Node2.
   */
  object Edge2 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge2> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge2 {
      var node: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node2? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed because Node2 may rewind its object up to twice.
          0 -> node = Node2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge2(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge2
    ) {
      writer.name("node")
      // The same buffered wrapper is used on write to mirror reading.
      Node2.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads a principal that may be a user or a group. It first reads __typename, then, for each
   * branch whose type matches, rewinds and parses the same object again with that branch's
   * adapter.
   */
  object Node2 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node2> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node2 {
      // The first pass looks only at __typename; the branch adapters read the remaining keys
      // later.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Unlike the other __typename readers, which use !!, this throws an IllegalStateException
      // with a message when the key is missing.
      val typename = __typename ?: throw IllegalStateException("__typename was not found")

      // evaluate is true when typename is the listed type, using the variables and adapter context
      // carried by customScalarAdapters. Because the two checks name different types, a typename
      // builds at most one branch. For example, JiraServiceManagementGroupApproverPrincipal leaves
      // this null and builds the group branch, and an unknown typename leaves both null.
      val onJiraServiceManagementUserApproverPrincipal = if (possibleTypes("JiraServiceManagementUserApproverPrincipal").evaluate(
          customScalarAdapters.adapterContext.variables(), typename,
          customScalarAdapters.adapterContext, null)) {
        // The first pass has already read the object to its end, so the reader goes back to its
        // start before the branch reads it.
        reader.rewind()
        // No obj wrapper here: the reader is already inside the object that Edge2 opened.
        OnJiraServiceManagementUserApproverPrincipal.fromJson(reader, customScalarAdapters)
      } else null

      val onJiraServiceManagementGroupApproverPrincipal = if (possibleTypes("JiraServiceManagementGroupApproverPrincipal").evaluate(
          customScalarAdapters.adapterContext.variables(), typename,
          customScalarAdapters.adapterContext, null)) {
        // Rewinds again, because the user check above may already have consumed the object.
        reader.rewind()
        OnJiraServiceManagementGroupApproverPrincipal.fromJson(reader, customScalarAdapters)
      } else null

      // The typename is kept even when neither branch matched, so callers can still see what type
      // was sent.
      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node2(
        __typename = typename,
        onJiraServiceManagementUserApproverPrincipal =
            onJiraServiceManagementUserApproverPrincipal,
        onJiraServiceManagementGroupApproverPrincipal =
            onJiraServiceManagementGroupApproverPrincipal
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node2
    ) {
      // Writes __typename, then whichever branch is present, all into the same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null branch writes nothing, so a principal of neither type is written with only its
      // __typename.
      if (value.onJiraServiceManagementUserApproverPrincipal != null) {
        OnJiraServiceManagementUserApproverPrincipal.toJson(writer, customScalarAdapters,
            value.onJiraServiceManagementUserApproverPrincipal)
      }
      // Checked independently of the user branch, although reading never fills both.
      if (value.onJiraServiceManagementGroupApproverPrincipal != null) {
        OnJiraServiceManagementGroupApproverPrincipal.toJson(writer, customScalarAdapters,
            value.onJiraServiceManagementGroupApproverPrincipal)
      }
    }
  }

  /**
   * Wraps the connection of completed approvals, which holds only its edges list.
   */
  object CompletedApprovalsConnection :
      Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.CompletedApprovalsConnection> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.CompletedApprovalsConnection {
      var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge3?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable Edge3 items; an empty array gives an empty list.
          0 -> edges = Edge3.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.CompletedApprovalsConnection(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.CompletedApprovalsConnection
    ) {
      // Writes the edges back through the same chain of wrappers.
      writer.name("edges")
      Edge3.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * One completed-approval edge, holding a single Node3.
   */
  object Edge3 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge3> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge3 {
      var node: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node3? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node3 does not rewind, so plain obj() is used.
          0 -> node = Node3.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge3(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge3
    ) {
      // Writes the single node key inside the edge object.
      writer.name("node")
      Node3.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads one completed approval: id, name, final decision, the two dates, its own approvers
   * connection and a status.
   */
  object Node3 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node3> {
    /**
     * Seven keys, matched by index 0 to 6 in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("id", "name", "finalDecision", "completedDate",
        "createdDate", "approvers", "status")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node3 {
      // As with the active approval, only id is required and every other field defaults to null.
      var id: String? = null
      var name: String? = null
      var finalDecision: JiraServiceManagementApprovalDecisionResponseType? = null
      var completedDate: String? = null
      var createdDate: String? = null
      var approvers: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approvers1? = null
      var status: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Status? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The non-null StringAdapter makes a JSON null id fail here, while a missing id fails at
          // the !! below.
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 ->
              finalDecision = JiraServiceManagementApprovalDecisionResponseType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Dates are kept as the raw strings sent, with no parsing; StringAdapter.nullable() has
          // the same effect as the NullableStringAdapter used elsewhere.
          3 -> completedDate = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          4 -> createdDate = StringAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          // Approvers1 is a separate type from Approvers; its edges lead to Node4 and Approver1
          // instead of Node and Approver.
          5 -> approvers = Approvers1.obj().nullable().fromJson(reader, customScalarAdapters)
          // Status is a plain object with no rewinding, so it is read with obj().
          6 -> status = Status.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // id!! throws a NullPointerException when no id key was seen.
      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node3(
        id = id!!,
        name = name,
        finalDecision = finalDecision,
        completedDate = completedDate,
        createdDate = createdDate,
        approvers = approvers,
        status = status
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node3
    ) {
      // Writes the seven keys in RESPONSE_NAMES order, using the same adapters as fromJson.
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("finalDecision")
      JiraServiceManagementApprovalDecisionResponseType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.finalDecision)
      writer.name("completedDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.completedDate)
      writer.name("createdDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters,
          value.createdDate)
      writer.name("approvers")
      Approvers1.obj().nullable().toJson(writer, customScalarAdapters, value.approvers)
      writer.name("status")
      Status.obj().nullable().toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Wraps the approvers connection of a completed approval, which holds only its edges list.
   */
  object Approvers1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approvers1> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approvers1 {
      var edges: List<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge4?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Nullable list of nullable Edge4 items.
          0 -> edges = Edge4.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approvers1(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approvers1
    ) {
      // Writes the edges back through the same chain of wrappers.
      writer.name("edges")
      Edge4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * One edge of a completed approval's approvers, holding a single Node4.
   */
  object Edge4 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge4> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge4 {
      var node: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node4? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Node4 itself does not rewind; it buffers its approver instead.
          0 -> node = Node4.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge4(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Edge4
    ) {
      // Writes the single node key inside the edge object.
      writer.name("node")
      Node4.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * One approver entry of a completed approval, with the same shape as Node: an approver plus that
   * approver's decision.
   */
  object Node4 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node4> {
    val RESPONSE_NAMES: List<String> = listOf("approver", "approverDecision")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node4 {
      var approver: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approver1? = null
      var approverDecision: JiraServiceManagementApprovalDecisionResponseType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the approver object so that Approver1 can rewind it.
          0 -> approver = Approver1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // A JSON null decision passes through as null.
          1 ->
              approverDecision = JiraServiceManagementApprovalDecisionResponseType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node4(
        approver = approver,
        approverDecision = approverDecision
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Node4
    ) {
      // Writes with the same buffered wrapper and decision adapter used for reading.
      writer.name("approver")
      Approver1.obj(true).nullable().toJson(writer, customScalarAdapters, value.approver)
      writer.name("approverDecision")
      JiraServiceManagementApprovalDecisionResponseType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.approverDecision)
    }
  }

  /**
   * Reads a completed approval's approver: __typename, then a rewind and a JiraUserFragment read
   * of the same buffered object.
   */
  object Approver1 : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approver1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approver1 {
      // Only __typename is read before the rewind.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Goes back to the start of the object that Node4 buffered.
      reader.rewind()
      val jiraUserFragment = JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws when the key is absent.
      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approver1(
        __typename = __typename!!,
        jiraUserFragment = jiraUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.Approver1
    ) {
      // Writes __typename, then the fragment's keys into the same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.toJson(writer, customScalarAdapters,
          value.jiraUserFragment)
    }
  }

  /**
   * Reads the user held by a user principal: __typename, then a rewind and a full JiraUserFragment
   * read of the same object.
   */
  object User : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.User> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.User {
      // Only __typename is read before the rewind.
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Relies on the obj(true) wrapper in the user-principal branch having buffered this object.
      reader.rewind()
      val jiraUserFragment = JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.fromJson(reader,
          customScalarAdapters)

      // __typename!! throws when the key is absent.
      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.User(
        __typename = __typename!!,
        jiraUserFragment = jiraUserFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.User
    ) {
      // Writes __typename, then the fragment's keys into the same object.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraUserFragmentImpl_ResponseAdapter.JiraUserFragment.toJson(writer, customScalarAdapters,
          value.jiraUserFragment)
    }
  }

  /**
   * Entry point for the whole fragment. It reads the four top-level fields and passes each nested
   * object to the adapters above.
   */
  object JSMApprovalsFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment> {
    /**
     * Four keys, matched by index 0 to 3 in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("activeApproval", "completedApprovalsConnection",
        "isEditableInIssueView", "fieldConfig")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment {
      var activeApproval: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.ActiveApproval? = null
      var completedApprovalsConnection: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.CompletedApprovalsConnection? = null
      var isEditableInIssueView: Boolean? = null
      var fieldConfig: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment.FieldConfig? = null

      // None of the four fields is required; an empty object produces a model with every field
      // null.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The active approval subtree is read with plain obj(); the nodes below that need
          // rewinding are buffered at their own level.
          0 -> activeApproval = ActiveApproval.obj().nullable().fromJson(reader, customScalarAdapters)
          1 -> completedApprovalsConnection =
              CompletedApprovalsConnection.obj().nullable().fromJson(reader, customScalarAdapters)
          // A missing or null isEditableInIssueView stays null and is not treated as false.
          2 ->
              isEditableInIssueView = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          3 -> fieldConfig = FieldConfig.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // No !! here, so this level never throws for a missing key; failures can only come from the
      // nested adapters.
      return com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment(
        activeApproval = activeApproval,
        completedApprovalsConnection = completedApprovalsConnection,
        isEditableInIssueView = isEditableInIssueView,
        fieldConfig = fieldConfig
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.agql.graphql.fragment.JSMApprovalsFragment
    ) {
      // Writes the four keys in list order, with null subtrees written as JSON nulls.
      writer.name("activeApproval")
      ActiveApproval.obj().nullable().toJson(writer, customScalarAdapters, value.activeApproval)
      writer.name("completedApprovalsConnection")
      CompletedApprovalsConnection.obj().nullable().toJson(writer, customScalarAdapters,
          value.completedApprovalsConnection)
      writer.name("isEditableInIssueView")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isEditableInIssueView)
      writer.name("fieldConfig")
      FieldConfig.obj().nullable().toJson(writer, customScalarAdapters, value.fieldConfig)
    }
  }
}
