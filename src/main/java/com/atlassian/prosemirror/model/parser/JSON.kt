package com.atlassian.prosemirror.model.parser

import kotlinx.serialization.json.Json

/**
 * The JSON reader and writer for documents; fields it does not know are skipped.
 */
val JSON: Json = Json {
    ignoreUnknownKeys = true
    isLenient = true
}
