package com.atlassian.mobilekit.module.atlaskit.components.multiselect

/**
 * A MultiSelectQueryResult represents the possible result types of a suggestion query.
 * An implementation will usually call one of the construction methods
 * such as [items] rather than constructing one directly.
 */
class MultiSelectQueryResult private constructor(internal val resultType: ResultType) {
    /**
     * Sealed, so a when over resultType can cover Items and Groups exhaustively.
     */
    internal sealed class ResultType {
        class Items(val items: List<MultiSelectItem>) : ResultType()
        class Groups : ResultType() {
            /**
             * groups is lateinit with a private setter. Reading it before assignment throws
             * UninitializedPropertyAccessException.
             */
            lateinit var groups: List<MultiSelectGroup>
                private set
        }
    }

    companion object {
        /**
         * This is the only way to build a result, because the constructor is private.
         */
        fun items(items: List<MultiSelectItem>) = MultiSelectQueryResult(ResultType.Items(items))
    }
}
