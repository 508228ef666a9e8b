/*
 * Gives subclasses a creation timestamp, defaulting to construction time in milliseconds.
 */
package com.atlassian.mobilekit.module.datakit.databasestore

abstract class BaseCreatable(var creationTimeMillis: Long = System.currentTimeMillis())
