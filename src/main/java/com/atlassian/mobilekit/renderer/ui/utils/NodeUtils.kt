/*
 * Treats a node as empty only when it has no text content and no children.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import com.atlassian.prosemirror.model.Node

fun Node.isEmpty(): Boolean = textContent.isEmpty() && childCount == 0

fun Node.isNotEmpty(): Boolean = !isEmpty()
