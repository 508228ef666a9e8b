package com.atlassian.mobilekit.module.directory

import com.atlassian.mobilekit.module.directory.model.Profile

import java.util.concurrent.Future

/**
 * A completed Future may hold null instead of a Profile.
 */
interface UserDirectoryService {
    /**
     * Retrieve user profile.
     *
     * @param userId id of the user.
     * @return a piece of code that can be awaited.
     */
    fun getUser(userId: String): Future<Profile?>
}
