/*
 * Declares an empty interface with no members for implementers to fulfil.
 */
package com.atlassian.mobilekit.emoji.data

interface EmojiDao
