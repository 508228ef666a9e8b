/*
 * Holds shared content blocks for grid items: a Box with centered Text for each header or cell,
 * plus two blocks that draw nothing. Each block is wrapped once by composableLambdaInstance and
 * cast to a plain Function type that also takes the Composer and an Int, so one instance can be
 * passed wherever such an item slot is expected. The object's fields initialize in declaration
 * order, so each private implementation val must stay above the var that wraps it.
 */
package com.atlassian.mobilekit.components.grid

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Suppressions cover the object name and the unchecked Function casts below.
 */
@Suppress("ClassName", "UNCHECKED_CAST")
object ComposableSingletonsGridKt {
    internal var lambda_1: Function3<GridItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1872817999, false, `ComposableSingletons$GridKt$1`.INSTANCE) as Function3<GridItemScope, Composer, Int, Unit>

    @JvmField
    var lambda_2: Function2<Composer, Int, Unit> =
        composableLambdaInstance(-526980963, false, `ComposableSingletons$GridKt$2`.INSTANCE) as Function2<Composer, Int, Unit>

    /**
     * A centered label with no padding, unlike the other filled items.
     */
    private val lambda3Impl: @Composable GridItemScope.() -> Unit = {
        Box {
            Text("Header 2x1", Modifier.align(Alignment.Center))
        }
    }

    @JvmField
    var lambda_3: Function3<GridItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1027635640, false, lambda3Impl) as Function3<GridItemScope, Composer, Int, Unit>

    private val lambda4Impl: @Composable GridItemScope.() -> Unit = {
        Box(Modifier.padding(8.dp)) {
            Text("Header 1x1", Modifier.align(Alignment.Center))
        }
    }

    @JvmField
    var lambda_4: Function3<GridItemScope, Composer, Int, Unit> =
        composableLambdaInstance(525462817, false, lambda4Impl) as Function3<GridItemScope, Composer, Int, Unit>

    /**
     * height(IntrinsicSize.Max) sizes the Box to the largest intrinsic height of its content, so
     * the long text below sets the item's height.
     */
    private val lambda5Impl: @Composable GridItemScope.() -> Unit = {
        Box(Modifier.padding(8.dp).height(IntrinsicSize.Max)) {
            Text("Cell 1x2 long content should overflow the row 1 2 3 4 5 6 7", Modifier.align(Alignment.Center))
        }
    }

    @JvmField
    var lambda_5: Function3<GridItemScope, Composer, Int, Unit> =
        composableLambdaInstance(-1284440768, false, lambda5Impl) as Function3<GridItemScope, Composer, Int, Unit>

    private val lambda6Impl: @Composable GridItemScope.() -> Unit = {
        Box(Modifier.padding(8.dp)) {
            Text("Cell 1x1 with long content", Modifier.align(Alignment.Center))
        }
    }

    @JvmField
    var lambda_6: Function3<GridItemScope, Composer, Int, Unit> =
        composableLambdaInstance(1200622943, false, lambda6Impl) as Function3<GridItemScope, Composer, Int, Unit>
}

/**
 * The item content that [ComposableSingletonsGridKt.lambda_1] wraps; it draws nothing.
 */
internal object `ComposableSingletons$GridKt$1` {
    /**
     * An empty block, so a slot given lambda_1 composes no UI.
     */
    private val content: @Composable GridItemScope.() -> Unit = {}

    // A getter, so no field named like the object's own instance field is made.
    val INSTANCE: @Composable GridItemScope.() -> Unit get() = content
}

/**
 * The content that [ComposableSingletonsGridKt.lambda_2] wraps; it draws nothing.
 */
internal object `ComposableSingletons$GridKt$2` {
    private val content: @Composable () -> Unit = {}

    /**
     * The same getter pattern as the first object, returning a shared empty block that takes no
     * receiver.
     */
    val INSTANCE: @Composable () -> Unit get() = content
}
