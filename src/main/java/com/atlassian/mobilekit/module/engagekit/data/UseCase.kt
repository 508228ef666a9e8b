/*
 * A single runnable operation; the dialog calls start immediately after creating one.
 */
package com.atlassian.mobilekit.module.engagekit.data

interface UseCase {
    fun start()
}
