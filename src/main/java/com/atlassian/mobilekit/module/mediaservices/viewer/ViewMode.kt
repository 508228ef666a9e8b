/*
 * The two view modes, fullscreen and normal; constant names are lowercase.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer

enum class ViewMode {
    fullscreen,
    normal
}
