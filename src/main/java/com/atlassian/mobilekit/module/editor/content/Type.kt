/*
 * Lists the node types of a document under their ADF names. Each entry carries the name twice:
 * Gson reads and writes the SerializedName value, while from() matches the label. Both hold the
 * same string, so JSON and lookups by name agree. The enum also marks which types scroll sideways
 * and declares a visitor keyed by type.
 */
package com.atlassian.mobilekit.module.editor.content

import com.google.gson.annotations.SerializedName

/**
 * The node types of a document, by their ADF names.
 */
enum class Type(val label: String) {
    /**
     * The SerializedName value and the label must stay equal. Otherwise Gson and from() would map
     * the same ADF name to different entries.
     */
    @SerializedName("doc") DOC("doc"),
    @SerializedName("paragraph") PARAGRAPH("paragraph"),
    @SerializedName("text") TEXT("text"),
    @SerializedName("heading") HEADING("heading"),
    @SerializedName("bulletList") BULLETLIST("bulletList"),
    @SerializedName("orderedList") ORDEREDLIST("orderedList"),
    @SerializedName("listItem") LISTITEM("listItem"),
    @SerializedName("mention") MENTION("mention"),
    @SerializedName("emoji") EMOJI("emoji"),
    @SerializedName("hardBreak") HARDBREAK("hardBreak"),
    @SerializedName("media") MEDIA("media"),
    @SerializedName("mediaGroup") MEDIAGROUP("mediaGroup"),
    @SerializedName("mediaSingle") MEDIASINGLE("mediaSingle"),
    @SerializedName("mediaInline") MEDIAINLINE("mediaInline"),
    @SerializedName("caption") CAPTION("caption"),
    @SerializedName("image") IMAGE("image"),
    @SerializedName("taskList") TASKLIST("taskList"),
    @SerializedName("taskItem") TASKITEM("taskItem"),
    @SerializedName("decisionList") DECISIONLIST("decisionList"),
    @SerializedName("decisionItem") DECISIONITEM("decisionItem"),
    @SerializedName("table") TABLE("table"),
    @SerializedName("tableRow") TABLEROW("tableRow"),
    @SerializedName("tableCell") TABLECELL("tableCell"),
    @SerializedName("tableHeader") TABLEHEADER("tableHeader"),
    @SerializedName("panel") PANEL("panel"),
    @SerializedName("codeBlock") CODEBLOCK("codeBlock"),
    @SerializedName("blockquote") BLOCKQUOTE("blockquote"),
    @SerializedName("rule") RULE("rule"),
    @SerializedName("expand") EXPAND("expand"),
    @SerializedName("nestedExpand") NESTEDEXPAND("nestedExpand"),
    @SerializedName("extension") EXTENSION("extension"),
    @SerializedName("bodiedExtension") BODIEDEXTENSION("bodiedExtension"),
    @SerializedName("inlineExtension") INLINEEXTENSION("inlineExtension"),
    @SerializedName("status") STATUS("status"),
    @SerializedName("date") DATE("date"),
    @SerializedName("placeholder") PLACEHOLDER("placeholder"),
    @SerializedName("layoutSection") LAYOUTSECTION("layoutSection"),
    @SerializedName("layoutColumn") LAYOUTCOLUMN("layoutColumn"),
    @SerializedName("inlineCard") INLINECARD("inlineCard"),
    @SerializedName("blockCard") BLOCKCARD("blockCard"),
    @SerializedName("embedCard") EMBEDCARD("embedCard"),
    @SerializedName("applicationCard") APPLICATIONCARD("applicationCard"),
    /**
     * UNKNOWN has a name of its own, so from("unknown") returns it, while any unlisted name gives
     * null from from().
     */
    @SerializedName("unknown") UNKNOWN("unknown");

    /**
     * Tables and code blocks keep their own width and scroll sideways.
     */
    val scrollable: Boolean
        get() = this == TABLE || this == CODEBLOCK

    /**
     * Computes a result of type [R] for a node of a given type, with a parameter of type [P].
     */
    interface Visitor<R, P> {
        /**
         * Implementers choose their result by branching on the type they are given.
         */
        fun visit(type: Type, param: P): R
    }

    /**
     * from() scans values() in order with a case-sensitive match: from("bulletList") gives
     * BULLETLIST, while from("BulletList") gives null.
     */
    companion object {
        /**
         * The type with this ADF name, or null when there is none.
         */
        fun from(label: String): Type? = values().firstOrNull { it.label == label }
    }
}
