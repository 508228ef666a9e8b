/*
 * A Runnable that holds an event handler, editor state, configuration, view and reference, and on
 * each run passes all five unchanged to AdfEditorKt.reportRenderComplete.
 */
package com.atlassian.mobilekit.editor;

import android.view.View;

import com.atlassian.mobilekit.events.EditorEventHandler;

import kotlin.jvm.internal.Ref;

public final class RenderCompleteFrameCallback implements Runnable {
    public final EditorEventHandler handler;
    public final AdfEditorState state;
    public final AdfEditorConfiguration configuration;
    public final View view;
    /**
     * A Kotlin mutable holder, so any other holder of this same Ref sees the value it carries when
     * the report runs.
     */
    public final Ref.ObjectRef ref;

    public RenderCompleteFrameCallback(EditorEventHandler editorEventHandler, AdfEditorState adfEditorState, AdfEditorConfiguration adfEditorConfiguration, View view, Ref.ObjectRef objectRef) {
        this.handler = editorEventHandler;
        this.state = adfEditorState;
        this.configuration = adfEditorConfiguration;
        this.view = view;
        this.ref = objectRef;
    }

    @Override
    public final void run() {
        AdfEditorKt.reportRenderComplete(this.handler, this.state, this.configuration, this.view, this.ref);
    }
}
