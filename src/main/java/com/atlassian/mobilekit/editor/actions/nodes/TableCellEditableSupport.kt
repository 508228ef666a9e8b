/*
 * Table cell editing support that reuses the generic table cell type behaviour unchanged.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.editor.TableOptions

internal class TableCellEditableSupport(options: TableOptions) :
    TableCellTypeEditableSupport<TableCell>(options)
