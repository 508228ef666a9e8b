package com.atlassian.mobilekit.module.emoji

/**
 * One source of emoji for the emoji list; called off the main thread, one fetcher after another.
 */
fun interface EmojiFetcher {
    fun fetch(): List<Emoji>
}
