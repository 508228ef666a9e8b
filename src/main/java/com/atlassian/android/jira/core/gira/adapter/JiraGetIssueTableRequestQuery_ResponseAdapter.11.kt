package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.JiraGetIssueTableRequestQuery
import com.atlassian.android.jira.core.gira.type.JiraProjectStyle
import com.atlassian.android.jira.core.gira.type.JiraProjectType
import com.atlassian.android.jira.core.gira.type.adapter.JiraProjectStyle_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.JiraProjectType_ResponseAdapter

/**
 * Each nested object reads and writes one JSON object of the issue table query response, one
 * adapter per response type.
 */
object JiraGetIssueTableRequestQuery_ResponseAdapter {
  object OnJiraTimeTrackingField : Adapter<JiraGetIssueTableRequestQuery.OnJiraTimeTrackingField> {
    /**
     * Positions in this list are the branch numbers in fromJson below, so adding, removing or
     * reordering a name means renumbering those branches to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
    "fieldId", "name", "originalEstimate", "remainingEstimate",
    "timeSpent"
    )

    override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraTimeTrackingField {
      var _fieldId: String? = null
      var _name: String? = null
      var _originalEstimate: JiraGetIssueTableRequestQuery.OriginalEstimate? = null
      var _remainingEstimate: JiraGetIssueTableRequestQuery.RemainingEstimate? = null
      var _timeSpent: JiraGetIssueTableRequestQuery.TimeSpent? = null
      // Loops until selectName returns an index outside this list, which ends the object; a key
      // that appears twice keeps its last value.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // obj() wraps the nested adapter so it reads the enclosing braces, and nullable() lets a
          // JSON null through as a null field instead of failing.
          2 -> _originalEstimate =
              OriginalEstimate.obj().nullable().fromJson(reader,
              customScalarAdapters)
          3 -> _remainingEstimate =
              RemainingEstimate.obj().nullable().fromJson(reader,
              customScalarAdapters)
          4 -> _timeSpent = TimeSpent.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // fieldId and name are required: if either key never appeared, the !! throws a
      // NullPointerException here rather than building a partial object.
      return JiraGetIssueTableRequestQuery.OnJiraTimeTrackingField(
        fieldId = _fieldId!!,
        name = _name!!,
        originalEstimate = _originalEstimate,
        remainingEstimate = _remainingEstimate,
        timeSpent = _timeSpent)
    }

    /**
     * Writes keys in RESPONSE_NAMES order and always emits every key, writing null for absent
     * optional values, so a round trip through fromJson gives back the same fields.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraTimeTrackingField) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("originalEstimate")
      OriginalEstimate.obj().nullable().toJson(writer, customScalarAdapters,
          value.originalEstimate)
      writer.name("remainingEstimate")
      RemainingEstimate.obj().nullable().toJson(writer, customScalarAdapters,
          value.remainingEstimate)
      writer.name("timeSpent")
      TimeSpent.obj().nullable().toJson(writer, customScalarAdapters,
          value.timeSpent)
    }
  }

  object OnJiraUrlField : Adapter<JiraGetIssueTableRequestQuery.OnJiraUrlField> {
    val RESPONSE_NAMES: List<String> = listOf(
    "fieldId", "name", "uri"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OnJiraUrlField {
      var _fieldId: String? = null
      var _name: String? = null
      var _uri: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike fieldId and name, uri may be null or missing and stays null.
          2 -> _uri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OnJiraUrlField(
        fieldId = _fieldId!!,
        name = _name!!,
        uri = _uri)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OnJiraUrlField) {
      writer.name("fieldId")
      StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("uri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  /**
   * Every field is optional, so an empty object decodes to timeInSeconds = null and never throws.
   */
  object OriginalEstimate : Adapter<JiraGetIssueTableRequestQuery.OriginalEstimate> {
    val RESPONSE_NAMES: List<String> = listOf(
    "timeInSeconds"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OriginalEstimate {
      var _timeInSeconds: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // LongAdapter is wrapped in nullable() so a JSON null maps to null rather than failing
          // the Long read.
          0 -> _timeInSeconds = LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OriginalEstimate(
        timeInSeconds = _timeInSeconds)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OriginalEstimate) {
      writer.name("timeInSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters,
          value.timeInSeconds)
    }
  }

  /**
   * Same shape as OriginalEstimate but builds the separate OriginalEstimate1 type, so each is kept
   * as its own adapter.
   */
  object OriginalEstimate1 : Adapter<JiraGetIssueTableRequestQuery.OriginalEstimate1> {
    val RESPONSE_NAMES: List<String> = listOf(
    "timeInSeconds"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.OriginalEstimate1 {
      var _timeInSeconds: Long? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _timeInSeconds = LongAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.OriginalEstimate1(
        timeInSeconds = _timeInSeconds)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.OriginalEstimate1) {
      writer.name("timeInSeconds")
      LongAdapter.nullable().toJson(writer, customScalarAdapters,
          value.timeInSeconds)
    }
  }

