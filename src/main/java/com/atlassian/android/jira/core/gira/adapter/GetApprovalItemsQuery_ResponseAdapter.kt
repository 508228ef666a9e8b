/*
 * Converts the JSON response of GetApprovalItemsQuery into its Kotlin model classes and back, with
 * one Adapter object per model type. Reading starts at Data and goes down through jira, list, the
 * issue connection's edges and nodes, and each node's fields. For approval fields it continues
 * into the active approval and its approver edges. Each level hands nested objects to the adapter
 * object of the same name. Every fromJson gathers known keys into local variables, builds the
 * model once no listed key is left, and throws when a required value is missing. List and
 * FieldsByIdOrAlias are reached through buffered obj(true) wrappers, because they rewind the
 * reader so fragment adapters can read the same object again.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableAnyAdapter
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
import com.atlassian.android.jira.core.gira.GetApprovalItemsQuery
import com.atlassian.android.jira.core.gira.type.IssueTypeType
import com.atlassian.android.jira.core.gira.type.JiraServiceManagementApprovalDecisionResponseType
import com.atlassian.android.jira.core.gira.type.JiraStatusCategoryColor
import com.atlassian.android.jira.core.gira.type.adapter.IssueTypeType_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.JiraServiceManagementApprovalDecisionResponseType_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.JiraStatusCategoryColor_ResponseAdapter

/**
 * Holds only stateless adapter objects that refer to each other by name. For example,
 * ActiveApproval delegates to ApprovedStatus and Approvers, and Data is the entry point for a
 * whole response.
 */
public object GetApprovalItemsQuery_ResponseAdapter {
  public object ActiveApproval : Adapter<GetApprovalItemsQuery.ActiveApproval> {
    /**
     * A key's position in this list is the index selectName returns, so the branches of the when
     * in fromJson depend on this order. Inserting a name in the middle would send every later key
     * to the wrong variable.
     */
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "id",
      "canAnswerApproval",
      "createdDate",
      "name",
      "finalDecision",
      "approvedStatus",
      "pendingApprovalCount",
      "approvers"
    )

