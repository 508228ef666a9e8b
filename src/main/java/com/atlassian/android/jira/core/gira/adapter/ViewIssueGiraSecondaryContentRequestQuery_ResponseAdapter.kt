/*
 * Converts the JSON of this issue query's secondary content into model objects and back, with one
 * stateless singleton adapter for each nested selection. Data is the entry point. It reads
 * viewIssue and myPreferences, and ViewIssue then hands comments, remote links, worklogs, creation
 * info and history to the adapters below, each wrapping the next in obj(), nullable() or list().
 * Every fromJson walks the keys of one object with selectName against its RESPONSE_NAMES, collects
 * values in local vars, then builds the model and uses !! on the fields it requires. Page, Page1,
 * Actor, From and To read their object a second time after rewind(), so each of their callers
 * wraps them with obj(true), which buffers the object in memory. Every toJson writes name/value
 * pairs in RESPONSE_NAMES order and never opens or closes the object itself; the caller's obj()
 * wrapper does that.
 */
package com.atlassian.android.jira.core.gira.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.LongAdapter
import com.apollographql.apollo3.api.NullableAnyAdapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.atlassian.android.jira.core.gira.ViewIssueGiraSecondaryContentRequestQuery
import com.atlassian.android.jira.core.gira.fragment.HistoryUserFragment
import com.atlassian.android.jira.core.gira.fragment.HistoryUserFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.core.gira.fragment.HistoryValueFragment
import com.atlassian.android.jira.core.gira.fragment.HistoryValueFragmentImpl_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.RemoteLinkError
import com.atlassian.android.jira.core.gira.type.VisibilityType
import com.atlassian.android.jira.core.gira.type.adapter.RemoteLinkError_ResponseAdapter
import com.atlassian.android.jira.core.gira.type.adapter.VisibilityType_ResponseAdapter

/**
 * Holds only nested adapter objects and their immutable name lists. A single instance of each
 * serves every parse, and none of them keeps state between calls.
 */
object ViewIssueGiraSecondaryContentRequestQuery_ResponseAdapter {
    /**
     * Root of the tree. The caller positions the reader inside the response's data object, and
     * this adapter reads its two keys. Neither key is required, so an empty data object yields a
     * Data with both fields null.
     */
    object Data : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Data> {
        /**
         * The index of each name here is the branch number in fromJson, so the list order and the
         * when branches must change together. selectName returns that index for a matching key,
         * skips keys that are not listed, and returns -1 once the object has no more keys.
         */
        val RESPONSE_NAMES: List<String> = listOf("viewIssue", "myPreferences")

        /**
         * Returns as soon as selectName reports the end of the object. The closing brace is left
         * to the obj() wrapper of whoever called this adapter.
         */
        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Data {
            var _viewIssue: ViewIssueGiraSecondaryContentRequestQuery.ViewIssue? = null
            var _myPreferences: Any? = null

            // Keys may arrive in any order. If the JSON repeats a key, the later value simply
            // overwrites the earlier one in the local var.
            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // viewIssue may be JSON null or a nested object. nullable() returns null for
                    // the null token, and obj() enters and leaves the nested object around
                    // ViewIssue.fromJson, which only ever sees the inner keys.
                    0 -> _viewIssue = ViewIssue.obj().nullable().fromJson(reader, customScalarAdapters)
                    // myPreferences has no typed model. NullableAnyAdapter reads whatever JSON
                    // value is there into plain Kotlin values such as maps, lists, strings,
                    // numbers or booleans, and a JSON null stays null.
                    1 -> _myPreferences = NullableAnyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // There is no !! here, so a missing key and an explicit null give the same result: a
            // null field.
            return ViewIssueGiraSecondaryContentRequestQuery.Data(
                viewIssue = _viewIssue,
                myPreferences = _myPreferences
            )
        }

        /**
         * Writes only the two name/value pairs; the surrounding braces come from the caller, as
         * with every toJson in this file.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Data) {
            writer.name("viewIssue")
            // The name is always emitted before the nullable adapter runs, so a null viewIssue is
            // written as a JSON null rather than left out.
            ViewIssue.obj().nullable().toJson(writer, customScalarAdapters, value.viewIssue)
            writer.name("myPreferences")
            NullableAnyAdapter.toJson(writer, customScalarAdapters, value.myPreferences)
        }
    }

    /**
     * Reads the issue node that fans out to the five content sections. Only __typename is
     * required, so an issue whose sections all come back null or absent still parses.
     */
    object ViewIssue : Adapter<ViewIssueGiraSecondaryContentRequestQuery.ViewIssue> {
        /**
         * Seven keys: branch 0 is issueId and branch 6 is history, matching the when below.
         */
        val RESPONSE_NAMES: List<String> = listOf("issueId", "__typename", "comments", "remoteLinks", "worklogs", "creationInfo", "history")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.ViewIssue {
            // issueId is a nullable Long here, unlike the issueId of worklog entries in Node1,
            // which is required.
            var _issueId: Long? = null
            var _typename: String? = null
            var _comments: ViewIssueGiraSecondaryContentRequestQuery.Comments? = null
            var _remoteLinks: ViewIssueGiraSecondaryContentRequestQuery.RemoteLinks? = null
            var _worklogs: ViewIssueGiraSecondaryContentRequestQuery.Worklogs? = null
            var _creationInfo: ViewIssueGiraSecondaryContentRequestQuery.CreationInfo? = null
            var _history: ViewIssueGiraSecondaryContentRequestQuery.History? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // LongAdapter reads the JSON number as a 64-bit value. Wrapping it in
                    // nullable() lets an explicit null through instead of failing.
                    0 -> _issueId = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // StringAdapter is not nullable, so a JSON null for __typename fails here
                    // while reading. Only a key that never appears reaches the !! check below.
                    1 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Every section adapter is wrapped the same way: obj() handles the braces of
                    // the nested object, and nullable() turns a JSON null into a null section.
                    2 -> _comments = Comments.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> _remoteLinks = RemoteLinks.obj().nullable().fromJson(reader, customScalarAdapters)
                    4 -> _worklogs = Worklogs.obj().nullable().fromJson(reader, customScalarAdapters)
                    5 -> _creationInfo = CreationInfo.obj().nullable().fromJson(reader, customScalarAdapters)
                    6 -> _history = History.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // _typename!! throws NullPointerException when the key never appeared. Every section
            // is passed through exactly as read, null included.
            return ViewIssueGiraSecondaryContentRequestQuery.ViewIssue(
                issueId = _issueId,
                __typename = _typename!!,
                comments = _comments,
                remoteLinks = _remoteLinks,
                worklogs = _worklogs,
                creationInfo = _creationInfo,
                history = _history
            )
        }

