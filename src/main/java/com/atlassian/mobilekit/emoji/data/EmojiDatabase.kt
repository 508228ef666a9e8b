/*
 * An abstract RoomDatabase subclass that declares no members of its own.
 */
package com.atlassian.mobilekit.emoji.data

import androidx.room.RoomDatabase

abstract class EmojiDatabase : RoomDatabase()
