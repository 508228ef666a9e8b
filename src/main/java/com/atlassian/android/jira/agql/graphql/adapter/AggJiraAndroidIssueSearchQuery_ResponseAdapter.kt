/*
 * Converts the JSON response of an issue-search GraphQL query to and from typed Kotlin models,
 * with one adapter object per nested selection. Each fromJson collects the fields it knows into
 * local variables, enforces the required ones, and builds the model. The caller's obj() wrapper
 * opens and closes the JSON object around it. Selections with inline fragments or named fragments
 * read __typename first, rewind the reader, and let a second adapter read the same object again.
 * That rewinding only works because every such adapter is reached through obj(true), which buffers
 * the object. Each toJson writes a fixed field order and lets fragment adapters add their fields
 * into the same open object.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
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
import com.atlassian.android.jira.agql.graphql.AggJiraAndroidIssueSearchQuery
import com.atlassian.android.jira.agql.graphql.fragment.JiraAttachmentFragmentImpl_ResponseAdapter

/**
 * Groups every response adapter for the query. The outer adapter for a field picks the inner
 * adapter by name, so the nesting here mirrors the nesting of the response models.
 */
public object AggJiraAndroidIssueSearchQuery_ResponseAdapter {
  /**
   * Root adapter for the query's data object, which holds only the nullable jira field.
   */
  public object Data : Adapter<AggJiraAndroidIssueSearchQuery.Data> {
    /**
     * The position of each name is the index that selectName returns and that the when branches
     * match on, so reordering this list without renumbering the branches would route values to the
     * wrong fields.
     */
    public val RESPONSE_NAMES: List<String> = listOf("jira")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.Data {
      var _jira: AggJiraAndroidIssueSearchQuery.Jira? = null

      // Reads names until selectName yields an index outside the list. A repeated name simply
      // overwrites the earlier value, and a missing "jira" leaves the field null rather than
      // failing.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the surrounding begin/end of the nested object, and nullable() turns a
          // JSON null into a null model instead of descending into it.
          0 -> _jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AggJiraAndroidIssueSearchQuery.Data(
        jira = _jira
      )
    }

    /**
     * Writes only the field name and delegates the value. The enclosing object's braces are
     * written by whatever obj() wrapper invoked this adapter.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.Data,
    ) {
      writer.name("jira")
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  /**
   * Adapter for the jira object, whose only selection is the nullable issueSearchStable result.
   */
  public object Jira : Adapter<AggJiraAndroidIssueSearchQuery.Jira> {
    public val RESPONSE_NAMES: List<String> = listOf("issueSearchStable")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.Jira {
      var _issueSearchStable: AggJiraAndroidIssueSearchQuery.IssueSearchStable? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered with obj(true) because IssueSearchStable rewinds the reader to parse the same
          // object a second time. An unbuffered stream could not be re-read.
          0 -> _issueSearchStable =
              IssueSearchStable.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AggJiraAndroidIssueSearchQuery.Jira(
        issueSearchStable = _issueSearchStable
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.Jira,
    ) {
      writer.name("issueSearchStable")
      IssueSearchStable.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.issueSearchStable)
    }
  }

  /**
   * Parses a result that carries __typename plus the fields of an inline fragment on the
   * connection type. The fragment part is read on a second pass over the same buffered object.
   */
  public object IssueSearchStable : Adapter<AggJiraAndroidIssueSearchQuery.IssueSearchStable> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.IssueSearchStable {
      var __typename: String? = null

      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Rewinds to the start of the buffered object so OnJiraIssueConnection sees every field.
      // __typename is not in that adapter's name list and is passed over there. The fragment is
      // parsed whatever the typename is, unlike ChildIssues, which checks it first.
      reader.rewind()
      val _onJiraIssueConnection =
          OnJiraIssueConnection.fromJson(reader, customScalarAdapters)

