/*
 * Defines the node class that TaskListNodeSupport.create builds for taskList nodes. It adds
 * nothing to Node.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

open class TaskList(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>) : Node(type, attrs, content, marks)
