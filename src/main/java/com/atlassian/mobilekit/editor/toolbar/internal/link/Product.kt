/*
 * The two values currentProduct can detect from the package name.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.link

internal enum class Product {

    JIRA,
    CONFLUENCE
}
