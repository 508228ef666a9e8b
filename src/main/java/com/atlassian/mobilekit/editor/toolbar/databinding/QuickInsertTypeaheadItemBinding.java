/*
 * Gives typed access to the quick insert typeahead row, whose layout root is itself a
 * SecureTextView. bind performs no child lookup: it casts the root and stores it both as the root
 * and as quickInsertTextView. inflate builds the row detached, optionally attaches it, then binds
 * it.
 */
package com.atlassian.mobilekit.editor.toolbar.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.atlassian.mobilekit.editor.toolbar.R;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

public final class QuickInsertTypeaheadItemBinding implements ViewBinding {
    @NonNull
    private final SecureTextView rootView;

    /**
     * Always the same object as rootView, because bind passes the cast root for both constructor
     * arguments.
     */
    @NonNull
    public final SecureTextView quickInsertTextView;

    private QuickInsertTypeaheadItemBinding(@NonNull SecureTextView rootView,
                                            @NonNull SecureTextView quickInsertTextView) {
        this.rootView = rootView;
        this.quickInsertTextView = quickInsertTextView;
    }

    @Override
    @NonNull
    public SecureTextView getRoot() {
        return rootView;
    }

    @NonNull
    public static QuickInsertTypeaheadItemBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent,
                                                          boolean attachToParent) {
        // Attaching only after inflation keeps the returned root as the text view itself.
        // attachToParent true with a null parent throws at addView.
        View view = inflater.inflate(R.layout.quick_insert_typeahead_item, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static QuickInsertTypeaheadItemBinding bind(@NonNull View rootView) {
        // The explicit check gives a NullPointerException that names the argument, before the cast
        // below would otherwise pass null through.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // If the layout root is not a SecureTextView, this cast throws a ClassCastException.
        SecureTextView view = (SecureTextView) rootView;
        return new QuickInsertTypeaheadItemBinding(view, view);
    }
}
