/*
 * Singleton list item support built by passing false to BaseListItemNodeSupport.
 */
package com.atlassian.mobilekit.adf.schema.nodes

data object ListItemNodeSupport :
    BaseListItemNodeSupport(false)
