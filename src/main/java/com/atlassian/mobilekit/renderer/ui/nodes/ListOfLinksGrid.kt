/*
 * Builds a list-of-links table as a function that is applied to a grid scope. It writes a header
 * row from the schema, then adds one cell for each schema property of each item, in schema order,
 * and picks the cell's composable by the field's type. Each row therefore holds exactly one cell
 * per header column.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.foundation.layout.Box
import com.atlassian.mobilekit.components.grid.GridScope
import com.atlassian.mobilekit.renderer.ui.utils.ListOfLinksField
import com.atlassian.mobilekit.renderer.ui.utils.ListOfLinksItem
import com.atlassian.mobilekit.renderer.ui.utils.ListOfLinksProperty

internal class ListOfLinksGrid(
    private val schema: List<ListOfLinksProperty>,
    private val items: List<ListOfLinksItem>
) : (GridScope) -> Unit {
    override fun invoke(grid: GridScope) {
        grid.loLHeader(schema)

        // With 2 items and 3 schema properties, this adds 6 cells after the header, filled row by
        // row.
        items.forEach { item ->
            schema.forEach { schemaValue ->
                val field = item.fields[schemaValue.key]
                grid.item {
                    when (field) {
                        is ListOfLinksField.Status -> LoLStatus(field)
                        is ListOfLinksField.String -> LoLString(field)
                        is ListOfLinksField.Date -> Date(field)
                        is ListOfLinksField.Datetime -> DateTime(field)
                        is ListOfLinksField.Link -> Link(field)
                        is ListOfLinksField.Icon -> LoLIcon(field)
                        is ListOfLinksField.Boolean -> LoLBoolean(field)
                        is ListOfLinksField.Number -> Number(field)
                        is ListOfLinksField.Tag -> Tag(field)
                        is ListOfLinksField.RichText -> RichText(field)
                        is ListOfLinksField.User -> User(field)
                        // Keep the cell in the grid even without a known field
                        else -> Box { }
                    }
                }
            }
        }
    }
}
