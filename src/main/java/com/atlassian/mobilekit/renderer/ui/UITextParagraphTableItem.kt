/*
 * Marks table items as text items whose node is a Table.
 */
package com.atlassian.mobilekit.renderer.ui

import com.atlassian.mobilekit.adf.schema.nodes.Table

interface UITextParagraphTableItem : UITextItem<Table>
