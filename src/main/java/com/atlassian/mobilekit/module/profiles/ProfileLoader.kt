/*
 * Loads one profile by id on the given coroutine context. Each call creates a fresh fetcher from
 * the factory, blocks on the future returned by fetchProfile, and turns the outcome into a Result.
 */
package com.atlassian.mobilekit.module.profiles

import com.atlassian.mobilekit.model.Result
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory

import java.util.concurrent.ExecutionException

import kotlinx.coroutines.withContext

import kotlin.coroutines.CoroutineContext

class ProfileLoader(
    private val factory: ProfileFetcherFactory,
    private val profileId: String,
    private val dispatcher: CoroutineContext
) {

    suspend fun load(): Result<Profile> {
        return withContext(dispatcher){
            try {
                // A null profile becomes Result.Error with an IllegalStateException. The blocking
                // get call is why this work runs inside withContext(dispatcher).
                factory.createProfileFetcher().fetchProfile(profileId).get()?.let { Result.Success(it) } ?: Result.Error(IllegalStateException("Loaded profile is null"))
            } catch (e: Exception){
                // Only ExecutionException, InterruptedException and IllegalStateException
                // (including its subclasses) are logged and returned as Result.Error. Any other
                // exception propagates out of load.
                when (e) {
                    is ExecutionException, is InterruptedException, is IllegalStateException -> {
                        e.printStackTrace()
                        Result.Error(e)
                    }
                    else -> {
                        throw e
                    }
                }
            }
        }
    }
}
