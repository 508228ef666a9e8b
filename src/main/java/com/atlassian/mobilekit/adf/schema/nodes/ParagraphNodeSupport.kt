/*
 * Paragraph support that uses BaseParagraphNodeSupport's behaviour unchanged.
 */
package com.atlassian.mobilekit.adf.schema.nodes

data object ParagraphNodeSupport : BaseParagraphNodeSupport()
