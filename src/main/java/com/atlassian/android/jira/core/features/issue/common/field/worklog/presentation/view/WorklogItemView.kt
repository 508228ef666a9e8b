/*
 * Shows one worklog entry as a row with the author's avatar, the author name with the time spent,
 * the start date, an "edited" label and the entry's comment, which a Compose renderer draws.
 * `bind` fills the classic views directly and swaps in a new Compose state that `RendererContent`
 * reads, so the comment area recomposes on each bind. A popup menu on the more button sends edit
 * or delete requests, with the bound worklog, to the listener given through `setListener`. Call
 * `bind` before the menu can be used, because `onMenuItemClick` reads the `lateinit` worklog.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MenuItem
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.PopupMenu
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.AdfDocumentState
import com.atlassian.android.jira.core.features.issue.common.field.text.adf.getScreenName
import com.atlassian.android.jira.core.common.internal.util.android.JiraViewUtils
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.WorklogField
import com.atlassian.android.jira.core.features.issue.common.field.worklog.presentation.WorklogItemState
import com.atlassian.android.jira.core.features.issue.editor.JiraEditorComponent
import com.atlassian.android.jira.core.features.issue.IdOrKey
import com.atlassian.android.jira.core.features.issue.common.field.worklog.data.WorklogItem
import com.atlassian.jira.infrastructure.compose.ui.theme.JiraTheme
import com.atlassian.jira.infrastructure.editor.NativeRenderer
import com.atlassian.jira.infrastructure.editor.convertOrCreateDoc
import com.atlassian.android.common.ui.utils.ViewUtils
import com.atlassian.android.jira.core.common.internal.util.image.loadCircularAvatar
import com.atlassian.mobilekit.datakit.imageloader.ImageModel
import com.atlassian.mobilekit.renderer.ui.utils.isNotEmpty
import com.atlassian.mobilekit.servicelocator.ContextSearch
import com.google.common.base.Preconditions
import net.danlew.android.joda.DateUtils
import org.joda.time.DateTime

/**
 * Renders a [WorklogField.WorklogEntry].
 *
 * While the entry is in the [WorklogItemState.LOADING] state the menu button is disabled and the opacity
 * is reduced, so the user can tell that the entry is still being processed.
 */
internal class WorklogItemView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), PopupMenu.OnMenuItemClickListener {

    /**
     * These are the alpha values `bind` picks from: 0.5 for a LOADING entry and 1 for any other
     * state.
     */
    private val translucent = 0.5f
    private val opaque = 1f
    /**
     * These are the item ids given to the popup menu, and `onMenuItemClick` matches against them,
     * so the two must stay distinct.
     */
    private val editMenuOption = 1
    private val deleteMenuOption = 2

    /**
     * Each view is found on first access, which comes only after `init` has inflated the layout
     * into this view.
     */
    private val avatarIv by lazy { findViewById<ImageView>(R.id.avatar_iv) }
    private val timeSpentTv by lazy { findViewById<TextView>(R.id.time_spent_tv) }
    private val startedDateTv by lazy { findViewById<TextView>(R.id.started_date_tv) }
    private val editedLabelTv by lazy { findViewById<TextView>(R.id.edited_label_tv) }
    private val commentContainer by lazy { findViewById<ComposeView>(R.id.comment_container) }
    private val moreIv by lazy { findViewById<AppCompatImageView>(R.id.more_iv) }
    /**
     * The more button's touch area grows by `key_line_large` on the left and right and by
     * `key_line_med` on the top and bottom.
     */
    private val horizontalTouchAreaExpand by lazy {
        resources.getDimensionPixelSize(com.atlassian.jira.infrastructure.ui.R.dimen.key_line_large)
    }
    private val verticalTouchAreaExpand by lazy {
        resources.getDimensionPixelSize(com.atlassian.jira.infrastructure.ui.R.dimen.key_line_med)
    }

    /**
     * This stays null until `setListener` is called, and while it is null, menu clicks do nothing
     * and report false.
     */
    private var listener: WorklogItemActionListener? = null

    /**
     * `bind` assigns this, and a menu click before the first `bind` would throw because the
     * property is not initialised.
     */
    private lateinit var worklog: WorklogItem

    private lateinit var editorComponent: JiraEditorComponent

    /**
     * This is Compose snapshot state read by `RendererContent`, so assigning it in `setComment`
     * triggers a recomposition of the comment area.
     */
    private var state by mutableStateOf(AdfDocumentState())

    /**
     * The menu is built on the first tap of the more button, anchored to that button, with edit
     * first and delete second.
     */
    private val popup by lazy {
        PopupMenu(context, moreIv).apply {
            setOnMenuItemClickListener(this@WorklogItemView)
            gravity = Gravity.END
            menu.add(0, editMenuOption, 0, R.string.worklog_menu_edit)
            menu.add(0, deleteMenuOption, 0, R.string.worklog_menu_delete)
        }
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        LayoutInflater.from(context).inflate(R.layout.view_worklog_item, this, true)

        // Any open instance of the menu is closed before it is shown again.
        moreIv.setOnClickListener {
            popup.dismiss()
            popup.show()
        }

        val horizontalPadding = resources.getDimensionPixelSize(R.dimen.worklog_entry_item_horizontal_padding)
        val verticalPadding = resources.getDimensionPixelSize(R.dimen.worklog_entry_item_vertical_padding)
        setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)

