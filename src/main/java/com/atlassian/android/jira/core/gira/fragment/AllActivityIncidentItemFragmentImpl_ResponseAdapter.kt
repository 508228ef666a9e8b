/*
 * Converts AllActivityIncidentItemFragment to and from JSON with Apollo adapters, one adapter per
 * model class. Reading starts at the outer adapter, which passes the incidentItem object to
 * IncidentItem, which in turn passes actor and value to Actor and Value. Those two read
 * __typename, rewind the buffered object and let the user or value fragment adapter read the same
 * fields again, so fragment fields sit flat beside __typename rather than nested. Writing mirrors
 * this and emits names in a fixed order.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.core.gira.type.IncidentActivityType
import com.atlassian.android.jira.core.gira.type.adapter.IncidentActivityType_ResponseAdapter

@Suppress("FunctionName")
object AllActivityIncidentItemFragmentImpl_ResponseAdapter {
  // Adapter for AllActivityIncidentItemFragment
  object AllActivityIncidentItemFragment : Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment> {
    /**
     * Names matched by selectName; the returned index picks the branch in fromJson, so the order
     * here must match the when cases.
     */
    val RESPONSE_NAMES = listOf("incidentItem")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment {
      var _incidentItem: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment.IncidentItem? = null
      // Loops until selectName finds no further listed name; fields may arrive in any order, and a
      // repeated name overwrites the earlier value.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj() handles the surrounding braces, and nullable() turns a JSON null into a null
          // incidentItem instead of an object.
          0 -> _incidentItem = IncidentItem.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment(
        incidentItem = _incidentItem
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment) {
      writer.name("incidentItem")
      IncidentItem.obj().nullable().toJson(writer, customScalarAdapters, value.incidentItem)
    }
  }

  // Adapter for IncidentItem
  object IncidentItem : Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment.IncidentItem> {
    /**
     * Indices 0 to 4 correspond to the when branches in fromJson below.
     */
    val RESPONSE_NAMES = listOf("id", "type", "timestamp", "actor", "value")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment.IncidentItem {
      var _id: String? = null
      var _type: IncidentActivityType? = null
      var _timestamp: Long? = null
      var _actor: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment.Actor? = null
      var _value: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment.Value? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> _type = IncidentActivityType_ResponseAdapter.nullable().fromJson(reader, customScalarAdapters)
          2 -> _timestamp = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the actor object so Actor.fromJson can rewind it and read it twice;
          // value on the next line uses the same buffering.
          3 -> _actor = Actor.obj(true).nullable().fromJson(reader, customScalarAdapters)
          4 -> _value = Value.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id!! throws a NullPointerException when the response had no id key, so id is required
      // while every other field falls back to null.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment.IncidentItem(
        id = _id!!,
        type = _type,
        timestamp = _timestamp,
        actor = _actor,
        value = _value
      )
    }

    /**
     * All five keys are always written, with nulls written explicitly, in the order of
     * RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment.IncidentItem) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("type")
      IncidentActivityType_ResponseAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
      writer.name("timestamp")
      LongAdapter.nullable().toJson(writer, customScalarAdapters, value.timestamp)
      writer.name("actor")
      Actor.obj(true).nullable().toJson(writer, customScalarAdapters, value.actor)
      writer.name("value")
      Value.obj(true).nullable().toJson(writer, customScalarAdapters, value.value)
    }
  }

  // Adapter for Actor
  object Actor : Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment.Actor> {
    /**
     * Only __typename is matched here; every other key in the actor object is left for the user
     * fragment adapter after the rewind.
     */
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment.Actor {
      var _allActivityIncidentUserFragment: AllActivityIncidentUserFragment? = null
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Returns the buffered reader to the start of the actor object, because the loop above has
      // already consumed its fields.
      reader.rewind()

      // The user fragment adapter reads the same object again, so its fields come from the actor
      // object itself, not from a nested key.
      _allActivityIncidentUserFragment = AllActivityIncidentUserFragmentImpl_ResponseAdapter.AllActivityIncidentUserFragment.fromJson(reader, customScalarAdapters)
      // A missing __typename throws on !!, so every actor object must carry one.
      return com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment.Actor(
        __typename = __typename!!,
        allActivityIncidentUserFragment = _allActivityIncidentUserFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment.Actor) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // No name is written before this call, so the fragment's fields land in the same JSON object
      // as __typename, matching how fromJson reads them.
      AllActivityIncidentUserFragmentImpl_ResponseAdapter.AllActivityIncidentUserFragment.toJson(writer, customScalarAdapters, value.allActivityIncidentUserFragment)
    }
  }

  // Adapter for Value
  object Value : Adapter<com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment.Value> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment.Value {
      var _allActivityIncidentValueFragment: AllActivityIncidentValueFragment? = null
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Needed for the same reason as in Actor: the value fragment adapter must start again from
      // the first field.
      reader.rewind()

      _allActivityIncidentValueFragment = AllActivityIncidentValueFragmentImpl_ResponseAdapter.AllActivityIncidentValueFragment.fromJson(reader, customScalarAdapters)
      return com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment.Value(
        __typename = __typename!!,
        allActivityIncidentValueFragment = _allActivityIncidentValueFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragment.Value) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // Writes the value fragment's fields flat into the current object after __typename.
      AllActivityIncidentValueFragmentImpl_ResponseAdapter.AllActivityIncidentValueFragment.toJson(writer, customScalarAdapters, value.allActivityIncidentValueFragment)
    }
  }
}
