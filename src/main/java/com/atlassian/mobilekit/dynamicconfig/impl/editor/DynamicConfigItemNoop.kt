/*
 * Does nothing when invoked; one shared instance serves every caller.
 */
package com.atlassian.mobilekit.dynamicconfig.impl.editor

// Shared no-op callback.
internal object DynamicConfigItemNoop : () -> Unit {
    override fun invoke() = Unit
}
