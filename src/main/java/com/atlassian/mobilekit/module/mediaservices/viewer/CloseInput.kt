/*
 * Names two close inputs: a close button and a back button.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

enum class CloseInput {
    closeButton, backButton
}
