package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

// Response adapters for the nested types of the JIRA issue field fragment, each of
// which reads its fields from JSON and writes them back.
object JiraIssueFieldFragmentImpl_ResponseAdapter {
  object OnJiraUrlField : Adapter<JiraIssueFieldFragment.OnJiraUrlField> {
    val RESPONSE_NAMES: List<String> = listOf("uri")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.OnJiraUrlField {
      // A missing "uri" and an explicit null both leave this null.
      var _uri: String? = null
      loop@ while (true) {
        // selectName returns an index into RESPONSE_NAMES, so the branch numbers must follow that
        // list's order. Any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _uri = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraIssueFieldFragment.OnJiraUrlField(
        uri = _uri
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.OnJiraUrlField,
    ) {
      // The name is always written, so a null uri comes out as an explicit JSON null rather than
      // being omitted.
      writer.name("uri")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.uri)
    }
  }

  object RichText : Adapter<JiraIssueFieldFragment.RichText> {
    val RESPONSE_NAMES: List<String> = listOf("adfValue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.RichText {
      var _adfValue: JiraIssueFieldFragment.AdfValue? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Plain obj() streams the object with no buffering, and nullable() lets a JSON null
          // through as a null adfValue.
          0 -> _adfValue = AdfValue.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraIssueFieldFragment.RichText(
        adfValue = _adfValue
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.RichText,
    ) {
      writer.name("adfValue")
      AdfValue.obj().nullable().toJson(writer, customScalarAdapters, value.adfValue)
    }
  }

  object OnJiraTimeTrackingField : Adapter<JiraIssueFieldFragment.OnJiraTimeTrackingField> {
    /**
     * The order of these names fixes the branch indices below: 0 is originalEstimate, 1
     * remainingEstimate, 2 timeSpent.
     */
    val RESPONSE_NAMES: List<String> = listOf("originalEstimate", "remainingEstimate", "timeSpent")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.OnJiraTimeTrackingField {
      // Each estimate defaults to null and stays null if its name never appears.
      var _originalEstimate: JiraIssueFieldFragment.OriginalEstimate1? = null
      var _remainingEstimate: JiraIssueFieldFragment.RemainingEstimate? = null
      var _timeSpent: JiraIssueFieldFragment.TimeSpent? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers each estimate object so the nested adapter can read __typename and
          // then rewind. Dropping the flag would break that rewind.
          0 -> _originalEstimate = OriginalEstimate1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          1 -> _remainingEstimate = RemainingEstimate.obj(true).nullable().fromJson(reader, customScalarAdapters)
          2 -> _timeSpent = TimeSpent.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      return JiraIssueFieldFragment.OnJiraTimeTrackingField(
        originalEstimate = _originalEstimate,
        remainingEstimate = _remainingEstimate,
        timeSpent = _timeSpent
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.OnJiraTimeTrackingField,
    ) {
      // All three names are written even when their values are null, in the same order as
      // RESPONSE_NAMES.
      writer.name("originalEstimate")
      OriginalEstimate1.obj(true).nullable().toJson(writer, customScalarAdapters, value.originalEstimate)
      writer.name("remainingEstimate")
      RemainingEstimate.obj(true).nullable().toJson(writer, customScalarAdapters, value.remainingEstimate)
      writer.name("timeSpent")
      TimeSpent.obj(true).nullable().toJson(writer, customScalarAdapters, value.timeSpent)
    }
  }

  object SelectedCascadingOption : Adapter<JiraIssueFieldFragment.SelectedCascadingOption> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.SelectedCascadingOption {
      // __typename stays null until the name is seen. The !! below then throws if the response has
      // no __typename.
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Rewind returns the reader to the start of this object so the fragment adapter below reads
      // the same fields again. This only works if the caller wrapped this adapter with obj(true),
      // which buffers the whole object first.
      reader.rewind()
      // The fragment gets the full object after the rewind, including __typename and any fields
      // this loop did not select.
      val jiraCascadingOptionFragment = JiraCascadingOptionFragmentImpl_ResponseAdapter.JiraCascadingOptionFragment.fromJson(reader, customScalarAdapters)
      return JiraIssueFieldFragment.SelectedCascadingOption(
        __typename = __typename!!,
        jiraCascadingOptionFragment = jiraCascadingOptionFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.SelectedCascadingOption,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No beginObject here: the fragment's fields are written into the same JSON object, right
      // after __typename, so the two parts merge back into one object.
      JiraCascadingOptionFragmentImpl_ResponseAdapter.JiraCascadingOptionFragment.toJson(writer, customScalarAdapters, value.jiraCascadingOptionFragment)
    }
  }