        /**
         * Emits all seven keys, null sections included as JSON null, in RESPONSE_NAMES order.
         * value.__typename is non-null in the model, so the non-nullable StringAdapter always
         * receives a string.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.ViewIssue) {
            writer.name("issueId")
            LongAdapter.nullable().toJson(writer, customScalarAdapters, value.issueId)
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("comments")
            Comments.obj().nullable().toJson(writer, customScalarAdapters, value.comments)
            writer.name("remoteLinks")
            RemoteLinks.obj().nullable().toJson(writer, customScalarAdapters, value.remoteLinks)
            writer.name("worklogs")
            Worklogs.obj().nullable().toJson(writer, customScalarAdapters, value.worklogs)
            writer.name("creationInfo")
            CreationInfo.obj().nullable().toJson(writer, customScalarAdapters, value.creationInfo)
            writer.name("history")
            History.obj().nullable().toJson(writer, customScalarAdapters, value.history)
        }
    }

    /**
     * Parses the remote links section: two required scalars plus two optional subsections, one
     * holding page groups and one holding web links.
     */
    object RemoteLinks : Adapter<ViewIssueGiraSecondaryContentRequestQuery.RemoteLinks> {
        /**
         * Index 2 is confluencePages and index 3 is webLinks. Reordering this list without the
         * branches would route each object to the wrong adapter.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "isLinkingEnabled", "confluencePages", "webLinks")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.RemoteLinks {
            var _typename: String? = null
            var _isLinkingEnabled: Boolean? = null
            var _confluencePages: ViewIssueGiraSecondaryContentRequestQuery.ConfluencePages? = null
            var _webLinks: ViewIssueGiraSecondaryContentRequestQuery.WebLinks? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // isLinkingEnabled uses the plain BooleanAdapter, so the key must be present
                    // with a true or false value. A JSON null fails here, and an absent key fails
                    // at the !! below.
                    1 -> _isLinkingEnabled = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // confluencePages and webLinks are independent: either may be null while the
                    // other is filled.
                    2 -> _confluencePages = ConfluencePages.obj().nullable().fromJson(reader, customScalarAdapters)
                    3 -> _webLinks = WebLinks.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Worked case: {"__typename":"X","isLinkingEnabled":true} with neither subsection
            // yields both subsections null. Dropping isLinkingEnabled instead makes its !! throw.
            return ViewIssueGiraSecondaryContentRequestQuery.RemoteLinks(
                __typename = _typename!!,
                isLinkingEnabled = _isLinkingEnabled!!,
                confluencePages = _confluencePages,
                webLinks = _webLinks
            )
        }

        /**
         * Writes both subsections through the same obj().nullable() wrappers used for reading, so
         * a null subsection comes out as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.RemoteLinks) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("isLinkingEnabled")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.isLinkingEnabled)
            writer.name("confluencePages")
            ConfluencePages.obj().nullable().toJson(writer, customScalarAdapters, value.confluencePages)
            writer.name("webLinks")
            WebLinks.obj().nullable().toJson(writer, customScalarAdapters, value.webLinks)
        }
    }

    /**
     * Reads the worklog page: a required type name, a required count, and a required list whose
     * entries may be null.
     */
    object Worklogs : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Worklogs> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "totalCount", "nodes")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Worklogs {
            var _typename: String? = null
            var _totalCount: Int? = null
            var _nodes: List<ViewIssueGiraSecondaryContentRequestQuery.Node1?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Read the wrapping from the outside in: list() expects a JSON array,
                    // nullable() lets each element be null, and obj() opens each non-null element
                    // for Node1. The list itself is not nullable, so "nodes": null fails.
                    2 -> _nodes = Node1.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // totalCount is stored as the server sent it and is never compared with nodes.size.
            // For example, a count of 12 with 5 nodes is kept as 12 and 5.
            return ViewIssueGiraSecondaryContentRequestQuery.Worklogs(
                __typename = _typename!!,
                totalCount = _totalCount!!,
                nodes = _nodes!!
            )
        }

        /**
         * Mirrors the read side key for key; the nodes array is written element by element, with
         * null entries written as JSON null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Worklogs) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("totalCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("nodes")
            Node1.obj().nullable().list().toJson(writer, customScalarAdapters, value.nodes)
        }
    }

    /**
     * Groups two page collections. Unlike the sections above, linkedPages and mentionedPages are
     * both required objects with no nullable() wrapper.
     */
    object ConfluencePages : Adapter<ViewIssueGiraSecondaryContentRequestQuery.ConfluencePages> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "linkedPages", "mentionedPages")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.ConfluencePages {
            var _typename: String? = null
            var _linkedPages: ViewIssueGiraSecondaryContentRequestQuery.LinkedPages? = null
            var _mentionedPages: ViewIssueGiraSecondaryContentRequestQuery.MentionedPages? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // obj() is used without nullable(). A JSON null here fails while reading, and
                    // an absent key leaves the var null so the !! below throws.
                    1 -> _linkedPages = LinkedPages.obj().fromJson(reader, customScalarAdapters)
                    2 -> _mentionedPages = MentionedPages.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.ConfluencePages(
                __typename = _typename!!,
                linkedPages = _linkedPages!!,
                mentionedPages = _mentionedPages!!
            )
        }

