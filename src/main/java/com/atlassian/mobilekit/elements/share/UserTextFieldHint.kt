/*
 * Recipient-field hints, each mapped to a string by ShareView.
 */
package com.atlassian.mobilekit.elements.share

enum class UserTextFieldHint {
    ENTER_NAME,
    ENTER_NAME_OR_EMAIL
}
