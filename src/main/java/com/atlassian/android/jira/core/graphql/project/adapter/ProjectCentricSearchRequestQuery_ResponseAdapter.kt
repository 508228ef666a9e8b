/*
 * Converts the JSON response of ProjectCentricSearchRequestQuery to and from its Kotlin model,
 * with one adapter object for each nested type. Data reads "mobile", and Mobile reads three
 * optional arrays. Each array element goes to Project, Favourite or PersonalBoard. Those three
 * record __typename, then rewind the reader so that a shared fragment adapter can parse the same
 * JSON object a second time. The elements are wrapped in obj(true), which buffers each object so
 * that rewind has something to return to. toJson walks the same tree and writes the fields in a
 * fixed order.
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
import com.atlassian.android.jira.core.graphql.project.ProjectCentricSearchRequestQuery
import com.atlassian.android.jira.core.graphql.fragment.BoardShortFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.core.graphql.fragment.ProjectFragmentImpl_ResponseAdapter

object ProjectCentricSearchRequestQuery_ResponseAdapter {

  object Data : Adapter<ProjectCentricSearchRequestQuery.Data> {
    /**
     * The position of a name in RESPONSE_NAMES is the index that selectName returns and that the
     * when branches match. Reordering this list without also changing the branches would assign
     * values to the wrong fields.
     */
    val RESPONSE_NAMES: List<String> = listOf("mobile")

    /**
     * Loops until selectName gives an index outside the list. An absent "mobile" key and an
     * explicit JSON null both leave mobile null. If the key repeats, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectCentricSearchRequestQuery.Data {
      var mobile: ProjectCentricSearchRequestQuery.Mobile? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> mobile = Mobile.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ProjectCentricSearchRequestQuery.Data(
        mobile = mobile
      )
    }

    /**
     * Writes the "mobile" name even when the value is null, because the nullable wrapper emits a
     * JSON null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectCentricSearchRequestQuery.Data) {
      writer.name("mobile")
      Mobile.obj().nullable().toJson(writer, customScalarAdapters, value.mobile)
    }
  }

  object Mobile : Adapter<ProjectCentricSearchRequestQuery.Mobile> {
    /**
     * Indices 0, 1 and 2 map to projects, favourites and personalBoards in the when below.
     */
    val RESPONSE_NAMES: List<String> = listOf("projects", "favourites", "personalBoards")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectCentricSearchRequestQuery.Mobile {
      var projects: List<ProjectCentricSearchRequestQuery.Project>? = null
      var favourites: List<ProjectCentricSearchRequestQuery.Favourite>? = null
      var personalBoards: List<ProjectCentricSearchRequestQuery.PersonalBoard>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each element so that the element adapter can call rewind. list()
          // reads a JSON array, and nullable() lets the whole array be null, but the elements
          // themselves are not wrapped in nullable.
          0 -> projects = Project.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          1 -> favourites = Favourite.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          2 -> personalBoards = PersonalBoard.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Any of the three arrays that is absent from the JSON comes back as null, not as an empty
      // list.
      return ProjectCentricSearchRequestQuery.Mobile(
        projects = projects,
        favourites = favourites,
        personalBoards = personalBoards
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectCentricSearchRequestQuery.Mobile) {
      writer.name("projects")
      Project.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.projects)
      writer.name("favourites")
      Favourite.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.favourites)
      writer.name("personalBoards")
      PersonalBoard.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.personalBoards)
    }
  }

  object Project : Adapter<ProjectCentricSearchRequestQuery.Project> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Reads in two passes. The first pass keeps only __typename. rewind() then returns to the
     * start of the buffered object, so ProjectFragment's adapter sees every key again. For
     * example, {"__typename":"Project", ...} stores "Project" in the first pass, and the fragment
     * pass reads the remaining fields. A missing __typename throws NullPointerException at the !!.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectCentricSearchRequestQuery.Project {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // rewind works only because Mobile wraps this adapter in obj(true). A streaming obj() would
      // leave nothing to re-read.
      reader.rewind()
      val _projectFragment = ProjectFragmentImpl_ResponseAdapter.ProjectFragment.fromJson(reader, customScalarAdapters)

      return ProjectCentricSearchRequestQuery.Project(
        __typename = __typename!!,
        projectFragment = _projectFragment
      )
    }

    /**
     * Writes __typename, then lets the fragment adapter add its fields to the same JSON object.
     * The output is one flat object, not a nested one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectCentricSearchRequestQuery.Project) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProjectFragmentImpl_ResponseAdapter.ProjectFragment.toJson(writer, customScalarAdapters, value.projectFragment)
    }
  }

  object Favourite : Adapter<ProjectCentricSearchRequestQuery.Favourite> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Uses the same two-pass read as Project and also parses into ProjectFragment. Favourites and
     * projects have the same element shape and differ only in which array holds them.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectCentricSearchRequestQuery.Favourite {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _projectFragment = ProjectFragmentImpl_ResponseAdapter.ProjectFragment.fromJson(reader, customScalarAdapters)

      return ProjectCentricSearchRequestQuery.Favourite(
        __typename = __typename!!,
        projectFragment = _projectFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectCentricSearchRequestQuery.Favourite) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      ProjectFragmentImpl_ResponseAdapter.ProjectFragment.toJson(writer, customScalarAdapters, value.projectFragment)
    }
  }

  object PersonalBoard : Adapter<ProjectCentricSearchRequestQuery.PersonalBoard> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    /**
     * Uses the same two-pass read, but BoardShortFragment's adapter parses the rewound object.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProjectCentricSearchRequestQuery.PersonalBoard {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      reader.rewind()
      val _boardShortFragment = BoardShortFragmentImpl_ResponseAdapter.BoardShortFragment.fromJson(reader, customScalarAdapters)

      return ProjectCentricSearchRequestQuery.PersonalBoard(
        __typename = __typename!!,
        boardShortFragment = _boardShortFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProjectCentricSearchRequestQuery.PersonalBoard) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      BoardShortFragmentImpl_ResponseAdapter.BoardShortFragment.toJson(writer, customScalarAdapters, value.boardShortFragment)
    }
  }
}
