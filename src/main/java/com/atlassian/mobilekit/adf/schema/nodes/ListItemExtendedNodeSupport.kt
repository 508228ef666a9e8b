/*
 * Singleton list item support built by passing true to BaseListItemNodeSupport.
 */
package com.atlassian.mobilekit.adf.schema.nodes

data object ListItemExtendedNodeSupport:
    BaseListItemNodeSupport(true)
