/*
 * Lists three join scenarios as plain constants that carry no data.
 */
package com.atlassian.mobilekit.adf.schema.commands

enum class ScenariosAllowed {
    JOIN_SIBLINGS,
    JOIN_DESCENDANT_TO_PARENT,
    JOIN_TO_SIBLING_DESCENDANT,
}
