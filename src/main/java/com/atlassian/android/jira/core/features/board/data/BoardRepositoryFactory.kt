/*
 * Picks a BoardRepository implementation depending on a next-gen flag.
 */
package com.atlassian.android.jira.core.features.board.data

interface BoardRepositoryFactory {
    fun getRepository(forNextGen: Boolean): BoardRepository
}