    /**
     * Fills one local slot per key. Keys may arrive in any order, a repeated key overwrites the
     * earlier value, and a key that never arrives leaves its slot null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.ActiveApproval {
      var _id: String? = null
      var _canAnswerApproval: Boolean? = null
      var _createdDate: String? = null
      var _name: String? = null
      var _finalDecision: JiraServiceManagementApprovalDecisionResponseType? = null
      var _approvedStatus: GetApprovalItemsQuery.ApprovedStatus? = null
      var _pendingApprovalCount: Int? = null
      var _approvers: GetApprovalItemsQuery.Approvers? = null
      while (true) {
        // selectName passes over keys that are not in RESPONSE_NAMES and returns -1 once the
        // object has no more names, which reaches the else branch and ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // id uses the non-null StringAdapter, so a JSON null fails inside the adapter, while an
          // absent key fails later at the !! in the constructor call.
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _canAnswerApproval = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // StringAdapter.nullable() accepts JSON null just as NullableStringAdapter does, so
          // createdDate follows the same rules as name.
          2 -> _createdDate = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // nullable() turns JSON null into null and passes any other value to the enum's own
          // response adapter for conversion.
          4 -> _finalDecision = JiraServiceManagementApprovalDecisionResponseType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj() opens and closes the nested JSON object around ApprovedStatus.fromJson, which
          // reads only the keys inside it. The outer nullable() lets the whole value be JSON null.
          5 -> _approvedStatus = ApprovedStatus.obj().nullable().fromJson(reader, customScalarAdapters)
          6 -> _pendingApprovalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          7 -> _approvers = Approvers.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // _id!! throws NullPointerException when the response had no id key, which aborts the whole
      // parse. All other properties are passed on and may be null.
      return GetApprovalItemsQuery.ActiveApproval(
        id = _id!!,
        canAnswerApproval = _canAnswerApproval,
        createdDate = _createdDate,
        name = _name,
        finalDecision = _finalDecision,
        approvedStatus = _approvedStatus,
        pendingApprovalCount = _pendingApprovalCount,
        approvers = _approvers
      )
    }

    /**
     * Writes every property in RESPONSE_NAMES order, nulls included, into an object that the
     * enclosing obj() wrapper has already opened.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.ActiveApproval,
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("canAnswerApproval")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.canAnswerApproval)
      writer.name("createdDate")
      StringAdapter.nullable().toJson(writer, customScalarAdapters, value.createdDate)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("finalDecision")
      JiraServiceManagementApprovalDecisionResponseType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.finalDecision)
      writer.name("approvedStatus")
      // Nested objects go through the same obj().nullable() chain used for reading, so a null
      // approvedStatus is written as JSON null instead of being left out.
      ApprovedStatus.obj().nullable().toJson(writer, customScalarAdapters, value.approvedStatus)
      writer.name("pendingApprovalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.pendingApprovalCount)
      writer.name("approvers")
      Approvers.obj().nullable().toJson(writer, customScalarAdapters, value.approvers)
    }
  }

  public object ApprovedStatus : Adapter<GetApprovalItemsQuery.ApprovedStatus> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "statusId",
      "name",
      "categoryId"
    )

    /**
     * All three keys are optional strings, so an empty JSON object still yields an ApprovedStatus
     * whose properties are all null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.ApprovedStatus {
      var _statusId: String? = null
      var _name: String? = null
      var _categoryId: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _statusId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _categoryId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.ApprovedStatus(
        statusId = _statusId,
        name = _name,
        categoryId = _categoryId
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.ApprovedStatus,
    ) {
      writer.name("statusId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.statusId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("categoryId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.categoryId)
    }
  }

  public object Approver : Adapter<GetApprovalItemsQuery.Approver> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "accountId",
      "name",
      "picture"
    )

    /**
     * accountId and name are required: a missing key fails at !! and a JSON null fails inside
     * StringAdapter. picture goes through NullableAnyAdapter, so it keeps whatever JSON value
     * arrives, whether a string, number, map or list.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.Approver {
      var _accountId: String? = null
      var _name: String? = null
      var _picture: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _accountId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _picture = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.Approver(
        accountId = _accountId!!,
        name = _name!!,
        picture = _picture
      )
    }

    /**
     * Writes picture back through NullableAnyAdapter, so a map or list read earlier comes out
     * again as nested JSON.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.Approver,
    ) {
      writer.name("accountId")
      StringAdapter.toJson(writer, customScalarAdapters, value.accountId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("picture")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.picture)
    }
  }

  public object Approvers : Adapter<GetApprovalItemsQuery.Approvers> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "edges"
    )

    /**
     * edges may be a null list and may also contain null entries. For [null, {"node": null}] the
     * result has two items: the first is null and the second is an Edge1 whose node is null.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.Approvers {
      var _edges: kotlin.collections.List<GetApprovalItemsQuery.Edge1?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _edges = Edge1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.Approvers(
        edges = _edges
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.Approvers,
    ) {
      writer.name("edges")
      // Uses the same wrapper chain as fromJson, so null entries in the list are written as JSON
      // nulls in their positions.
      Edge1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  public object Avatar : Adapter<GetApprovalItemsQuery.Avatar> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "medium"
    )

    /**
     * Only medium is kept. Other keys in the avatar object are passed over by selectName and never
     * reach the model.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.Avatar {
      var _medium: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _medium = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.Avatar(
        medium = _medium
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.Avatar,
    ) {
      writer.name("medium")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.medium)
    }
  }

  public object Data : Adapter<GetApprovalItemsQuery.Data> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "jira"
    )

    /**
     * Root of the response. A null or absent jira gives a Data whose jira is null, and nothing
     * below it is read.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.Data {
      var _jira: GetApprovalItemsQuery.Jira? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.Data(
        jira = _jira
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.Data,
    ) {
      writer.name("jira")
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  public object Edge : Adapter<GetApprovalItemsQuery.Edge> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "cursor",
      "node"
    )

    /**
     * cursor is required and non-null, but node may be absent or null, so an edge can carry a
     * cursor with no issue.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.Edge {
      var _cursor: String? = null
      var _node: GetApprovalItemsQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.Edge(
        cursor = _cursor!!,
        node = _node
      )
    }

    /**
     * The cursor written here is the same string read from the response. Nothing in this adapter
     * derives or checks it.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.Edge,
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  public object Edge1 : Adapter<GetApprovalItemsQuery.Edge1> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "node"
    )

    /**
     * Unlike Edge, these approver edges have no cursor, and their node is decoded by Node1, not
     * Node.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.Edge1 {
      var _node: GetApprovalItemsQuery.Node1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.Edge1(
        node = _node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.Edge1,
    ) {
      writer.name("node")
      Node1.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  public object FieldsByIdOrAlias : Adapter<GetApprovalItemsQuery.FieldsByIdOrAlias> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "__typename"
    )

    /**
     * Needs a rewindable reader, which the obj(true) wrapper in Node provides. The loop reads only
     * __typename; every other key is passed over until a matching fragment rewinds and reads the
     * object again.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.FieldsByIdOrAlias {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // No fragment can be chosen without a type name, so an absent __typename fails here with
      // IllegalStateException carrying this message. A JSON null would already have failed inside
      // StringAdapter.
      check(__typename != null) {
        "__typename was not found"
      }
      // Each fragment whose type condition matches __typename re-reads the object from the start
      var onJiraSingleLineTextField: GetApprovalItemsQuery.OnJiraSingleLineTextField? = null
      // True when __typename is JiraSingleLineTextField. The four checks are separate, so each
      // fragment whose type matches is filled and the rest stay null. With __typename
      // JiraStatusField, only onJiraStatusField is set.
      if (possibleTypes("JiraSingleLineTextField").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )) {
        // The first loop has already used up the object's keys. Without the rewind, the fragment
        // would find none of them and its fieldId!! would throw.
        reader.rewind()
        onJiraSingleLineTextField = OnJiraSingleLineTextField.fromJson(reader, customScalarAdapters)
      }
      var onJiraStatusField: GetApprovalItemsQuery.OnJiraStatusField? = null
      if (possibleTypes("JiraStatusField").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )) {
        reader.rewind()
        // The status fragment requires fieldId, name and status, so a JiraStatusField object
        // missing any of them fails here even though __typename was valid.
        onJiraStatusField = OnJiraStatusField.fromJson(reader, customScalarAdapters)
      }
      var onJiraIssueTypeField: GetApprovalItemsQuery.OnJiraIssueTypeField? = null
      if (possibleTypes("JiraIssueTypeField").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )) {
        reader.rewind()
        onJiraIssueTypeField = OnJiraIssueTypeField.fromJson(reader, customScalarAdapters)
      }
      var onJiraServiceManagementApprovalField: GetApprovalItemsQuery.OnJiraServiceManagementApprovalField? = null
      if (possibleTypes("JiraServiceManagementApprovalField").evaluate(
          customScalarAdapters.adapterContext.variables(),
          __typename,
          customScalarAdapters.adapterContext,
          null
        )) {
        reader.rewind()
        // Only this fragment leads on to ActiveApproval, so approval data is present only for
        // entries whose __typename is JiraServiceManagementApprovalField.
        onJiraServiceManagementApprovalField = OnJiraServiceManagementApprovalField.fromJson(reader, customScalarAdapters)
      }
      // __typename is smart-cast to String here because of the check above.
      return GetApprovalItemsQuery.FieldsByIdOrAlias(
            __typename = __typename,
            onJiraSingleLineTextField =
                        onJiraSingleLineTextField,
            onJiraStatusField =
                        onJiraStatusField,
            onJiraIssueTypeField =
                        onJiraIssueTypeField,
            onJiraServiceManagementApprovalField =
                        onJiraServiceManagementApprovalField
        )
    }

    /**
     * Fragments have no key of their own. Each fragment present writes its properties straight
     * into this object after __typename, so a status field comes out as one flat object holding
     * __typename, fieldId, name and status.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.FieldsByIdOrAlias,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // A null fragment writes nothing, matching fromJson, which leaves fragments for non-matching
      // types null.
      if (value.onJiraSingleLineTextField != null) {
        OnJiraSingleLineTextField.toJson(writer, customScalarAdapters, value.onJiraSingleLineTextField)
      }
      if (value.onJiraStatusField != null) {
        OnJiraStatusField.toJson(writer, customScalarAdapters, value.onJiraStatusField)
      }
      if (value.onJiraIssueTypeField != null) {
        OnJiraIssueTypeField.toJson(writer, customScalarAdapters, value.onJiraIssueTypeField)
      }
      if (value.onJiraServiceManagementApprovalField != null) {
        OnJiraServiceManagementApprovalField.toJson(writer, customScalarAdapters, value.onJiraServiceManagementApprovalField)
      }
    }
  }

  /**
   * The issue type of item
   *
   */
  public object IssueType : Adapter<GetApprovalItemsQuery.IssueType> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "issueTypeId",
      "name",
      "type",
      "description",
      "avatar"
    )

    /**
     * Every property is optional. type is converted by IssueTypeType_ResponseAdapter, and avatar
     * is read as a nested object through Avatar.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.IssueType {
      var _issueTypeId: String? = null
      var _name: String? = null
      var _type: IssueTypeType? = null
      var _description: String? = null
      var _avatar: GetApprovalItemsQuery.Avatar? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _issueTypeId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _type = IssueTypeType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          3 -> _description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          4 -> _avatar = Avatar.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.IssueType(
        issueTypeId = _issueTypeId,
        name = _name,
        type = _type,
        description = _description,
        avatar = _avatar
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.IssueType,
    ) {
      writer.name("issueTypeId")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueTypeId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("type")
      IssueTypeType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("description")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
      writer.name("avatar")
      Avatar.obj().nullable().toJson(writer, customScalarAdapters, value.avatar)
    }
  }

  public object Jira : Adapter<GetApprovalItemsQuery.Jira> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "list"
    )

    /**
     * A null or absent list leaves Jira.list null, and no issue connection is read.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.Jira {
      var _list: GetApprovalItemsQuery.List? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the list object, because List.fromJson calls reader.rewind() and
          // needs a reader that can go back to the start of that object.
          0 -> _list = List.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.Jira(
        list = _list
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.Jira,
    ) {
      writer.name("list")
      // toJson uses the same buffered wrapper as fromJson. List.toJson relies on it only to open
      // and close the object around the fields it writes.
      List.obj(true).nullable().toJson(writer, customScalarAdapters, value.list)
    }
  }

  public object List : Adapter<GetApprovalItemsQuery.List> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "__typename"
    )

    /**
     * Reads __typename, then rewinds and hands the whole object to OnJiraIssueConnection. No
     * possibleTypes check guards this fragment, so it is parsed whatever the type name is.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.List {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      // Parsed before the constructor call below, so a missing pageInfo inside the connection
      // fails before a missing __typename would.
      val _onJiraIssueConnection = OnJiraIssueConnection.fromJson(reader, customScalarAdapters)
      // __typename!! throws NullPointerException when the key was absent from the list object.
      return GetApprovalItemsQuery.List(
        __typename = __typename!!,
        onJiraIssueConnection = _onJiraIssueConnection
      )
    }

    /**
     * The connection's pageInfo, totalCount and edges are written into this same object right
     * after __typename, not under a key of their own.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.List,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnJiraIssueConnection.toJson(writer, customScalarAdapters, value.onJiraIssueConnection)
    }
  }

  public object Node : Adapter<GetApprovalItemsQuery.Node> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "issueId",
      "fieldsByIdOrAlias"
    )

    /**
     * Reads one issue: issueId is required, and fieldsByIdOrAlias holds the issue's requested
     * fields as typed entries.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.Node {
      var _issueId: String? = null
      var _fieldsByIdOrAlias: kotlin.collections.List<GetApprovalItemsQuery.FieldsByIdOrAlias?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _issueId = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj(true) buffers each entry on its own, so FieldsByIdOrAlias can rewind within that
          // entry only. Both the list and each entry may be null.
          1 -> _fieldsByIdOrAlias = FieldsByIdOrAlias.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.Node(
        issueId = _issueId!!,
        fieldsByIdOrAlias = _fieldsByIdOrAlias
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.Node,
    ) {
      writer.name("issueId")
      StringAdapter.toJson(writer, customScalarAdapters, value.issueId)
      writer.name("fieldsByIdOrAlias")
      FieldsByIdOrAlias.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.fieldsByIdOrAlias)
    }
  }

  public object Node1 : Adapter<GetApprovalItemsQuery.Node1> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "approver",
      "approverDecision"
    )

    /**
     * Both keys are optional, so an approver edge may have a decision with no approver object, or
     * the reverse.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.Node1 {
      var _approver: GetApprovalItemsQuery.Approver? = null
      var _approverDecision: JiraServiceManagementApprovalDecisionResponseType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _approver = Approver.obj().nullable().fromJson(reader, customScalarAdapters)
          // Uses the same decision enum adapter as finalDecision in ActiveApproval, so one
          // approver's answer and the overall outcome share one type.
          1 -> _approverDecision = JiraServiceManagementApprovalDecisionResponseType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.Node1(
        approver = _approver,
        approverDecision = _approverDecision
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.Node1,
    ) {
      writer.name("approver")
      Approver.obj().nullable().toJson(writer, customScalarAdapters, value.approver)
      writer.name("approverDecision")
      JiraServiceManagementApprovalDecisionResponseType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.approverDecision)
    }
  }

  public object OnJiraIssueConnection : Adapter<GetApprovalItemsQuery.OnJiraIssueConnection> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "pageInfo",
      "totalCount",
      "edges"
    )

    /**
     * Reads a page of issues: pageInfo for paging, a possibly null totalCount, and the edges
     * holding the issues themselves.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.OnJiraIssueConnection {
      var _pageInfo: GetApprovalItemsQuery.PageInfo? = null
      var _totalCount: Int? = null
      var _edges: kotlin.collections.List<GetApprovalItemsQuery.Edge?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // PageInfo.obj() has no nullable(), so pageInfo must be a JSON object. A null fails when
          // the object adapter tries to open it, and an absent key fails at the !! below.
          0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          1 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // The edge list and each edge in it may be null. Entries keep the order they have in the
          // response.
          2 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.OnJiraIssueConnection(
        pageInfo = _pageInfo!!,
        totalCount = _totalCount,
        edges = _edges
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.OnJiraIssueConnection,
    ) {
      writer.name("pageInfo")
      // pageInfo is written without a null wrapper, matching its non-null property in the model.
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  public object OnJiraIssueTypeField : Adapter<GetApprovalItemsQuery.OnJiraIssueTypeField> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "fieldId",
      "name",
      "issueType"
    )

    /**
     * fieldId and name are required and non-null. issueType may be absent or null, leaving
     * issueType null while the field itself is still returned.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.OnJiraIssueTypeField {
      var _fieldId: String? = null
      var _name: String? = null
      var _issueType: GetApprovalItemsQuery.IssueType? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _issueType = IssueType.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.OnJiraIssueTypeField(
        fieldId = _fieldId!!,
        name = _name!!,
        issueType = _issueType
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.OnJiraIssueTypeField,
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("issueType")
      IssueType.obj().nullable().toJson(writer, customScalarAdapters, value.issueType)
    }
  }

  public object OnJiraServiceManagementApprovalField : Adapter<GetApprovalItemsQuery.OnJiraServiceManagementApprovalField> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "fieldId",
      "activeApproval"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.OnJiraServiceManagementApprovalField {
      var _fieldId: String? = null
      var _activeApproval: GetApprovalItemsQuery.ActiveApproval? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          // activeApproval may be null, so an approval field can be present with no current
          // approval to read.
          1 -> _activeApproval = ActiveApproval.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.OnJiraServiceManagementApprovalField(
        fieldId = _fieldId!!,
        activeApproval = _activeApproval
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.OnJiraServiceManagementApprovalField,
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("activeApproval")
      ActiveApproval.obj().nullable().toJson(writer, customScalarAdapters, value.activeApproval)
    }
  }

  public object OnJiraSingleLineTextField : Adapter<GetApprovalItemsQuery.OnJiraSingleLineTextField> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "fieldId",
      "text"
    )

    /**
     * fieldId is required, but text may be absent or null, so an empty single-line field reads as
     * a non-null fieldId with null text.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.OnJiraSingleLineTextField {
      var _fieldId: String? = null
      var _text: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.OnJiraSingleLineTextField(
        fieldId = _fieldId!!,
        text = _text
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.OnJiraSingleLineTextField,
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("text")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    }
  }

  public object OnJiraStatusField : Adapter<GetApprovalItemsQuery.OnJiraStatusField> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "fieldId",
      "name",
      "status"
    )

    /**
     * All three properties are required. status is read through Status.obj() without nullable(),
     * so a JSON null status fails when the object is opened.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.OnJiraStatusField {
      var _fieldId: String? = null
      var _name: String? = null
      var _status: GetApprovalItemsQuery.Status? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _status = Status.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Each !! throws NullPointerException for an absent key. With status missing, for example,
      // the parse of the whole response stops here.
      return GetApprovalItemsQuery.OnJiraStatusField(
        fieldId = _fieldId!!,
        name = _name!!,
        status = _status!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.OnJiraStatusField,
    ) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("status")
      Status.obj().toJson(writer, customScalarAdapters, value.status)
    }
  }

  /**
   * Information about pagination in a connection.
   *
   */
  public object PageInfo : Adapter<GetApprovalItemsQuery.PageInfo> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "hasNextPage",
      "endCursor"
    )

    /**
     * Both values are optional. A missing or null hasNextPage stays null instead of defaulting to
     * false, and endCursor may be null even when hasNextPage is true.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.PageInfo(
        hasNextPage = _hasNextPage,
        endCursor = _endCursor
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  public object Status : Adapter<GetApprovalItemsQuery.Status> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "statusId",
      "name",
      "statusCategory"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.Status {
      var _statusId: String? = null
      var _name: String? = null
      var _statusCategory: GetApprovalItemsQuery.StatusCategory? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // statusId is required. name and statusCategory may be null, so a status can be
          // identified without any display details.
          0 -> _statusId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _statusCategory = StatusCategory.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.Status(
        statusId = _statusId!!,
        name = _name,
        statusCategory = _statusCategory
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.Status,
    ) {
      writer.name("statusId")
      StringAdapter.toJson(writer, customScalarAdapters, value.statusId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("statusCategory")
      StatusCategory.obj().nullable().toJson(writer, customScalarAdapters, value.statusCategory)
    }
  }

  public object StatusCategory : Adapter<GetApprovalItemsQuery.StatusCategory> {
    public val RESPONSE_NAMES: kotlin.collections.List<String> = listOf(
      "colorName",
      "key",
      "name"
    )

    /**
     * Every property is optional. colorName is converted by the JiraStatusCategoryColor adapter,
     * and key and name stay plain strings.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetApprovalItemsQuery.StatusCategory {
      var _colorName: JiraStatusCategoryColor? = null
      var _key: String? = null
      var _name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _colorName = JiraStatusCategoryColor_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          1 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetApprovalItemsQuery.StatusCategory(
        colorName = _colorName,
        key = _key,
        name = _name
      )
    }

    /**
     * Writes colorName through the same nullable enum adapter, so a null colorName is written as
     * JSON null.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetApprovalItemsQuery.StatusCategory,
    ) {
      writer.name("colorName")
      JiraStatusCategoryColor_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.colorName)
      writer.name("key")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
