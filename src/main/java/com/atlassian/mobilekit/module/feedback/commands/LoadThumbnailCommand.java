/*
 * Loads a stored screenshot by key and decodes it as a bitmap about a quarter of its width and
 * height, then passes the bitmap to the receiver through the base command. If no file exists for
 * the key, the receiver gets null. Decoding reads the bounds first and then decodes the pixels
 * with a power-of-two sample size.
 */
package com.atlassian.mobilekit.module.feedback.commands;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;

import com.atlassian.mobilekit.module.core.ImageStore;
import com.atlassian.mobilekit.module.core.Receiver;
import com.atlassian.mobilekit.module.core.UiNotifier;
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation;
import com.newrelic.agent.android.instrumentation.Instrumented;

import java.io.File;

/**
 * Decodes and loads a thumbnail of a screenshot previously saved in storage.
 */
@Instrumented
public class LoadThumbnailCommand extends AbstractCommand<Bitmap> {

    @NonNull
    private final ImageStore imageStore;

    @NonNull
    private final String screenshotKey;

    public LoadThumbnailCommand(@NonNull ImageStore imageStore, @NonNull String screenshotKey,
                                @NonNull Receiver<Bitmap> receiver, @NonNull UiNotifier uiNotifier) {
        super(receiver, uiNotifier);
        this.imageStore = imageStore;
        this.screenshotKey = screenshotKey;
    }

    @Override
    public void run() {
        File file = imageStore.getImage(screenshotKey);
        if (file == null) {
            updateReceiver(null);
        } else {
            final Bitmap thumbnail = decodeThumbnailFromFile(file.getAbsolutePath());
            updateReceiver(thumbnail);
        }
    }

    /**
     * Returns the largest power of two that keeps both halved dimensions at or above the request.
     * For example, 4000x3000 asked for 1000x750 gives halves of 2000x1500. The loop passes at 1
     * and 2, stops at 4 because 375 < 750, and returns 4.
     */
    private static int calculateInSampleSize(BitmapFactory.Options options, int reMediaWidth, int reqMediaHeight) {
        final int actualHeight = options.outHeight;
        final int actualWidth = options.outWidth;

        int inSampleSize = 1;

        if (actualHeight > reqMediaHeight || actualWidth > reMediaWidth) {

            final int halfHeight = actualHeight / 2;
            final int halfWidth = actualWidth / 2;

            while ((halfHeight / inSampleSize) >= reqMediaHeight &&
                (halfWidth / inSampleSize) >= reMediaWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    private static Bitmap decodeThumbnailFromFile(String path) {

        final BitmapFactory.Options options = new BitmapFactory.Options();
        // This bounds-only pass fills outWidth and outHeight without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactoryInstrumentation.decodeFile(path, options);
        // Asks for a quarter of each dimension. Halving twice reaches exactly that, so the sample
        // size usually comes out as 4.
        options.inSampleSize = calculateInSampleSize(options, options.outWidth / 4, options.outHeight / 4);
        options.inJustDecodeBounds = false;
        return BitmapFactoryInstrumentation.decodeFile(path, options);
    }
}
