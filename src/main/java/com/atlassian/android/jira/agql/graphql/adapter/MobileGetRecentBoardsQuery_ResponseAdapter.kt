/*
 * Converts the JSON response of the recent-boards query into the query's nested data classes and
 * back again. Parsing descends Data → Search → each Recent: Data reads "search", Search reads the
 * "recent" array, and each Recent element records its __typename, rewinds, and passes the whole
 * element to the board search results fragment adapter. That rewind works only because Search
 * wraps Recent in a buffered obj(true) adapter. Serialising follows the same nesting in reverse.
 */
package com.atlassian.android.jira.agql.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.atlassian.android.jira.agql.graphql.MobileGetRecentBoardsQuery
import com.atlassian.android.jira.agql.graphql.fragment.BoardSearchResultsFragmentImpl_ResponseAdapter

object MobileGetRecentBoardsQuery_ResponseAdapter {

    // Response adapters for root data
    object Data : Adapter<MobileGetRecentBoardsQuery.Data> {
        /**
         * selectName returns a position in this list, so branch 0 below stands for "search".
         */
        val RESPONSE_NAMES = listOf("search")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetRecentBoardsQuery.Data {
            var search: MobileGetRecentBoardsQuery.Search? = null
            
            // Any result other than 0 ends the loop, including the end of the object, so an absent
            // "search" leaves the value null.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // An unbuffered obj() is enough here because Search.fromJson never rewinds;
                    // nullable() turns a JSON null into a null search.
                    0 -> search = Search.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return MobileGetRecentBoardsQuery.Data(
                search = search,
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetRecentBoardsQuery.Data) {
            writer.name("search")
            Search.obj().nullable().toJson(writer, customScalarAdapters, value.search)
        }
    }

    // Response adapter for Search type
    object Search : Adapter<MobileGetRecentBoardsQuery.Search> {
        val RESPONSE_NAMES = listOf("recent")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetRecentBoardsQuery.Search {
            var recent: List<MobileGetRecentBoardsQuery.Recent>? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // obj(true) buffers each array element in memory, which Recent.fromJson needs
                    // before it can rewind. A JSON null gives a null list, and an empty array
                    // gives an empty list.
                    0 -> recent = Recent.obj(true).list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            return MobileGetRecentBoardsQuery.Search(
                recent = recent,
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetRecentBoardsQuery.Search) {
            writer.name("recent")
            Recent.obj(true).list().nullable().toJson(writer, customScalarAdapters, value.recent)
        }
    }

    // Response adapter for Recent type
    object Recent : Adapter<MobileGetRecentBoardsQuery.Recent> {
        val RESPONSE_NAMES = listOf("__typename")
        
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MobileGetRecentBoardsQuery.Recent {
            var __typename: String? = null
            
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // Rewinding to the start of the buffered element lets the fragment adapter see every
            // field, including those already passed while looking for __typename.
            reader.rewind()
            val boardSearchResultsFragment = BoardSearchResultsFragmentImpl_ResponseAdapter.BoardSearchResultsFragment.fromJson(reader, customScalarAdapters)
            // The !! throws if the element had no __typename, so that field is required for every
            // recent entry.
            return MobileGetRecentBoardsQuery.Recent(
                __typename = __typename!!,
                boardSearchResultsFragment = boardSearchResultsFragment,
            )
        }
        
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MobileGetRecentBoardsQuery.Recent) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // The fragment's fields go into the same JSON object right after __typename, mirroring
            // how fromJson reads both from one object.
            BoardSearchResultsFragmentImpl_ResponseAdapter.BoardSearchResultsFragment.toJson(writer, customScalarAdapters, value.boardSearchResultsFragment)
        }
    }

}
