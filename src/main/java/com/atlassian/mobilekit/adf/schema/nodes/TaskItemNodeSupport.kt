/*
 * Registers task item support with BaseTaskItemNodeSupport's behaviour left unchanged.
 */
package com.atlassian.mobilekit.adf.schema.nodes

data object TaskItemNodeSupport : BaseTaskItemNodeSupport()
