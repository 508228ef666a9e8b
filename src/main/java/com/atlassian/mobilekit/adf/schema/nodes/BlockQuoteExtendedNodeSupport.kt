/*
 * Block quote node support from the base class with withChange72 set to true.
 */
package com.atlassian.mobilekit.adf.schema.nodes

data object BlockQuoteExtendedNodeSupport : BaseBlockQuoteNodeSupport(withChange72 = true)
