/*
 * Converts the issue type fragment between JSON and its Kotlin model, with one adapter object for
 * the fragment and one for each nested object. JiraIssueTypeFragment reads its five fields and
 * hands the avatar and hierarchy objects to the nested Avatar and Hierarchy adapters, which are
 * wrapped so that a JSON null becomes a Kotlin null. Avatar reads its own __typename, rewinds, and
 * passes the same object to the avatar fragment adapter, so one JSON object fills both __typename
 * and the nested jiraAvatarFragment. Writing follows the same path, emitting each name in the
 * order of its RESPONSE_NAMES list.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.apollographql.apollo3.api.Adapter
import com.atlassian.android.jira.core.graphql.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object JiraIssueTypeFragmentImpl_ResponseAdapter {

  /**
   * RESPONSE_NAMES lists only __typename, so every other avatar field is left to the avatar
   * fragment adapter, which reads it after the rewind.
   */
  object Avatar : Adapter<com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment.Avatar> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )


    /**
     * Reads fields until selectName returns none of the list's indexes, and a repeated __typename
     * overwrites the earlier value. If __typename never appears, the !! in the constructor call
     * throws a NullPointerException, but only after the fragment adapter has run.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment.Avatar {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the avatar fragment fields
      reader.rewind()
      // After the rewind, the fragment adapter starts again at the object's first field, so it can
      // read fields that came before or after __typename.
      val jiraAvatarFragment = JiraAvatarFragmentImpl_ResponseAdapter.JiraAvatarFragment.fromJson(reader, customScalarAdapters)

      return com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment.Avatar(
        __typename = __typename!!,
        jiraAvatarFragment = jiraAvatarFragment
      )
    }

    /**
     * This method never opens or closes an object, so __typename and the fragment's fields are all
     * written into the same JSON object, with no nested level for jiraAvatarFragment.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment.Avatar) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      JiraAvatarFragmentImpl_ResponseAdapter.JiraAvatarFragment.toJson(writer, customScalarAdapters, value.jiraAvatarFragment)
    }
  }

  /**
   * Both level and name are optional, so a field that is missing or null in the JSON stays null in
   * the model.
   */
  object Hierarchy : Adapter<com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment.Hierarchy> {
    val RESPONSE_NAMES: List<String> = listOf(
      "level",
      "name"
    )


    /**
     * Fields may arrive in any order because each one is matched by its index in RESPONSE_NAMES,
     * and a name that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment.Hierarchy {
      var level: Int? = null
      var name: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> level = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment.Hierarchy(
        level = level,
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment.Hierarchy) {
      writer.name("level")
      Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.level)

      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Every field of this fragment is nullable, so unlike Avatar, nothing here can throw on a
   * missing key. An absent field simply stays null.
   */
  object JiraIssueTypeFragment : Adapter<com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment> {
    val RESPONSE_NAMES: List<String> = listOf(
      "issueTypeId",
      "name",
      "description",
      "avatar",
      "hierarchy"
    )


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment {
      var issueTypeId: String? = null
      var name: String? = null
      var description: String? = null
      var avatar: com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment.Avatar? = null
      var hierarchy: com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment.Hierarchy? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> issueTypeId = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // The true argument is passed only for Avatar, the one nested adapter here that calls
          // rewind on the reader. Hierarchy is wrapped without it, both when reading and when
          // writing.
          3 -> avatar = Adapters._nullable(Adapters._obj(JiraIssueTypeFragmentImpl_ResponseAdapter.Avatar, true)).fromJson(reader, customScalarAdapters)
          4 -> hierarchy = Adapters._nullable(Adapters._obj(JiraIssueTypeFragmentImpl_ResponseAdapter.Hierarchy)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment(
        issueTypeId = issueTypeId,
        name = name,
        description = description,
        avatar = avatar,
        hierarchy = hierarchy
      )
    }

    /**
     * Writes all five names, whatever their values, and pairs each one with the same adapter that
     * fromJson uses for it.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.JiraIssueTypeFragment) {
      writer.name("issueTypeId")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.issueTypeId)

      writer.name("name")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

      writer.name("description")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

      writer.name("avatar")
      Adapters._nullable(Adapters._obj(JiraIssueTypeFragmentImpl_ResponseAdapter.Avatar, true)).toJson(writer, customScalarAdapters, value.avatar)

      writer.name("hierarchy")
      Adapters._nullable(Adapters._obj(JiraIssueTypeFragmentImpl_ResponseAdapter.Hierarchy)).toJson(writer, customScalarAdapters, value.hierarchy)
    }
  }
}
