/*
 * An AppCompat view inflater that builds Material Components buttons, check boxes, radio buttons,
 * text views and auto-complete text views when the inflating context's theme sets
 * useMaterialViewInflater. Otherwise it falls back to the AppCompat widgets from the superclass.
 * The theme is checked for each widget, against the context passed in for that view.
 */
package com.atlassian.android.jira.core.common.internal.util.android

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatViewInflater
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView

import com.atlassian.jira.infrastructure.ui.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textview.MaterialTextView

@Keep
class JiraMaterialViewInflater : AppCompatViewInflater() {

    override fun createButton(context: Context, attrs: AttributeSet): AppCompatButton = if (useMaterialViewInflater(context)) {
        MaterialButton(context, attrs)
    } else {
        super.createButton(context, attrs)
    }

    override fun createCheckBox(context: Context, attrs: AttributeSet): AppCompatCheckBox = if (useMaterialViewInflater(context)) {
        MaterialCheckBox(context, attrs)
    } else {
        super.createCheckBox(context, attrs)
    }

    override fun createRadioButton(context: Context, attrs: AttributeSet): AppCompatRadioButton = if (useMaterialViewInflater(context)) {
        MaterialRadioButton(context, attrs)
    } else {
        super.createRadioButton(context, attrs)
    }

    override fun createTextView(context: Context, attrs: AttributeSet): AppCompatTextView = if (useMaterialViewInflater(context)) {
        MaterialTextView(context, attrs)
    } else {
        super.createTextView(context, attrs)
    }

    override fun createAutoCompleteTextView(context: Context, attrs: AttributeSet): AppCompatAutoCompleteTextView = if (useMaterialViewInflater(context)) {
        MaterialAutoCompleteTextView(context, attrs)
    } else {
        super.createAutoCompleteTextView(context, attrs)
    }

    /**
     * Not cached, because each call reads the theme of the context passed in, and that context can
     * differ from one view to the next.
     */
    private fun useMaterialViewInflater(context: Context) = context.getThemeBooleanOrDefault(R.attr.useMaterialViewInflater)
}
