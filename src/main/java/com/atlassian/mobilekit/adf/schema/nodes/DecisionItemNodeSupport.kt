package com.atlassian.mobilekit.adf.schema.nodes

/**
 * Node support of decisionItem node.
 */
data object DecisionItemNodeSupport : BaseDecisionItemNodeSupport()
