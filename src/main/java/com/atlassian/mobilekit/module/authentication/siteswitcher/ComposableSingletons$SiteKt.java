/*
 * Holds four composable lambdas, each built once when the class loads by wrapping one of the
 * numbered singleton objects with a fixed key and false as its second argument. The fields are
 * public, static and not final, and each getter reads its field at call time, so a field that has
 * been reassigned is what its getter returns.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposableSingletons$SiteKt {
    public static final ComposableSingletons$SiteKt INSTANCE = new ComposableSingletons$SiteKt();
    /**
     * lambda_1 through lambda_4 pair keys with singletons one to one; lambda_3 wraps the
     * AddAccountBanner object under the key that object also reports when tracing.
     */
    public static Function2<Composer, Integer, Unit> lambda_1 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(-445301900,
            false, ComposableSingletons$SiteKt$1.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_2 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1458582617,
            false, ComposableSingletons$SiteKt$2.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_3 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(21472963,
            false, ComposableSingletons$SiteKt$3.INSTANCE);
    public static Function2<Composer, Integer, Unit> lambda_4 = (Function2<Composer, Integer, Unit>) (Function2) ComposableLambdaKt.composableLambdaInstance(1430482984,
            false, ComposableSingletons$SiteKt$4.INSTANCE);

    public final Function2<Composer, Integer, Unit> getLambda_1$auth_android_release() {
        return lambda_1;
    }

    public final Function2<Composer, Integer, Unit> getLambda_2$auth_android_release() {
        return lambda_2;
    }

    public final Function2<Composer, Integer, Unit> getLambda_3$auth_android_release() {
        return lambda_3;
    }

    public final Function2<Composer, Integer, Unit> getLambda_4$auth_android_release() {
        return lambda_4;
    }
}
