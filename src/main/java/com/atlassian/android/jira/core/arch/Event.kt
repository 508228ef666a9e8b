package com.atlassian.android.jira.core.arch

/**
 *  An event representation or live data. An event is a value that can be handled only once. After an update of this
 *  data has been handled. A Null event will be dispatched.
 *
 *  This ensures that actions only get executed once.
 */
sealed class Event<Data>
