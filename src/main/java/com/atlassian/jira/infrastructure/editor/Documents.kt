package com.atlassian.jira.infrastructure.editor

import com.atlassian.editor.media.MediaSupport.mediaItemsSupport
import com.atlassian.mobilekit.adf.schema.SchemaBuilder
import com.atlassian.mobilekit.editor.safelyParseContent
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.toJson
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.Schema

/**
 * The ADF schema with the media nodes that issue content holds (attachments, inline images).
 */
val jiraAdfSchema: Schema by lazy { SchemaBuilder.buildSchema(null) { mediaItemsSupport() } }

/**
 * A document with one empty paragraph.
 */
val emptyDoc: Node by lazy { requireNotNull(safelyParseContent(jiraAdfSchema, Content.emptyContentJSON())) }

/**
 * The document that the ADF JSON holds, or an empty one when there is none or it does not parse.
 */
fun String?.convertOrCreateDoc(): Node = this?.let { safelyParseContent(jiraAdfSchema, it) } ?: emptyDoc

@JvmName("convertOrCreateDocPlain")
fun convertOrCreateDoc(json: String?): Node = json.convertOrCreateDoc()

fun Content?.convertOrCreateDoc(): Node = this?.toJson().convertOrCreateDoc()

/**
 * The document as ADF JSON.
 */
fun Node.toJsonString(): String = toJSON().toString()
