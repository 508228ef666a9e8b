package com.atlassian.mobilekit.module.mentions

/**
 * Listener to be notified when a user clicks a displayed mention
 */
interface MentionClickListener
