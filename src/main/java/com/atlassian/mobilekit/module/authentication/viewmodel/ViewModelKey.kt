package com.atlassian.mobilekit.module.authentication.viewmodel

import dagger.MapKey
import kotlin.annotation.AnnotationRetention.RUNTIME
import kotlin.reflect.KClass

/**
 * Map key that identifies a view model binding by the view model's class.
 *
 * @suppress
 */
@MapKey
@Retention(value = RUNTIME)
annotation class ViewModelKey(val type: KClass<*>)
