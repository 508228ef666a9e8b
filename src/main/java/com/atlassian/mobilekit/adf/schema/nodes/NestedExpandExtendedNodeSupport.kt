/*
 * Singleton nested expand support built by passing true to BaseNestedExpandNodeSupport.
 */
package com.atlassian.mobilekit.adf.schema.nodes

data object NestedExpandExtendedNodeSupport :
    BaseNestedExpandNodeSupport(true)
