package com.atlassian.mobilekit.module.mediaservices.common.util

import java.util.UUID

object UUIDUtils {

    /**
     * True only if parsing succeeds and prints back the same text, ignoring case, so "1-2-3-4-5",
     * which fromString accepts, fails.
     */
    @JvmStatic
    fun isValidUuid(value: String?): Boolean =
        value != null && runCatching { UUID.fromString(value).toString().equals(value, ignoreCase = true) }.getOrDefault(false)

    @JvmStatic
    fun getRandomUuid(): String = UUID.randomUUID().toString()
}
