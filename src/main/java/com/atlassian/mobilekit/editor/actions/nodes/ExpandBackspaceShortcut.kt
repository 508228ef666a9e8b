/*
 * Backspace shortcut for Expand nodes, built by passing the Expand class to BackspaceShortcut;
 * ExpandEditableSupport registers it.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Expand
import com.atlassian.mobilekit.editor.actions.BackspaceShortcut

object ExpandBackspaceShortcut : BackspaceShortcut(Expand::class)
