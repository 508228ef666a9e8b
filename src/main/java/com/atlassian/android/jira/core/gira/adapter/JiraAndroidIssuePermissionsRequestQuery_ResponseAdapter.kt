/*
 * Parses and writes the response of the permissions query. Data holds a nullable list of
 * Permission entries, and each entry has a required key and a required havePermission flag. Data
 * passes every list element to the Permission adapter, which reads both fields in either order
 * through selectName and builds the model only after the object ends. toJson writes the same
 * two-level shape back out.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.JiraAndroidIssuePermissionsRequestQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantExplicitType", "LocalVariableType", "CanBeVal", "EnumEntryName")
object JiraAndroidIssuePermissionsRequestQuery_ResponseAdapter {
  object Data : com.apollographql.apollo3.api.Adapter<JiraAndroidIssuePermissionsRequestQuery.Data>
      {
    val RESPONSE_NAMES: List<String> = listOf("permissions")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        JiraAndroidIssuePermissionsRequestQuery.Data {
      var permissions: List<JiraAndroidIssuePermissionsRequestQuery.Permission>? = null
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            // A JSON null permissions array becomes a null list. Each element is read as an object
            // by obj() without buffering, since Permission does not rewind.
            0 ->
                permissions =
                com.atlassian.android.jira.core.`gira`.adapter.JiraAndroidIssuePermissionsRequestQuery_ResponseAdapter.Permission.obj()
                    .list().nullable().fromJson(reader, customScalarAdapters)
            else -> break
          }
        }

      return JiraAndroidIssuePermissionsRequestQuery.Data(
          permissions = permissions
          )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
        value: JiraAndroidIssuePermissionsRequestQuery.Data) {
      writer.name("permissions")
      com.atlassian.android.jira.core.`gira`.adapter.JiraAndroidIssuePermissionsRequestQuery_ResponseAdapter.Permission.obj()
              .list().nullable().toJson(writer, customScalarAdapters, value.permissions)
    }
  }

  object Permission :
      com.apollographql.apollo3.api.Adapter<JiraAndroidIssuePermissionsRequestQuery.Permission> {
    /**
     * selectName maps key to 0 and havePermission to 1.
     */
    val RESPONSE_NAMES: List<String> = listOf("key", "havePermission")

    override fun fromJson(reader: com.apollographql.apollo3.api.json.JsonReader,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters):
        JiraAndroidIssuePermissionsRequestQuery.Permission {
      var key: String? = null
        var havePermission: Boolean? = null
        // The fields may come in either order, and each match is stored in its local variable. The
        // loop stops at the first index that is neither 0 nor 1.
        while (true) {
          when (reader.selectName(RESPONSE_NAMES)) {
            0 -> key = com.apollographql.apollo3.api.StringAdapter.fromJson(reader,
                customScalarAdapters)
            1 -> havePermission =
                com.apollographql.apollo3.api.BooleanAdapter.fromJson(reader,
                customScalarAdapters)
            else -> break
          }
        }

      return JiraAndroidIssuePermissionsRequestQuery.Permission(
          key = key!!,
          havePermission = havePermission!!
          )
    }

    override fun toJson(writer: com.apollographql.apollo3.api.json.JsonWriter,
        customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
        value: JiraAndroidIssuePermissionsRequestQuery.Permission) {
      writer.name("key")
      com.apollographql.apollo3.api.StringAdapter.toJson(writer, customScalarAdapters,
          value.key)

      // havePermission is written as a JSON boolean after key, mirroring the fields read above.
      writer.name("havePermission")
      com.apollographql.apollo3.api.BooleanAdapter.toJson(writer, customScalarAdapters,
          value.havePermission)
    }
  }
}
