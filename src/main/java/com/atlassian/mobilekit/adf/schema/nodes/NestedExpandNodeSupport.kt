/*
 * Singleton nested expand support built by passing false to BaseNestedExpandNodeSupport.
 */
package com.atlassian.mobilekit.adf.schema.nodes

data object NestedExpandNodeSupport :
    BaseNestedExpandNodeSupport(false)
