package com.atlassian.mobilekit.module.editor.content

/**
 * Reads documents from their JSON.
 */
object ContentParser {
    /**
     * The document in [json]; throws when it is not a document of a supported version.
     */
    fun fromJson(json: String): Content =
        Content.gson.fromJson(json, Content::class.java) ?: throw IllegalArgumentException("No document in the JSON")
}
