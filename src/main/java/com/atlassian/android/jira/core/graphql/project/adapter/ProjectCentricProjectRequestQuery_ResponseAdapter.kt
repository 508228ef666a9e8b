/*
 * Reads and writes the response of the project-by-id query as nested Data, Mobile and Project
 * objects. Data and Mobile each look for one key and fall back to null when it is absent or null.
 * Project reads __typename, then rewinds the buffered object and lets the ProjectFragment adapter
 * parse all of its fields. For example, {"mobile":{"project":null}} gives Data(mobile =
 * Mobile(project = null)) without ever calling the fragment adapter.
 */
package com.atlassian.android.jira.core.graphql.project.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.graphql.project.ProjectCentricProjectRequestQuery
import com.atlassian.android.jira.core.graphql.fragment.ProjectFragmentImpl_ResponseAdapter

object ProjectCentricProjectRequestQuery_ResponseAdapter {

  object Data : Adapter<ProjectCentricProjectRequestQuery.Data> {
    /**
     * RESPONSE_NAMES fixes the index order that selectName uses, so index 0 in the when below
     * means mobile; adding a name means adding a branch.
     */
    val RESPONSE_NAMES: List<String> = listOf("mobile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectCentricProjectRequestQuery.Data {
      var mobile: ProjectCentricProjectRequestQuery.Mobile? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // nullable() returns null for a JSON null before obj() tries to open an object.
          0 -> mobile = Mobile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProjectCentricProjectRequestQuery.Data(
        mobile = mobile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectCentricProjectRequestQuery.Data) {
      writer.name("mobile")
      // On the write side, obj() opens and closes the mobile object around Mobile's fields, and a
      // null value is written as JSON null.
      Mobile.obj().nullable().toJson(writer, customScalarAdapters, value.mobile)
    }
  }

  object Mobile : Adapter<ProjectCentricProjectRequestQuery.Mobile> {
    val RESPONSE_NAMES: List<String> = listOf("project")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectCentricProjectRequestQuery.Mobile {
      var project: ProjectCentricProjectRequestQuery.Project? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // With obj(true) the whole project object is read into memory first, and
          // Project.fromJson relies on this to call rewind.
          0 -> project = Project.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProjectCentricProjectRequestQuery.Mobile(
        project = project
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectCentricProjectRequestQuery.Mobile) {
      writer.name("project")
      Project.obj(true).nullable().toJson(writer, customScalarAdapters, value.project)
    }
  }

  object Project : Adapter<ProjectCentricProjectRequestQuery.Project> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectCentricProjectRequestQuery.Project {
      var __typename: String? = null

      while (true) {
        // Keys other than __typename are skipped in this pass and read later by the fragment
        // adapter.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without rewind, the fragment adapter would begin at the end of the object and find none of
      // its fields.
      reader.rewind()
      val _projectFragment = ProjectFragmentImpl_ResponseAdapter.ProjectFragment.fromJson(reader, customScalarAdapters)

      // If __typename was missing, the !! below fails with a NullPointerException before any
      // Project is built.
      return ProjectCentricProjectRequestQuery.Project(
        __typename = __typename!!,
        projectFragment = _projectFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectCentricProjectRequestQuery.Project) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Writing the fragment straight after __typename merges its fields into one object, which
      // matches the flat layout fromJson expects.
      ProjectFragmentImpl_ResponseAdapter.ProjectFragment.toJson(writer, customScalarAdapters, value.projectFragment)
    }
  }
}
