/*
 * Single-method callback that is handed a content JSON string.
 */
package com.atlassian.mobilekit.hybrid.core

interface OnContentJsonChangeListener {
    fun onContentJsonChanged(contentJson: String)
}
