/*
 * Returns the same fixed message string each time it is invoked.
 */
package com.atlassian.mobilekit.editor

internal object UpdateInputSessionMessage : () -> String {
    override fun invoke(): String {
        return "Selection update crash."
    }
}
