/*
 * Singleton step emitted when started flow data has neither cancellation nor error.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel

object ManageBrowserSessionNoOp : ManageBrowserSessionStep()
