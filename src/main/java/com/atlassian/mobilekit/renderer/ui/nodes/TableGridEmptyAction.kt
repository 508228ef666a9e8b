/*
 * A shared no-argument callback that does nothing when invoked.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

internal object TableGridEmptyAction : () -> Unit {
    override fun invoke() {
        // no action
    }
}
