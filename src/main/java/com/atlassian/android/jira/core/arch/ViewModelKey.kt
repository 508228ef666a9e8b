package com.atlassian.android.jira.core.arch

import kotlin.reflect.KClass

/**
 * RUNTIME retention keeps the annotation readable through reflection.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class ViewModelKey(val type: KClass<out Any>)
