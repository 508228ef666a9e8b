package com.atlassian.mobilekit.dynamicconfig.impl.editor

import kotlinx.serialization.json.JsonElement

// Shared no-op callback taking a config key and its JSON value.
internal object DynamicConfigItemNoopKeyValue : (String, JsonElement) -> Unit {
    /**
     * Ignores both the key and the value; nothing is stored.
     */
    override fun invoke(key: String, value: JsonElement) = Unit
}
