/*
 * Plain data-class holder of the BaseFilter fields, compared by id, name and owner.
 */
package com.atlassian.android.jira.core.features.filter.data

data class BaseFilterImpl(override val id: String,
                          override val name: String,
                          override val owner: String?) : BaseFilter
