/*
 * Passes a clipboard fragment through an ordered chain of processors, each receiving the previous
 * one's output.
 */
package com.atlassian.mobilekit.components.clipboard

import com.atlassian.mobilekit.components.clipboard.preprocess.ClipboardProcessor
import com.atlassian.mobilekit.components.clipboard.preprocess.LinkClipboardProcessor
import com.atlassian.prosemirror.model.Fragment

class AdfClipboardManagerProcessor {
    @Suppress("MemberVisibilityCanBePrivate")
    private val processors = LinkedHashSet<ClipboardProcessor>()

    /**
     * The LinkedHashSet keeps registration order and ignores a processor registered twice. Here
     * the init block registers only the link processor.
     */
    init {
        register(LinkClipboardProcessor)
    }

    private fun register(processor: ClipboardProcessor) {
        processors.add(processor)
    }

    /**
     * With no processors, fold would return the input fragment unchanged.
     */
    fun process(fragment: Fragment): Fragment = processors.fold(fragment) { acc, processor ->
        processor.process(acc)
    }
}
