/*
 * Records a field's parse target; a null contentType means the content is not parsed.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.data

import java.lang.reflect.Type

data class TypeInfo(val contentType: Type?) {
    val renderedType: Type = String::class.java
}
