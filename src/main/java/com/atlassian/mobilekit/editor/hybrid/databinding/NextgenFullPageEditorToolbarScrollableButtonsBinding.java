/*
 * Gives typed references to the views of an editor toolbar layout whose root is a LinearLayout:
 * formatting and insert buttons, two ViewStubs for indent and outdent, and the container. bind
 * looks up each child by resource ID in a fixed order. At the first one not found, it leaves a
 * labeled block and throws a NullPointerException naming that ID. The root view serves both as
 * getRoot's result and as actionsContainer. Callers inflate the layout themselves and pass its
 * root to bind.
 */
package com.atlassian.mobilekit.editor.hybrid.databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.hybrid.R;
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView;
import com.atlassian.mobilekit.fabric.toolbar.TooltipImageView;

public final class NextgenFullPageEditorToolbarScrollableButtonsBinding implements ViewBinding {
    private final LinearLayout rootView;

    public final TooltipImageView actionAction;

    public final CheckableImageView actionBold;

    public final CheckableImageView actionBulletList;

    public final TooltipImageView actionEmoji;

    public final TooltipImageView actionGallery;

    /**
     * This holds the ViewStub itself; once inflated, a stub leaves the hierarchy, so this field
     * does not point at the inflated view.
     */
    public final ViewStub actionIndentStub;

    public final TooltipImageView actionInsertFile;

    public final CheckableImageView actionItalic;

    public final TooltipImageView actionLink;

    public final TooltipImageView actionMention;

    public final CheckableImageView actionOrderList;

    public final ViewStub actionOutdentStub;

    public final TooltipImageView actionPhoto;

    /**
     * This is the same object as rootView, because bind casts the root rather than looking up a
     * child.
     */
    public final LinearLayout actionsContainer;

    /**
     * section2VerticalDivider is accepted but not stored, so the divider is reachable only through
     * the root view.
     */
    private NextgenFullPageEditorToolbarScrollableButtonsBinding(
        LinearLayout rootView, TooltipImageView actionAction,
        CheckableImageView actionBold, CheckableImageView actionBulletList,
        TooltipImageView actionEmoji, TooltipImageView actionGallery,
        ViewStub actionIndentStub, TooltipImageView actionInsertFile,
        CheckableImageView actionItalic, TooltipImageView actionLink,
        TooltipImageView actionMention, CheckableImageView actionOrderList,
        ViewStub actionOutdentStub, TooltipImageView actionPhoto,
        LinearLayout actionsContainer, View section2VerticalDivider) {
        this.rootView = rootView;
        this.actionAction = actionAction;
        this.actionBold = actionBold;
        this.actionBulletList = actionBulletList;
        this.actionEmoji = actionEmoji;
        this.actionGallery = actionGallery;
        this.actionIndentStub = actionIndentStub;
        this.actionInsertFile = actionInsertFile;
        this.actionItalic = actionItalic;
        this.actionLink = actionLink;
        this.actionMention = actionMention;
        this.actionOrderList = actionOrderList;
        this.actionOutdentStub = actionOutdentStub;
        this.actionPhoto = actionPhoto;
        this.actionsContainer = actionsContainer;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static NextgenFullPageEditorToolbarScrollableButtonsBinding bind(View rootView) {
        // Holds the ID of the lookup in progress so that, after a break, the error message below
        // can name the view that was missing.
        int id;
        // Any break out of this block skips the return and lands on the throw after it.
        missingId:
        {
            id = R.id.actionAction;
            // findViewById searches rootView and its descendants, and the assignment casts the
            // result, so a view of another class under this ID throws ClassCastException instead
            // of the missing-view error.
            TooltipImageView actionAction = rootView.findViewById(id);
            if (actionAction == null) {
                break missingId;
            }

            id = R.id.actionBold;
            CheckableImageView actionBold = rootView.findViewById(id);
            if (actionBold == null) {
                break missingId;
            }

            id = R.id.actionBulletList;
            CheckableImageView actionBulletList = rootView.findViewById(id);
            if (actionBulletList == null) {
                break missingId;
            }

            id = R.id.actionEmoji;
            TooltipImageView actionEmoji = rootView.findViewById(id);
            if (actionEmoji == null) {
                break missingId;
            }

            id = R.id.actionGallery;
            TooltipImageView actionGallery = rootView.findViewById(id);
            if (actionGallery == null) {
                break missingId;
            }

            // A stub that was already inflated before bind has left the hierarchy, so binding
            // after inflating it can end here.
            id = R.id.actionIndentStub;
            ViewStub actionIndentStub = rootView.findViewById(id);
            if (actionIndentStub == null) {
                break missingId;
            }

            id = R.id.actionInsertFile;
            TooltipImageView actionInsertFile = rootView.findViewById(id);
            if (actionInsertFile == null) {
                break missingId;
            }

            id = R.id.actionItalic;
            CheckableImageView actionItalic = rootView.findViewById(id);
            if (actionItalic == null) {
                break missingId;
            }

            id = R.id.actionLink;
            TooltipImageView actionLink = rootView.findViewById(id);
            if (actionLink == null) {
                break missingId;
            }

            id = R.id.actionMention;
            TooltipImageView actionMention = rootView.findViewById(id);
            if (actionMention == null) {
                break missingId;
            }

            id = R.id.actionOrderList;
            CheckableImageView actionOrderList = rootView.findViewById(id);
            if (actionOrderList == null) {
                break missingId;
            }

            id = R.id.actionOutdentStub;
            ViewStub actionOutdentStub = rootView.findViewById(id);
            if (actionOutdentStub == null) {
                break missingId;
            }

            id = R.id.actionPhoto;
            TooltipImageView actionPhoto = rootView.findViewById(id);
            if (actionPhoto == null) {
                break missingId;
            }

            // This is an unchecked cast, so a root that is not a LinearLayout throws
            // ClassCastException before the divider lookup runs.
            LinearLayout actionsContainer = (LinearLayout) rootView;

            // The divider is required even though no field keeps it; a layout without it fails
            // binding here.
            id = R.id.section2VerticalDivider;
            View section2VerticalDivider = rootView.findViewById(id);
            if (section2VerticalDivider == null) {
                break missingId;
            }

            return new NextgenFullPageEditorToolbarScrollableButtonsBinding((LinearLayout) rootView,
                actionAction, actionBold, actionBulletList, actionEmoji, actionGallery,
                actionIndentStub, actionInsertFile, actionItalic, actionLink, actionMention,
                actionOrderList, actionOutdentStub, actionPhoto, actionsContainer,
                section2VerticalDivider);
        }
        // getResourceName turns the numeric ID into its package:type/entry name; for example, if
        // actionLink is absent, the message ends with the package's id/actionLink name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
