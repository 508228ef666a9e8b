package com.atlassian.jira.infrastructure.foldable

import android.content.Context
import android.util.AttributeSet

import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * The main screen's bottom navigation, laid out for foldable devices.
 */
class FoldableBottomNav @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BottomNavigationView(context, attrs)
