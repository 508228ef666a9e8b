/*
 * Dagger map key annotation that keys multibinding entries by a class.
 */
package com.atlassian.android.jira.core.arch

import dagger.MapKey
import kotlin.reflect.KClass

@MapKey
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val type: KClass<out Any>)
