package com.atlassian.android.jira.core.features.backlog.data

/**
 * Applies multiple state transforms sequentially to the backlog inline create state.
 *
 * This class is used to apply multiple transformations to a DefaultBacklogInlineCreate.State in a sequential manner.
 * It takes an array of state transformation functions and applies them one by one to the initial state.
 *
 * @constructor Creates a composed state transform with the given state transformation functions.
 * @param transforms Array of functions that transform a DefaultBacklogInlineCreate.State.
 */
internal class ComposedStateTransform(
    private val transforms: Array<(DefaultBacklogInlineCreate.State) -> DefaultBacklogInlineCreate.State>,
) : (DefaultBacklogInlineCreate.State) -> DefaultBacklogInlineCreate.State {
    /**
     * Transforms run in array order, each receiving the previous result; an empty array returns
     * the input state unchanged.
     */
    override fun invoke(state: DefaultBacklogInlineCreate.State) = transforms.fold(state) { acc, f -> f(acc) }
}
