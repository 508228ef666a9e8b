/*
 * Base type that only keeps a reference to an item's view.
 */
package com.atlassian.android.jira.core.common.internal.util.android.adapter

import android.view.View

open class ViewHolder(val itemView: View)
