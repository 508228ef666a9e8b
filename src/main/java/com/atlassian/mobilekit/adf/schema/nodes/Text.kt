package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.prosemirror.model.NodeSpec

/**
 * The spec of text nodes, which every schema holds under the name "text".
 */
val text: NodeSpec = NodeSpecImpl(group = "inline")
