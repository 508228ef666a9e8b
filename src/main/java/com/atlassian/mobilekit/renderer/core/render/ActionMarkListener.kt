/*
 * Callback interface told the string of an action mark that was clicked.
 */
package com.atlassian.mobilekit.renderer.core.render

interface ActionMarkListener {
    fun onActionMarkClicked(actionMark: String)
}
