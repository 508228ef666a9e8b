/*
 * Converts the timeline-enabled query response between JSON and IsTimelineEnabledRequestQuery
 * models by walking Data → Roadmaps → RoadmapForSource → RoadmapConfiguration, with one adapter
 * object per level. Every level above RoadmapConfiguration is optional and wrapped in nullable(),
 * so a null or missing object at any level stops the descent and leaves that property null. Only
 * the innermost roadmapFeatureEnabled flag is required. toJson mirrors fromJson, writing each key
 * and passing the child object to the same chain of adapters.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.IsTimelineEnabledRequestQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
public object IsTimelineEnabledRequestQuery_ResponseAdapter {
  public object Data : Adapter<IsTimelineEnabledRequestQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("roadmaps")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsTimelineEnabledRequestQuery.Data {
      var roadmaps: IsTimelineEnabledRequestQuery.Roadmaps? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A JSON null for roadmaps yields Data(roadmaps = null), the same result as a missing
          // key, so the two cases cannot be told apart afterwards.
          0 -> roadmaps = Roadmaps.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return IsTimelineEnabledRequestQuery.Data(
        roadmaps = roadmaps
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IsTimelineEnabledRequestQuery.Data,
    ) {
      writer.name("roadmaps")
      Roadmaps.obj().nullable().toJson(writer, customScalarAdapters,
          value.roadmaps)
    }
  }

  public object RoadmapConfiguration : Adapter<IsTimelineEnabledRequestQuery.RoadmapConfiguration>
      {
    /**
     * The single name is index 0, matching the only when branch below.
     */
    public val RESPONSE_NAMES: List<String> = listOf("roadmapFeatureEnabled")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsTimelineEnabledRequestQuery.RoadmapConfiguration {
      var roadmapFeatureEnabled: Boolean? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // If the key repeats, the last value read wins.
          0 -> roadmapFeatureEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // roadmapFeatureEnabled has no default: if the key was never seen, the !! throws a
      // NullPointerException, so a configuration object without the flag fails the whole parse
      // rather than reading as false.
      return IsTimelineEnabledRequestQuery.RoadmapConfiguration(
        roadmapFeatureEnabled = roadmapFeatureEnabled!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IsTimelineEnabledRequestQuery.RoadmapConfiguration,
    ) {
      writer.name("roadmapFeatureEnabled")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.roadmapFeatureEnabled)
    }
  }

  public object RoadmapForSource : Adapter<IsTimelineEnabledRequestQuery.RoadmapForSource> {
    public val RESPONSE_NAMES: List<String> = listOf("roadmapConfiguration")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsTimelineEnabledRequestQuery.RoadmapForSource {
      var roadmapConfiguration: IsTimelineEnabledRequestQuery.RoadmapConfiguration? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // roadmapConfiguration may be null, so {"roadmapConfiguration": null} gives
          // RoadmapForSource(roadmapConfiguration = null) and the required flag is never checked.
          0 -> roadmapConfiguration = RoadmapConfiguration.obj().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      return IsTimelineEnabledRequestQuery.RoadmapForSource(
        roadmapConfiguration = roadmapConfiguration
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IsTimelineEnabledRequestQuery.RoadmapForSource,
    ) {
      writer.name("roadmapConfiguration")
      RoadmapConfiguration.obj().nullable().toJson(writer, customScalarAdapters,
          value.roadmapConfiguration)
    }
  }

  public object Roadmaps : Adapter<IsTimelineEnabledRequestQuery.Roadmaps> {
    public val RESPONSE_NAMES: List<String> = listOf("roadmapForSource")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): IsTimelineEnabledRequestQuery.Roadmaps {
      var roadmapForSource: IsTimelineEnabledRequestQuery.RoadmapForSource? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> roadmapForSource = RoadmapForSource.obj().nullable()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return IsTimelineEnabledRequestQuery.Roadmaps(
        roadmapForSource = roadmapForSource
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: IsTimelineEnabledRequestQuery.Roadmaps,
    ) {
      writer.name("roadmapForSource")
      // Writing a null roadmapForSource produces "roadmapForSource": null rather than dropping the
      // key.
      RoadmapForSource.obj().nullable().toJson(writer, customScalarAdapters,
          value.roadmapForSource)
    }
  }
}
