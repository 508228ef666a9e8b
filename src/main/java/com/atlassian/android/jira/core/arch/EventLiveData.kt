/*
 * A LiveData whose every value is an Event of Data.
 */
package com.atlassian.android.jira.core.arch

import androidx.lifecycle.LiveData

sealed class EventLiveData<Data : Any> : LiveData<Event<Data>>()
