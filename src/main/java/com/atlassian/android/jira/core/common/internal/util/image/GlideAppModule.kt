package com.atlassian.android.jira.core.common.internal.util.image

import android.content.Context
import com.atlassian.mobilekit.glideextensions.AtlassianGlideModule
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.atlassian.android.jira.core.common.internal.util.image.GlideModule
import com.bumptech.glide.load.model.GlideUrl
import dagger.android.HasAndroidInjector
import java.io.InputStream
import javax.inject.Inject

/**
 * GlideAppModule used to specify GlideCookiesSetupRequestInterceptor.
 *
 * <b>Warning!</b>
 * Glide IS CACHING NETWORK REQUESTS. Glide resource lifecycle != network lifecycle.
 * Before adding or changing ANYTHING to it's usages public API remember that network data can live in Glide cache and
 * used from it. After cache invalidation it will be fetched from network using yours interceptors.
 */
@com.bumptech.glide.annotation.GlideModule
class GlideAppModule : AtlassianGlideModule() {

    /**
     * Filled by the injector inside registerComponents; reading it before that throws, since it is
     * lateinit.
     */
    @Inject
    lateinit var modelLoaderFactory: GlideUrlLoaderFactory

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        super.registerComponents(context, glide, registry)

        (context.applicationContext as? HasAndroidInjector)?.run {
            // Injection must finish before the prepend below, which reads modelLoaderFactory. An
            // application without HasAndroidInjector fails fast here.
            androidInjector().inject(this@GlideAppModule)
        } ?: throw IllegalArgumentException("application does not implement HasAndroidInjector")
        // Prepended so this factory is tried before Glide's default loaders for GlideUrl.
        registry.prepend(GlideUrl::class.java, InputStream::class.java, modelLoaderFactory)
    }
}
