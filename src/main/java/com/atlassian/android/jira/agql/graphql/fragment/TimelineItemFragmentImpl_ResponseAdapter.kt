/*
 * Converts a timeline item's JSON to and from TimelineItemFragment objects using Apollo's
 * streaming JsonReader and JsonWriter. The TimelineItemFragment adapter drives the read. It hands
 * the nested itemType object to ItemType and the status object to Status, and Status in turn uses
 * StatusCategory. ItemType reads __typename, rewinds, then passes the same object to
 * TimelineItemTypeFragmentImpl_ResponseAdapter, so the item type's own fields end up in a separate
 * embedded fragment. Each toJson writes names in the order of its RESPONSE_NAMES, and ItemType
 * appends the fragment's fields after __typename.
 */
package com.atlassian.android.jira.agql.graphql.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.type.RoadmapPaletteColor
import com.atlassian.android.jira.agql.graphql.type.adapter.RoadmapPaletteColor_ResponseAdapter

object TimelineItemFragmentImpl_ResponseAdapter {
    /**
     * Reads an item type object twice: once for its __typename and once, after a rewind, as a
     * whole TimelineItemTypeFragment.
     */
    object ItemType : Adapter<com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment.ItemType> {
        /**
         * Only __typename is matched in this pass; the item type's other keys are read later by
         * the fragment adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment.ItemType {
            var __typename: String? = null

            // selectName matches the next key against RESPONSE_NAMES and returns its position, so
            // keys may arrive in any order; any result other than a listed index ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // rewind returns the reader to the start of this object, which works because the
            // parent reads it through ItemType.obj(true) and so buffers it; without that the
            // fragment adapter would find an exhausted object and fail on its required fields.
            reader.rewind()
            val timelineItemTypeFragment =
                    TimelineItemTypeFragmentImpl_ResponseAdapter.TimelineItemTypeFragment.fromJson(reader,
                            customScalarAdapters)

            // __typename!! throws if the key never appeared, so a response without __typename
            // fails here instead of giving a partial item type.
            return com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment.ItemType(
                    __typename!!,
                    timelineItemTypeFragment)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment.ItemType
        ) {
            // The fragment's fields are written into the same JSON object right after __typename,
            // giving one flat object that has the shape fromJson reads back.
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            TimelineItemTypeFragmentImpl_ResponseAdapter.TimelineItemTypeFragment.toJson(writer,
                    customScalarAdapters, value.timelineItemTypeFragment)
        }
    }

    /**
     * Maps a status object: id is required, while name and statusCategory may be null.
     */
    object Status : Adapter<com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment.Status> {
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "name",
            "statusCategory"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment.Status {
            var id: String? = null
            var name: String? = null
            var statusCategory:
                    com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment.StatusCategory? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // statusCategory is an object that may be JSON null; obj() adds the begin/end
                    // object handling around StatusCategory, and nullable() gives null for a JSON
                    // null instead of entering it.
                    2 -> statusCategory = StatusCategory.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Example: {"name":"Done"} with no id leaves id null and id!! throws, whereas a
            // missing name or statusCategory just gives null.
            return com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment.Status(
                    id!!, name, statusCategory)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment.Status
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
            writer.name("statusCategory")
            StatusCategory.obj().nullable().toJson(writer, customScalarAdapters,
                    value.statusCategory)
        }
    }

    /**
     * Maps a status category; id and key must be present, while name may be null or absent.
     */
    object StatusCategory : Adapter<com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment.StatusCategory> {
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "key",
            "name"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment.StatusCategory {
            var id: String? = null
            var key: String? = null
            var name: String? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            return com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment.StatusCategory(
                    id!!, key!!, name)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment.StatusCategory
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("name")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        }
    }

    /**
     * Top-level adapter: reads up to eleven keys in any order and builds the fragment, failing if
     * id, key, projectId or itemType never appear.
     */
    object TimelineItemFragment : Adapter<com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment> {
        /**
         * The indexes in the when below are positions in this list, so reordering or inserting a
         * name means renumbering every branch in step.
         */
        val RESPONSE_NAMES: List<String> = listOf(
            "id",
            "key",
            "parentId",
            "summary",
            "startDate",
            "dueDate",
            "color",
            "projectId",
            "sprintIds",
            "itemType",
            "status"
        )

        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment {
            var id: String? = null
            var key: String? = null
            var parentId: String? = null
            var summary: String? = null
            var startDate: String? = null
            var dueDate: String? = null
            var color: RoadmapPaletteColor? = null
            var projectId: String? = null
            var sprintIds: List<String>? = null
            var itemType:
                    com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment.ItemType? = null
            var status:
                    com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment.Status? = null

            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> parentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> summary = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> startDate = StringAdapter.nullable()
                            .fromJson(reader, customScalarAdapters)
                    5 -> dueDate = StringAdapter.nullable()
                            .fromJson(reader, customScalarAdapters)
                    6 -> color = RoadmapPaletteColor_ResponseAdapter.nullable()
                            .fromJson(reader, customScalarAdapters)
                    7 -> projectId = StringAdapter.fromJson(reader, customScalarAdapters)
                    // sprintIds is a nullable list whose elements are read with the non-null
                    // StringAdapter; a JSON null for the whole list gives null.
                    8 -> sprintIds = StringAdapter.list().nullable()
                            .fromJson(reader, customScalarAdapters)
                    // obj(true) buffers the itemType object so ItemType.fromJson can rewind over
                    // it and read it a second time; with no nullable() wrapper, a JSON null
                    // itemType is not accepted.
                    9 -> itemType = ItemType.obj(true)
                            .fromJson(reader, customScalarAdapters)
                    10 -> status = Status.obj().nullable()
                            .fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }

            // Missing optional keys stay null; for example, a response holding only id, key,
            // projectId and itemType gives null parentId, summary, startDate, dueDate, color,
            // sprintIds and status.
            return com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment(
                    id!!, key!!, parentId, summary, startDate, dueDate, color, projectId!!, sprintIds,
                    itemType!!, status)
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.atlassian.android.jira.agql.graphql.fragment.TimelineItemFragment
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("key")
            StringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("parentId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.parentId)
            writer.name("summary")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.summary)
            writer.name("startDate")
            StringAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.startDate)
            writer.name("dueDate")
            StringAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.dueDate)
            writer.name("color")
            RoadmapPaletteColor_ResponseAdapter.nullable().toJson(writer, customScalarAdapters,
                    value.color)
            writer.name("projectId")
            StringAdapter.toJson(writer, customScalarAdapters, value.projectId)
            writer.name("sprintIds")
            StringAdapter.list().nullable().toJson(writer, customScalarAdapters,
                    value.sprintIds)
            writer.name("itemType")
            // obj(true) matches the read side; this wrapper opens the object, and ItemType.toJson
            // fills it with __typename plus the fragment's fields.
            ItemType.obj(true).toJson(writer, customScalarAdapters, value.itemType)
            writer.name("status")
            Status.obj().nullable().toJson(writer, customScalarAdapters, value.status)
        }
    }
}
