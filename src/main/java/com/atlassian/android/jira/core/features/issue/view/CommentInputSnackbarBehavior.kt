/*
 * Gives the generic snackbar behaviour its target view: the view with id input, found under the
 * receiver view.
 */
package com.atlassian.android.jira.core.features.issue.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.SnackbarBehavior

class CommentInputSnackbarBehavior(context: Context, attrs: AttributeSet) : SnackbarBehavior(context, attrs) {
    /**
     * The child argument is ignored; the lookup always starts from the receiver.
     */
    override fun View.getTargetView(child: View): View = findViewById<View>(R.id.input)
}
