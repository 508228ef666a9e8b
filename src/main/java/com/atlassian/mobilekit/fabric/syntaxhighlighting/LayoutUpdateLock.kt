package com.atlassian.mobilekit.fabric.syntaxhighlighting

/**
 * A marker span set over the whole text while many spans are added at once, so that views watching the text can
 * hold back their updates until it is removed.
 */
class LayoutUpdateLock
