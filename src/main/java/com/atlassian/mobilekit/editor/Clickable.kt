package com.atlassian.mobilekit.editor

/**
 * An item that reacts to taps even when the editor is read only, so its position is kept as it is
 * for editable content.
 */
interface Clickable
