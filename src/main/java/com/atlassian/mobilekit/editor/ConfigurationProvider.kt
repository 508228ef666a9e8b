/*
 * Interface that returns a configuration typed by the requested class, or null.
 */
package com.atlassian.mobilekit.editor

import kotlin.reflect.KClass

interface ConfigurationProvider {
    fun <T : Any> configuration(clazz: KClass<T>): T?
}
