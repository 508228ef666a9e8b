/*
 * Describes how an image is transformed: None, or RoundedCorners, whose corner radius starts at
 * zero and can only be set inside that class.
 */
package com.atlassian.mobilekit.atlaskit.compose.components

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

public sealed class ImageTransformation {
    public object None : ImageTransformation()

    @SuppressWarnings("MagicNumber")
    public class RoundedCorners protected constructor() : ImageTransformation() {
        public var cornerRadius: Dp = 0.dp
            private set
    }
}
