package com.atlassian.mobilekit.editor

import java.io.Serializable

/**
 * @param enableCustomPanel allow inserting the Custom Panel nodes.
 */
data class PanelOptions(
    val enableEdit: Boolean = true,
    private val enableCustomPanel: Boolean = false,

    /**
     * if [enableCustomPanel] is true and this property is true, Custom Panel new nodes can be configured.
     */
    val enableCustomPanelEdit: Boolean = false,
) : Serializable
