package com.atlassian.mobilekit.module.mentions

import android.view.View

/**
 * Listener to be notified when a user clicks a displayed mention
 */
interface MentionClickListener {
    fun onMentionClick(id: String, text: String?, accessLevel: Mention.AccessLevel?, view: View)
}
