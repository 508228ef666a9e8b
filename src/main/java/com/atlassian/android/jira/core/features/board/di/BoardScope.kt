/*
 * A Dagger scope: bindings marked with it live once per board subcomponent.
 */
package com.atlassian.android.jira.core.features.board.di

import javax.inject.Scope

@Scope
@kotlin.annotation.Retention
annotation class BoardScope
