/*
 * Block quote node support from the base class with withChange72 set to false.
 */
package com.atlassian.mobilekit.adf.schema.nodes

data object BlockQuoteNodeSupport : BaseBlockQuoteNodeSupport(withChange72 = false)
