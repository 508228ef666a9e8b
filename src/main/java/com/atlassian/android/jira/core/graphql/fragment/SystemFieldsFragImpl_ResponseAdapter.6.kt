package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Response adapter for the system fields fragment: reads the fragment's fields from JSON by name
 * and writes them back out, using the nested per-field adapters.
 */
public object SystemFieldsFragImpl_ResponseAdapter {
  /**
   * Converts SystemFieldsFrag to and from JSON, one key per field. Both directions handle the same
   * 29 field names, so a value written by toJson can be read back by fromJson.
   */
  public object SystemFieldsFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag> {
    /**
     * Each position in this list is the number matched in fromJson's when branches: 0 is "parent"
     * and 28 is "versions". If you insert, remove or reorder a name, renumber those branches to
     * match, or the value will be stored in the wrong field.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
          "parent",
          "project",
          "assignee",
          "creator",
          "reporter",
          "subtasks",
          "summary",
          "description",
          "descriptionAdf",
          "environment",
          "environmentAdf",
          "labels",
          "created",
          "updated",
          "lastViewed",
          "duedate",
          "resolutiondate",
          "issueLinks",
          "votes",
          "watches",
          "worklogs",
          "timeTracking",
          "components",
          "fixVersions",
          "issueType",
          "priority",
          "resolution",
          "status",
          "versions"
        )

    /**
     * The reader must already be inside the fragment's JSON object, because this method never
     * calls beginObject or endObject. Those calls belong to whoever wraps this adapter.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag {
      // Every field starts as null. A key that is missing from the response leaves its field null,
      // and no field is checked for presence before the object is built.
      var _parent: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Parent? = null
      var _project: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Project? = null
      var _assignee: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Assignee? = null
      var _creator: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Creator? = null
      var _reporter: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Reporter? = null
      var _subtasks: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Subtasks? = null
      var _summary: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Summary? = null
      var _description: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Description? = null
      var _descriptionAdf: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.DescriptionAdf? = null
      var _environment: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Environment? = null
      var _environmentAdf: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.EnvironmentAdf? = null
      var _labels: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Labels? = null
      var _created: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Created? = null
      var _updated: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Updated? = null
      var _lastViewed: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.LastViewed? = null
      var _duedate: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Duedate? = null
      var _resolutiondate: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Resolutiondate? = null
      var _issueLinks: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.IssueLinks? = null
      var _votes: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Votes? = null
      var _watches: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Watches? = null
      var _worklogs: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Worklogs? = null
      var _timeTracking: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.TimeTracking? = null
      var _components: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Components? = null
      var _fixVersions: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.FixVersions? = null
      var _issueType: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.IssueType? = null
      var _priority: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Priority? = null
      var _resolution: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Resolution? = null
      var _status: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Status? = null
      var _versions: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag.Versions? = null
      // Reads keys in whatever order the response gives them. If a key appears twice, the later
      // value overwrites the earlier one.
      while (true) {
        // Any result outside 0..28 ends the loop through the else branch. Keys that are in
        // RESPONSE_NAMES are the only ones that fill a field.
        when (reader.selectName(RESPONSE_NAMES)) {
          // _nullable lets an explicit JSON null become a null field instead of reaching the
          // object adapter. Passing true to _obj buffers the nested object before the field's own
          // adapter reads it. Every branch below uses the same pattern.
          0 -> _parent = Adapters._nullable(Adapters._obj(Parent, true)).fromJson(reader, customScalarAdapters)
          1 -> _project = Adapters._nullable(Adapters._obj(Project, true)).fromJson(reader, customScalarAdapters)
          2 -> _assignee = Adapters._nullable(Adapters._obj(Assignee, true)).fromJson(reader, customScalarAdapters)
          3 -> _creator = Adapters._nullable(Adapters._obj(Creator, true)).fromJson(reader, customScalarAdapters)
          4 -> _reporter = Adapters._nullable(Adapters._obj(Reporter, true)).fromJson(reader, customScalarAdapters)
          5 -> _subtasks = Adapters._nullable(Adapters._obj(Subtasks, true)).fromJson(reader, customScalarAdapters)
          6 -> _summary = Adapters._nullable(Adapters._obj(Summary, true)).fromJson(reader, customScalarAdapters)
          7 -> _description = Adapters._nullable(Adapters._obj(Description, true)).fromJson(reader, customScalarAdapters)
          8 -> _descriptionAdf = Adapters._nullable(Adapters._obj(DescriptionAdf, true)).fromJson(reader, customScalarAdapters)
          9 -> _environment = Adapters._nullable(Adapters._obj(Environment, true)).fromJson(reader, customScalarAdapters)
          10 -> _environmentAdf = Adapters._nullable(Adapters._obj(EnvironmentAdf, true)).fromJson(reader, customScalarAdapters)
          11 -> _labels = Adapters._nullable(Adapters._obj(Labels, true)).fromJson(reader, customScalarAdapters)
          12 -> _created = Adapters._nullable(Adapters._obj(Created, true)).fromJson(reader, customScalarAdapters)
          13 -> _updated = Adapters._nullable(Adapters._obj(Updated, true)).fromJson(reader, customScalarAdapters)
          14 -> _lastViewed = Adapters._nullable(Adapters._obj(LastViewed, true)).fromJson(reader, customScalarAdapters)
          15 -> _duedate = Adapters._nullable(Adapters._obj(Duedate, true)).fromJson(reader, customScalarAdapters)
          16 -> _resolutiondate = Adapters._nullable(Adapters._obj(Resolutiondate, true)).fromJson(reader, customScalarAdapters)
          17 -> _issueLinks = Adapters._nullable(Adapters._obj(IssueLinks, true)).fromJson(reader, customScalarAdapters)
          18 -> _votes = Adapters._nullable(Adapters._obj(Votes, true)).fromJson(reader, customScalarAdapters)
          19 -> _watches = Adapters._nullable(Adapters._obj(Watches, true)).fromJson(reader, customScalarAdapters)
          20 -> _worklogs = Adapters._nullable(Adapters._obj(Worklogs, true)).fromJson(reader, customScalarAdapters)
          21 -> _timeTracking = Adapters._nullable(Adapters._obj(TimeTracking, true)).fromJson(reader, customScalarAdapters)
          22 -> _components = Adapters._nullable(Adapters._obj(Components, true)).fromJson(reader, customScalarAdapters)
          23 -> _fixVersions = Adapters._nullable(Adapters._obj(FixVersions, true)).fromJson(reader, customScalarAdapters)
          24 -> _issueType = Adapters._nullable(Adapters._obj(IssueType, true)).fromJson(reader, customScalarAdapters)
          25 -> _priority = Adapters._nullable(Adapters._obj(Priority, true)).fromJson(reader, customScalarAdapters)
          26 -> _resolution = Adapters._nullable(Adapters._obj(Resolution, true)).fromJson(reader, customScalarAdapters)
          27 -> _status = Adapters._nullable(Adapters._obj(Status, true)).fromJson(reader, customScalarAdapters)
          28 -> _versions = Adapters._nullable(Adapters._obj(Versions, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The values are passed by position. Each field has its own distinct type, so putting two of
      // them in the wrong order fails to compile instead of silently swapping data.
      return com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag(
        _parent,
        _project,
        _assignee,
        _creator,
        _reporter,
        _subtasks,
        _summary,
        _description,
        _descriptionAdf,
        _environment,
        _environmentAdf,
        _labels,
        _created,
        _updated,
        _lastViewed,
        _duedate,
        _resolutiondate,
        _issueLinks,
        _votes,
        _watches,
        _worklogs,
        _timeTracking,
        _components,
        _fixVersions,
        _issueType,
        _priority,
        _resolution,
        _status,
        _versions
      )
    }

    /**
     * As in fromJson, the writer must already have an object open. This method only writes
     * name/value pairs and never begins or ends the object itself.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.atlassian.android.jira.core.graphql.fragment.SystemFieldsFrag,
    ) {
      // All 29 names are always written, even when a value is null. _nullable writes a JSON null
      // in that case, so the output always has the full set of keys. The names and their order
      // match RESPONSE_NAMES, so renaming a key here without renaming it there breaks reading the
      // output back.
      writer.name("parent")
      Adapters._nullable(Adapters._obj(Parent, true)).toJson(writer, customScalarAdapters, value.parent)
      writer.name("project")
      Adapters._nullable(Adapters._obj(Project, true)).toJson(writer, customScalarAdapters, value.project)
      writer.name("assignee")
      Adapters._nullable(Adapters._obj(Assignee, true)).toJson(writer, customScalarAdapters, value.assignee)
      writer.name("creator")
      Adapters._nullable(Adapters._obj(Creator, true)).toJson(writer, customScalarAdapters, value.creator)
      writer.name("reporter")
      Adapters._nullable(Adapters._obj(Reporter, true)).toJson(writer, customScalarAdapters, value.reporter)
      writer.name("subtasks")
      Adapters._nullable(Adapters._obj(Subtasks, true)).toJson(writer, customScalarAdapters, value.subtasks)
      writer.name("summary")
      Adapters._nullable(Adapters._obj(Summary, true)).toJson(writer, customScalarAdapters, value.summary)
      writer.name("description")
      Adapters._nullable(Adapters._obj(Description, true)).toJson(writer, customScalarAdapters, value.description)
      writer.name("descriptionAdf")
      Adapters._nullable(Adapters._obj(DescriptionAdf, true)).toJson(writer, customScalarAdapters, value.descriptionAdf)
      writer.name("environment")
      Adapters._nullable(Adapters._obj(Environment, true)).toJson(writer, customScalarAdapters, value.environment)
      writer.name("environmentAdf")
      Adapters._nullable(Adapters._obj(EnvironmentAdf, true)).toJson(writer, customScalarAdapters, value.environmentAdf)
      writer.name("labels")
      Adapters._nullable(Adapters._obj(Labels, true)).toJson(writer, customScalarAdapters, value.labels)
      writer.name("created")
      Adapters._nullable(Adapters._obj(Created, true)).toJson(writer, customScalarAdapters, value.created)
      writer.name("updated")
      Adapters._nullable(Adapters._obj(Updated, true)).toJson(writer, customScalarAdapters, value.updated)
      writer.name("lastViewed")
      Adapters._nullable(Adapters._obj(LastViewed, true)).toJson(writer, customScalarAdapters, value.lastViewed)
      writer.name("duedate")
      Adapters._nullable(Adapters._obj(Duedate, true)).toJson(writer, customScalarAdapters, value.duedate)
      writer.name("resolutiondate")
      Adapters._nullable(Adapters._obj(Resolutiondate, true)).toJson(writer, customScalarAdapters, value.resolutiondate)
      writer.name("issueLinks")
      Adapters._nullable(Adapters._obj(IssueLinks, true)).toJson(writer, customScalarAdapters, value.issueLinks)
      writer.name("votes")
      Adapters._nullable(Adapters._obj(Votes, true)).toJson(writer, customScalarAdapters, value.votes)
      writer.name("watches")
      Adapters._nullable(Adapters._obj(Watches, true)).toJson(writer, customScalarAdapters, value.watches)
      writer.name("worklogs")
      Adapters._nullable(Adapters._obj(Worklogs, true)).toJson(writer, customScalarAdapters, value.worklogs)
      writer.name("timeTracking")
      Adapters._nullable(Adapters._obj(TimeTracking, true)).toJson(writer, customScalarAdapters, value.timeTracking)
      writer.name("components")
      Adapters._nullable(Adapters._obj(Components, true)).toJson(writer, customScalarAdapters, value.components)
      writer.name("fixVersions")
      Adapters._nullable(Adapters._obj(FixVersions, true)).toJson(writer, customScalarAdapters, value.fixVersions)
      writer.name("issueType")
      Adapters._nullable(Adapters._obj(IssueType, true)).toJson(writer, customScalarAdapters, value.issueType)
      writer.name("priority")
      Adapters._nullable(Adapters._obj(Priority, true)).toJson(writer, customScalarAdapters, value.priority)
      writer.name("resolution")
      Adapters._nullable(Adapters._obj(Resolution, true)).toJson(writer, customScalarAdapters, value.resolution)
      writer.name("status")
      Adapters._nullable(Adapters._obj(Status, true)).toJson(writer, customScalarAdapters, value.status)
      writer.name("versions")
      Adapters._nullable(Adapters._obj(Versions, true)).toJson(writer, customScalarAdapters, value.versions)
    }

  }
}
