package com.atlassian.mobilekit.dynamicconfig.impl.editor

// Shared no-op click callback for config rows.
internal object RowNoop : () -> Unit {
    /**
     * A stateless singleton, so clicking a row with it does nothing.
     */
    override fun invoke() = Unit
}
