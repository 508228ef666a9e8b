/*
 * Applies the shared item Backspace behaviour of ItemBackspaceShortcut to DecisionItem nodes.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.DecisionItem
import com.atlassian.mobilekit.editor.actions.ItemBackspaceShortcut

object DecisionBackspaceShortcut : ItemBackspaceShortcut(DecisionItem::class)
