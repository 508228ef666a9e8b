package com.atlassian.android.jira.core.features.board.search

/**
 * Defines the origin of a board item to be loaded in the board selector list in the UI.
 *
 * 1. [Profile] denotes the board is located in the boards that are part of the user profile
 * 2. [Project] denotes the board is located inside a project on the remote instance
 * 3. [Search] denotes the board was found by a non-empty search query
 * 4. [Recent] denotes the board is a recently viewed one, shown for an empty query
 */
enum class BoardSource {
    /**
     * Profile and Project follow the board's location type; Recent and Search follow whether the
     * query is empty.
     */
    Profile, Project, Search, Recent
}
