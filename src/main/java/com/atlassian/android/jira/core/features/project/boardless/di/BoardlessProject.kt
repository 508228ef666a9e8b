/*
 * Dagger qualifier used to tell boardless-project bindings apart.
 */
package com.atlassian.android.jira.core.features.project.boardless.di

import javax.inject.Qualifier

@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class BoardlessProject
