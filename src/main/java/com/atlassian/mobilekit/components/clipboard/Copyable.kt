package com.atlassian.mobilekit.components.clipboard

/**
 * A node that copies as plain text of its own, such as a mention's name.
 */
interface Copyable {
    val textToCopy: String?
}
