package com.atlassian.mobilekit.dynamicconfig.impl.editor

// No-op change callback for string configs.
internal object StringNoopOnChange : (String) -> Unit {
    /**
     * Discards the value; edits made through this callback are lost.
     */
    override fun invoke(value: String) = Unit
}
