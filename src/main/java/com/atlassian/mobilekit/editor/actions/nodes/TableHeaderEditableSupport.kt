/*
 * Editing support for table header cells, built on the cell-type editable support configured by
 * the given table options.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.TableHeader
import com.atlassian.mobilekit.editor.TableOptions

internal class TableHeaderEditableSupport(options: TableOptions) :
    TableCellTypeEditableSupport<TableHeader>(options)
