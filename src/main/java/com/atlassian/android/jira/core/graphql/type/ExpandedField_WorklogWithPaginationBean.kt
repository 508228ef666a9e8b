/*
 * Declares the ExpandedField_WorklogWithPaginationBean object type, listing EditMeta and
 * ExpandableField as the interfaces it implements.
 */
package com.atlassian.android.jira.core.graphql.type

import com.apollographql.apollo3.api.ObjectType

class ExpandedField_WorklogWithPaginationBean {
  companion object {
    val type: ObjectType = ObjectType.Builder("ExpandedField_WorklogWithPaginationBean").interfaces(listOf(EditMeta.type,
        ExpandableField.type)).build()
  }
}
