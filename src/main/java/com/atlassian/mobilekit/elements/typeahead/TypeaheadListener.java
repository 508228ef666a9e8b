package com.atlassian.mobilekit.elements.typeahead;

import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText;
import com.atlassian.mobilekit.module.editor.SelectionChangedEvent;

import rx.Observable;

/**
 * An editor that typeaheads can watch: its stream of selection changes and the view they attach to.
 */
public interface TypeaheadListener {

    Observable<SelectionChangedEvent> getTextInputStream();

    SecureEditText getEditorView();
}
