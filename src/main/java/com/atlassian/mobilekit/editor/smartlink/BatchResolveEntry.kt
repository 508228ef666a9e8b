/*
 * Pairs an integer status with a JSON object body for one result.
 */
package com.atlassian.mobilekit.editor.smartlink

import androidx.annotation.Keep
import com.google.gson.JsonObject

@Keep
public data class BatchResolveEntry(val status: Int, val body: JsonObject)
