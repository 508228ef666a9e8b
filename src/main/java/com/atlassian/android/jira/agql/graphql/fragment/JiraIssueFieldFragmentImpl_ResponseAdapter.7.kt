package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Each object adapts one inline fragment of JiraIssueFieldFragment. fromJson and toJson use the
 * same field names, so a written value reads back to an equal one.
 */
object JiraIssueFieldFragmentImpl_ResponseAdapter {
  object OnJiraOriginalTimeEstimateField :
      Adapter<JiraIssueFieldFragment.OnJiraOriginalTimeEstimateField> {
    val RESPONSE_NAMES: List<String> = listOf("originalEstimate")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraOriginalTimeEstimateField {
      var originalEstimate: JiraIssueFieldFragment.OriginalEstimate? = null
      while (true) {
        // selectName returns an index into RESPONSE_NAMES, so the `when` branches must stay in the
        // same order as that list. Any other result ends the loop. A field absent from the JSON
        // keeps its null.
        when (reader.selectName(RESPONSE_NAMES)) {
          // The second argument to `_obj` is true, so the nested object is buffered and its
          // adapter can read it more than once. An explicit JSON null gives null here.
          0 -> originalEstimate = Adapters._nullable(Adapters._obj(OriginalEstimate, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraOriginalTimeEstimateField(
      originalEstimate = originalEstimate
      )
    }

    /**
     * The writer must already be inside an open object, because this only emits names and values.
     * The caller opens and closes the object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.OnJiraOriginalTimeEstimateField,
    ) {
      writer.name("originalEstimate")
      // The nullable wrapper writes an explicit JSON null when originalEstimate is null. The key
      // is therefore always present in the output.
      Adapters._nullable(Adapters._obj(OriginalEstimate, true)).toJson(writer, customScalarAdapters,
          value.originalEstimate)
    }
  }

  object OnJiraParentIssueField : Adapter<JiraIssueFieldFragment.OnJiraParentIssueField> {
    val RESPONSE_NAMES: List<String> = listOf("parentIssue")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraParentIssueField {
      var parentIssue: JiraIssueFieldFragment.ParentIssue? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> parentIssue = Adapters._nullable(Adapters._obj(ParentIssue, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraParentIssueField(
      parentIssue = parentIssue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.OnJiraParentIssueField,
    ) {
      writer.name("parentIssue")
      Adapters._nullable(Adapters._obj(ParentIssue, true)).toJson(writer, customScalarAdapters,
          value.parentIssue)
    }
  }

  object OnJiraPeopleField : Adapter<JiraIssueFieldFragment.OnJiraPeopleField> {
    /**
     * Index 0 is isMulti, 1 is isEditableInIssueView and 2 is selectedUsersConnection. These must
     * match the branches below.
     */
    val RESPONSE_NAMES: List<String> = listOf("isMulti", "isEditableInIssueView",
        "selectedUsersConnection")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraPeopleField {
      var isMulti: Boolean? = null
      var isEditableInIssueView: Boolean? = null
      var selectedUsersConnection: JiraIssueFieldFragment.SelectedUsersConnection1? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable adapter accepts a JSON null or a missing key, and both leave isMulti
          // null.
          0 -> isMulti = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          1 -> isEditableInIssueView = Adapters.NullableBooleanAdapter.fromJson(reader,
              customScalarAdapters)
          // Unlike most nested objects in this file, this one is read without buffering. Its
          // adapter gets a single forward pass over the reader.
          2 -> selectedUsersConnection = Adapters._nullable(Adapters._obj(SelectedUsersConnection1)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraPeopleField(
      isMulti = isMulti,
      isEditableInIssueView = isEditableInIssueView,
      selectedUsersConnection = selectedUsersConnection
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.OnJiraPeopleField,
    ) {
      // toJson writes all three keys in a fixed order. fromJson accepts any order, so reading does
      // not depend on this order.
      writer.name("isMulti")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isMulti)
      writer.name("isEditableInIssueView")
      Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters,
          value.isEditableInIssueView)
      writer.name("selectedUsersConnection")
      Adapters._nullable(Adapters._obj(SelectedUsersConnection1)).toJson(writer,
          customScalarAdapters, value.selectedUsersConnection)
    }
  }

  object OnJiraPriorityField : Adapter<JiraIssueFieldFragment.OnJiraPriorityField> {
    val RESPONSE_NAMES: List<String> = listOf("selectedPriority")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraPriorityField {
      var selectedPriority: JiraIssueFieldFragment.SelectedPriority? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> selectedPriority = Adapters._nullable(Adapters._obj(SelectedPriority, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraPriorityField(
      selectedPriority = selectedPriority
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.OnJiraPriorityField,
    ) {
      writer.name("selectedPriority")
      Adapters._nullable(Adapters._obj(SelectedPriority, true)).toJson(writer, customScalarAdapters,
          value.selectedPriority)
    }
  }

  object OnJiraProjectField : Adapter<JiraIssueFieldFragment.OnJiraProjectField> {
    val RESPONSE_NAMES: List<String> = listOf("project")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraProjectField {
      var project: JiraIssueFieldFragment.Project? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> project = Adapters._nullable(Adapters._obj(Project, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraProjectField(
      project = project
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.OnJiraProjectField,
    ) {
      writer.name("project")
      Adapters._nullable(Adapters._obj(Project, true)).toJson(writer, customScalarAdapters,
          value.project)
    }
  }

  object OnJiraRadioSelectField : Adapter<JiraIssueFieldFragment.OnJiraRadioSelectField> {
    val RESPONSE_NAMES: List<String> = listOf("selectedOption")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraRadioSelectField {
      var selectedOption: JiraIssueFieldFragment.SelectedOption? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> selectedOption = Adapters._nullable(Adapters._obj(SelectedOption, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraRadioSelectField(
      selectedOption = selectedOption
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.OnJiraRadioSelectField,
    ) {
      writer.name("selectedOption")
      Adapters._nullable(Adapters._obj(SelectedOption, true)).toJson(writer, customScalarAdapters,
          value.selectedOption)
    }
  }

  object OnJiraResolutionField : Adapter<JiraIssueFieldFragment.OnJiraResolutionField> {
    val RESPONSE_NAMES: List<String> = listOf("selectedResolution")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraResolutionField {
      var selectedResolution: JiraIssueFieldFragment.SelectedResolution? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> selectedResolution = Adapters._nullable(Adapters._obj(SelectedResolution, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraResolutionField(
      selectedResolution = selectedResolution
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.OnJiraResolutionField,
    ) {
      writer.name("selectedResolution")
      Adapters._nullable(Adapters._obj(SelectedResolution, true)).toJson(writer, customScalarAdapters,
          value.selectedResolution)
    }
  }

  object OnJiraRichTextField : Adapter<JiraIssueFieldFragment.OnJiraRichTextField> {
    val RESPONSE_NAMES: List<String> = listOf("renderer", "richText")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraRichTextField {
      var renderer: String? = null
      var richText: JiraIssueFieldFragment.RichText? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> renderer = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          // RichText is read unbuffered, the same as selectedUsersConnection. renderer and
          // richText may arrive in either order.
          1 -> richText = Adapters._nullable(Adapters._obj(RichText)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return JiraIssueFieldFragment.OnJiraRichTextField(
      renderer = renderer,
      richText = richText
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.OnJiraRichTextField,
    ) {
      writer.name("renderer")
      Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.renderer)
      writer.name("richText")
      Adapters._nullable(Adapters._obj(RichText)).toJson(writer, customScalarAdapters,
          value.richText)
    }
  }

  object OnJiraServiceManagementApprovalField :
      Adapter<JiraIssueFieldFragment.OnJiraServiceManagementApprovalField> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")


    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        JiraIssueFieldFragment.OnJiraServiceManagementApprovalField {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's own fields
      reader.rewind()
      // The fragment adapter reads its fields from the same object, not from a nested key. Its
      // fields therefore share one JSON level with __typename.
      val jSMApprovalsFragment = JSMApprovalsFragmentImpl_ResponseAdapter.JSMApprovalsFragment.fromJson(reader, customScalarAdapters)

      // __typename is required. If the object lacks it, `!!` throws a NullPointerException instead
      // of building a partial value.
      return JiraIssueFieldFragment.OnJiraServiceManagementApprovalField(__typename!!,
          jSMApprovalsFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.OnJiraServiceManagementApprovalField,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields are written into the current object right after __typename, with no
      // name of their own. This mirrors the flat layout fromJson reads.
      JSMApprovalsFragmentImpl_ResponseAdapter.JSMApprovalsFragment.toJson(writer,
          customScalarAdapters, value.jSMApprovalsFragment)
    }
  }
}