        /**
         * Both page groups are always written as nested objects, because the model holds them as
         * non-null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.ConfluencePages) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("linkedPages")
            LinkedPages.obj().toJson(writer, customScalarAdapters, value.linkedPages)
            writer.name("mentionedPages")
            MentionedPages.obj().toJson(writer, customScalarAdapters, value.mentionedPages)
        }
    }

    /**
     * Reads one page group: a count, and a list of pages, each resolved by the type-dependent Page
     * adapter.
     */
    object LinkedPages : Adapter<ViewIssueGiraSecondaryContentRequestQuery.LinkedPages> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "pageCount", "pages")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.LinkedPages {
            var _typename: String? = null
            var _pageCount: Int? = null
            var _pages: List<ViewIssueGiraSecondaryContentRequestQuery.Page>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _pageCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // obj(true) copies each page into memory before Page.fromJson runs, because
                    // Page rewinds the reader to read the same object a second time. The list
                    // elements are not nullable, so a null entry in the array fails.
                    2 -> _pages = Page.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // pageCount and the size of pages are stored independently; nothing ties the two
            // together.
            return ViewIssueGiraSecondaryContentRequestQuery.LinkedPages(
                __typename = _typename!!,
                pageCount = _pageCount!!,
                pages = _pages!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.LinkedPages) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("pageCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.pageCount)
            writer.name("pages")
            // On the write side, obj(true) first collects each page in memory, then emits it as
            // one object. Page.toJson adds its fragment fields into that same object.
            Page.obj(true).list().toJson(writer, customScalarAdapters, value.pages)
        }
    }

