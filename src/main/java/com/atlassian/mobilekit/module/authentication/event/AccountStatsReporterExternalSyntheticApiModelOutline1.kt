package com.atlassian.mobilekit.module.authentication.event

/**
 * An empty class declaration with no members or behaviour.
 */
class `AccountStatsReporter$$ExternalSyntheticApiModelOutline1`
