/*
 * Converts between JSON and the IssueCreateLayoutFragment model, with one adapter object for each
 * nested model type. Parsing goes from the fragment to its optional content section and then to
 * its list of items. When an item's __typename matches JiraTabLayout, its tab layout is read, and
 * the tab's own items are read as field layout items. Each fromJson accepts names in any order by
 * matching them against its RESPONSE_NAMES, then builds the model. toJson writes the same shape
 * back, placing inline fragment fields in the enclosing object.
 */
package com.atlassian.android.jira.core.gira.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes

internal object IssueCreateLayoutFragmentImpl_ResponseAdapter {

    /**
     * Top-level adapter. contentSection is its only field; if it is absent or null in the JSON,
     * the model holds null.
     */
    internal object IssueCreateLayoutFragment : Adapter<com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment {
          var _contentSection: com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.ContentSection? = null
          while (true) {
            // selectName gives the index of the current name within RESPONSE_NAMES, so fields are
            // accepted in any order and the loop stops on any other result.
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _contentSection = ContentSection.obj().nullable().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          return com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment(
            contentSection = _contentSection
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment) {
          writer.name("contentSection")
          ContentSection.obj().nullable().toJson(writer, customScalarAdapters, value.contentSection)
        }

        val RESPONSE_NAMES: List<String> = listOf("contentSection")
    }

      internal object ContentSection : Adapter<com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.ContentSection> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.ContentSection {
          var _key: String? = null
          var _items: List<com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.Item>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _key = StringAdapter.fromJson(reader, customScalarAdapters)
              // Items are read through buffered object adapters (obj(true)) because Item.fromJson
              // rewinds to reread the same object after inspecting __typename.
              1 -> _items = Item.obj(true).list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Both key and items are required: if either name never appeared, the !! throws
          // NullPointerException instead of building a partial section.
          return com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.ContentSection(
            key = _key!!,
            items = _items!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.ContentSection) {
          writer.name("key")
          StringAdapter.toJson(writer, customScalarAdapters, value.key)

          writer.name("items")
          Item.obj(true).list().toJson(writer, customScalarAdapters, value.items)
        }

        val RESPONSE_NAMES: List<String> = listOf("key", "items")
    }

      internal object Item : Adapter<com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.Item> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.Item {
          var __typename: String? = null
          var _onJiraTabLayout: com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.OnJiraTabLayout? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // A missing __typename fails here with IllegalStateException, since the inline fragment
          // cannot be chosen without it.
          if (__typename == null) {
            throw IllegalStateException("__typename was not found")
          }

          // Tab layout fields are parsed only when the typename is among the possible types for
          // JiraTabLayout. For example, __typename "JiraTabLayout" gives a populated
          // onJiraTabLayout, while an unrelated typename leaves it null.
          if (possibleTypes("JiraTabLayout").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
            // rewind returns to the start of the buffered object, so OnJiraTabLayout sees id, name
            // and items even if they came before __typename.
            reader.rewind()
            _onJiraTabLayout = OnJiraTabLayout.fromJson(reader, customScalarAdapters)
          }

          return com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.Item(
            __typename = __typename,
            onJiraTabLayout = _onJiraTabLayout
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.Item) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          // The inline fragment's fields are written into the same JSON object right after
          // __typename, with no wrapping name, matching how fromJson reads them.
          if (value.onJiraTabLayout != null) {
            OnJiraTabLayout.toJson(writer, customScalarAdapters, value.onJiraTabLayout)
          }
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

      internal object OnJiraTabLayout : Adapter<com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.OnJiraTabLayout> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.OnJiraTabLayout {
          var _id: String? = null
          var _name: String? = null
          var _items: List<com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.Item1>? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _name = StringAdapter.fromJson(reader, customScalarAdapters)
              // The tab's items use a buffered list adapter for the same rewind reason as the
              // content section items.
              2 -> _items = Item1.obj(true).list().fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // id, name and items must all have appeared; otherwise the !! throws
          // NullPointerException.
          return com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.OnJiraTabLayout(
            id = _id!!,
            name = _name!!,
            items = _items!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.OnJiraTabLayout) {
          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)

          writer.name("name")
          StringAdapter.toJson(writer, customScalarAdapters, value.name)

          writer.name("items")
          Item1.obj(true).list().toJson(writer, customScalarAdapters, value.items)
        }

        /**
         * Positions in this list are the indices matched by the when branches in fromJson, so
         * reordering it without changing those branches would assign values to the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "name", "items")
    }

      /**
       * Unlike Item, this adapter does not test the typename, so every element of a tab's items
       * must carry the field layout item fields.
       */
      internal object Item1 : Adapter<com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.Item1> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.Item1 {
          var __typename: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Rewinds unconditionally and parses fieldId and id from the same object; a missing one
          // surfaces inside OnJiraFieldLayoutItem as NullPointerException.
          reader.rewind()
          val _onJiraFieldLayoutItem = OnJiraFieldLayoutItem.fromJson(reader, customScalarAdapters)
          // A missing __typename throws NullPointerException here, not the IllegalStateException
          // that Item uses.
          return com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.Item1(
            __typename = __typename!!,
            onJiraFieldLayoutItem = _onJiraFieldLayoutItem
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.Item1) {
          writer.name("__typename")
          StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

          // onJiraFieldLayoutItem is non-null, so its fieldId and id are written into every
          // element's object after __typename.
          OnJiraFieldLayoutItem.toJson(writer, customScalarAdapters, value.onJiraFieldLayoutItem)
        }

        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

      internal object OnJiraFieldLayoutItem : Adapter<com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.OnJiraFieldLayoutItem> {
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.OnJiraFieldLayoutItem {
          var _fieldId: String? = null
          var _id: String? = null
          while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
              0 -> _fieldId = StringAdapter.fromJson(reader, customScalarAdapters)
              1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
              else -> break
            }
          }
          // Both fieldId and id are required; if either is absent, the !! throws
          // NullPointerException.
          return com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.OnJiraFieldLayoutItem(
            fieldId = _fieldId!!,
            id = _id!!
          )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.atlassian.android.jira.core.gira.fragment.IssueCreateLayoutFragment.OnJiraFieldLayoutItem) {
          writer.name("fieldId")
          StringAdapter.toJson(writer, customScalarAdapters, value.fieldId)

          writer.name("id")
          StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }

        val RESPONSE_NAMES: List<String> = listOf("fieldId", "id")
    }
}
