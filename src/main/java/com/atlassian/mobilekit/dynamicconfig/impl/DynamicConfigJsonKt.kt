/*
 * Shared JSON settings: indented output, fields with default values always written, and trailing
 * commas accepted.
 */
@file:JvmName("DynamicConfigJsonKt")

package com.atlassian.mobilekit.dynamicconfig.impl

import kotlinx.serialization.json.Json

internal val json: Json = Json {
    prettyPrint = true
    encodeDefaults = true
    allowTrailingComma = true
}