    /**
     * Same shape as LinkedPages, but each element goes to Page1 and the result is a
     * MentionedPages. A change to one group's fields does not carry over to the other.
     */
    object MentionedPages : Adapter<ViewIssueGiraSecondaryContentRequestQuery.MentionedPages> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "pageCount", "pages")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.MentionedPages {
            var _typename: String? = null
            var _pageCount: Int? = null
            var _pages: List<ViewIssueGiraSecondaryContentRequestQuery.Page1>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _pageCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // The same buffering rule as for linked pages applies, because Page1 also
                    // rewinds the reader.
                    2 -> _pages = Page1.obj(true).list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.MentionedPages(
                __typename = _typename!!,
                pageCount = _pageCount!!,
                pages = _pages!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.MentionedPages) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("pageCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.pageCount)
            writer.name("pages")
            Page1.obj(true).list().toJson(writer, customScalarAdapters, value.pages)
        }
    }

    /**
     * Turns one page entry into a Page whose two optional parts are filled according to
     * __typename. One part is for the ConfluencePage type and the other for the FailedRemoteLink
     * type.
     */
    object Page : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Page> {
        /**
         * Only __typename is listed, so the first pass reads that key and skips every other field
         * of the object.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Page {
            var _typename: String? = null
            // Both parts start null and stay null unless the type check below matches. They are
            // not in RESPONSE_NAMES because they are read in a second pass.
            var _onConfluencePage: ViewIssueGiraSecondaryContentRequestQuery.OnConfluencePage? = null
            var _onFailedRemoteLink: ViewIssueGiraSecondaryContentRequestQuery.OnFailedRemoteLink? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A missing __typename throws IllegalStateException with a message naming the key,
            // before any type check runs. Because of this guard, the later _typename!! cannot
            // fail.
            val _0_typename = _typename ?: throw IllegalStateException("__typename was not found")
            // possibleTypes evaluates to true when the __typename just read is one of the listed
            // names. It takes the operation variables and the adapter context from
            // customScalarAdapters.
            if (possibleTypes("ConfluencePage").evaluate(customScalarAdapters.adapterContext.variables(), _0_typename, customScalarAdapters.adapterContext, null)) {
                // The first pass left the reader at the end of the object. rewind goes back to its
                // first key, so OnConfluencePage can read all of its own fields from the same
                // object.
                reader.rewind()
                _onConfluencePage = OnConfluencePage.fromJson(reader, customScalarAdapters)
            }
            // This check is independent of the first one and has its own rewind, so the second
            // part always starts from the first key. For a __typename matching neither name, both
            // parts stay null.
            if (possibleTypes("FailedRemoteLink").evaluate(customScalarAdapters.adapterContext.variables(), _0_typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onFailedRemoteLink = OnFailedRemoteLink.fromJson(reader, customScalarAdapters)
            }

            // The returned Page keeps __typename, so callers can see the concrete type even when
            // neither part was filled.
            return ViewIssueGiraSecondaryContentRequestQuery.Page(
                __typename = _typename!!,
                onConfluencePage = _onConfluencePage,
                onFailedRemoteLink = _onFailedRemoteLink
            )
        }

        /**
         * Writes __typename, then lets each present part write its keys directly into the same
         * object. The part adapters are called without obj(), so they add fields rather than a
         * nested object.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Page) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // A null part writes nothing at all, unlike the nullable() fields elsewhere, which
            // write an explicit JSON null.
            if (value.onConfluencePage != null) {
                OnConfluencePage.toJson(writer, customScalarAdapters, value.onConfluencePage)
            }
            if (value.onFailedRemoteLink != null) {
                OnFailedRemoteLink.toJson(writer, customScalarAdapters, value.onFailedRemoteLink)
            }
        }
    }

    /**
     * Mirrors Page for mentioned pages. It checks the same two type names but dispatches to
     * OnConfluencePage1 and OnFailedRemoteLink1.
     */
    object Page1 : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Page1> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Page1 {
            var _typename: String? = null
            var _onConfluencePage: ViewIssueGiraSecondaryContentRequestQuery.OnConfluencePage1? = null
            var _onFailedRemoteLink: ViewIssueGiraSecondaryContentRequestQuery.OnFailedRemoteLink1? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Same guard as in Page: IllegalStateException when the key is missing, raised before
            // either rewind.
            val _0_typename = _typename ?: throw IllegalStateException("__typename was not found")
            if (possibleTypes("ConfluencePage").evaluate(customScalarAdapters.adapterContext.variables(), _0_typename, customScalarAdapters.adapterContext, null)) {
                // Rewinds before each part, for the same reason as in Page: the part adapters
                // start reading from the first key of the object.
                reader.rewind()
                _onConfluencePage = OnConfluencePage1.fromJson(reader, customScalarAdapters)
            }
            if (possibleTypes("FailedRemoteLink").evaluate(customScalarAdapters.adapterContext.variables(), _0_typename, customScalarAdapters.adapterContext, null)) {
                reader.rewind()
                _onFailedRemoteLink = OnFailedRemoteLink1.fromJson(reader, customScalarAdapters)
            }

            return ViewIssueGiraSecondaryContentRequestQuery.Page1(
                __typename = _typename!!,
                onConfluencePage = _onConfluencePage,
                onFailedRemoteLink = _onFailedRemoteLink
            )
        }

        /**
         * Parts are merged into the page object rather than nested, which mirrors how they were
         * read.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Page1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            if (value.onConfluencePage != null) {
                OnConfluencePage1.toJson(writer, customScalarAdapters, value.onConfluencePage)
            }
            if (value.onFailedRemoteLink != null) {
                OnFailedRemoteLink1.toJson(writer, customScalarAdapters, value.onFailedRemoteLink)
            }
        }
    }

    /**
     * Reads the web link group: a required type name and count, and a required array whose entries
     * may be null.
     */
    object WebLinks : Adapter<ViewIssueGiraSecondaryContentRequestQuery.WebLinks> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "linkCount", "links")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.WebLinks {
            var _typename: String? = null
            var _linkCount: Int? = null
            var _links: List<ViewIssueGiraSecondaryContentRequestQuery.Link2?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _linkCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Link2 does not rewind, so plain obj() is enough here. nullable() lets single
                    // entries be null; for example, [null, {...}] yields a two-element list whose
                    // first entry is null.
                    2 -> _links = Link2.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.WebLinks(
                __typename = _typename!!,
                linkCount = _linkCount!!,
                links = _links!!
            )
        }

        /**
         * Writes the count as stored; it is not recomputed from the links list.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.WebLinks) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("linkCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.linkCount)
            writer.name("links")
            Link2.obj().nullable().list().toJson(writer, customScalarAdapters, value.links)
        }
    }

    /**
     * Reads one worklog entry. __typename, id, issueId and created are required; the other six
     * fields may be null or absent.
     */
    object Node1 : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Node1> {
        /**
         * Ten names with indexes 0 to 9, as in the when below; for example, index 2 is issueId and
         * index 8 is author.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "issueId", "timeSpent", "timeSpentSeconds", "created", "started", "updated", "author", "comment")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Node1 {
            var _typename: String? = null
            var _id: String? = null
            var _issueId: Long? = null
            var _timeSpent: String? = null
            var _timeSpentSeconds: Long? = null
            var _created: Long? = null
            var _started: Long? = null
            var _updated: Long? = null
            var _author: ViewIssueGiraSecondaryContentRequestQuery.Author1? = null
            var _comment: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _issueId = LongAdapter.fromJson(reader, customScalarAdapters)
                    // timeSpent is a nullable string and timeSpentSeconds a nullable Long. Both
                    // are kept as read, and neither is derived from the other.
                    3 -> _timeSpent = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _timeSpentSeconds = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // created is read with the non-nullable LongAdapter, so a JSON null fails;
                    // started and updated below accept null.
                    5 -> _created = LongAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _started = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                    7 -> _updated = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                    // author is an optional nested object, read through Author1.
                    8 -> _author = Author1.obj().nullable().fromJson(reader, customScalarAdapters)
                    9 -> _comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // A worklog missing id, issueId or created throws at the matching !!. No adapter here
            // catches it, so the exception passes up through list() and every enclosing adapter
            // and ends the whole parse, not only this entry.
            return ViewIssueGiraSecondaryContentRequestQuery.Node1(
                __typename = _typename!!,
                id = _id!!,
                issueId = _issueId!!,
                timeSpent = _timeSpent,
                timeSpentSeconds = _timeSpentSeconds,
                created = _created!!,
                started = _started,
                updated = _updated,
                author = _author,
                comment = _comment
            )
        }

        /**
         * Writes all ten keys in RESPONSE_NAMES order, with null optional values written as
         * explicit JSON nulls.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Node1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("issueId")
            LongAdapter.toJson(writer, customScalarAdapters, value.issueId)
            writer.name("timeSpent")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.timeSpent)
            writer.name("timeSpentSeconds")
            LongAdapter.nullable().toJson(writer, customScalarAdapters, value.timeSpentSeconds)
            writer.name("created")
            LongAdapter.toJson(writer, customScalarAdapters, value.created)
            writer.name("started")
            LongAdapter.nullable().toJson(writer, customScalarAdapters, value.started)
            writer.name("updated")
            LongAdapter.nullable().toJson(writer, customScalarAdapters, value.updated)
            writer.name("author")
            Author1.obj().nullable().toJson(writer, customScalarAdapters, value.author)
            writer.name("comment")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
        }
    }

    /**
     * Reads one page of the change history: an optional isLast flag and a required list of
     * entries, any of which may be null.
     */
    object History : Adapter<ViewIssueGiraSecondaryContentRequestQuery.History> {
        val RESPONSE_NAMES: List<String> = listOf("isLast", "nodes")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.History {
            var _isLast: Boolean? = null
            var _nodes: List<ViewIssueGiraSecondaryContentRequestQuery.Node2?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // NullableBooleanAdapter keeps a null or absent isLast as null, so the model
                    // can hold true, false or null.
                    0 -> _isLast = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Each non-null entry is parsed by Node2. The array itself must be present,
                    // since nodes uses !! below.
                    1 -> _nodes = Node2.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.History(
                isLast = _isLast,
                nodes = _nodes!!
            )
        }

        /**
         * isLast is written as JSON null when unknown, not omitted.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.History) {
            writer.name("isLast")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLast)
            writer.name("nodes")
            Node2.obj().nullable().list().toJson(writer, customScalarAdapters, value.nodes)
        }
    }

    /**
     * Reads the comment page: a type name, a total count, and a required array of optional comment
     * entries parsed by Node.
     */
    object Comments : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Comments> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "totalCount", "nodes")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Comments {
            var _typename: String? = null
            var _totalCount: Int? = null
            var _nodes: List<ViewIssueGiraSecondaryContentRequestQuery.Node?>? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _totalCount = IntAdapter.fromJson(reader, customScalarAdapters)
                    // Same wrapping as the worklog list, but each element goes to Node, the
                    // comment adapter at the end of this object.
                    2 -> _nodes = Node.obj().nullable().list().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // totalCount and nodes come from different keys and are not reconciled; for example, a
            // totalCount of 40 with 20 nodes is kept as is.
            return ViewIssueGiraSecondaryContentRequestQuery.Comments(
                __typename = _typename!!,
                totalCount = _totalCount!!,
                nodes = _nodes!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Comments) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("totalCount")
            IntAdapter.toJson(writer, customScalarAdapters, value.totalCount)
            writer.name("nodes")
            Node.obj().nullable().list().toJson(writer, customScalarAdapters, value.nodes)
        }
    }

    /**
     * Reads who created the issue and when. It has no __typename and no required field, so an
     * empty object yields a CreationInfo with all three fields null.
     */
    object CreationInfo : Adapter<ViewIssueGiraSecondaryContentRequestQuery.CreationInfo> {
        val RESPONSE_NAMES: List<String> = listOf("creator", "i18nDescription", "timestamp")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.CreationInfo {
            var _creator: ViewIssueGiraSecondaryContentRequestQuery.Creator? = null
            var _i18nDescription: String? = null
            var _timestamp: Long? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // creator is optional, and Creator itself requires no field either.
                    0 -> _creator = Creator.obj().nullable().fromJson(reader, customScalarAdapters)
                    1 -> _i18nDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // timestamp is a nullable Long, passed through unchanged.
                    2 -> _timestamp = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.CreationInfo(
                creator = _creator,
                i18nDescription = _i18nDescription,
                timestamp = _timestamp
            )
        }

        /**
         * All three keys are always written; missing values become JSON nulls.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.CreationInfo) {
            writer.name("creator")
            Creator.obj().nullable().toJson(writer, customScalarAdapters, value.creator)
            writer.name("i18nDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.i18nDescription)
            writer.name("timestamp")
            LongAdapter.nullable().toJson(writer, customScalarAdapters, value.timestamp)
        }
    }

    /**
     * Reads one history entry: a required id plus an optional actor, from and to values, timestamp
     * and description.
     */
    object Node2 : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Node2> {
        val RESPONSE_NAMES: List<String> = listOf("id", "actor", "from", "to", "timestamp", "i18nDescription")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Node2 {
            var _id: String? = null
            var _actor: ViewIssueGiraSecondaryContentRequestQuery.Actor? = null
            var _from: ViewIssueGiraSecondaryContentRequestQuery.From? = null
            var _to: ViewIssueGiraSecondaryContentRequestQuery.To? = null
            var _timestamp: Long? = null
            var _i18nDescription: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // The adapters for actor, from and to each rewind, so all three are read with
                    // obj(true) to give them a buffered copy. nullable() accepts a JSON null for
                    // each of them.
                    1 -> _actor = Actor.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    2 -> _from = From.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    3 -> _to = To.obj(true).nullable().fromJson(reader, customScalarAdapters)
                    4 -> _timestamp = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                    5 -> _i18nDescription = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Only id uses !!, so an entry without an actor or values still parses.
            return ViewIssueGiraSecondaryContentRequestQuery.Node2(
                id = _id!!,
                actor = _actor,
                from = _from,
                to = _to,
                timestamp = _timestamp,
                i18nDescription = _i18nDescription
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Node2) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("actor")
            // The write side buffers too, with the same obj(true) wrapper as the read side for
            // each of these fields.
            Actor.obj(true).nullable().toJson(writer, customScalarAdapters, value.actor)
            writer.name("from")
            From.obj(true).nullable().toJson(writer, customScalarAdapters, value.from)
            writer.name("to")
            To.obj(true).nullable().toJson(writer, customScalarAdapters, value.to)
            writer.name("timestamp")
            LongAdapter.nullable().toJson(writer, customScalarAdapters, value.timestamp)
            writer.name("i18nDescription")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.i18nDescription)
        }
    }

    /**
     * Reads the fields present when a page's __typename matches ConfluencePage. It runs on the
     * object Page already scanned, after a rewind, and is called without obj(), so it opens no
     * braces of its own.
     */
    object OnConfluencePage : Adapter<ViewIssueGiraSecondaryContentRequestQuery.OnConfluencePage> {
        /**
         * Seven names, all required. __typename is read again here, so this part keeps its own
         * copy.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "globalId", "href", "title", "type", "lastUpdatedContext")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.OnConfluencePage {
            var _typename: String? = null
            var _id: String? = null
            var _globalId: String? = null
            var _href: String? = null
            var _title: String? = null
            var _type: String? = null
            var _lastUpdatedContext: ViewIssueGiraSecondaryContentRequestQuery.LastUpdatedContext? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _globalId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _href = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                    // lastUpdatedContext is a required nested object; with plain obj() and no
                    // nullable(), a JSON null fails.
                    6 -> _lastUpdatedContext = LastUpdatedContext.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Every field uses !!, so a page of the matching type that lacks, for example, title
            // throws NullPointerException and ends the whole parse.
            return ViewIssueGiraSecondaryContentRequestQuery.OnConfluencePage(
                __typename = _typename!!,
                id = _id!!,
                globalId = _globalId!!,
                href = _href!!,
                title = _title!!,
                type = _type!!,
                lastUpdatedContext = _lastUpdatedContext!!
            )
        }

        /**
         * Writes its keys into the object Page.toJson already opened, including a second
         * __typename entry after the one Page wrote.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.OnConfluencePage) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("globalId")
            StringAdapter.toJson(writer, customScalarAdapters, value.globalId)
            writer.name("href")
            StringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("lastUpdatedContext")
            LastUpdatedContext.obj().toJson(writer, customScalarAdapters, value.lastUpdatedContext)
        }
    }

    /**
     * Reads the fields present when a page's __typename matches FailedRemoteLink: a required id,
     * error and link, and an optional repairLink.
     */
    object OnFailedRemoteLink : Adapter<ViewIssueGiraSecondaryContentRequestQuery.OnFailedRemoteLink> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "error", "link", "repairLink")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.OnFailedRemoteLink {
            var _typename: String? = null
            var _id: String? = null
            var _error: RemoteLinkError? = null
            var _link: ViewIssueGiraSecondaryContentRequestQuery.Link? = null
            var _repairLink: ViewIssueGiraSecondaryContentRequestQuery.RepairLink? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // error goes through RemoteLinkError_ResponseAdapter, which turns the JSON
                    // value into the RemoteLinkError type. The field is required by the !! below.
                    2 -> _error = RemoteLinkError_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // link is required and read without nullable(), while repairLink on the next
                    // line accepts null.
                    3 -> _link = Link.obj().fromJson(reader, customScalarAdapters)
                    4 -> _repairLink = RepairLink.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.OnFailedRemoteLink(
                __typename = _typename!!,
                id = _id!!,
                error = _error!!,
                link = _link!!,
                repairLink = _repairLink
            )
        }

        /**
         * Like OnConfluencePage.toJson, this adds keys to the page object rather than opening a
         * new one.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.OnFailedRemoteLink) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("error")
            RemoteLinkError_ResponseAdapter.toJson(writer, customScalarAdapters, value.error)
            writer.name("link")
            Link.obj().toJson(writer, customScalarAdapters, value.link)
            writer.name("repairLink")
            RepairLink.obj().nullable().toJson(writer, customScalarAdapters, value.repairLink)
        }
    }

    /**
     * Has the same seven required fields as OnConfluencePage, but builds OnConfluencePage1 and
     * reads its last-updated context through LastUpdatedContext1.
     */
    object OnConfluencePage1 : Adapter<ViewIssueGiraSecondaryContentRequestQuery.OnConfluencePage1> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "globalId", "href", "title", "type", "lastUpdatedContext")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.OnConfluencePage1 {
            var _typename: String? = null
            var _id: String? = null
            var _globalId: String? = null
            var _href: String? = null
            var _title: String? = null
            var _type: String? = null
            var _lastUpdatedContext: ViewIssueGiraSecondaryContentRequestQuery.LastUpdatedContext1? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _globalId = StringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _href = StringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _title = StringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _type = StringAdapter.fromJson(reader, customScalarAdapters)
                    // Uses LastUpdatedContext1 rather than LastUpdatedContext, which keeps the
                    // mentioned-page models apart from the linked-page ones.
                    6 -> _lastUpdatedContext = LastUpdatedContext1.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.OnConfluencePage1(
                __typename = _typename!!,
                id = _id!!,
                globalId = _globalId!!,
                href = _href!!,
                title = _title!!,
                type = _type!!,
                lastUpdatedContext = _lastUpdatedContext!!
            )
        }

        /**
         * Like OnConfluencePage.toJson, this adds its keys to the object that Page1.toJson opened.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.OnConfluencePage1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("globalId")
            StringAdapter.toJson(writer, customScalarAdapters, value.globalId)
            writer.name("href")
            StringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("title")
            StringAdapter.toJson(writer, customScalarAdapters, value.title)
            writer.name("type")
            StringAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("lastUpdatedContext")
            LastUpdatedContext1.obj().toJson(writer, customScalarAdapters, value.lastUpdatedContext)
        }
    }

    /**
     * Counterpart of OnFailedRemoteLink for mentioned pages; it reads Link1 and RepairLink1
     * instead.
     */
    object OnFailedRemoteLink1 : Adapter<ViewIssueGiraSecondaryContentRequestQuery.OnFailedRemoteLink1> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "error", "link", "repairLink")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.OnFailedRemoteLink1 {
            var _typename: String? = null
            var _id: String? = null
            var _error: RemoteLinkError? = null
            var _link: ViewIssueGiraSecondaryContentRequestQuery.Link1? = null
            var _repairLink: ViewIssueGiraSecondaryContentRequestQuery.RepairLink1? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _error = RemoteLinkError_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    // link is required with no nullable() wrapper, exactly as in
                    // OnFailedRemoteLink.
                    3 -> _link = Link1.obj().fromJson(reader, customScalarAdapters)
                    4 -> _repairLink = RepairLink1.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.OnFailedRemoteLink1(
                __typename = _typename!!,
                id = _id!!,
                error = _error!!,
                link = _link!!,
                repairLink = _repairLink
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.OnFailedRemoteLink1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("error")
            RemoteLinkError_ResponseAdapter.toJson(writer, customScalarAdapters, value.error)
            writer.name("link")
            Link1.obj().toJson(writer, customScalarAdapters, value.link)
            writer.name("repairLink")
            RepairLink1.obj().nullable().toJson(writer, customScalarAdapters, value.repairLink)
        }
    }

    /**
     * Reads the link of a failed remote link: a required numeric id, an optional globalId and a
     * required href.
     */
    object Link : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Link> {
        val RESPONSE_NAMES: List<String> = listOf("id", "globalId", "href")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Link {
            var _id: Long? = null
            var _globalId: String? = null
            var _href: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    // id is read as a Long here, while the ids of pages, comments and worklogs are
                    // strings.
                    0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _globalId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _href = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.Link(
                id = _id!!,
                globalId = _globalId,
                href = _href!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Link) {
            writer.name("id")
            LongAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("globalId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.globalId)
            writer.name("href")
            StringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Holds a single required href. If the repairLink object exists but lacks href, the !! below
     * throws.
     */
    object RepairLink : Adapter<ViewIssueGiraSecondaryContentRequestQuery.RepairLink> {
        val RESPONSE_NAMES: List<String> = listOf("href")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.RepairLink {
            var _href: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _href = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.RepairLink(
                href = _href!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.RepairLink) {
            writer.name("href")
            StringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Same three fields and rules as Link, but builds Link1, used by the failed links among
     * mentioned pages.
     */
    object Link1 : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Link1> {
        val RESPONSE_NAMES: List<String> = listOf("id", "globalId", "href")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Link1 {
            var _id: Long? = null
            var _globalId: String? = null
            var _href: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _globalId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _href = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.Link1(
                id = _id!!,
                globalId = _globalId,
                href = _href!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Link1) {
            writer.name("id")
            LongAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("globalId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.globalId)
            writer.name("href")
            StringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Same single required href as RepairLink, for the mentioned-page variant.
     */
    object RepairLink1 : Adapter<ViewIssueGiraSecondaryContentRequestQuery.RepairLink1> {
        val RESPONSE_NAMES: List<String> = listOf("href")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.RepairLink1 {
            var _href: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _href = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.RepairLink1(
                href = _href!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.RepairLink1) {
            writer.name("href")
            StringAdapter.toJson(writer, customScalarAdapters, value.href)
        }
    }

    /**
     * Reads one web link: a required __typename and numeric id, with href, linkText and iconUrl
     * all optional. In Link, by contrast, href is required.
     */
    object Link2 : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Link2> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "href", "linkText", "iconUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Link2 {
            var _typename: String? = null
            var _id: Long? = null
            var _href: String? = null
            var _linkText: String? = null
            var _iconUrl: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = LongAdapter.fromJson(reader, customScalarAdapters)
                    // href may be null here, so a web link with no address still parses.
                    2 -> _href = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _linkText = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _iconUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.Link2(
                __typename = _typename!!,
                id = _id!!,
                href = _href,
                linkText = _linkText,
                iconUrl = _iconUrl
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Link2) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            LongAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("href")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.href)
            writer.name("linkText")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.linkText)
            writer.name("iconUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.iconUrl)
        }
    }

    /**
     * Reads who last updated a linked page; both __typename and user are required.
     */
    object LastUpdatedContext : Adapter<ViewIssueGiraSecondaryContentRequestQuery.LastUpdatedContext> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "user")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.LastUpdatedContext {
            var _typename: String? = null
            var _user: ViewIssueGiraSecondaryContentRequestQuery.User? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    // user is read with obj() and no nullable(), so a JSON null for user fails and
                    // an absent user triggers the !! below.
                    1 -> _user = User.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.LastUpdatedContext(
                __typename = _typename!!,
                user = _user!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.LastUpdatedContext) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("user")
            User.obj().toJson(writer, customScalarAdapters, value.user)
        }
    }

    /**
     * Mirror of LastUpdatedContext for mentioned pages; it reads User1.
     */
    object LastUpdatedContext1 : Adapter<ViewIssueGiraSecondaryContentRequestQuery.LastUpdatedContext1> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "user")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.LastUpdatedContext1 {
            var _typename: String? = null
            var _user: ViewIssueGiraSecondaryContentRequestQuery.User1? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _user = User1.obj().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.LastUpdatedContext1(
                __typename = _typename!!,
                user = _user!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.LastUpdatedContext1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("user")
            User1.obj().toJson(writer, customScalarAdapters, value.user)
        }
    }

    /**
     * Reads a user. Only __typename is required, so a user object holding just a type name yields
     * all six other fields null.
     */
    object User : Adapter<ViewIssueGiraSecondaryContentRequestQuery.User> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "accountId", "emailAddress", "avatarUrl", "displayName", "active")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.User {
            var _typename: String? = null
            var _key: String? = null
            var _accountId: String? = null
            var _emailAddress: String? = null
            var _avatarUrl: String? = null
            var _displayName: String? = null
            var _active: Boolean? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _emailAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // active is a nullable Boolean; a null value and an absent key both end up as
                    // null.
                    6 -> _active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.User(
                __typename = _typename!!,
                key = _key,
                accountId = _accountId,
                emailAddress = _emailAddress,
                avatarUrl = _avatarUrl,
                displayName = _displayName,
                active = _active
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.User) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("accountId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
            writer.name("emailAddress")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
            writer.name("avatarUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
            writer.name("displayName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
            writer.name("active")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
        }
    }

    /**
     * Same seven fields and rules as User, but builds User1.
     */
    object User1 : Adapter<ViewIssueGiraSecondaryContentRequestQuery.User1> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "key", "accountId", "emailAddress", "avatarUrl", "displayName", "active")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.User1 {
            var _typename: String? = null
            var _key: String? = null
            var _accountId: String? = null
            var _emailAddress: String? = null
            var _avatarUrl: String? = null
            var _displayName: String? = null
            var _active: Boolean? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _key = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _emailAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _active = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.User1(
                __typename = _typename!!,
                key = _key,
                accountId = _accountId,
                emailAddress = _emailAddress,
                avatarUrl = _avatarUrl,
                displayName = _displayName,
                active = _active
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.User1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("key")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.key)
            writer.name("accountId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
            writer.name("emailAddress")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
            writer.name("avatarUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
            writer.name("displayName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
            writer.name("active")
            NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.active)
        }
    }

    /**
     * Reads the value a history entry changed to. It reads __typename in a first pass, then
     * rewinds and hands the whole object to the HistoryValueFragment adapter.
     */
    object To : Adapter<ViewIssueGiraSecondaryContentRequestQuery.To> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.To {
            var _typename: String? = null
            var _historyValueFragment: HistoryValueFragment? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Unlike Page, there is no type check: the fragment is read for every To object, and
            // after the rewind its adapter sees every field of the object.
            reader.rewind()
            _historyValueFragment = HistoryValueFragmentImpl_ResponseAdapter.HistoryValueFragment.fromJson(reader, customScalarAdapters)

            // _typename!! throws NullPointerException when the key is missing; there is no
            // IllegalStateException guard as in Page.
            return ViewIssueGiraSecondaryContentRequestQuery.To(
                __typename = _typename!!,
                historyValueFragment = _historyValueFragment
            )
        }

        /**
         * The fragment writes its fields straight into this object after __typename, without
         * nesting.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.To) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            HistoryValueFragmentImpl_ResponseAdapter.HistoryValueFragment.toJson(writer, customScalarAdapters, value.historyValueFragment)
        }
    }

    /**
     * Reads the value a history entry changed from, the same way To does: __typename first, then a
     * rewind and the HistoryValueFragment adapter over the same object.
     */
    object From : Adapter<ViewIssueGiraSecondaryContentRequestQuery.From> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.From {
            var _typename: String? = null
            var _historyValueFragment: HistoryValueFragment? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // This rewind relies on the buffered reader that Node2 supplies through
            // From.obj(true).
            reader.rewind()
            _historyValueFragment = HistoryValueFragmentImpl_ResponseAdapter.HistoryValueFragment.fromJson(reader, customScalarAdapters)

            return ViewIssueGiraSecondaryContentRequestQuery.From(
                __typename = _typename!!,
                historyValueFragment = _historyValueFragment
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.From) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            HistoryValueFragmentImpl_ResponseAdapter.HistoryValueFragment.toJson(writer, customScalarAdapters, value.historyValueFragment)
        }
    }

    /**
     * Reads who made a history change: __typename in the first pass, then the full object through
     * the HistoryUserFragment adapter after a rewind.
     */
    object Actor : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Actor> {
        val RESPONSE_NAMES: List<String> = listOf("__typename")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Actor {
            var _typename: String? = null
            var _historyUserFragment: HistoryUserFragment? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // There is no possibleTypes check, so the fragment adapter runs for every actor
            // object, whatever its __typename.
            reader.rewind()
            _historyUserFragment = HistoryUserFragmentImpl_ResponseAdapter.HistoryUserFragment.fromJson(reader, customScalarAdapters)

            return ViewIssueGiraSecondaryContentRequestQuery.Actor(
                __typename = _typename!!,
                historyUserFragment = _historyUserFragment
            )
        }

        /**
         * Fragment fields are merged into the actor object after __typename, mirroring the read
         * side.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Actor) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            HistoryUserFragmentImpl_ResponseAdapter.HistoryUserFragment.toJson(writer, customScalarAdapters, value.historyUserFragment)
        }
    }

    /**
     * Reads the creator of the issue: three optional strings and no __typename, so {} yields a
     * Creator with all fields null.
     */
    object Creator : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Creator> {
        val RESPONSE_NAMES: List<String> = listOf("accountId", "displayName", "avatarUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Creator {
            var _accountId: String? = null
            var _displayName: String? = null
            var _avatarUrl: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.Creator(
                accountId = _accountId,
                displayName = _displayName,
                avatarUrl = _avatarUrl
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Creator) {
            writer.name("accountId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
            writer.name("displayName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
            writer.name("avatarUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
        }
    }

    /**
     * Reads the author of a worklog: a required __typename and four optional strings. One of them
     * is emailAddress, which the comment Author adapter does not read.
     */
    object Author1 : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Author1> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "emailAddress", "accountId", "displayName", "avatarUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Author1 {
            var _typename: String? = null
            var _emailAddress: String? = null
            var _accountId: String? = null
            var _displayName: String? = null
            var _avatarUrl: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _emailAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.Author1(
                __typename = _typename!!,
                emailAddress = _emailAddress,
                accountId = _accountId,
                displayName = _displayName,
                avatarUrl = _avatarUrl
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Author1) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("emailAddress")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.emailAddress)
            writer.name("accountId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
            writer.name("displayName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
            writer.name("avatarUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
        }
    }

    /**
     * Reads who may see a comment: a required type decoded by VisibilityType_ResponseAdapter and a
     * required string value.
     */
    object Visibility : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Visibility> {
        val RESPONSE_NAMES: List<String> = listOf("type", "value")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Visibility {
            var _type: VisibilityType? = null
            var _value: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _type = VisibilityType_ResponseAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _value = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Both fields use !!, so a visibility object missing either key throws. A comment with
            // no visibility at all is instead handled by nullable() in Node.
            return ViewIssueGiraSecondaryContentRequestQuery.Visibility(
                type = _type!!,
                value = _value!!
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Visibility) {
            writer.name("type")
            VisibilityType_ResponseAdapter.toJson(writer, customScalarAdapters, value.type)
            writer.name("value")
            StringAdapter.toJson(writer, customScalarAdapters, value.value)
        }
    }

    /**
     * Reads a comment's author: a required __typename plus an optional accountId, displayName and
     * avatarUrl.
     */
    object Author : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Author> {
        val RESPONSE_NAMES: List<String> = listOf("__typename", "accountId", "displayName", "avatarUrl")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Author {
            var _typename: String? = null
            var _accountId: String? = null
            var _displayName: String? = null
            var _avatarUrl: String? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _accountId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    2 -> _displayName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _avatarUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            return ViewIssueGiraSecondaryContentRequestQuery.Author(
                __typename = _typename!!,
                accountId = _accountId,
                displayName = _displayName,
                avatarUrl = _avatarUrl
            )
        }

        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Author) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("accountId")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.accountId)
            writer.name("displayName")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.displayName)
            writer.name("avatarUrl")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.avatarUrl)
        }
    }

    /**
     * Reads one comment. __typename, id, renderedBody, jsdPublic and created are required;
     * bodyAdf, updated, author and visibility may be null.
     */
    object Node : Adapter<ViewIssueGiraSecondaryContentRequestQuery.Node> {
        /**
         * Nine names with indexes 0 to 8; for example, index 3 is renderedBody and index 8 is
         * visibility.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "bodyAdf", "renderedBody", "jsdPublic", "created", "updated", "author", "visibility")

        override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ViewIssueGiraSecondaryContentRequestQuery.Node {
            var _typename: String? = null
            var _id: String? = null
            var _bodyAdf: String? = null
            var _renderedBody: String? = null
            var _jsdPublic: Boolean? = null
            var _created: Long? = null
            var _updated: Long? = null
            var _author: ViewIssueGiraSecondaryContentRequestQuery.Author? = null
            var _visibility: ViewIssueGiraSecondaryContentRequestQuery.Visibility? = null

            loop@ while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> _typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
                    // bodyAdf is nullable but renderedBody on the next line is not, so a comment
                    // must carry a rendered body even when bodyAdf is null.
                    2 -> _bodyAdf = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    3 -> _renderedBody = StringAdapter.fromJson(reader, customScalarAdapters)
                    // jsdPublic is read with the non-nullable BooleanAdapter, so it must be
                    // present as true or false.
                    4 -> _jsdPublic = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    5 -> _created = LongAdapter.fromJson(reader, customScalarAdapters)
                    6 -> _updated = LongAdapter.nullable().fromJson(reader, customScalarAdapters)
                    7 -> _author = Author.obj().nullable().fromJson(reader, customScalarAdapters)
                    8 -> _visibility = Visibility.obj().nullable().fromJson(reader, customScalarAdapters)
                    else -> break@loop
                }
            }

            // Worked case: an entry with id, renderedBody, jsdPublic and created but no __typename
            // throws at _typename!!. Because Node runs inside the list() of Comments, that failure
            // ends the parse of the whole response.
            return ViewIssueGiraSecondaryContentRequestQuery.Node(
                __typename = _typename!!,
                id = _id!!,
                bodyAdf = _bodyAdf,
                renderedBody = _renderedBody!!,
                jsdPublic = _jsdPublic!!,
                created = _created!!,
                updated = _updated,
                author = _author,
                visibility = _visibility
            )
        }

        /**
         * Writes the nine keys in RESPONSE_NAMES order, with null optional values written as JSON
         * null.
         */
        override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ViewIssueGiraSecondaryContentRequestQuery.Node) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("bodyAdf")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.bodyAdf)
            writer.name("renderedBody")
            StringAdapter.toJson(writer, customScalarAdapters, value.renderedBody)
            writer.name("jsdPublic")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.jsdPublic)
            writer.name("created")
            LongAdapter.toJson(writer, customScalarAdapters, value.created)
            writer.name("updated")
            LongAdapter.nullable().toJson(writer, customScalarAdapters, value.updated)
            writer.name("author")
            Author.obj().nullable().toJson(writer, customScalarAdapters, value.author)
            writer.name("visibility")
            Visibility.obj().nullable().toJson(writer, customScalarAdapters, value.visibility)
        }
    }
}
