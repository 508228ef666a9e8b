package com.atlassian.mobilekit.editor

import java.io.Serializable

/**
 * Allows to configure lists behaviour
 */
data class ListOptions(
    /**
     * Use the old list decorator implementation.
     */
    val useLegacyDecorator: Boolean = false,
) : Serializable
