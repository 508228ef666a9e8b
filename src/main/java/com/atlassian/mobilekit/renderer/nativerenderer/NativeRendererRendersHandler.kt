/*
 * Builds the handler that a native renderer consults for each kind of node: text, images,
 * mentions, media files, smart links, emoji, panels, code blocks and actions. One object answers
 * all these handler interfaces by delegating each one to a separate handler built from the same
 * constructor inputs. Mentions get a profile-card click behaviour only when a profile fetcher
 * factory is supplied. Otherwise they fall back to the default mention handler.
 */
package com.atlassian.mobilekit.renderer.nativerenderer

import android.content.Context
import android.text.Html
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.atlassian.mobilekit.androidextensions.resolveActivity
import com.atlassian.mobilekit.fabric.common.CloudConfig
import com.atlassian.mobilekit.module.actions.ActionRender
import com.atlassian.mobilekit.module.directory.model.Profile
import com.atlassian.mobilekit.module.editor.render.EmojiRender
import com.atlassian.mobilekit.module.editor.render.MediaFileRender
import com.atlassian.mobilekit.module.editor.render.MentionRender
import com.atlassian.mobilekit.module.editor.render.impl.EmojiGetter
import com.atlassian.mobilekit.module.mediaservices.viewer.api.MediaViewer
import com.atlassian.mobilekit.module.mentions.Mention
import com.atlassian.mobilekit.module.mentions.MentionClickListener
import com.atlassian.mobilekit.module.profiles.ProfileCardBuilder
import com.atlassian.mobilekit.module.profiles.model.OnProfileActionClickListener
import com.atlassian.mobilekit.module.profiles.model.ProfileFetcherFactory
import com.atlassian.mobilekit.renderer.core.render.CodeBlockRender
import com.atlassian.mobilekit.renderer.core.render.ImageRender
import com.atlassian.mobilekit.renderer.core.render.OnUrlClickListener
import com.atlassian.mobilekit.renderer.core.render.PanelRender
import com.atlassian.mobilekit.renderer.core.render.TextRender
import com.atlassian.mobilekit.renderer.core.render.smartlink.SmartLinkRender
import kotlinx.coroutines.CoroutineScope

/**
 * A single type that satisfies every render handler interface, so one instance can be handed to
 * all the renders.
 */
