/*
 * Generic DAO contract for inserting, updating or deleting any number of entities.
 */
package com.atlassian.android.jira.core.common.internal.data

interface BaseEntityDao<T> {
    fun insert(vararg entities: T)
    fun update(vararg entities: T)
    fun delete(vararg entities: T)
}
