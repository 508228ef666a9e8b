/*
 * Three options: only direct, only indirect, or all.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.remote

enum class Direct {
    DirectOnly, IndirectOnly, All
}
