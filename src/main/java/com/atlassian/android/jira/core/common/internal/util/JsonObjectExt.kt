/*
 * Reads a key as a String, giving null when absent or non-string.
 */
package com.atlassian.android.jira.core.common.internal.util

import org.json.JSONObject

fun JSONObject.optNullableString(name: String) =
    if (has(name)) {
        get(name) as? String
    } else {
        null
    }
