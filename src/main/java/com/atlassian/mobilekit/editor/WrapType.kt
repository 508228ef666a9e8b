/*
 * Lists two wrap types, one on the start side and one on the end side.
 */
package com.atlassian.mobilekit.editor

enum class WrapType {
    START_TOP,
    END_TOP,
}
