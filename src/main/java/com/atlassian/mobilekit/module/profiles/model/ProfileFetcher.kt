/*
 * Looks up a profile by id and returns a Future for the result. getFrom adapts a directory service
 * by passing each fetch straight to its getUser call.
 */
package com.atlassian.mobilekit.module.profiles.model

import com.atlassian.mobilekit.module.directory.UserDirectoryService
import com.atlassian.mobilekit.module.directory.model.Profile

import java.util.concurrent.Future

interface ProfileFetcher {
    fun fetchProfile(id: String): Future<Profile?>

    companion object {
        fun getFrom(directoryService: UserDirectoryService): ProfileFetcher {
            return object : ProfileFetcher {
                override fun fetchProfile(id: String): Future<Profile?> = directoryService.getUser(id)
            }
        }
    }
}
