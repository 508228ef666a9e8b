/*
 * Defines a node support as a node creator that also supplies a name and a spec.
 */
package com.atlassian.mobilekit.adf.schema

import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeCreator
import com.atlassian.prosemirror.model.NodeSpec

interface NodeSupport<T : Node> : NodeCreator<T> {
    val name: String
    val spec: NodeSpec
}
