/*
 * Converts the JSON response of AggJiraAndroidGetViewIssueByKeyQuery to and from its Kotlin model
 * classes, with one Apollo adapter object per model class. Reading starts at Data, which passes
 * the "jira" object to Jira, which hands its three fields to IssueContainersByTypeByKey,
 * IssueByKey and GlobalTimeTrackingSettings. The first two read __typename, rewind the reader, and
 * let a fragment adapter read the same JSON object again, so their objects must arrive buffered.
 * Writing follows the same path, emitting each field name before its value in a fixed order.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.AggJiraAndroidGetViewIssueByKeyQuery
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueFieldOrderImpl_ResponseAdapter
import com.atlassian.android.jira.agql.graphql.fragment.JiraIssueWithFieldsImpl_ResponseAdapter

object AggJiraAndroidGetViewIssueByKeyQuery_ResponseAdapter {
  /**
   * @see [com.atlassian.android.jira.agql.graphql.AggJiraAndroidGetViewIssueByKeyQuery.Data]
   */
  object Data : Adapter<AggJiraAndroidGetViewIssueByKeyQuery.Data> {
    /**
     * The position of each name in this list is the number matched in fromJson, so reordering the
     * list without the when branches would send values to the wrong field.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "jira"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggJiraAndroidGetViewIssueByKeyQuery.Data {
      var _jira: AggJiraAndroidGetViewIssueByKeyQuery.Jira? = null

      // selectName gives the index of the next matched key, and any other result ends the loop; a
      // response without "jira" leaves _jira null instead of failing.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() opens and closes the nested object's braces, and nullable() turns a JSON null
          // into a Kotlin null.
          0 -> _jira = Jira.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AggJiraAndroidGetViewIssueByKeyQuery.Data(
        _jira
      )
    }

    /**
     * No object start or end is written here, so the enclosing braces come from the caller.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AggJiraAndroidGetViewIssueByKeyQuery.Data) {
      writer.name("jira")
      Jira.obj().nullable().toJson(writer, customScalarAdapters, value.jira)
    }
  }

  /**
   * @see [com.atlassian.android.jira.agql.graphql.AggJiraAndroidGetViewIssueByKeyQuery.Jira]
   */
  object Jira : Adapter<AggJiraAndroidGetViewIssueByKeyQuery.Jira> {
    val RESPONSE_NAMES: List<String> = listOf(
        "issueContainersByTypeByKey",
        "issueByKey",
        "globalTimeTrackingSettings"
    )

    /**
     * Each field starts as null and stays null if its key is absent, so a missing key and an
     * explicit JSON null give the same model.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggJiraAndroidGetViewIssueByKeyQuery.Jira {
      var _issueContainersByTypeByKey: AggJiraAndroidGetViewIssueByKeyQuery.IssueContainersByTypeByKey? = null
      var _issueByKey: AggJiraAndroidGetViewIssueByKeyQuery.IssueByKey? = null
      var _globalTimeTrackingSettings: AggJiraAndroidGetViewIssueByKeyQuery.GlobalTimeTrackingSettings? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole nested object so the rewind inside
          // IssueContainersByTypeByKey can replay it, and IssueByKey below needs the same.
          0 -> _issueContainersByTypeByKey = IssueContainersByTypeByKey.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _issueByKey = IssueByKey.obj(true).nullable().fromJson(reader, customScalarAdapters)
          // GlobalTimeTrackingSettings never rewinds, so plain obj() reads it straight from the
          // stream.
          2 -> _globalTimeTrackingSettings = GlobalTimeTrackingSettings.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AggJiraAndroidGetViewIssueByKeyQuery.Jira(
        _issueContainersByTypeByKey,
        _issueByKey,
        _globalTimeTrackingSettings
      )
    }

    /**
     * The buffering flags match fromJson, so each field is written through the same adapter chain
     * it is read with.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AggJiraAndroidGetViewIssueByKeyQuery.Jira) {
      writer.name("issueContainersByTypeByKey")
      IssueContainersByTypeByKey.obj(true).nullable().toJson(writer, customScalarAdapters, value.issueContainersByTypeByKey)
      writer.name("issueByKey")
      IssueByKey.obj(true).nullable().toJson(writer, customScalarAdapters, value.issueByKey)
      writer.name("globalTimeTrackingSettings")
      GlobalTimeTrackingSettings.obj().nullable().toJson(writer, customScalarAdapters, value.globalTimeTrackingSettings)
    }
  }

  /**
   * @see [com.atlassian.android.jira.agql.graphql.AggJiraAndroidGetViewIssueByKeyQuery.IssueContainersByTypeByKey]
   */
  object IssueContainersByTypeByKey : Adapter<AggJiraAndroidGetViewIssueByKeyQuery.IssueContainersByTypeByKey> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Reads in two passes: the loop picks out __typename, then after the rewind the fragment
     * adapter parses the same object from its first key.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggJiraAndroidGetViewIssueByKeyQuery.IssueContainersByTypeByKey {
      var _typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()

      val _jiraIssueFieldOrder = JiraIssueFieldOrderImpl_ResponseAdapter.JiraIssueFieldOrder.fromJson(reader, customScalarAdapters)
      // __typename is non-null in the model, so a missing key makes the !! throw
      // NullPointerException and the whole read fails.
      return AggJiraAndroidGetViewIssueByKeyQuery.IssueContainersByTypeByKey(
        __typename = _typename!!,
        jiraIssueFieldOrder = _jiraIssueFieldOrder
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AggJiraAndroidGetViewIssueByKeyQuery.IssueContainersByTypeByKey) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment writes into the current object without new braces, so its output follows
      // __typename in the same JSON object.
      JiraIssueFieldOrderImpl_ResponseAdapter.JiraIssueFieldOrder.toJson(writer, customScalarAdapters, value.jiraIssueFieldOrder)
    }
  }

  /**
   * @see [com.atlassian.android.jira.agql.graphql.AggJiraAndroidGetViewIssueByKeyQuery.IssueByKey]
   */
  object IssueByKey : Adapter<AggJiraAndroidGetViewIssueByKeyQuery.IssueByKey> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename"
    )

    /**
     * Uses the same two-pass scheme as IssueContainersByTypeByKey, here with the
     * JiraIssueWithFields fragment, and depends on Jira wrapping this adapter in obj(true).
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggJiraAndroidGetViewIssueByKeyQuery.IssueByKey {
      var _typename: String? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment adapter reads the same object again from the start
      reader.rewind()

      val _jiraIssueWithFields = JiraIssueWithFieldsImpl_ResponseAdapter.JiraIssueWithFields.fromJson(reader, customScalarAdapters)
      return AggJiraAndroidGetViewIssueByKeyQuery.IssueByKey(
        __typename = _typename!!,
        jiraIssueWithFields = _jiraIssueWithFields
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AggJiraAndroidGetViewIssueByKeyQuery.IssueByKey) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // As above, the fragment's output lands in the same object after __typename.
      JiraIssueWithFieldsImpl_ResponseAdapter.JiraIssueWithFields.toJson(writer, customScalarAdapters, value.jiraIssueWithFields)
    }
  }

  /**
   * @see [com.atlassian.android.jira.agql.graphql.AggJiraAndroidGetViewIssueByKeyQuery.GlobalTimeTrackingSettings]
   */
  object GlobalTimeTrackingSettings : Adapter<AggJiraAndroidGetViewIssueByKeyQuery.GlobalTimeTrackingSettings> {
    val RESPONSE_NAMES: List<String> = listOf(
        "isJiraConfiguredTimeTrackingEnabled"
    )

    /**
     * With no __typename or fragment, a single pass over the keys is enough.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AggJiraAndroidGetViewIssueByKeyQuery.GlobalTimeTrackingSettings {
      var _isJiraConfiguredTimeTrackingEnabled: Boolean? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // NullableBooleanAdapter accepts a JSON null, so the flag can be true, false or null,
          // and an absent key also yields null.
          0 -> _isJiraConfiguredTimeTrackingEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return AggJiraAndroidGetViewIssueByKeyQuery.GlobalTimeTrackingSettings(
        _isJiraConfiguredTimeTrackingEnabled
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, `value`: AggJiraAndroidGetViewIssueByKeyQuery.GlobalTimeTrackingSettings) {
      writer.name("isJiraConfiguredTimeTrackingEnabled")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isJiraConfiguredTimeTrackingEnabled)
    }
  }
}
