/*
 * Uses reflection to read a ZoomEngine's private scale detector field and then that detector's
 * listener field, returning the OnScaleGestureListener found there, or null when any step fails.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document;

import android.view.ScaleGestureDetector;

import com.otaliastudios.zoom.ZoomEngine;

import java.lang.reflect.Field;

class ReflectionHelper {
    static ScaleGestureDetector.OnScaleGestureListener getScaleDetectorListenerUsingReflection(ZoomEngine zoomEngine) {
        try {
            // getDeclaredField searches only the runtime class of zoomEngine, so a field held by a
            // superclass, or one under another name, throws and ends in null.
            Field scaleDetectorField = zoomEngine.getClass().getDeclaredField("mScaleDetector");
            scaleDetectorField.setAccessible(true);
            ScaleGestureDetector scaleDetector =
                    (ScaleGestureDetector) scaleDetectorField.get(zoomEngine);

            Field mListenerField = scaleDetector.getClass().getDeclaredField("mListener");
            mListenerField.setAccessible(true);
            return (ScaleGestureDetector.OnScaleGestureListener) mListenerField.get(scaleDetector);
        } catch (Exception ignored) {
            return null;
        }
    }
}
