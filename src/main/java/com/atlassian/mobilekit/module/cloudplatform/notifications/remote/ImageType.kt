/*
 * Avatar image kinds, each keeping a private lowercase text value.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

enum class ImageType(private val value: String) {
    User("user"), Unknown("unknown")
}
