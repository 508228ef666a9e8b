/*
 * Sealed root of every step the view model emits to observers.
 */
package com.atlassian.mobilekit.module.managebrowser.viewmodel

sealed class ManageBrowserSessionStep
