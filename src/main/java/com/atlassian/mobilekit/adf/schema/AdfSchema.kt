package com.atlassian.mobilekit.adf.schema

import com.atlassian.prosemirror.model.Schema

/**
 * The schema of the default node and mark specs, with no editor configuration; built once, on first
 * use.
 */
val adfSchema: Schema by lazy { SchemaBuilder.buildSchema(null) {} }
