/*
 * Converts the JSON response of the ViewIssueAllActivitiesQuery into its Kotlin model classes and
 * back. Reading starts at Data and goes down through viewIssue and allActivities to each entry of
 * nodes. Each entry's item is resolved by its __typename into one of five inline shapes, and each
 * shape hands the whole item object to an adapter from the fragment package. Each adapter handles
 * only the keys in its RESPONSE_NAMES and leaves the object's opening and closing to the obj()
 * wrapper its caller applies. Node wraps Item with obj(true), which buffers the item object so it
 * can be rewound and read again for each shape.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.core.gira.ViewIssueAllActivitiesQuery
import com.atlassian.android.jira.core.gira.fragment.AllActivityApprovalItemFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.core.gira.fragment.AllActivityCommentItemFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.core.gira.fragment.AllActivityHistoryItemFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.core.gira.fragment.AllActivityIncidentItemFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.core.gira.fragment.AllActivityWorklogItemFragmentImpl_ResponseAdapter

object ViewIssueAllActivitiesQuery_ResponseAdapter {
  /**
   * Reads and writes the allActivities object: the required list of nodes plus optional paging
   * information.
   */
  object AllActivities : Adapter<ViewIssueAllActivitiesQuery.AllActivities> {
    /**
     * selectName returns the position of a matched key in this list, so the order must line up
     * with the when branches below: 0 is nodes and 1 is pageInfo.
     */
    val RESPONSE_NAMES: List<String> = listOf("nodes", "pageInfo")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueAllActivitiesQuery.AllActivities {
      var nodes: List<ViewIssueAllActivitiesQuery.Node>? = null
      var pageInfo: ViewIssueAllActivitiesQuery.PageInfo? = null
      // Keys can arrive in any order; the loop stops at the first selectName result that is not a
      // listed index.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element goes through Node wrapped by obj(), so the list itself is non-null and so
          // are its elements.
          0 -> nodes = Node.obj().list().fromJson(reader, customScalarAdapters)
          1 -> pageInfo = PageInfo.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // nodes is required. If the object has no nodes key, nodes is still null here and the !!
      // throws a NullPointerException, which fails the whole parse.
      return ViewIssueAllActivitiesQuery.AllActivities(
        nodes = nodes!!,
        pageInfo = pageInfo
      )
    }

    /**
     * Both keys are always written; a null pageInfo goes out as JSON null through the nullable()
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueAllActivitiesQuery.AllActivities) {
      writer.name("nodes")
      Node.obj().list().toJson(writer, customScalarAdapters, value.nodes)

      writer.name("pageInfo")
      PageInfo.obj().nullable().toJson(writer, customScalarAdapters, value.pageInfo)
    }
  }

  /**
   * Root adapter for the query's data object, holding only viewIssue.
   */
  object Data : Adapter<ViewIssueAllActivitiesQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("viewIssue")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueAllActivitiesQuery.Data {
      var viewIssue_: ViewIssueAllActivitiesQuery.ViewIssue? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // viewIssue is optional: a missing key or a JSON null both leave viewIssue_ as null
          // rather than failing.
          0 -> viewIssue_ = ViewIssue.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ViewIssueAllActivitiesQuery.Data(
        viewIssue = viewIssue_
      )
    }

    /**
     * Writes viewIssue even when it is null, so the output always carries the key.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueAllActivitiesQuery.Data) {
      writer.name("viewIssue")
      ViewIssue.obj().nullable().toJson(writer, customScalarAdapters, value.viewIssue)
    }
  }

  /**
   * Parses a polymorphic activity item. It first reads __typename, then re-reads the same buffered
   * object once for each inline shape whose type name matches. It returns an Item whose on*
   * members are null for every shape that did not match.
   */
  object Item : Adapter<ViewIssueAllActivitiesQuery.Item> {
    /**
     * Only __typename is listed because the shape-specific keys are read later by the On* adapters
     * after a rewind. This pass reads to the end of the object and handles no other key.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueAllActivitiesQuery.Item {
      var __typename: String? = null
      var onHistoryItem: ViewIssueAllActivitiesQuery.OnHistoryItem? = null
      var onCommentItem: ViewIssueAllActivitiesQuery.OnCommentItem? = null
      var onWorklogItem: ViewIssueAllActivitiesQuery.OnWorklogItem? = null
      var onIncidentItem: ViewIssueAllActivitiesQuery.OnIncidentItem? = null
      var onApprovalItem: ViewIssueAllActivitiesQuery.OnApprovalItem? = null

      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Every item must carry __typename, because without it no shape can be chosen.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each check names one distinct type, so at most one of the five blocks runs. A __typename
      // that none of them names leaves all five shapes null and keeps only the type name.
      if (possibleTypes("HistoryItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above read to the end of the object, so rewind returns to its start; this works
        // only because Node applied obj(true) to Item.
        reader.rewind()
        onHistoryItem = OnHistoryItem.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("CommentItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onCommentItem = OnCommentItem.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("WorklogItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onWorklogItem = OnWorklogItem.fromJson(reader, customScalarAdapters)
      }

      if (possibleTypes("IncidentItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onIncidentItem = OnIncidentItem.fromJson(reader, customScalarAdapters)
      }

      // With __typename "ApprovalItem", only this block runs and onApprovalItem becomes the one
      // non-null shape.
      if (possibleTypes("ApprovalItem").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        reader.rewind()
        onApprovalItem = OnApprovalItem.fromJson(reader, customScalarAdapters)
      }

      // For example, __typename "WorklogItem" gives an Item with onWorklogItem set and
      // onHistoryItem, onCommentItem, onIncidentItem and onApprovalItem all null.
      return ViewIssueAllActivitiesQuery.Item(
        __typename = __typename,
        onHistoryItem = onHistoryItem,
        onCommentItem = onCommentItem,
        onWorklogItem = onWorklogItem,
        onIncidentItem = onIncidentItem,
        onApprovalItem = onApprovalItem
      )
    }

    /**
     * All keys go into the single object opened by the obj(true) wrapper. The inline shapes open
     * no object of their own, so their fields sit beside __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueAllActivitiesQuery.Item) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // Only non-null shapes are written, so an item of an unmatched type is written with just its
      // __typename.
      if (value.onHistoryItem != null) {
        OnHistoryItem.toJson(writer, customScalarAdapters, value.onHistoryItem)
      }
      if (value.onCommentItem != null) {
        OnCommentItem.toJson(writer, customScalarAdapters, value.onCommentItem)
      }
      if (value.onWorklogItem != null) {
        OnWorklogItem.toJson(writer, customScalarAdapters, value.onWorklogItem)
      }
      if (value.onIncidentItem != null) {
        OnIncidentItem.toJson(writer, customScalarAdapters, value.onIncidentItem)
      }
      if (value.onApprovalItem != null) {
        OnApprovalItem.toJson(writer, customScalarAdapters, value.onApprovalItem)
      }
    }
  }

  /**
   * Reads and writes one entry of the nodes list, which wraps a single optional item.
   */
  object Node : Adapter<ViewIssueAllActivitiesQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("item")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueAllActivitiesQuery.Node {
      var item: ViewIssueAllActivitiesQuery.Item? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the item object in memory so that Item and the On* adapters can
          // rewind it several times; without the flag, rewinding would not be possible.
          0 -> item = Item.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ViewIssueAllActivitiesQuery.Node(
        item = item
      )
    }

    /**
     * The writer side uses the same buffered, nullable wrapping, so a null item is written as JSON
     * null.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueAllActivitiesQuery.Node) {
      writer.name("item")
      Item.obj(true).nullable().toJson(writer, customScalarAdapters, value.item)
    }
  }

  /**
   * Inline shape for an approval item. It keeps __typename and delegates every other field to the
   * approval fragment adapter.
   */
  object OnApprovalItem : Adapter<ViewIssueAllActivitiesQuery.OnApprovalItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueAllActivitiesQuery.OnApprovalItem {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Rewinds once more so the fragment adapter reads the object from its first key, including
      // any keys this loop skipped.
      reader.rewind()
      val allActivityApprovalItemFragment = AllActivityApprovalItemFragmentImpl_ResponseAdapter.AllActivityApprovalItemFragment.fromJson(reader, customScalarAdapters)

      // The !! assumes __typename was present. Item has already checked that before calling here,
      // so reaching this point through Item means it is non-null.
      return ViewIssueAllActivitiesQuery.OnApprovalItem(
        __typename = __typename!!,
        allActivityApprovalItemFragment = allActivityApprovalItemFragment
      )
    }

    /**
     * Writes into the object opened by the caller; the fragment adapter adds its fields next to
     * __typename.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueAllActivitiesQuery.OnApprovalItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AllActivityApprovalItemFragmentImpl_ResponseAdapter.AllActivityApprovalItemFragment.toJson(writer, customScalarAdapters, value.allActivityApprovalItemFragment)
    }
  }

  /**
   * Inline shape for a comment item. It reads __typename, rewinds, and lets the comment fragment
   * adapter read the whole object.
   */
  object OnCommentItem : Adapter<ViewIssueAllActivitiesQuery.OnCommentItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueAllActivitiesQuery.OnCommentItem {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The fragment adapter starts again from the top of the buffered object, which is why a
      // rewind comes after the name loop.
      reader.rewind()
      val allActivityCommentItemFragment = AllActivityCommentItemFragmentImpl_ResponseAdapter.AllActivityCommentItemFragment.fromJson(reader, customScalarAdapters)

      return ViewIssueAllActivitiesQuery.OnCommentItem(
        __typename = __typename!!,
        allActivityCommentItemFragment = allActivityCommentItemFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueAllActivitiesQuery.OnCommentItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AllActivityCommentItemFragmentImpl_ResponseAdapter.AllActivityCommentItemFragment.toJson(writer, customScalarAdapters, value.allActivityCommentItemFragment)
    }
  }

  /**
   * Inline shape for a history item, read the same way: __typename first, then the history
   * fragment adapter over the whole object.
   */
  object OnHistoryItem : Adapter<ViewIssueAllActivitiesQuery.OnHistoryItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueAllActivitiesQuery.OnHistoryItem {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Without this rewind the fragment adapter would start at the end of the object and find
      // none of its keys.
      reader.rewind()
      val allActivityHistoryItemFragment = AllActivityHistoryItemFragmentImpl_ResponseAdapter.AllActivityHistoryItemFragment.fromJson(reader, customScalarAdapters)

      return ViewIssueAllActivitiesQuery.OnHistoryItem(
        __typename = __typename!!,
        allActivityHistoryItemFragment = allActivityHistoryItemFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueAllActivitiesQuery.OnHistoryItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AllActivityHistoryItemFragmentImpl_ResponseAdapter.AllActivityHistoryItemFragment.toJson(writer, customScalarAdapters, value.allActivityHistoryItemFragment)
    }
  }

  /**
   * Inline shape for an incident item, handled like the other shapes with the incident fragment
   * adapter.
   */
  object OnIncidentItem : Adapter<ViewIssueAllActivitiesQuery.OnIncidentItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueAllActivitiesQuery.OnIncidentItem {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the start of the buffered object before the incident fragment reads it.
      reader.rewind()
      val allActivityIncidentItemFragment = AllActivityIncidentItemFragmentImpl_ResponseAdapter.AllActivityIncidentItemFragment.fromJson(reader, customScalarAdapters)

      return ViewIssueAllActivitiesQuery.OnIncidentItem(
        __typename = __typename!!,
        allActivityIncidentItemFragment = allActivityIncidentItemFragment
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueAllActivitiesQuery.OnIncidentItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AllActivityIncidentItemFragmentImpl_ResponseAdapter.AllActivityIncidentItemFragment.toJson(writer, customScalarAdapters, value.allActivityIncidentItemFragment)
    }
  }

  /**
   * Inline shape for a worklog item, handled like the other shapes with the worklog fragment
   * adapter.
   */
  object OnWorklogItem : Adapter<ViewIssueAllActivitiesQuery.OnWorklogItem> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueAllActivitiesQuery.OnWorklogItem {
      var __typename: String? = null
      while (true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // Returns to the start of the buffered object before the worklog fragment reads it.
      reader.rewind()
      val allActivityWorklogItemFragment = AllActivityWorklogItemFragmentImpl_ResponseAdapter.AllActivityWorklogItemFragment.fromJson(reader, customScalarAdapters)

      return ViewIssueAllActivitiesQuery.OnWorklogItem(
        __typename = __typename!!,
        allActivityWorklogItemFragment = allActivityWorklogItemFragment
      )
    }

    /**
     * The fragment's fields are written into the same object as __typename, not into a nested one.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueAllActivitiesQuery.OnWorklogItem) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      AllActivityWorklogItemFragmentImpl_ResponseAdapter.AllActivityWorklogItemFragment.toJson(writer, customScalarAdapters, value.allActivityWorklogItemFragment)
    }
  }

  /**
   * Reads and writes the paging object, which holds only the end cursor.
   */
  object PageInfo : Adapter<ViewIssueAllActivitiesQuery.PageInfo> {
    val RESPONSE_NAMES: List<String> = listOf("endCursor")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueAllActivitiesQuery.PageInfo {
      var endCursor: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // endCursor may be absent or JSON null; either way it stays null, and nothing fails.
          0 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ViewIssueAllActivitiesQuery.PageInfo(
        endCursor = endCursor
      )
    }

    /**
     * Always writes endCursor, emitting JSON null when there is no cursor.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueAllActivitiesQuery.PageInfo) {
      writer.name("endCursor")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
    }
  }

  /**
   * Adapter for the viewIssue object, which holds the optional allActivities connection.
   */
  object ViewIssue : Adapter<ViewIssueAllActivitiesQuery.ViewIssue> {
    val RESPONSE_NAMES: List<String> = listOf("allActivities")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueAllActivitiesQuery.ViewIssue {
      var allActivities: ViewIssueAllActivitiesQuery.AllActivities? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // A null or missing allActivities gives a ViewIssue whose allActivities is null; the
          // nodes requirement applies only when the object is present.
          0 -> allActivities = AllActivities.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return ViewIssueAllActivitiesQuery.ViewIssue(
        allActivities = allActivities
      )
    }

    /**
     * Writes allActivities as JSON null when it is null, keeping the key in the output.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueAllActivitiesQuery.ViewIssue) {
      writer.name("allActivities")
      AllActivities.obj().nullable().toJson(writer, customScalarAdapters, value.allActivities)
    }
  }
}
