package com.atlassian.mobilekit.dynamicconfig.impl.editor

// No-op change callback for string list configs.
internal object StringsNoopOnChange : (String) -> Unit {
    /**
     * Discards the value; edits made through this callback are lost.
     */
    override fun invoke(value: String) = Unit
}
