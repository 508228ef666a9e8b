package com.atlassian.mobilekit.prosemirror

import com.atlassian.prosemirror.util.safeMode
import com.atlassian.prosemirror.util.verbose

/**
 * Sets the global ProseMirror flags when this object is first accessed.
 */
object InitProseMirror {
    /**
     * Runs once, on first access of the object. Later accesses change nothing.
     */
    init {
        verbose = false
        safeMode = true
    }
}