  /**
   * Nothing is forced with !!, so an empty pageInfo object yields hasNextPage = null and endCursor
   * = null; callers must treat a null hasNextPage as unknown, not as false.
   */
  object PageInfo : Adapter<JiraGetIssueTableRequestQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf(
    "hasNextPage", "endCursor"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.PageInfo {
      var _hasNextPage: Boolean? = null
      var _endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _hasNextPage = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          1 -> _endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.PageInfo(
        hasNextPage = _hasNextPage,
        endCursor = _endCursor)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.PageInfo) {
      writer.name("hasNextPage")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.hasNextPage)
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  object ParentValue : Adapter<JiraGetIssueTableRequestQuery.ParentValue> {
    val RESPONSE_NAMES: List<String> = listOf(
    "id", "value", "isDisabled", "childOptions"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.ParentValue {
      // Only id is required; value, isDisabled and childOptions may each be absent or null.
      var _id: String? = null
      var _value: String? = null
      var _isDisabled: Boolean? = null
      var _childOptions: JiraGetIssueTableRequestQuery.ChildOptions? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _value = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _isDisabled = NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // childOptions is read as a whole nested object through the ChildOptions adapter, which
          // reuses the same reader and must consume exactly that object.
          3 -> _childOptions =
              ChildOptions.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.ParentValue(
        id = _id!!,
        value = _value,
        isDisabled = _isDisabled,
        childOptions = _childOptions)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.ParentValue) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("value")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
      writer.name("isDisabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isDisabled)
      writer.name("childOptions")
      ChildOptions.obj().nullable().toJson(writer, customScalarAdapters,
          value.childOptions)
    }
  }

  object Priority : Adapter<JiraGetIssueTableRequestQuery.Priority> {
    val RESPONSE_NAMES: List<String> = listOf(
    "priorityId", "name", "iconUrl"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Priority {
      var _priorityId: String? = null
      var _name: String? = null
      // iconUrl is kept as Any? because NullableAnyAdapter returns whatever JSON value is present
      // (string, number, map, list or null) without converting it.
      var _iconUrl: Any? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // priorityId is the only required key; it is checked with !! when the result is built.
          0 -> _priorityId = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _iconUrl = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraGetIssueTableRequestQuery.Priority(
        priorityId = _priorityId!!,
        name = _name,
        iconUrl = _iconUrl)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters,
        value: JiraGetIssueTableRequestQuery.Priority) {
      writer.name("priorityId")
      StringAdapter.toJson(writer, customScalarAdapters, value.priorityId)
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("iconUrl")
      NullableAnyAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
    }
  }

  /**
   * Decodes a project with four required strings (id, projectId, name, key) and four optional
   * parts.
   */
  object Project : Adapter<JiraGetIssueTableRequestQuery.Project> {
    val RESPONSE_NAMES: List<String> = listOf(
    "id", "projectId", "name", "key",
    "projectType", "projectStyle", "category", "avatar"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraGetIssueTableRequestQuery.Project {
      var _id: String? = null
      var _projectId: String? = null
      var _name: String? = null
      var _key: String? = null
      var _projectType: JiraProjectType? = null
      var _projectStyle: JiraProjectStyle? = null
      var _category: JiraGetIssueTableRequestQuery.Category? = null
      var _avatar: JiraGetIssueTableRequestQuery.Avatar1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _projectId = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
          // projectType and projectStyle go through the enum response adapters, made nullable so a
          // JSON null becomes a null enum value.
          4 -> _projectType = JiraProjectType_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          5 -> _projectStyle = JiraProjectStyle_ResponseAdapter.nullable().fromJson(reader,
              customScalarAdapters)
          6 -> _category = Category.obj().nullable().fromJson(reader,
              customScalarAdapters)
          7 -> _avatar = Avatar1.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // A missing id, projectId, name or key makes the matching !! throw a NullPointerException,
      // so the whole Project fails rather than holding a null key.
      return JiraGetIssueTableRequestQuery.Project(
        id = _id!!,
        projectId = _projectId!!,
        name = _name!!,
        key = _key!!,
        projectType = _projectType,
        projectStyle = _projectStyle,
        category = _category,
        avatar = _avatar)
    }

    /**
     * Key order here matches RESPONSE_NAMES; keep the two in step when fields change.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: JiraGetIssueTableRequestQuery.Project) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("projectId")
      StringAdapter.toJson(writer, customScalarAdapters, value.projectId)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("projectType")
      JiraProjectType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.projectType)
      writer.name("projectStyle")
      JiraProjectStyle_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
          value.projectStyle)
      writer.name("category")
      Category.obj().nullable().toJson(writer, customScalarAdapters,
          value.category)
      writer.name("avatar")
      Avatar1.obj().nullable().toJson(writer, customScalarAdapters,
          value.avatar)
    }
  }

}