        // This must follow the inflate call, because the Compose container is looked up in the
        // inflated layout.
        initComposeRenderer()
    }

    private fun initComposeRenderer() {
        // `RendererContent` reads `rendererDependencies` from this component, so it is assigned
        // before `setContent` installs the composable.
        editorComponent = ContextSearch.getDiContextAs(context, JiraEditorComponent::class.java)

        commentContainer.setContent {
            RendererContent()
        }

    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The method returns true only when a listener is set and the item id is one of the two
        // options.
        var result = false
        listener?.let { listener ->
            when (item.itemId) {
                editMenuOption -> {
                    this.listener?.onEditWorklog(worklog)
                    result = true
                }

                deleteMenuOption -> {
                    this.listener?.onDeleteWorklog(worklog)
                    result = true
                }
            }
        }
        return result
    }

    fun setListener(listener: WorklogItemActionListener) {
        this.listener = listener
    }

    fun bind(worklogEntry: WorklogField.WorklogEntry) {
        // Binding an entry with no worklog item throws `IllegalArgumentException` here.
        worklog = requireNotNull(worklogEntry.worklogItem)

        // The author's profile picture is loaded as a URL, and the default avatar drawable is used
        // when the author or the picture is null.
        avatarIv.loadCircularAvatar(
            worklog.author?.profilePicture?.let { url -> ImageModel.URL(url, null) }
                ?: ImageModel.Resource(com.atlassian.jira.infrastructure.compose.ui.R.drawable.jira_ic_user_avatar_default)
        )

        // Shows an empty name if author is null.
        timeSpentTv.text = resources.getString(
            R.string.worklog_time_spent_text,
            worklog.author?.name.orEmpty(), worklog.timeSpent
        )
        startedDateTv.text = formatStartDate(worklog.started)

        setComment(worklog)

        setEditedText(worklog)

        // Each bind enlarges the more button's hit area within this view by the lazily read
        // dimensions.
        JiraViewUtils.expandTouchArea(
            moreIv, this,
            verticalTouchAreaExpand,
            horizontalTouchAreaExpand,
            horizontalTouchAreaExpand,
            verticalTouchAreaExpand
        )

        // Any state other than LOADING re-enables the button and restores full opacity, which
        // undoes an earlier loading bind.
        val pendingMode = WorklogItemState.LOADING == worklogEntry.state
        val visibility = !pendingMode
        moreIv.isEnabled = visibility
        alpha = if (pendingMode) translucent else opaque
    }

    private fun setEditedText(worklog: WorklogItem) {
        // Equal created and updated times count as not edited, so the label shows only when
        // `updated` is strictly later.
        val isEdited = worklog.updated.isAfter(worklog.created)
        ViewUtils.visibleIf(isEdited, editedLabelTv)
    }

    /**
     * The date shows abbreviated with the time; for example, a start in the device's current year
     * omits the year, while one from any other year adds `FORMAT_SHOW_YEAR`.
     */
    private fun formatStartDate(startedDate: DateTime): String {
        Preconditions.checkNotNull(startedDate, "WorklogItemView::formatStartDate() dateTime cannot be null")
        val currentYear = DateTime.now().year
        val startDateYear = startedDate.year
        val formatFlags = DateUtils.FORMAT_SHOW_TIME or DateUtils.FORMAT_SHOW_DATE or
            DateUtils.FORMAT_ABBREV_ALL or if (startDateYear != currentYear) {
            DateUtils.FORMAT_SHOW_YEAR
        } else 0
        return DateUtils.formatDateTime(context, startedDate, formatFlags)
    }

    /**
     * A null or unparsable comment still yields a document through `convertOrCreateDoc`, and it is
     * paired with the worklog's issue id for the renderer.
     */
    private fun setComment(worklog: WorklogItem) {
        state = AdfDocumentState(
            document = worklog.comment.convertOrCreateDoc(),
            issueIdOrKey = IdOrKey.IssueIdOrKey.IssueId(worklog.issueId)
        )
    }

    /**
     * Provides interface which handles the following set of actions possible for the Worklog entry
     */
    interface WorklogItemActionListener {
        fun onEditWorklog(worklogItem: WorklogItem)
        fun onDeleteWorklog(worklogItem: WorklogItem)
    }

    @Composable
    private fun RendererContent() {
        // When the document is empty, the composable emits nothing, so the comment container stays
        // blank.
        if (state.document.isNotEmpty()) {
            JiraTheme {
                NativeRenderer(
                    rendererDependencies = editorComponent.rendererDependencies,
                    screenName = context.getScreenName(),
                    issueIdOrKey = state.issueIdOrKey,
                    document = state.document,
                    backgroundColor = Color.Transparent,
                    padding = PaddingValues(
                        top = 2.dp,
                        end = 16.dp,
                        bottom = 8.dp
                    ),
                )
            }
        }
    }
}
