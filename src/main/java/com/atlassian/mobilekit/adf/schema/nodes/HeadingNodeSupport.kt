/*
 * Plain heading node type that takes all of its behaviour from BaseHeadingNodeSupport unchanged.
 */
package com.atlassian.mobilekit.adf.schema.nodes

data object HeadingNodeSupport : BaseHeadingNodeSupport()