      // A response without __typename fails here with a NullPointerException, since the model
      // requires it.
      return AggJiraAndroidIssueSearchQuery.IssueSearchStable(
        __typename = __typename!!,
        onJiraIssueConnection = _onJiraIssueConnection
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.IssueSearchStable,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Called without a preceding writer.name, so the fragment's pageInfo, totalCount and edges
      // land as siblings of __typename in the same JSON object.
      OnJiraIssueConnection.toJson(writer, customScalarAdapters, value.onJiraIssueConnection)
    }
  }

  /**
   * Reads the connection fields of the search result: required page info, an optional total count
   * and an optional list of edges.
   */
  public object OnJiraIssueConnection : Adapter<AggJiraAndroidIssueSearchQuery.OnJiraIssueConnection> {
    public val RESPONSE_NAMES: List<String> = listOf("pageInfo", "totalCount", "edges")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.OnJiraIssueConnection {
      var _pageInfo: AggJiraAndroidIssueSearchQuery.PageInfo? = null
      var _totalCount: Int? = null
      var _edges: List<AggJiraAndroidIssueSearchQuery.Edge?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // pageInfo has no nullable() wrapper. A JSON null here is not accepted as a null value,
          // and the field must be present for the !! below to succeed.
          0 -> _pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
          1 -> _totalCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
          // Read from the inside out: each element is an Edge object or null, the array itself may
          // be null. For example, [null, {...}] yields a two-element list whose first entry is
          // null.
          2 -> _edges = Edge.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // Only pageInfo is enforced. A response lacking it throws a NullPointerException, while a
      // missing totalCount or edges just stays null.
      return AggJiraAndroidIssueSearchQuery.OnJiraIssueConnection(
        pageInfo = _pageInfo!!,
        totalCount = _totalCount,
        edges = _edges
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.OnJiraIssueConnection,
    ) {
      writer.name("pageInfo")
      PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
      writer.name("totalCount")
      NullableIntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.edges)
    }
  }

