package com.atlassian.mobilekit.editor

/**
 * What the editor needs to know about the scroll container it sits in, when that container is
 * outside the editor's own composition.
 */
interface ScrollInfoProvider {
    /**
     * Gap, in pixels, to leave above a node when scrolling it into view.
     */
    val scrollToTopPadding: Float

    /**
     * Top of the scroll viewport in window coordinates, or null while it isn't laid out.
     */
    fun verticalPositionInWindow(): Float?

    /**
     * Height of the scroll viewport, in pixels.
     */
    fun scrollViewHeight(): Float
}
