/*
 * Single-method callback that receives a URL string.
 */
package com.atlassian.mobilekit.renderer.core.render

interface OnUrlClickListener {
    fun onUrlClicked(url: String)
}
