package com.atlassian.mobilekit.adf.schema.common

/**
 * Direction in which a node is joined.
 */
enum class JoinDirection(private val value: Int) {
    /**
     * LEFT carries 1, RIGHT -1; the value is private to the enum.
     */
    LEFT(1),
    RIGHT(-1),
}