  /**
   * Reads pagination state: a required hasNextPage flag and a nullable end cursor.
   */
  public object PageInfo : Adapter<AggJiraAndroidIssueSearchQuery.PageInfo> {
    public val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _endCursor: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // BooleanAdapter expects a real boolean value. For {"hasNextPage": true, "endCursor":
          // null}, index 0 stores true, index 1 stores null, and the result is PageInfo(true,
          // null).
          0 -> _hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If "hasNextPage" never appears, _hasNextPage is still null and the !! throws before any
      // model is built.
      return AggJiraAndroidIssueSearchQuery.PageInfo(
        hasNextPage = _hasNextPage!!,
        endCursor = _endCursor
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.PageInfo,
    ) {
      writer.name("hasNextPage")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  /**
   * Reads one search edge: a required cursor string and a nullable issue node.
   */
  public object Edge : Adapter<AggJiraAndroidIssueSearchQuery.Edge> {
    public val RESPONSE_NAMES: List<String> = listOf("cursor", "node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.Edge {
      var _cursor: String? = null
      var _node: AggJiraAndroidIssueSearchQuery.Node? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // StringAdapter is the non-null string adapter, so the cursor must be a string. An
          // absent cursor fails at the !! when the Edge is built.
          0 -> _cursor = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AggJiraAndroidIssueSearchQuery.Edge(
        cursor = _cursor!!,
        node = _node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.Edge,
    ) {
      writer.name("cursor")
      StringAdapter.toJson(writer, customScalarAdapters, value.cursor)
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads one issue from the search results. It gathers child-issue info, identifiers, the
   * archived flag, attachments and the requested fields.
   */
  public object Node : Adapter<AggJiraAndroidIssueSearchQuery.Node> {
    /**
     * Six names matched by index 0 to 5 in the when below. Their order must stay in step with
     * those branches.
     */
    public val RESPONSE_NAMES: List<String> = listOf("childIssues", "issueId", "key", "isArchived",
        "attachments", "fieldsByIdOrAlias")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.Node {
      var _childIssues: AggJiraAndroidIssueSearchQuery.ChildIssues? = null
      var _issueId: String? = null
      var _key: String? = null
      var _isArchived: Boolean? = null
      var _attachments: AggJiraAndroidIssueSearchQuery.Attachments? = null
      var _fieldsByIdOrAlias: List<AggJiraAndroidIssueSearchQuery.FieldsByIdOrAlias?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because ChildIssues rewinds to read its inline fragment after checking
          // __typename.
          0 -> _childIssues =
              ChildIssues.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _issueId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _isArchived = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          4 -> _attachments =
              Attachments.obj().nullable().fromJson(reader, customScalarAdapters)
          // A nullable list of nullable field entries. Each entry is buffered since
          // FieldsByIdOrAlias rewinds twice to read two fragments from one object.
          5 -> _fieldsByIdOrAlias = FieldsByIdOrAlias.obj(true).nullable().list().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // issueId and key are the only required fields of an issue. Either one missing throws a
      // NullPointerException, while the other four fall back to null.
      return AggJiraAndroidIssueSearchQuery.Node(
        childIssues = _childIssues,
        issueId = _issueId!!,
        key = _key!!,
        isArchived = _isArchived,
        attachments = _attachments,
        fieldsByIdOrAlias = _fieldsByIdOrAlias
      )
    }

    /**
     * Every field name is written even when its value is null, so the output always contains all
     * six keys, in the same order as RESPONSE_NAMES.
     */
    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.Node,
    ) {
      writer.name("childIssues")
      ChildIssues.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.childIssues)
      writer.name("issueId")
      StringAdapter.toJson(writer, customScalarAdapters, value.issueId)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("isArchived")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isArchived)
      writer.name("attachments")
      Attachments.obj().nullable().toJson(writer, customScalarAdapters, value.attachments)
      writer.name("fieldsByIdOrAlias")
      FieldsByIdOrAlias.obj(true).nullable().list().nullable().toJson(writer,
          customScalarAdapters, value.fieldsByIdOrAlias)
    }
  }

  /**
   * Reads child-issue info whose content depends on __typename. Only the
   * JiraChildIssuesWithinLimit type carries the issues list.
   */
  public object ChildIssues : Adapter<AggJiraAndroidIssueSearchQuery.ChildIssues> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.ChildIssues {
      var __typename: String? = null

      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Unlike the !! checks elsewhere, a missing __typename throws an IllegalStateException with
      // a message. Past this line the compiler treats __typename as non-null.
      __typename ?: throw IllegalStateException("__typename was not found")

      // The inline fragment is only read when the typename matches it
      var _onJiraChildIssuesWithinLimit:
          AggJiraAndroidIssueSearchQuery.OnJiraChildIssuesWithinLimit? = null
      // Checks the read typename against the one possible type, using the adapter context and its
      // variables. For __typename "JiraChildIssuesWithinLimit" the branch runs; for any other
      // typename the fragment stays null.
      if (possibleTypes("JiraChildIssuesWithinLimit").evaluate(
          customScalarAdapters.adapterContext.variables(), __typename,
          customScalarAdapters.adapterContext, null)) {
        // Returns to the start of the buffered object, because the loop above has already consumed
        // names past the fragment's fields.
        reader.rewind()
        _onJiraChildIssuesWithinLimit = OnJiraChildIssuesWithinLimit.fromJson(reader,
            customScalarAdapters)
      }

      return AggJiraAndroidIssueSearchQuery.ChildIssues(
        __typename = __typename,
        onJiraChildIssuesWithinLimit = _onJiraChildIssuesWithinLimit
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.ChildIssues,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written only when it was parsed, so output for other typenames
      // carries just __typename.
      if (value.onJiraChildIssuesWithinLimit != null) {
        OnJiraChildIssuesWithinLimit.toJson(writer, customScalarAdapters,
            value.onJiraChildIssuesWithinLimit)
      }
    }
  }

  /**
   * Same two-pass pattern as IssueSearchStable: reads __typename, then rewinds and always parses
   * the connection fragment, here the one that selects only edges.
   */
  public object Issues : Adapter<AggJiraAndroidIssueSearchQuery.Issues> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.Issues {
      var __typename: String? = null

      loop@ while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // Needs the buffered reader that OnJiraChildIssuesWithinLimit supplies through
      // Issues.obj(true).
      reader.rewind()
      val _onJiraIssueConnection =
          OnJiraIssueConnection1.fromJson(reader, customScalarAdapters)

      return AggJiraAndroidIssueSearchQuery.Issues(
        __typename = __typename!!,
        onJiraIssueConnection = _onJiraIssueConnection
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.Issues,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      OnJiraIssueConnection1.toJson(writer, customScalarAdapters, value.onJiraIssueConnection)
    }
  }

  /**
   * Reads the fragment fields present when the child issues fit the limit, which is only the
   * nullable issues connection.
   */
  public object OnJiraChildIssuesWithinLimit :
      Adapter<AggJiraAndroidIssueSearchQuery.OnJiraChildIssuesWithinLimit> {
    public val RESPONSE_NAMES: List<String> = listOf("issues")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.OnJiraChildIssuesWithinLimit {
      var _issues: AggJiraAndroidIssueSearchQuery.Issues? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because Issues rewinds the reader to read its fragment.
          0 -> _issues = Issues.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AggJiraAndroidIssueSearchQuery.OnJiraChildIssuesWithinLimit(
        issues = _issues
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.OnJiraChildIssuesWithinLimit,
    ) {
      writer.name("issues")
      Issues.obj(true).nullable().toJson(writer, customScalarAdapters, value.issues)
    }
  }

  /**
   * A second connection shape, distinct from OnJiraIssueConnection, that selects only edges, with
   * no page info or count.
   */
  public object OnJiraIssueConnection1 : Adapter<AggJiraAndroidIssueSearchQuery.OnJiraIssueConnection1> {
    public val RESPONSE_NAMES: List<String> = listOf("edges")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.OnJiraIssueConnection1 {
      var _edges: List<AggJiraAndroidIssueSearchQuery.Edge1?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _edges = Edge1.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return AggJiraAndroidIssueSearchQuery.OnJiraIssueConnection1(
        edges = _edges
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.OnJiraIssueConnection1,
    ) {
      writer.name("edges")
      Edge1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.edges)
    }
  }

  /**
   * Reads one child-issue edge holding only a nullable node. No cursor is selected here, unlike
   * Edge.
   */
  public object Edge1 : Adapter<AggJiraAndroidIssueSearchQuery.Edge1> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.Edge1 {
      var _node: AggJiraAndroidIssueSearchQuery.Node1? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _node = Node1.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AggJiraAndroidIssueSearchQuery.Edge1(
        node = _node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.Edge1,
    ) {
      writer.name("node")
      Node1.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads a child issue reduced to its required issueId.
   */
  public object Node1 : Adapter<AggJiraAndroidIssueSearchQuery.Node1> {
    public val RESPONSE_NAMES: List<String> = listOf("issueId")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.Node1 {
      var _issueId: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _issueId = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A node without issueId throws here. Because Edge1 reads the node through nullable(), only
      // a JSON null node is tolerated, not a node object missing its id.
      return AggJiraAndroidIssueSearchQuery.Node1(
        issueId = _issueId!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.Node1,
    ) {
      writer.name("issueId")
      StringAdapter.toJson(writer, customScalarAdapters, value.issueId)
    }
  }

  /**
   * Reads one requested issue field. __typename is read first, then the same buffered object is
   * read twice more, once by each of two fragment adapters defined elsewhere.
   */
  public object FieldsByIdOrAlias : Adapter<AggJiraAndroidIssueSearchQuery.FieldsByIdOrAlias> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.FieldsByIdOrAlias {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The first rewind lets the field fragment adapter read the object from its start.
      reader.rewind()
      val fieldsByIdOrAliasResult =
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragmentImpl_ResponseAdapter.JiraIssueFieldFragment.fromJson(reader,
          customScalarAdapters)

      // A second rewind is needed because the previous fragment adapter moved the reader forward.
      // Without it, the edit-meta fragment would see only whatever names remained.
      reader.rewind()
      val fieldsByIdOrAliasResult1 =
          com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragmentImpl_ResponseAdapter.JiraIssueFieldEditMetaFragment.fromJson(reader,
          customScalarAdapters)

      // Both fragment results are always filled in, whatever the typename. Only __typename is
      // checked here, via !!.
      return AggJiraAndroidIssueSearchQuery.FieldsByIdOrAlias(
        __typename = __typename!!,
        jiraIssueFieldFragment = fieldsByIdOrAliasResult,
        jiraIssueFieldEditMetaFragment = fieldsByIdOrAliasResult1
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.FieldsByIdOrAlias,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Both fragment adapters write into the object already opened for __typename, so their
      // fields appear side by side with it.
      com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldFragmentImpl_ResponseAdapter.JiraIssueFieldFragment.toJson(writer,
          customScalarAdapters, value.jiraIssueFieldFragment)
      com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldEditMetaFragmentImpl_ResponseAdapter.JiraIssueFieldEditMetaFragment.toJson(writer,
          customScalarAdapters, value.jiraIssueFieldEditMetaFragment)
    }
  }

  /**
   * Reads an issue's attachments as a nullable list of nullable edges.
   */
  public object Attachments : Adapter<AggJiraAndroidIssueSearchQuery.Attachments> {
    public val RESPONSE_NAMES: List<String> = listOf("edges")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.Attachments {
      var _edges: List<AggJiraAndroidIssueSearchQuery.Edge2?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _edges = Edge2.obj().nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return AggJiraAndroidIssueSearchQuery.Attachments(
        edges = _edges
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.Attachments,
    ) {
      writer.name("edges")
      Edge2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.edges)
    }
  }

  /**
   * Reads one attachment edge holding a nullable node.
   */
  public object Edge2 : Adapter<AggJiraAndroidIssueSearchQuery.Edge2> {
    public val RESPONSE_NAMES: List<String> = listOf("node")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.Edge2 {
      var _node: AggJiraAndroidIssueSearchQuery.Node2? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Buffered because Node2 rewinds to hand the whole object to the attachment fragment
          // adapter.
          0 -> _node = Node2.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return AggJiraAndroidIssueSearchQuery.Edge2(
        node = _node
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.Edge2,
    ) {
      writer.name("node")
      Node2.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Reads an attachment node as __typename plus the attachment fragment, which is parsed on a
   * second pass over the same object.
   */
  public object Node2 : Adapter<AggJiraAndroidIssueSearchQuery.Node2> {
    public val RESPONSE_NAMES: List<String> = listOf("__typename")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        AggJiraAndroidIssueSearchQuery.Node2 {
      var __typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds so the fragment adapter starts at the object's first field. It is called
      // regardless of the typename read above.
      reader.rewind()
      val nodeResult =
          JiraAttachmentFragmentImpl_ResponseAdapter.JiraAttachmentFragment.fromJson(reader,
          customScalarAdapters)

      return AggJiraAndroidIssueSearchQuery.Node2(
        __typename = __typename!!,
        jiraAttachmentFragment = nodeResult
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: AggJiraAndroidIssueSearchQuery.Node2,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the fragment's fields straight after __typename, within the node object that
      // Edge2's obj() wrapper opened.
      JiraAttachmentFragmentImpl_ResponseAdapter.JiraAttachmentFragment.toJson(writer,
          customScalarAdapters, value.jiraAttachmentFragment)
    }
  }
}
