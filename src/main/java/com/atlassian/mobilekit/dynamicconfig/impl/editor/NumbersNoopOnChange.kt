package com.atlassian.mobilekit.dynamicconfig.impl.editor

// No-op change callback for number list configs.
internal object NumbersNoopOnChange : (String) -> Unit {
    /**
     * Discards the value; edits made through this callback are lost.
     */
    override fun invoke(value: String) = Unit
}
