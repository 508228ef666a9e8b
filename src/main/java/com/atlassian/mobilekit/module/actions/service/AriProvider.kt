package com.atlassian.mobilekit.module.actions.service

import com.atlassian.mobilekit.ari.Ari

/**
 * Gives the ARI of the object whose actions are updated.
 */
fun interface AriProvider {
    fun objectAri(): Ari
}
