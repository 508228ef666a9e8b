/*
 * Models the rows of a board picker list: board rows, header rows and a loading row, each carrying
 * an Id whose ItemType tells the kinds apart. Board rows are keyed by their board id, while header
 * and loading rows are keyed only by their ItemType.
 */
package com.atlassian.android.jira.core.features.board.data

sealed class BoardSearchItem {
    enum class ItemType(val id: Int) {
        BOARD_ITEM(-1),
        PROJECT_HEADER(-2),
        PERSONAL_HEADER(-3),
        RECENTS_HEADER(-4),
        LOADING(-5)
    }

    abstract val id: Id

    /**
     * Unchecked cast: calling it with a subtype the item is not throws ClassCastException.
     */
    inline fun <reified T : BoardSearchItem> toType() = this as T
    sealed class Id(val itemType: ItemType) {
        data class BoardItemId(val boardId: Long) : Id(ItemType.BOARD_ITEM)
        /**
         * A plain class, not a data class, so two HeaderItemIds with the same type compare by
         * reference and are not equal.
         */
        class HeaderItemId(type: ItemType) : Id(type)
    }

    data class BoardItem(
        val boardId: Long,
        val type: String,
        val name: String,
        val self: String,
        val moduleKey: String,
        val location: BoardLocationData,
        val sourceType: SourceType? = null
    ) : BoardSearchItem() {
        enum class SourceType { PROJECT, PROFILE, RECENTS, SEARCH }

        /**
         * Derived from boardId, so a board with boardId 42 gets BoardItemId(42), which equals any
         * other BoardItemId(42) because it is a data class.
         */
        override val id: Id = Id.BoardItemId(boardId)
    }

    data class HeaderItem(
        val type: ItemType,
        val name: String? = null
    ) : BoardSearchItem() {
        override val id: Id = Id.HeaderItemId(type)
    }

    data class LoadingItem(
        override val id: Id.HeaderItemId = Id.HeaderItemId(ItemType.LOADING)
    ) : BoardSearchItem()
}
