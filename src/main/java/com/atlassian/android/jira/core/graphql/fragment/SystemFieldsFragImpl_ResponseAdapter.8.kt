package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Adapters
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Each nested adapter reads __typename and then hands the whole object to one fragment adapter.
 * The result pairs the type name with that fragment's data.
 */
public object SystemFieldsFragImpl_ResponseAdapter {
  /**
   * Fragment adapter for [SystemFieldsFrag.Value14]
   */
  public object Value14 : Adapter<SystemFieldsFrag.Value14> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Value14 {
      var __typename: String? = null
      while (true) {
        // Any result other than 0 ends the loop. Only __typename is picked out here; all other
        // fields are left for the fragment adapter after the rewind.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // rewind() returns the reader to the start of this object, so the fragment adapter below
      // sees every field again, __typename included. Without it the fragment would begin after the
      // fields already consumed and miss them. The reader in use must support rewinding.
      reader.rewind()
      val priorityFrag = PriorityFragImpl_ResponseAdapter.PriorityFrag.fromJson(reader, customScalarAdapters)

      // __typename!! throws a NullPointerException when the object has no __typename field, so a
      // response without it fails here, not later.
      return SystemFieldsFrag.Value14(
        __typename = __typename!!,
        priorityFrag = priorityFrag
      )
    }

    /**
     * Writes only the fields of the object, with no beginObject or endObject. The caller opens and
     * closes the surrounding object.
     */
    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Value14,
    ) {
      // __typename goes first, then the fragment's fields go into the same object. This flat
      // layout is the one fromJson reads back.
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      PriorityFragImpl_ResponseAdapter.PriorityFrag.toJson(writer, customScalarAdapters, value.priorityFrag)
    }
  }

  /**
   * Fragment adapter for [SystemFieldsFrag.Value15]
   */
  public object Value15 : Adapter<SystemFieldsFrag.Value15> {
    /**
     * Same two-pass read as Value14: __typename first, then ResolutionFrag after a rewind.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Value15 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed so ResolutionFrag reads the object from its first field.
      reader.rewind()
      val resolutionFrag = ResolutionFragImpl_ResponseAdapter.ResolutionFrag.fromJson(reader, customScalarAdapters)

      return SystemFieldsFrag.Value15(
        __typename = __typename!!,
        resolutionFrag = resolutionFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Value15,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ResolutionFragImpl_ResponseAdapter.ResolutionFrag.toJson(writer, customScalarAdapters, value.resolutionFrag)
    }
  }

  /**
   * Fragment adapter for [SystemFieldsFrag.Value16]
   */
  public object Value16 : Adapter<SystemFieldsFrag.Value16> {
    /**
     * Same two-pass read, here feeding StatusFieldFrag.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Value16 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed so StatusFieldFrag reads the object from its first field.
      reader.rewind()
      val statusFieldFrag = StatusFieldFragImpl_ResponseAdapter.StatusFieldFrag.fromJson(reader, customScalarAdapters)

      return SystemFieldsFrag.Value16(
        __typename = __typename!!,
        statusFieldFrag = statusFieldFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Value16,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      StatusFieldFragImpl_ResponseAdapter.StatusFieldFrag.toJson(writer, customScalarAdapters, value.statusFieldFrag)
    }
  }

  /**
   * Fragment adapter for [SystemFieldsFrag.Value17]
   */
  public object Value17 : Adapter<SystemFieldsFrag.Value17> {
    /**
     * Same two-pass read, here feeding VersionFrag.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        SystemFieldsFrag.Value17 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val versionFrag = VersionFragImpl_ResponseAdapter.VersionFrag.fromJson(reader, customScalarAdapters)

      return SystemFieldsFrag.Value17(
        __typename = __typename!!,
        versionFrag = versionFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Value17,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      VersionFragImpl_ResponseAdapter.VersionFrag.toJson(writer, customScalarAdapters, value.versionFrag)
    }
  }

  /**
   * Fragment adapter for [SystemFieldsFrag.Value2]
   */
  public object Value2 : Adapter<SystemFieldsFrag.Value2> {
    /**
     * Value2, Value3 and Value4 all wrap UserFrag and are built the same way. Only the result type
     * tells them apart, so a change to one should be mirrored in the others.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Value2 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The rewind is needed so UserFrag reads the object from its first field.
      reader.rewind()
      val userFrag = UserFragImpl_ResponseAdapter.UserFrag.fromJson(reader, customScalarAdapters)

      return SystemFieldsFrag.Value2(
        __typename = __typename!!,
        userFrag = userFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Value2,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserFragImpl_ResponseAdapter.UserFrag.toJson(writer, customScalarAdapters, value.userFrag)
    }
  }

  /**
   * Fragment adapter for [SystemFieldsFrag.Value3]
   */
  public object Value3 : Adapter<SystemFieldsFrag.Value3> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Value3 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val userFrag = UserFragImpl_ResponseAdapter.UserFrag.fromJson(reader, customScalarAdapters)

      return SystemFieldsFrag.Value3(
        __typename = __typename!!,
        userFrag = userFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Value3,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserFragImpl_ResponseAdapter.UserFrag.toJson(writer, customScalarAdapters, value.userFrag)
    }
  }

  /**
   * Fragment adapter for [SystemFieldsFrag.Value4]
   */
  public object Value4 : Adapter<SystemFieldsFrag.Value4> {
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Value4 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val userFrag = UserFragImpl_ResponseAdapter.UserFrag.fromJson(reader, customScalarAdapters)

      return SystemFieldsFrag.Value4(
        __typename = __typename!!,
        userFrag = userFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Value4,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      UserFragImpl_ResponseAdapter.UserFrag.toJson(writer, customScalarAdapters, value.userFrag)
    }
  }

  /**
   * Fragment adapter for [SystemFieldsFrag.Value5]
   */
  public object Value5 : Adapter<SystemFieldsFrag.Value5> {
    /**
     * Same two-pass read, here feeding IssueRefFrag.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Value5 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val issueRefFrag = IssueRefFragImpl_ResponseAdapter.IssueRefFrag.fromJson(reader, customScalarAdapters)

      return SystemFieldsFrag.Value5(
        __typename = __typename!!,
        issueRefFrag = issueRefFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Value5,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      IssueRefFragImpl_ResponseAdapter.IssueRefFrag.toJson(writer, customScalarAdapters, value.issueRefFrag)
    }
  }

  /**
   * Fragment adapter for [SystemFieldsFrag.Value6]
   */
  public object Value6 : Adapter<SystemFieldsFrag.Value6> {
    /**
     * Same two-pass read, here feeding IssueLinkFrag.
     */
    public val RESPONSE_NAMES: List<String> = listOf(
      "__typename",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SystemFieldsFrag.Value6 {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      reader.rewind()
      val issueLinkFrag = IssueLinkFragImpl_ResponseAdapter.IssueLinkFrag.fromJson(reader, customScalarAdapters)

      return SystemFieldsFrag.Value6(
        __typename = __typename!!,
        issueLinkFrag = issueLinkFrag
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: SystemFieldsFrag.Value6,
    ) {
      writer.name("__typename")
      Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment's fields follow __typename inside the object the caller has opened.
      IssueLinkFragImpl_ResponseAdapter.IssueLinkFrag.toJson(writer, customScalarAdapters, value.issueLinkFrag)
    }
  }

}
