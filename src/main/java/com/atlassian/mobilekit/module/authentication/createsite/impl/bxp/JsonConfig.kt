package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import kotlinx.serialization.json.JsonBuilder

/** Reads the provisioning services' answers, skipping the fields the app does not use. */
internal fun JsonBuilder.jsonConfig() {
    ignoreUnknownKeys = true
}
