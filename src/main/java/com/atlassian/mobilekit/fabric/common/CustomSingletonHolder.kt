package com.atlassian.mobilekit.fabric.common

/**
 * Holds one instance, built by the creator given to the first [getInstance] call; later creators
 * are not used.
 */
open class CustomSingletonHolder<T : Any> {
    @Volatile private var instance: T? = null

    fun getInstance(creator: () -> T): T =
        instance ?: synchronized(this) {
            instance ?: creator().also { instance = it }
        }
}
