/*
 * Converts the response of the issue hierarchy query between JSON and the query's Kotlin model
 * classes, with one Adapter object per response type. Data is the entry point: it reads jira,
 * which reads issueById, which branches into the fieldsById edges and into childIssues, each
 * nested object handing off to its child type's adapter through obj(), nullable() and list()
 * wrappers. Objects whose shape depends on __typename are read in two passes: the typename is read
 * first, the reader is rewound, and an inline-fragment or shared fragment adapter reads the same
 * object again. Those adapters are only reached through obj(true), which buffers the object so the
 * rewind can work.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.agql.graphql.JiraMobileGetIssueHierarchyNAGAQuery
import com.atlassian.android.jira.agql.graphql.fragment.IssueFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueTypeFragmentImpl_ResponseAdapter

/**
 * Groups the adapters; none of them holds mutable state, only fixed RESPONSE_NAMES lists, so the
 * same objects serve every parse and write.
 */
object JiraMobileGetIssueHierarchyNAGAQuery_ResponseAdapter {
  /**
   * Reads the child-issue container of an issue, whose content depends on its runtime type; each
   * inline fragment field is filled only when __typename is one of that fragment's possible types
   * and stays null otherwise.
   */
  object ChildIssues : Adapter<JiraMobileGetIssueHierarchyNAGAQuery.ChildIssues> {
    /**
     * Only __typename is wanted in the first pass; the rest of the object is read after the rewind
     * below.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.ChildIssues {
      var __typename: String? = null

      var onJiraChildIssuesWithinLimit:
          JiraMobileGetIssueHierarchyNAGAQuery.OnJiraChildIssuesWithinLimit? = null

      var onJiraChildIssuesExceedingLimit:
          JiraMobileGetIssueHierarchyNAGAQuery.OnJiraChildIssuesExceedingLimit? = null

      // selectName gives the index of a wanted name in RESPONSE_NAMES, here only 0, and any other
      // result ends the loop.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException with this message when the object has no __typename, because
      // the fragment choice below needs it.
      check(__typename != null) {
        "__typename was not found"
      }

      // With __typename "JiraChildIssuesWithinLimit" this test passes and the next one fails, so
      // only onJiraChildIssuesWithinLimit is set; a typename matching neither list leaves both
      // fields null.
      if (possibleTypes("JiraChildIssuesWithinLimit").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Goes back to the start of the object so the fragment adapter sees all its fields,
        // including any that came before __typename; this relies on the buffering from
        // ChildIssues.obj(true) in IssueById.
        reader.rewind()
        onJiraChildIssuesWithinLimit = OnJiraChildIssuesWithinLimit.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraChildIssuesExceedingLimit").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraChildIssuesExceedingLimit = OnJiraChildIssuesExceedingLimit.fromJson(reader, customScalarAdapters)
      }

      return JiraMobileGetIssueHierarchyNAGAQuery.ChildIssues(
        __typename = __typename,
        onJiraChildIssuesWithinLimit = onJiraChildIssuesWithinLimit,
        onJiraChildIssuesExceedingLimit = onJiraChildIssuesExceedingLimit
      )
    }

    /**
     * Writes __typename, then lets each non-null fragment adapter add its own fields to the same
     * JSON object, so fragment fields sit flat beside __typename instead of in a nested object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.ChildIssues) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onJiraChildIssuesWithinLimit != null) {
        OnJiraChildIssuesWithinLimit.toJson(writer, customScalarAdapters, value.onJiraChildIssuesWithinLimit)
      }
      if (value.onJiraChildIssuesExceedingLimit != null) {
        OnJiraChildIssuesExceedingLimit.toJson(writer, customScalarAdapters, value.onJiraChildIssuesExceedingLimit)
      }
    }
  }

  /**
   * Root of the response: reads and writes the single field jira and hands its value to the Jira
   * adapter.
   */
  object Data : Adapter<JiraMobileGetIssueHierarchyNAGAQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("jira")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.Data {
      var jira: JiraMobileGetIssueHierarchyNAGAQuery.Jira? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() makes Jira read a whole JSON object, and nullable() turns a JSON null into a
          // null jira without calling Jira.
          0 -> jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetIssueHierarchyNAGAQuery.Data(
        jira = jira
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.Data) {
      writer.name("jira")
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  /**
   * One edge of fieldsById; its node is read through obj(true) because Node rewinds the reader to
   * choose an inline fragment.
   */
  object Edge : Adapter<JiraMobileGetIssueHierarchyNAGAQuery.Edge> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.Edge {
      var node: JiraMobileGetIssueHierarchyNAGAQuery.Node? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetIssueHierarchyNAGAQuery.Edge(
        node = node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.Edge) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * One edge of the child issue list inside OnJiraChildIssuesWithinLimit; its node goes to Node1,
   * buffered because Node1 rewinds to read IssueFragment.
   */
  object Edge1 : Adapter<JiraMobileGetIssueHierarchyNAGAQuery.Edge1> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.Edge1 {
      var node: JiraMobileGetIssueHierarchyNAGAQuery.Node1? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> node = Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetIssueHierarchyNAGAQuery.Edge1(
        node = node
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.Edge1) {
      writer.name("node")
      Node1.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  /**
   * Holds the edges of the issue's fields; each edge leads to a Node.
   */
  object FieldsById : Adapter<JiraMobileGetIssueHierarchyNAGAQuery.FieldsById> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.FieldsById {
      var edges: List<JiraMobileGetIssueHierarchyNAGAQuery.Edge?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Both the list and each entry may be null: a JSON null for edges gives null, and an
          // array such as [{...}, null] gives a two-entry list whose second entry is null.
          0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetIssueHierarchyNAGAQuery.FieldsById(
        edges = edges
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.FieldsById) {
      writer.name("edges")
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Reads the issue itself: its two identifiers, its fields and its children.
   */
  object IssueById : Adapter<JiraMobileGetIssueHierarchyNAGAQuery.IssueById> {
    /**
     * A name's position in this list is its case number in the when below, so a reorder here needs
     * the cases renumbered to match.
     */
    val RESPONSE_NAMES: List<String> = listOf("issueId", "key", "fieldsById", "childIssues")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.IssueById {
      var issueId: String? = null
      var key: String? = null
      var fieldsById: JiraMobileGetIssueHierarchyNAGAQuery.FieldsById? = null
      var childIssues: JiraMobileGetIssueHierarchyNAGAQuery.ChildIssues? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> issueId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> fieldsById = FieldsById.obj().nullable().fromJson(reader, customScalarAdapters)
          // Read through obj(true) because ChildIssues rewinds after reading __typename.
          3 -> childIssues = ChildIssues.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // issueId and key are required: if either is missing from the JSON, the !! throws
      // NullPointerException, while a missing fieldsById or childIssues just stays null.
      return JiraMobileGetIssueHierarchyNAGAQuery.IssueById(
        issueId = issueId!!,
        key = key!!,
        fieldsById = fieldsById,
        childIssues = childIssues
      )
    }

    /**
     * Writes all four names in RESPONSE_NAMES order, with a JSON null for an absent fieldsById or
     * childIssues.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.IssueById) {
      writer.name("issueId")
      StringAdapter.toJson(writer, customScalarAdapters, value.issueId)

      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)

      writer.name("fieldsById")
      FieldsById.obj().nullable().toJson(writer, customScalarAdapters, value.fieldsById)

      writer.name("childIssues")
      ChildIssues.obj(true).nullable().toJson(writer, customScalarAdapters, value.childIssues)
    }
  }

  /**
   * Reads an issue type whose fields, apart from __typename, all come from the shared
   * JiraIssueTypeFragment adapter.
   */
  object IssueType : Adapter<JiraMobileGetIssueHierarchyNAGAQuery.IssueType> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.IssueType {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind happens every time, unlike in ChildIssues and Node, because the fragment
      // applies to every issue type; it needs the buffered reader that OnJiraIssueTypeField gives
      // through obj(true).
      reader.rewind()
      val jiraIssueTypeFragment = JiraIssueTypeFragmentImpl_ResponseAdapter.JiraIssueTypeFragment.fromJson(reader, customScalarAdapters)

      // A missing __typename is caught only here, after the fragment was read, and shows up as
      // NullPointerException rather than the IllegalStateException that check raises in
      // ChildIssues and Node.
      return JiraMobileGetIssueHierarchyNAGAQuery.IssueType(
        __typename = __typename!!,
        jiraIssueTypeFragment = jiraIssueTypeFragment
      )
    }

    /**
     * The fragment adapter writes its fields into the same object after __typename, with no nested
     * object opened for it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.IssueType) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      JiraIssueTypeFragmentImpl_ResponseAdapter.JiraIssueTypeFragment.toJson(writer, customScalarAdapters, value.jiraIssueTypeFragment)
    }
  }

  /**
   * Holds the child issue edges of OnJiraChildIssuesWithinLimit.
   */
  object Issues : Adapter<JiraMobileGetIssueHierarchyNAGAQuery.Issues> {
    val RESPONSE_NAMES: List<String> = listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.Issues {
      var edges: List<JiraMobileGetIssueHierarchyNAGAQuery.Edge1?>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Same null rules as FieldsById.edges: the list and each Edge1 in it may be null.
          0 -> edges = Edge1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetIssueHierarchyNAGAQuery.Issues(
        edges = edges
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.Issues) {
      writer.name("edges")
      Edge1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  /**
   * Holds the issue lookup under jira; a JSON null for issueById gives a null field.
   */
  object Jira : Adapter<JiraMobileGetIssueHierarchyNAGAQuery.Jira> {
    val RESPONSE_NAMES: List<String> = listOf("issueById")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.Jira {
      var issueById: JiraMobileGetIssueHierarchyNAGAQuery.IssueById? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> issueById = IssueById.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetIssueHierarchyNAGAQuery.Jira(
        issueById = issueById
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.Jira) {
      writer.name("issueById")
      IssueById.obj().nullable().toJson(writer, customScalarAdapters, value.issueById)
    }
  }

  /**
   * A field node from fieldsById, read like ChildIssues: __typename first, then each inline
   * fragment whose possible types include it, after a rewind.
   */
  object Node : Adapter<JiraMobileGetIssueHierarchyNAGAQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.Node {
      var __typename: String? = null

      var onJiraParentIssueField:
          JiraMobileGetIssueHierarchyNAGAQuery.OnJiraParentIssueField? = null

      var onJiraIssueTypeField: JiraMobileGetIssueHierarchyNAGAQuery.OnJiraIssueTypeField? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Throws IllegalStateException when __typename is missing, before any fragment is tried.
      check(__typename != null) {
        "__typename was not found"
      }

      // With __typename "JiraIssueTypeField" this test fails and the next passes, so only
      // onJiraIssueTypeField is set; a field of another type yields a Node holding only
      // __typename.
      if (possibleTypes("JiraParentIssueField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // Returns to the start of the buffered object, which Edge provides through Node.obj(true);
        // without the buffer the fragment could not reread the object.
        reader.rewind()
        onJiraParentIssueField = OnJiraParentIssueField.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("JiraIssueTypeField").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onJiraIssueTypeField = OnJiraIssueTypeField.fromJson(reader, customScalarAdapters)
      }

      return JiraMobileGetIssueHierarchyNAGAQuery.Node(
        __typename = __typename,
        onJiraParentIssueField = onJiraParentIssueField,
        onJiraIssueTypeField = onJiraIssueTypeField
      )
    }

    /**
     * Each non-null fragment adds its fields to the same object after __typename, mirroring how
     * fromJson read them from that one object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.Node) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      if (value.onJiraParentIssueField != null) {
        OnJiraParentIssueField.toJson(writer, customScalarAdapters, value.onJiraParentIssueField)
      }
      if (value.onJiraIssueTypeField != null) {
        OnJiraIssueTypeField.toJson(writer, customScalarAdapters, value.onJiraIssueTypeField)
      }
    }
  }

  /**
   * A child issue node: __typename plus everything IssueFragment reads from the same object.
   */
  object Node1 : Adapter<JiraMobileGetIssueHierarchyNAGAQuery.Node1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.Node1 {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinds whatever __typename turned out to be, so IssueFragment reads every node; Edge1
      // supplies the buffering through Node1.obj(true).
      reader.rewind()
      val issueFragment = IssueFragmentImpl_ResponseAdapter.IssueFragment.fromJson(reader, customScalarAdapters)

      // As in IssueType, a missing __typename fails here with NullPointerException only after
      // IssueFragment has run.
      return JiraMobileGetIssueHierarchyNAGAQuery.Node1(
        __typename = __typename!!,
        issueFragment = issueFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.Node1) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      IssueFragmentImpl_ResponseAdapter.IssueFragment.toJson(writer, customScalarAdapters, value.issueFragment)
    }
  }

  /**
   * Read from the rewound ChildIssues object when its type is JiraChildIssuesExceedingLimit; then
   * only the search string is taken and no child issues are read.
   */
  object OnJiraChildIssuesExceedingLimit :
      Adapter<JiraMobileGetIssueHierarchyNAGAQuery.OnJiraChildIssuesExceedingLimit> {
    val RESPONSE_NAMES: List<String> = listOf("search")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.OnJiraChildIssuesExceedingLimit {
      // NullableStringAdapter accepts a JSON null, so search can be null even when this fragment
      // matched.
      var search: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> search = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetIssueHierarchyNAGAQuery.OnJiraChildIssuesExceedingLimit(
        search = search
      )
    }

    /**
     * Writes search as a field of the ChildIssues object, next to its __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.OnJiraChildIssuesExceedingLimit) {
      writer.name("search")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.search)
    }
  }

  /**
   * Read from the rewound ChildIssues object when its type is JiraChildIssuesWithinLimit; carries
   * the issues connection whose edges lead to Node1.
   */
  object OnJiraChildIssuesWithinLimit :
      Adapter<JiraMobileGetIssueHierarchyNAGAQuery.OnJiraChildIssuesWithinLimit> {
    val RESPONSE_NAMES: List<String> = listOf("issues")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.OnJiraChildIssuesWithinLimit {
      var issues: JiraMobileGetIssueHierarchyNAGAQuery.Issues? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() without buffering is enough here, since Issues and Edge1 do not rewind; the
          // buffering Node1 needs is added at the node level.
          0 -> issues = Issues.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetIssueHierarchyNAGAQuery.OnJiraChildIssuesWithinLimit(
        issues = issues
      )
    }

    /**
     * Writes issues into the ChildIssues object, with a JSON null if there were none.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.OnJiraChildIssuesWithinLimit) {
      writer.name("issues")
      Issues.obj().nullable().toJson(writer, customScalarAdapters, value.issues)
    }
  }

  /**
   * Read from the rewound Node object when the field is a JiraIssueTypeField; carries that field's
   * issue type.
   */
  object OnJiraIssueTypeField :
      Adapter<JiraMobileGetIssueHierarchyNAGAQuery.OnJiraIssueTypeField> {
    val RESPONSE_NAMES: List<String> = listOf("issueType")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.OnJiraIssueTypeField {
      var issueType: JiraMobileGetIssueHierarchyNAGAQuery.IssueType? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) is needed because IssueType rewinds to read JiraIssueTypeFragment.
          0 -> issueType = IssueType.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetIssueHierarchyNAGAQuery.OnJiraIssueTypeField(
        issueType = issueType
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.OnJiraIssueTypeField) {
      writer.name("issueType")
      IssueType.obj(true).nullable().toJson(writer, customScalarAdapters, value.issueType)
    }
  }

  /**
   * Read from the rewound Node object when the field is a JiraParentIssueField; carries the parent
   * issue, which may be null.
   */
  object OnJiraParentIssueField :
      Adapter<JiraMobileGetIssueHierarchyNAGAQuery.OnJiraParentIssueField> {
    val RESPONSE_NAMES: List<String> = listOf("parentIssue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.OnJiraParentIssueField {
      var parentIssue: JiraMobileGetIssueHierarchyNAGAQuery.ParentIssue? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the parent issue object, because ParentIssue rewinds to read
          // IssueFragment.
          0 -> parentIssue = ParentIssue.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraMobileGetIssueHierarchyNAGAQuery.OnJiraParentIssueField(
        parentIssue = parentIssue
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.OnJiraParentIssueField) {
      writer.name("parentIssue")
      ParentIssue.obj(true).nullable().toJson(writer, customScalarAdapters, value.parentIssue)
    }
  }

  /**
   * Reads the parent issue the same way Node1 reads a child issue, so a parent and a child are
   * filled by the same IssueFragment adapter.
   */
  object ParentIssue : Adapter<JiraMobileGetIssueHierarchyNAGAQuery.ParentIssue> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraMobileGetIssueHierarchyNAGAQuery.ParentIssue {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needs the buffer from ParentIssue.obj(true) in OnJiraParentIssueField; the fragment then
      // reads the whole object, including __typename.
      reader.rewind()
      val issueFragment = IssueFragmentImpl_ResponseAdapter.IssueFragment.fromJson(reader, customScalarAdapters)

      // A parent issue without __typename fails here with NullPointerException, after
      // IssueFragment has already read the object.
      return JiraMobileGetIssueHierarchyNAGAQuery.ParentIssue(
        __typename = __typename!!,
        issueFragment = issueFragment
      )
    }

    /**
     * Writes __typename first, then the fragment's fields into the same object, the layout
     * fromJson accepts.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraMobileGetIssueHierarchyNAGAQuery.ParentIssue) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      IssueFragmentImpl_ResponseAdapter.IssueFragment.toJson(writer, customScalarAdapters, value.issueFragment)
    }
  }
}
