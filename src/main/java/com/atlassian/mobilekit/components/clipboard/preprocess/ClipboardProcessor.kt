package com.atlassian.mobilekit.components.clipboard.preprocess

import com.atlassian.prosemirror.model.Fragment

/**
 * Used for preprocessing the ADF that is pasted in the edit state.
 */
interface ClipboardProcessor {
    /**
     * Main process which is invoked when the clipboard is pasted in.
     * @param fragment is the ADF fragment to transform
     */
    fun process(fragment: Fragment): Fragment
}
