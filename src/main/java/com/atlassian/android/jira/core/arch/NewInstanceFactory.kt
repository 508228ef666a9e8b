/*
 * Shares one NewInstanceFactory, the default factory for the view-model helpers.
 */
package com.atlassian.android.jira.core.arch

import androidx.lifecycle.ViewModelProvider

object NewInstanceFactory : ViewModelProvider.NewInstanceFactory()
