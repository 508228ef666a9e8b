/*
 * View binding for the bottom sheet layout: inflate builds the view tree and bind finds the close
 * button and the container by id, throwing when either is missing. The root view must be a
 * LinearLayout, since bind casts it.
 */
package com.atlassian.mobilekit.editor.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.atlassian.mobilekit.editor.core.R;

/**
 * Binds bottom_sheet_dialog: a close button above the container that takes the sheet's content.
 */
public final class BottomSheetDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView bottomSheetCloseButton;

    @NonNull
    public final LinearLayout bottomSheetContainer;

    /**
     * Private, so instances come only from bind, after both views have been found.
     */
    private BottomSheetDialogBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView bottomSheetCloseButton, @NonNull LinearLayout bottomSheetContainer) {
        this.rootView = rootView;
        this.bottomSheetCloseButton = bottomSheetCloseButton;
        this.bottomSheetContainer = bottomSheetContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the XML root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the view afterwards, so passing attachToParent as
        // true needs a non-null parent.
        View root = inflater.inflate(R.layout.bottom_sheet_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BottomSheetDialogBinding bind(@NonNull View rootView) {
        int id;
        // A missing view breaks out of this labeled block at once, with id still holding that
        // view's id for the error.
        missingId: {
            id = R.id.bottom_sheet_close_button;
            ImageView bottomSheetCloseButton = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetCloseButton == null) {
                break missingId;
            }

            id = R.id.bottom_sheet_container;
            LinearLayout bottomSheetContainer = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheetContainer == null) {
                break missingId;
            }

            return new BottomSheetDialogBinding((LinearLayout) rootView, bottomSheetCloseButton,
                    bottomSheetContainer);
        }
        // Turns the missing id into its resource name, in the package:type/entry form, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
