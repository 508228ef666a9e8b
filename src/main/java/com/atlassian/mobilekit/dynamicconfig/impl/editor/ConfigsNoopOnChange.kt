package com.atlassian.mobilekit.dynamicconfig.impl.editor

import kotlinx.serialization.json.JsonArray

// No-op change callback for JSON array configs.
internal object ConfigsNoopOnChange : (JsonArray) -> Unit {
    /**
     * Ignores the array entirely; no change is recorded.
     */
    override fun invoke(value: JsonArray) = Unit
}
