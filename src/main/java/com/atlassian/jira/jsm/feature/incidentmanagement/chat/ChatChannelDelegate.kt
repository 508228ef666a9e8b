package com.atlassian.jira.jsm.feature.incidentmanagement.chat

/**
 * The chat channel actions of an incident issue's screen.
 */
interface ChatChannelDelegate
