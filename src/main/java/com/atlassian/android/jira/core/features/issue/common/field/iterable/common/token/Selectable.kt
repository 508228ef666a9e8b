/*
 * Contract for an object whose selected state can be read and changed.
 */
package com.atlassian.android.jira.core.features.issue.common.field.iterable.common.token

interface Selectable {

    var isSelected: Boolean
}
