/*
 * Kinds of indicator animation: changing, setting or removing a value.
 */
package com.atlassian.mobilekit.module.atlaskit.components

internal enum class TransitionType {
    BETWEEN_VALUES,
    SET_VALUE,
    REMOVE_VALUE
}
