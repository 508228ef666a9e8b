/*
 * Shows one task issue field as a collapsible row with its summary, key, status, priority and type
 * icons, and an overflow menu of actions. initContainer must run first, because it creates the
 * binding that every bind method and getEditAnchor read. If the binding is missing, requireNotNull
 * throws IllegalStateException. The viewing, editing, loading and error states all go through
 * bindStateless, so the row looks the same in each state. The container keeps no active view and
 * ignores validation changes.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.presentation

import android.graphics.Paint
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.PopupMenu
import com.atlassian.android.jira.core.base.databinding.ViewFieldCollapsibleTaskBinding
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.TaskItem
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data.getTaskContent
import com.atlassian.android.jira.core.features.issue.common.field.text.status.DisplayStatusCategory
import com.atlassian.android.jira.core.features.issue.common.field.text.status.bindStatus
import com.atlassian.android.jira.core.common.internal.util.`object`.isNotNullOrBlank
import com.atlassian.android.jira.core.common.internal.util.getLayoutInflater
import com.atlassian.android.jira.core.common.internal.util.android.getThemeColor
import com.atlassian.android.jira.core.common.internal.util.image.load
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import javax.inject.Inject

/**
 * Handles display behaviour of task field.
 */
class TaskContainer @Inject constructor() : FieldContainer {
    override fun getActiveView(): View? = null
    override fun setActiveView(view: View?) {}

    /**
     * This is null until initContainer runs, and only this class sets it.
     */
    var binding: ViewFieldCollapsibleTaskBinding? = null
        private set

    override fun initContainer(parent: FieldView) {
        // The view is inflated without attaching it to the parent; setLayoutOnFieldView then
        // places it on the field view.
        binding = ViewFieldCollapsibleTaskBinding.inflate(parent.getLayoutInflater(), parent, false)

        val binding = requireNotNull(binding)

        parent.setLayoutOnFieldView(binding.root)
    }

    private fun bindStateless(field: IssueField) {
        val binding = requireNotNull(binding)
        val content = field.getTaskContent()

        // Tapping anywhere on the row passes the task to the content's openTask callback.
        binding.root.setOnClickListener {
            content.openTask(content.task)
        }

        val task = content.task

        binding.summary.text = task.summary
        // A DONE category draws the summary in the secondary color with strike-through. Any other
        // resolved category draws it in the primary color with no strike-through. Both effects are
        // set inside map, and map's result is thrown away, so they only run through the Optional's
        // own map.
        getDisplayStatusCategory(task.status)
            .map { it == DisplayStatusCategory.DONE }
            .apply {
                map {
                    val colorAttr = if (it) android.R.attr.textColorSecondary else android.R.attr.textColorPrimary
                    binding.summary.setTextColor(binding.summary.getThemeColor(colorAttr))

                    binding.summary.paintFlags = if (it) {
                        binding.summary.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    } else {
                        // Masking with the inverted flag clears only the strike-through bit and
                        // keeps every other paint flag as it was.
                        binding.summary.paintFlags and (Paint.STRIKE_THRU_TEXT_FLAG.inv())
                    }
                }
            }

        binding.key.text = task.key

        // The icon is hidden first and shown again only when the task has a priority.
        binding.priorityIv.visibility = GONE
        task.priority?.let {
            binding.priorityIv.visibility = VISIBLE
            binding.priorityIv.load(ImageModel.URL(it.iconUrl))
        }

        // The status label is always made visible, and its text and styling come from the task's
        // status.
        binding.statusLv.visibility = VISIBLE
        binding.statusLv.text = task.status.name
        binding.statusLv.bindStatus(task.status)

        populateMenu(content.task)

        // The type icon is hidden when its URL is null or blank, so a view reused for another task
        // does not keep an old icon.
        val iconUrl = task.issueType.icon
        if (!iconUrl.isNullOrBlank()) {
            binding.icon.load(ImageModel.URL(iconUrl))
            binding.icon.visibility = VISIBLE
        } else {
            binding.icon.visibility = GONE
        }
    }

    override fun bindAsViewing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) =
        bindStateless(field)

    override fun bindAsEditing(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) =
        bindStateless(field)

    override fun bindAsLoading(parent: FieldView, field: IssueField, request: EditRequest?, isCreating: Boolean) =
        bindStateless(field)

    override fun bindAsError(parent: FieldView, field: IssueField, request: EditRequest?, exception: Throwable?, isCreating: Boolean) =
        bindStateless(field)

    override fun getEditAnchor(): View = requireNotNull(binding).root

    /**
     * Nothing changes unless the task has a configuration. In that case a new PopupMenu is built
     * on each bind and the overflow button is shown.
     */
    private fun populateMenu(task: TaskItem) {
        val binding = requireNotNull(binding)
        val configuration = task.configuration
        if (configuration != null) {
            val menu = PopupMenu(binding.meatballs.context, binding.meatballs)
            // Every entry uses group 0 and id 0, so only the order tells entries apart. For
            // example, the item at index 2 gets order 2, and a click on it looks up
            // configuration.items[2].
            configuration.items.forEachIndexed { index, item ->
                menu.menu.add(0, 0, index, item.titleRes)
            }

            // The menu item's order is the index of the configured item
            menu.setOnMenuItemClickListener {
                val action = configuration.items[it.order]

                action.action(task)
                // Returning true marks the click as handled.
                return@setOnMenuItemClickListener true
            }

            binding.meatballs.setOnClickListener { menu.show() }
            binding.meatballs.visibility = VISIBLE
        }
    }

    override fun onValidationStateChanged(result: ValidationResult) {}
}
