/*
 * Converts watcher JSON to and from WatchersFrag. The outer adapter collects self, watchCount,
 * isWatching and watchers in any order, leaving any that never appear as null. Each watcher object
 * goes to the Watcher adapter. That adapter pulls out __typename, rewinds the buffered object and
 * passes it whole to the UserFrag adapter. toJson emits the same four names in a fixed order.
 */
package com.atlassian.android.jira.core.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object WatchersFragImpl_ResponseAdapter {
  object WatchersFrag : Adapter<com.atlassian.android.jira.core.graphql.fragment.WatchersFrag> {
    /**
     * Index order here must match the when branches in fromJson, since selectName reports a field
     * by its position in this list.
     */
    val RESPONSE_NAMES: List<String> = listOf(
      "self",
      "watchCount",
      "isWatching",
      "watchers"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.WatchersFrag {
      var _self: String? = null
      var _watchCount: Long? = null
      var _isWatching: Boolean? = null
      var _watchers: List<com.atlassian.android.jira.core.graphql.fragment.WatchersFrag.Watcher?>? = null
      // Each pass assigns one recognised field. The loop exits when selectName reports that no
      // listed field is left in the object.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _self = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _watchCount = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          // A JSON null or a missing isWatching both leave the flag null, so callers cannot tell
          // the two apart.
          2 -> _isWatching = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
          // The whole list and each entry may be null. obj(true) buffers every watcher object so
          // that Watcher.fromJson can rewind it. Input [null, {...}] gives a null followed by a
          // Watcher.
          3 -> _watchers = Watcher.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.graphql.fragment.WatchersFrag(
        self = _self,
        watchCount = _watchCount,
        isWatching = _isWatching,
        watchers = _watchers
      )
    }

    /**
     * Every field is written even when null, so the output always carries all four names.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.WatchersFrag) {
      writer.name("self")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.self)
      writer.name("watchCount")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.watchCount)
      writer.name("isWatching")
      NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isWatching)
      writer.name("watchers")
      Watcher.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.watchers)
    }
  }

  object Watcher : Adapter<com.atlassian.android.jira.core.graphql.fragment.WatchersFrag.Watcher> {
    val RESPONSE_NAMES: List<String> = listOf(
      "__typename"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.graphql.fragment.WatchersFrag.Watcher {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding replays the buffered watcher object from its first field, letting UserFrag
      // parsing read fields this loop did not keep.
      reader.rewind()
      val userFrag = UserFragImpl_ResponseAdapter.UserFrag.fromJson(reader, customScalarAdapters)
      // A watcher object lacking __typename makes the !! below throw, since Watcher requires it.
      return com.atlassian.android.jira.core.graphql.fragment.WatchersFrag.Watcher(
        __typename = __typename!!,
        userFrag = userFrag)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.graphql.fragment.WatchersFrag.Watcher) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // UserFrag adds its fields to the object that already holds __typename, the same single
      // object fromJson parsed both from.
      UserFragImpl_ResponseAdapter.UserFrag.toJson(writer, customScalarAdapters, value.userFrag)
    }
  }
}