interface NativeRendererRendersHandler :
    TextRender.Handler,
    ImageRender.Handler,
    MentionRender.Handler,
    MediaFileRender.Handler,
    SmartLinkRender.Handler,
    EmojiRender.Handler,
    PanelRender.Handler,
    CodeBlockRender.Handler,
    ActionRender.Handler {
    companion object {
        /**
         * Lets callers write NativeRendererRendersHandler(...) as if it were a constructor, while
         * the concrete class stays private.
         */
        operator fun invoke(
            context: Context,
            imageGetter: Html.ImageGetter?,
            emojiGetter: EmojiGetter?,
            cloudConfig: CloudConfig?,
            nativeRendererConfig: NativeRendererConfig,
            profileFetcherFactory: ProfileFetcherFactory?,
            scope: CoroutineScope,
            mediaViewer: MediaViewer?,
        ): NativeRendererRendersHandler = NativeRendererRendersHandlerImpl(
            context,
            imageGetter,
            emojiGetter,
            cloudConfig,
            nativeRendererConfig,
            profileFetcherFactory,
            scope,
            mediaViewer,
        )
    }

    /**
     * Uses Kotlin class delegation: each interface is forwarded to its own handler, built once at
     * construction. The emojiGetter and nativeRendererConfig are passed to several delegates, so
     * emoji and panel rendering share one emoji source. Both are also exposed here as overriding
     * properties instead of being taken from any delegate.
     */
    private class NativeRendererRendersHandlerImpl(
        context: Context,
        imageGetter: Html.ImageGetter?,
        override val emojiGetter: EmojiGetter?,
        cloudConfig: CloudConfig?,
        override val nativeRendererConfig: NativeRendererConfig,
        profileFetcherFactory: ProfileFetcherFactory?,
        scope: CoroutineScope,
        mediaViewer: MediaViewer?,
    ) :
        NativeRendererRendersHandler,
        TextRender.Handler by TextRender.DefaultHandler(nativeRendererConfig),
        ImageRender.Handler by ImageRender.DefaultHandler(context, imageGetter),
        MentionRender.Handler by getMentionRenderHandler(context, nativeRendererConfig, profileFetcherFactory),
        MediaFileRender.Handler by getMediaFileRenderHandler(context, mediaViewer),
        SmartLinkRender.Handler by SmartLinkRender.DefaultHandler(cloudConfig, nativeRendererConfig, scope),
        CodeBlockRender.Handler by CodeBlockRender.DefaultHandler(nativeRendererConfig, scope),
        EmojiRender.Handler by EmojiRender.DefaultHandler(emojiGetter),
        PanelRender.Handler by PanelRender.DefaultHandler(emojiGetter, nativeRendererConfig),
        ActionRender.Handler by ActionRender.DefaultHandler() {

        companion object {
            /**
             * A non-null factory selects the profile-card handler. A null factory selects
             * MentionRender.DefaultHandler, so mentions still render but do not open profile
             * cards.
             */
            fun getMentionRenderHandler(
                context: Context,
                nativeRendererConfig: NativeRendererConfig,
                profileFetcherFactory: ProfileFetcherFactory?,
            ): MentionRender.Handler = if (profileFetcherFactory != null) {
                MentionRenderProfileCardHandler(
                    context,
                    nativeRendererConfig,
                    profileFetcherFactory,
                )
            } else {
                MentionRender.DefaultHandler()
            }

            /**
             * The filmstrip listener receives the possibly null mediaViewer as given, and the
             * default media handler wraps it.
             */
            fun getMediaFileRenderHandler(context: Context, mediaViewer: MediaViewer?) = MediaFileRender.DefaultHandler(
                MediaFileRender.DefaultFilmstripItemListener(context, mediaViewer),
            )
        }

        /**
         * The setter is private and nothing in this class assigns the listener, so outside code
         * can read it but it stays null.
         */
        override var onUrlClickListener: OnUrlClickListener? = null
            private set
    }

    /**
     * Used only when a profile fetcher factory exists, which is why that parameter is non-null
     * here.
     */
    private class MentionRenderProfileCardHandler(
        context: Context,
        nativeRendererConfig: NativeRendererConfig,
        profileFetcherFactory: ProfileFetcherFactory,
    ) : MentionRender.Handler {
        /**
         * Starts as null. Because it is a var, the renderer or a caller can install a predicate
         * for the current user's own id later.
         */
        override var selfMention: ((String) -> Boolean)? = null

        /**
         * Created once per handler, so every mention click on this renderer goes through the same
         * listener instance.
         */
        override val mentionClickListener: MentionClickListener = ShowProfileCardClickListener(
            context,
            nativeRendererConfig,
            profileFetcherFactory,
        )
    }

    /**
     * Public, unlike the handler classes above, so it can be built directly with a non-null
     * factory.
     */
    class ShowProfileCardClickListener(
        private val context: Context,
        private val nativeRendererConfig: NativeRendererConfig,
        private val profileFetcherFactory: ProfileFetcherFactory,
    ) : MentionClickListener {
        override fun onMentionClick(
            id: String,
            text: String?,
            accessLevel: Mention.AccessLevel?,
            view: View,
        ) {
            // The config is read on every click, not at construction, so changing the flag affects
            // later clicks. Even when the flag is on, a card is shown only if the context resolves
            // to a FragmentActivity. Otherwise the click does nothing.
            if (!nativeRendererConfig.isShowProfileCardWhenMentionClickedEnabled) {
                return
            }

            (context.resolveActivity() as? FragmentActivity)?.let { activity ->
                ProfileCardBuilder.withConfig(
                    object : OnProfileActionClickListener {
                        // Actions chosen on the card have no effect in this listener. The card is
                        // built for the clicked mention's id and displayed on the resolved
                        // activity.
                        override fun onProfileActionClicked(action: Int, profile: Profile) {
                        }
                    },
                    profileFetcherFactory,
                ).withProfile(id).build().startDisplay(activity)
            }
        }
    }
}
