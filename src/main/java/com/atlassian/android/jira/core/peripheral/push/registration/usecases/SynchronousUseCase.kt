/*
 * Blocking use-case contract: one parameter in, one result out, may throw IOException.
 */
package com.atlassian.android.jira.core.peripheral.push.registration.usecases

import java.io.IOException

internal interface SynchronousUseCase<P, R> {

    @Throws(IOException::class)
    fun execute(parameter: P): R

}
