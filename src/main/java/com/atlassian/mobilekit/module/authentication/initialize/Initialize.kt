/*
 * One startup step, run through a suspending invoke operator.
 */
package com.atlassian.mobilekit.module.authentication.initialize

interface Initialize {
    suspend operator fun invoke()
}
