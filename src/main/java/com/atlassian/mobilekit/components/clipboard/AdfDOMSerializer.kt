package com.atlassian.mobilekit.components.clipboard

import com.atlassian.mobilekit.adf.schema.nodes.TableNodeSupport
import com.atlassian.mobilekit.adf.schema.prosemirrorutils.findParentNodeOfType
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.DOMSerializer
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.model.doc
import com.atlassian.prosemirror.state.Selection
import com.fleeksoft.ksoup.nodes.Document
import com.fleeksoft.ksoup.nodes.Element

/**
 * Customised serialiser that will enable serialising specific nodes differently.
 * Table rows are wrapped in a table node, unless a table has already been serialised in that doc.
 * For usage see [wrapIfNeeded]
 */
class AdfDOMSerializer(
    nodes: Map<String, (Node) -> DOMOutputSpec>,
    marks: Map<String, (Mark, Boolean) -> DOMOutputSpec>,
) : DOMSerializer(nodes, marks) {

    /**
     * Serialisation data for each document currently being serialised by [serializeFragmentToHtml].
     */
    private val dataMap: MutableMap<Document, AdfDOMSerializerData> = mutableMapOf()

    /**
     * Serialises the given [Fragment] to HTML, using a [AdfDOMSerializer].
     */
    fun serializeFragmentToHtml(
        fragment: Fragment,
        schema: Schema,
        selection: Selection,
    ): String {
        // Each call gets its own document key, so nested serializeFragment calls for this document
        // share one data entry and one set of options.
        val doc = doc()
        dataMap[doc] = AdfDOMSerializerData(
            schema = schema,
            selection = selection,
            options = mutableMapOf(),
        )
        // The entry is removed even when serialisation throws, so the map never keeps the
        // document. Calls for documents not in the map are passed through unwrapped.
        try {
            return serializeFragmentToHtml(fragment, doc)
        } finally {
            dataMap.remove(doc)
        }
    }

    /**
     * Wraps the fragment if needed before serialising it.
     */
    override fun serializeFragment(
        fragment: Fragment,
        document: Document?,
        targetNode: Element?,
    ): com.fleeksoft.ksoup.nodes.Node {
        // A document with no entry in dataMap skips wrapping entirely.
        val newFragment = dataMap[document]
            ?.let { data -> wrapIfNeeded(fragment, data.schema, data.selection, data.options) }
            ?: fragment

        return super.serializeFragment(newFragment, document, targetNode)
    }

    /**
     * If a row is being serialised, wrap it in a table wrapper, as long as a table hasn't already been wrapped in that doc.
     * The first param is the doc fragment created by serialising the children of the current serialising node.
     */
    private fun wrapIfNeeded(
        content: Fragment,
        schema: Schema,
        selection: Selection,
        options: MutableMap<String, Any?>,
    ): Fragment {
        // Once any fragment of this document has contained or produced a table, no later tableRow
        // fragment is wrapped.
        var tableSerialised = options.getOrDefault("tableWrapperExists", false) as Boolean
        if (!tableSerialised) {
            for (i in 0 until content.childCount) {
                if (content.maybeChild(i)?.type?.name == "table") {
                    tableSerialised = true
                    options["tableWrapperExists"] = true
                    break
                }
            }
        }
        // Only the first child is checked. For example, [tableRow, tableRow] becomes one table
        // holding both rows; a second row fragment in the same document stays unwrapped.
        if (content.firstChild?.type?.name == "tableRow" && !tableSerialised) {
            options["tableWrapperExists"] = true
            val tableType = schema.nodeType(TableNodeSupport.name)
            val tableParent = findParentNodeOfType(tableType, selection)
            // Attrs come from the table enclosing the selection, minus localId, so the wrapper
            // does not reuse that id. They are null when the selection is not inside a table.
            val attrs = tableParent?.node?.attrs?.minus("localId")
            // createChecked throws if the rows are not valid table content.
            return Fragment.from(tableType.createChecked(attrs, content))
        }
        return content
    }

    companion object {
        /**
         * Returns an [AdfDOMSerializer] for the given [Schema]; creates and caches the serialiser if necessary.
         * This is the same as the companion object [fromSchema], but returns a [AdfDOMSerializer] so we can use more specific functionality.
         */
        fun fromSchema(schema: Schema): AdfDOMSerializer {
            // One instance is cached per schema under this key. The cast holds only while nothing
            // else stores a different value under it.
            return schema.cached.getOrPut("adfDomSerializer") {
                AdfDOMSerializer(nodesFromSchema(schema), marksFromSchema(schema))
            } as AdfDOMSerializer
        }

        /**
         * Serialise the given [fragment] to html, using a [AdfDOMSerializer]
         */
        fun fragmentToHtml(fragment: Fragment, selection: Selection): String {
            // An empty fragment has no first child to take a schema from, so it serialises to an
            // empty div.
            return fragment.firstChild?.type?.schema?.let {
                fromSchema(it).serializeFragmentToHtml(fragment, it, selection)
            } ?: "<div></div>"
        }
    }
}
