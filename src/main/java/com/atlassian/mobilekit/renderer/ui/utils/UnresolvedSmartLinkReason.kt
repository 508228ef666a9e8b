/*
 * Reasons a smart link stays unresolved, each carrying a lowercase string form in string.
 */
package com.atlassian.mobilekit.renderer.ui.utils

enum class UnresolvedSmartLinkReason(val string: String) {
    PENDING("pending"),
    RESOLVING("resolving"),
    NOT_FOUND("not_found"),
    ERRORED("errored"),
    UNAUTHORIZED("unauthorized"),
    FORBIDDEN("forbidden"),
}
