package com.atlassian.mobilekit.fabric.common

import java.util.UUID

/**
 * Makes random ids, such as the local ids of tasks and decisions.
 */
class UUIDGenerator {

    fun next(): String = UUID.randomUUID().toString()
}
