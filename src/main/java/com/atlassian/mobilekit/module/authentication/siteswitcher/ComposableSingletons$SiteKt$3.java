/*
 * A shared composable function object that draws AddAccountBanner, passing
 * ComposableSingletons$SiteKt$3$1.INSTANCE as its first argument. The untyped invoke unboxes its
 * two arguments and forwards them to the typed one. ComposableSingletons$SiteKt wraps INSTANCE as
 * lambda_3 under the same key, 21472963, that the trace call here uses.
 */
package com.atlassian.mobilekit.module.authentication.siteswitcher;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

final class ComposableSingletons$SiteKt$3 extends Lambda implements Function2 {
    public static final ComposableSingletons$SiteKt$3 INSTANCE = new ComposableSingletons$SiteKt$3();

    @Override
    public Object invoke(Object composer, Object changed) {
        // A caller must pass a Composer and a Number, or these casts throw ClassCastException.
        invoke((Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // Skip recomposition when nothing relevant changed
        if ((changed & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(21472963, changed, -1,
                        "com.atlassian.mobilekit.module.authentication.siteswitcher.ComposableSingletons$SiteKt.lambda-3.<anonymous> (Site.kt:466)");
            }
            SiteKt.AddAccountBanner(ComposableSingletons$SiteKt$3$1.INSTANCE, null, composer, 6, 2);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
    }

    ComposableSingletons$SiteKt$3() {
        // Arity 2 matches the two arguments that Function2 takes.
        super(2);
    }
}
