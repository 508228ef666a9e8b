package com.atlassian.mobilekit.module.authentication.devsettings

import androidx.compose.runtime.Composable

import com.atlassian.mobilekit.idcore.annotations.IdentityInternalApi

@IdentityInternalApi
/**
 * A developer setting that can be used by module consumers to provide extra controls in DevSettings.
 *
 * Each setting has an id, a tile and a body.
 */
interface DevSetting {
    /**
     * Identifies the setting; the tile and body below must be called from a composable scope.
     */
    val id: String

    @Composable
    fun getTile(): String

    @Composable
    fun invoke()
}
