/*
 * Chooses the board repository by board type: the next-gen repository when forNextGen is true,
 * otherwise the classic one.
 */
package com.atlassian.android.jira.core.features.board.data

import javax.inject.Inject

class DefaultBoardRepositoryFactory @Inject constructor(
        private val classicBoardRepository: ClassicBoardRepository,
        private val nextGenBoardRepository: NextGenBoardRepository
) : BoardRepositoryFactory {
    override fun getRepository(forNextGen: Boolean): BoardRepository = if (forNextGen) {
        nextGenBoardRepository
    } else {
        classicBoardRepository
    }
}
