/*
 * Singleton step emitted when flow data reports the session canceled.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel

object ManageBrowserSessionCanceled : ManageBrowserSessionStep()
