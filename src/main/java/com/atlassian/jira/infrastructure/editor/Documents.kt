package com.atlassian.jira.infrastructure.editor

import com.atlassian.mobilekit.adf.schema.adfSchema
import com.atlassian.mobilekit.editor.safelyParseContent
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.toJson
import com.atlassian.prosemirror.model.Node

/**
 * A document with one empty paragraph.
 */
val emptyDoc: Node by lazy { requireNotNull(safelyParseContent(adfSchema, Content.emptyContentJSON())) }

/**
 * The document that the ADF JSON holds, or an empty one when there is none or it does not parse.
 */
fun String?.convertOrCreateDoc(): Node = this?.let { safelyParseContent(adfSchema, it) } ?: emptyDoc

fun convertOrCreateDoc(json: String?): Node = json.convertOrCreateDoc()

fun Content?.convertOrCreateDoc(): Node = this?.toJson().convertOrCreateDoc()

/**
 * The document as ADF JSON.
 */
fun Node.toJsonString(): String = toJSON().toString()
