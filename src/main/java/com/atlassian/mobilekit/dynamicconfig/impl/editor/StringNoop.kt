package com.atlassian.mobilekit.dynamicconfig.impl.editor

// Shared no-op callback for string configs.
internal object StringNoop : () -> Unit {
    /**
     * A stateless singleton, so every caller shares one instance.
     */
    override fun invoke() = Unit
}
