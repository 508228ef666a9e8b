package com.atlassian.mobilekit.module.emoji

/**
 * The emojis of one category, shown as one page of the picker.
 */
data class Group(val category: Category, val data: List<Emoji>)
