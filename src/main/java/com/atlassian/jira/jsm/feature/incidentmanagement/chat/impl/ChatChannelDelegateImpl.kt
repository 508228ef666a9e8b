/*
 * Provides an injectable chat channel delegate that has no members of its own.
 */
package com.atlassian.jira.jsm.feature.incidentmanagement.chat.impl

import com.atlassian.jira.jsm.feature.incidentmanagement.chat.ChatChannelDelegate
import javax.inject.Inject

class ChatChannelDelegateImpl @Inject constructor() : ChatChannelDelegate
