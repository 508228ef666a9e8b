package com.atlassian.mobilekit.renderer.core.render

/**
 * Metadata a table cell hands to its children: they are rendered inside a table cell.
 */
class IsInsideTableCellMarker
