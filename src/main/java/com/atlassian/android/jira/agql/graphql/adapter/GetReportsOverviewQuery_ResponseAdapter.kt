/*
 * Converts the JSON response of the reports-overview query into GetReportsOverviewQuery model
 * objects, and writes those objects back out. Parsing descends Data → BoardScope → Reports →
 * Overview → a list of Metadatum. Each adapter passes its child field to the next adapter, wrapped
 * in obj() and, for optional fields, nullable(). Each fromJson keeps one local per field, fills it
 * when selectName matches a name in RESPONSE_NAMES, and builds the model after the loop stops;
 * each toJson writes the same names in the same order.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.GetReportsOverviewQuery

@Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RemoveRedundantQualifierName")
public object GetReportsOverviewQuery_ResponseAdapter {
  public object BoardScope : Adapter<GetReportsOverviewQuery.BoardScope> {
    /**
     * The position of each name is the number selectName returns for it, so the when branches
     * below must use the same order.
     */
    public val RESPONSE_NAMES: List<String> = listOf("reports")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReportsOverviewQuery.BoardScope {
      var reports: GetReportsOverviewQuery.Reports? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() reads the braces of the nested object and nullable() accepts a JSON null, so
          // reports stays null both when the value is null and when the key is absent.
          0 -> reports = Reports.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"reports": null} this returns BoardScope(reports = null), and a missing key gives the
      // same result.
      return GetReportsOverviewQuery.BoardScope(
        reports = reports
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetReportsOverviewQuery.BoardScope,
    ) {
      writer.name("reports")
      Reports.obj().nullable().toJson(writer, customScalarAdapters, value.reports)
    }
  }

  public object Data : Adapter<GetReportsOverviewQuery.Data> {
    public val RESPONSE_NAMES: List<String> = listOf("boardScope")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReportsOverviewQuery.Data {
      var boardScope: GetReportsOverviewQuery.BoardScope? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // boardScope is optional, so an absent or null boardScope yields Data(boardScope = null)
          // rather than an error.
          0 -> boardScope = BoardScope.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetReportsOverviewQuery.Data(
        boardScope = boardScope
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetReportsOverviewQuery.Data,
    ) {
      writer.name("boardScope")
      BoardScope.obj().nullable().toJson(writer, customScalarAdapters,
          value.boardScope)
    }
  }

  public object Metadatum : Adapter<GetReportsOverviewQuery.Metadatum> {
    /**
     * Indices 0 to 4 follow this order; for example, selectName returning 2 means the current key
     * is imageUri, whose value is read as a non-null string.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "key",
      "isApplicable",
      "imageUri",
      "inapplicableReason",
      "inapplicableDescription"
    )

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReportsOverviewQuery.Metadatum {
      var key: String? = null
      var isApplicable: Boolean? = null
      var imageUri: String? = null
      var inapplicableReason: String? = null
      var inapplicableDescription: String? = null
      // Fields may arrive in any order; the loop reads until selectName gives an index with no
      // branch, and a repeated key overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> isApplicable = BooleanAdapter.fromJson(reader, customScalarAdapters)
          2 -> imageUri = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> inapplicableReason = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          4 -> inapplicableDescription = NullableStringAdapter.fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }
      // If key, isApplicable or imageUri never appeared, the !! checks throw a
      // NullPointerException, while the two inapplicable fields may stay null.
      return GetReportsOverviewQuery.Metadatum(
        key = key!!,
        isApplicable = isApplicable!!,
        imageUri = imageUri!!,
        inapplicableReason = inapplicableReason,
        inapplicableDescription = inapplicableDescription
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetReportsOverviewQuery.Metadatum,
    ) {
      writer.name("key")
      StringAdapter.toJson(writer, customScalarAdapters, value.key)
      writer.name("isApplicable")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.isApplicable)
      writer.name("imageUri")
      StringAdapter.toJson(writer, customScalarAdapters, value.imageUri)
      // Null reasons are written as JSON null rather than omitted, so the written object always
      // has all five keys.
      writer.name("inapplicableReason")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.inapplicableReason)
      writer.name("inapplicableDescription")
      NullableStringAdapter.toJson(writer, customScalarAdapters,
          value.inapplicableDescription)
    }
  }

  public object Overview : Adapter<GetReportsOverviewQuery.Overview> {
    public val RESPONSE_NAMES: List<String> = listOf("metadata")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReportsOverviewQuery.Overview {
      var metadata: List<GetReportsOverviewQuery.Metadatum?>? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // list() reads a JSON array whose elements may each be null, so [null, {...}] gives a
          // list of two with a null first entry, and an empty array gives an empty list.
          0 -> metadata = Metadatum.obj().nullable().list()
              .fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // metadata is required: if the key never appeared this throws, but an explicit empty array
      // passes.
      return GetReportsOverviewQuery.Overview(
        metadata = metadata!!
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetReportsOverviewQuery.Overview,
    ) {
      writer.name("metadata")
      Metadatum.obj().nullable().list()
          .toJson(writer, customScalarAdapters, value.metadata)
    }
  }

  public object Reports : Adapter<GetReportsOverviewQuery.Reports> {
    public val RESPONSE_NAMES: List<String> = listOf("overview")

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetReportsOverviewQuery.Reports {
      var overview: GetReportsOverviewQuery.Overview? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // overview is optional, so a null overview ends the chain here without reaching
          // Overview.fromJson.
          0 -> overview = Overview.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return GetReportsOverviewQuery.Reports(
        overview = overview
      )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: GetReportsOverviewQuery.Reports,
    ) {
      writer.name("overview")
      Overview.obj().nullable().toJson(writer, customScalarAdapters,
          value.overview)
    }
  }
}
