/*
 * Checks that AuthStateJsonMapper writes an account profile to bytes and reads back an equal
 * profile, time zone and locale included. The mapper gets analytics built on unset experiments and
 * default timeouts.
 */
package com.atlassian.mobilekit.module.authentication.redux.storage

import com.atlassian.mobilekit.module.authentication.config.DynamicConfig
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.utils.Timeouts
import com.atlassian.mobilekit.testing.noOp
import org.junit.Assert.assertEquals
import org.junit.Test

class AuthStateJsonMapperTest {
    private val mapper = AuthStateJsonMapper(AuthAnalytics(noOp(), DynamicConfig(noOp(), Timeouts())))

    @Test
    fun aStoredProfileReadsBackWithItsTimeZoneAndLocale() {
        // The third field is null, so the round trip also has to keep a null value.
        val profile = AuthAccountProfile("Ann", "ann@example.net", null, "active", "atlassian", "Europe/Paris", "fr-FR")

        val bytes = mapper.toBytes(profile, AuthAccountProfile::class.java)

        assertEquals(profile, mapper.fromBytes(bytes, AuthAccountProfile::class.java))
    }
}
