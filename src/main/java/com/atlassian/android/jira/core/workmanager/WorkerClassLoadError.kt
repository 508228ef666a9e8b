/*
 * Wraps a failure to load a worker class, keeping its cause.
 */
package com.atlassian.android.jira.core.workmanager

class WorkerClassLoadError(cause: Throwable) : Throwable(cause)