  object Project : Adapter<JiraIssueFieldFragment.Project> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.Project {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Same read-then-rewind pattern as SelectedCascadingOption. It needs a buffered reader, and
      // a missing __typename throws at the !! below.
      reader.rewind()
      val jiraProjectFragment = JiraProjectFragmentImpl_ResponseAdapter.JiraProjectFragment.fromJson(reader, customScalarAdapters)
      return JiraIssueFieldFragment.Project(
        __typename = __typename!!,
        jiraProjectFragment = jiraProjectFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.Project,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraProjectFragmentImpl_ResponseAdapter.JiraProjectFragment.toJson(writer, customScalarAdapters, value.jiraProjectFragment)
    }
  }

  object ParentIssue : Adapter<JiraIssueFieldFragment.ParentIssue> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.ParentIssue {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Same read-then-rewind pattern. The whole object is handed to the issue fragment adapter.
      reader.rewind()
      val issueFragment = IssueFragmentImpl_ResponseAdapter.IssueFragment.fromJson(reader, customScalarAdapters)
      return JiraIssueFieldFragment.ParentIssue(
        __typename = __typename!!,
        issueFragment = issueFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.ParentIssue,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      IssueFragmentImpl_ResponseAdapter.IssueFragment.toJson(writer, customScalarAdapters, value.issueFragment)
    }
  }

  object OriginalEstimate : Adapter<JiraIssueFieldFragment.OriginalEstimate> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.OriginalEstimate {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // Same read-then-rewind pattern. It only works when this adapter is wrapped with obj(true)
      // at its use site.
      reader.rewind()
      val jiraEstimateFragment = JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.fromJson(reader, customScalarAdapters)
      return JiraIssueFieldFragment.OriginalEstimate(
        __typename = __typename!!,
        jiraEstimateFragment = jiraEstimateFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.OriginalEstimate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.toJson(writer, customScalarAdapters, value.jiraEstimateFragment)
    }
  }

  object OriginalEstimate1 : Adapter<JiraIssueFieldFragment.OriginalEstimate1> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.OriginalEstimate1 {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This adapter is wrapped with obj(true) in OnJiraTimeTrackingField, which makes this rewind
      // possible.
      reader.rewind()
      val jiraEstimateFragment = JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.fromJson(reader, customScalarAdapters)
      return JiraIssueFieldFragment.OriginalEstimate1(
        __typename = __typename!!,
        jiraEstimateFragment = jiraEstimateFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.OriginalEstimate1,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.toJson(writer, customScalarAdapters, value.jiraEstimateFragment)
    }
  }

  object RemainingEstimate : Adapter<JiraIssueFieldFragment.RemainingEstimate> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): JiraIssueFieldFragment.RemainingEstimate {
      var __typename: String? = null
      loop@ while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break@loop
        }
      }
      // This adapter is wrapped with obj(true) in OnJiraTimeTrackingField, which makes this rewind
      // possible.
      reader.rewind()
      val jiraEstimateFragment = JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.fromJson(reader, customScalarAdapters)
      return JiraIssueFieldFragment.RemainingEstimate(
        __typename = __typename!!,
        jiraEstimateFragment = jiraEstimateFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: JiraIssueFieldFragment.RemainingEstimate,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      JiraEstimateFragmentImpl_ResponseAdapter.JiraEstimateFragment.toJson(writer, customScalarAdapters, value.jiraEstimateFragment)
    }
  }
}
