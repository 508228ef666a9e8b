package com.atlassian.mobilekit.module.editor

/**
 * The list actions of the editor's toolbar; each toggle is named after one.
 */
enum class ListActionType {
    ordered,
    bullet,
    indentList,
    outdentList
}
