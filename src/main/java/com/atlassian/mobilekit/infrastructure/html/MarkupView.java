package com.atlassian.mobilekit.infrastructure.html;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.atlassian.mobilekit.infrastructure.html.span.ClickableImageSpan;
import com.atlassian.mobilekit.infrastructure.html.span.MentionSpan;
import com.atlassian.mobilekit.infrastructure.html.span.OverridableUrlSpan;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView;

import org.xml.sax.Attributes;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.Subscription;
import rx.android.MainThreadSubscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;

/**
 * A specialized text view which render text containing HTML-like markup as a formatted text.
 * Clickable markup elements has corresponding click listener interfaces and corresponding setters.
 */
public abstract class MarkupView extends SecureTextView implements Drawable.Callback, AtlasHtml.MentionConfig,
        AtlasHtml.ImageConfig, AtlasHtml.LinkConfig {
    private static final String TAG = "MarkupView";

    private ClickableImageSpan.OnImageClickListener imageClickListener;
    private MentionSpan.OnMentionClickListener mentionClickListener;
    private OverridableUrlSpan.OnLinkClickListener linkClickListener;

    private HorizontalScrollManager scrollManager;
    private TableConfig tableConfig;
    private BehaviorSubject<Pair<CharSequence, TextView.BufferType>> textUpdates;
    private Subscription textSub;

    public MarkupView(final Context context) {
        this(context, null);
    }

    public MarkupView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MarkupView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        setMovementMethod(new AtlasHtmlMovementMethod(ViewConfiguration.get(context)));
        setHorizontallyScrolling(allowHorizontalScrolling());
    }

    /**
     * Sets the text and if {@link MarkupView#convertAsynchronously()} considers HTML conversion
     * a compute intensive task and must be put into background so that it uses
     * {@link MarkupView#getPlaceholderText(CharSequence, TextView.BufferType)}} as a text
     * placeholder during conversion.
     *
     * @param text  the input text.
     * @param type  the category of the buffer.
     */
    @Override
    public void setText(final CharSequence text, final TextView.BufferType type) {
        // The placeholder shows at once, the raw text waits in the subject, and conversion starts
        // only if the view is already attached. Otherwise onAttachedToWindow starts it.
        if (convertAsynchronously()) {
            super.setText(getPlaceholderText(text, type), type);
            updateText(text, type);
            takeLastTextUpdate();
        } else {
            // converting directly if we don't have to do it asynchronously
            try {
                // A failure is wrapped so the error handler gets the source text and buffer type,
                // as on the async path.
                super.setText(convertFromHtml(text), type);
            } catch (Exception ex) {
                doOnConversionError(new ConversionFailed(ex, text, type));
            }
        }
    }

    @Override
    public void invalidateDrawable(final Drawable drawable) {
        invalidate();
    }

    @Override
    public void scheduleDrawable(final Drawable drawable, final Runnable runnable, final long when) {
        postDelayed(runnable, when - SystemClock.uptimeMillis());
    }

    @Override
    public void unscheduleDrawable(final Drawable drawable, final Runnable runnable) {
        removeCallbacks(runnable);
    }

    @Override
    public boolean isSelf(final String userId) {
        String userHandle = getUserHandle();
        // The comparison ignores case. A null handle never matches.
        return userHandle != null && userHandle.equalsIgnoreCase(userId);
    }

    @Override
    public String getMentionClass() {
        // Mention elements are recognised by this class value, and their handle is read from the
        // attribute below.
        return "user-hover";
    }

    @Override
    public String getMentionHandleAttribute() {
        return "rel";
    }

    @Override
    public boolean isClickable(final String tagName, final Attributes attributes) {
        boolean clickable = true;
        final String classAttr = attributes.getValue("class");
        // This is a substring match, so any class containing "emoticon", such as "emoticon-smile",
        // makes the element non-clickable.
        if (classAttr != null && classAttr.contains("emoticon")) {
            clickable = false;
        }
        return clickable;
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // The scroll manager sees the event first. The superclass handles it only when horizontal
        // scrolling is off or the manager did not consume it.
        return allowHorizontalScrolling() && scrollManager.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        // The manager is rebuilt on every attach and dropped on detach, so it lives only while the
        // view is attached.
        scrollManager = new HorizontalScrollManager(this);
        super.onAttachedToWindow();
        // A detach clears textSub, so on reattach any text still pending (not yet marked consumed)
        // is converted again. An active subscription is not duplicated.
        if (textSub == null && convertAsynchronously()) {
            this.takeLastTextUpdate();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        scrollManager = null;
        // Stops any in-flight conversion. The pending text stays in the subject for the next
        // attach.
        if (textSub != null) {
            textSub.unsubscribe();
        }
        textSub = null;
        super.onDetachedFromWindow();
    }

    /**
     * Changes the table configuration that installs it object for table rendering.
     * @param tableConfig table configuration object, which holds rendering properties of the table.
     */
    public void setTableConfig(final TableConfig tableConfig) {
        this.tableConfig = tableConfig;
    }

    @Override
    public MentionSpan.OnMentionClickListener getMentionClickListener() {
        // These always return null, and the setters below store nothing, so spans get no click
        // listeners from this class.
        return null;
    }

    @Override
    public ClickableImageSpan.OnImageClickListener getImageClickListener() {
        return null;
    }

    @Override
    public OverridableUrlSpan.OnLinkClickListener getLinkClickListener() {
        return null;
    }

    /**
     * @return the custom {@link AtlasHtml.ImageGetter} to fetch images for the textview
     */
    @Override
    public abstract AtlasHtml.ImageGetter getImageGetter();

    /**
     * @return the handle of the viewing user, whose mentions are drawn apart, or null if unknown.
     */
    protected abstract String getUserHandle();

    /**
     * Scheduler where conversion is happening if convertAsynchronously flag is activated.
     */
    protected Scheduler getScheduler() {
        // Conversion runs on the IO pool by default. Override to choose another scheduler.
        return Schedulers.io();
    }

    /**
     * Accepts an image click listener; the listener is not stored.
     * @param listener  the listener for image clicks.
     */
    public void setImageClickListener(final ClickableImageSpan.OnImageClickListener listener) {
        // NOP
    }

    /**
     * Accepts a mention click listener; the listener is not stored.
     * @param listener  the listener for mention clicks.
     */
    public void setMentionClickListener(final MentionSpan.OnMentionClickListener listener) {
        // NOP
    }

    /**
     * Accepts a link click listener; the listener is not stored.
     * @param listener  the listener for link clicks.
     */
    public void setLinkClickListener(final OverridableUrlSpan.OnLinkClickListener listener) {
        // NOP
    }

    /**
     * @param text the input text.
     * @param type the category of the buffer.
     * @return text which is rendered in the view before the async conversion has finished.
     */
    protected abstract CharSequence getPlaceholderText(CharSequence text, TextView.BufferType type);

    /**
     * @param text the input text, or null if unknown.
     * @param type the category of the buffer, or null if unknown.
     * @return text which is rendered in the view when the conversion has failed.
     */
    protected abstract CharSequence getConversionErrorText(CharSequence text, TextView.BufferType type);

    /**
     * Pushes the text and its buffer type into {@link #textUpdates} for later conversion.
     *
     * @param text  the text to be rendered in the view.
     * @param type  the category of the buffer.
     */
    private void updateText(final CharSequence text, final TextView.BufferType type) {
        initTextUpdatesIfNeeded();
        // The subject keeps only the latest value, so a newer setText replaces text still waiting
        // for conversion.
        textUpdates.onNext(new Pair<>(text, type));
    }

    protected Spanned convertFromHtml(final CharSequence text) {
        return AtlasHtml.fromHtml(String.valueOf(text), this, this, tableConfig, this);
    }

    /**
     * Converts the last text from {@link #textUpdates} on {@link #getScheduler()} and renders the
     * result on the main thread, if the view is attached.
     */
    private void takeLastTextUpdate() {
        // When detached nothing is subscribed. The text waits in the subject until
        // onAttachedToWindow.
        if (ViewCompat.isAttachedToWindow(this)) {
            // Conversion runs on getScheduler(), and the result is applied on the main thread.
            textSub = fromHtml()
                    .subscribeOn(getScheduler())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(terminateRendering())
                    .subscribe(
                            conversionResult -> {
                                // The superclass setter is used because the overridden setText
                                // would queue the converted text for conversion again.
                                MarkupView.super.setText(conversionResult.first, conversionResult.second);
                                // marks the pending text as consumed
                                MarkupView.this.textUpdates.onNext(null);
                            }, this::doOnConversionError);
        }
    }

    private void doOnConversionError(final Throwable error) {
        TextView.BufferType type = null;
        CharSequence text = null;
        if (error instanceof ConversionFailed) {
            // let's show the source text to user
            ConversionFailed ex = (ConversionFailed) error;
            // Only the exception's class name is logged. The text and the exception message stay
            // out of the log.
            Sawyer.safe.wtf(TAG, new RuntimeException("Dummy exception, real exception name in message."),
                    "text conversion failed: %s", ex.getCause().getClass().getSimpleName());
            type = ex.getType();
            text = ex.getText();
        } else {
            // Errors not wrapped as ConversionFailed carry no source, so the error text is
            // requested with null text and type.
            Sawyer.safe.wtf(TAG, new RuntimeException("Dummy exception, real exception name in message."),
                    "text conversion failed: %s", error.getClass().getSimpleName());
        }
        super.setText(getConversionErrorText(text, type), type);
    }

    /**
     * @return the current pending text from {@link #textUpdates}, converted with
     *         {@link #convertFromHtml(CharSequence)}, paired with its {@link TextView.BufferType}.
     *         Emits nothing if no text is pending.
     */
    private Observable<Pair<CharSequence, TextView.BufferType>> fromHtml() {
        initTextUpdatesIfNeeded();
        // first() takes the value the subject holds or, if none was pushed yet, waits for the next
        // one. A null marks already-rendered text and is dropped.
        return textUpdates.first().filter(input -> input != null)
                .map(new Func1<Pair<CharSequence, TextView.BufferType>, Pair<CharSequence, TextView.BufferType>>() {
                    @Override
                    public Pair<CharSequence, TextView.BufferType> call(final Pair<CharSequence, TextView.BufferType> input) {
                        try {
                            final Spanned text = convertFromHtml(String.valueOf(input.first));
                            return new Pair<>(text, input.second);
                        } catch (Throwable ex) {
                            throw new ConversionFailed(ex, input.first, input.second);
                        }
                    }
                });
    }

    private void initTextUpdatesIfNeeded() {
        if (textUpdates == null) {
            // Created lazily because setText can run before this class's fields are set up, for
            // example from the TextView constructor.
            textUpdates = BehaviorSubject.create();
        }
    }

    /**
     * A transformer which stops rendering when the view is detached or a newer text arrives in
     * {@link #textUpdates}.
     *
     * @return the transformer
     */
    private Observable.Transformer<Pair<CharSequence, TextView.BufferType>, Pair<CharSequence, TextView.BufferType>> terminateRendering() {
        return new Observable.Transformer<Pair<CharSequence, TextView.BufferType>, Pair<CharSequence, TextView.BufferType>>() {
            @Override
            public Observable<Pair<CharSequence, TextView.BufferType>> call(final Observable<Pair<CharSequence, TextView.BufferType>> pairObservable) {
                // skip(1) ignores the value the BehaviorSubject replays on subscription. Only a
                // newer push, or a detach, ends the stream. The detach source subscribes on the
                // main thread because it checks for it.
                return pairObservable
                        .takeUntil(detaches(MarkupView.this).subscribeOn(AndroidSchedulers.mainThread()))
                        .takeUntil(textUpdates.skip(1));
            }
        };
    }

    /**
     * Creates an observable of the view's detaches. Use in combination with {@code takeUntil} to
     * stop emission. Under the hood, it sets the view's attachStateChange listener upon subscription
     * as well as clear the listener upon unsubscription.
     *
     * @param view the view to use to.
     * @return the observable of the view's detaches.
     */
    public static Observable<Void> detaches(View view) {
        // With callOnAttach false, the stream emits once per detach and never completes by itself.
        return Observable.unsafeCreate(new ViewAttachesOnSubscribe(view, false));
    }

    /**
     * This is called from the constructor, so overrides run before subclass fields are initialised
     * and must not depend on them.
     */
    protected boolean allowHorizontalScrolling() {
        return true;
    }

    /**
     * Is text going to be converted asynchronously or not.
     * If it is then put text into textUpdate than waiting until attached to window.
     *
     * @return true if need to put conversion into background.
     */
    public abstract boolean convertAsynchronously();

    static final class ViewAttachesOnSubscribe implements Observable.OnSubscribe<Void> {

        final View view;
        final boolean callOnAttach;

        ViewAttachesOnSubscribe(View view, boolean callOnAttach) {
            this.view = view;
            this.callOnAttach = callOnAttach;
        }

        @Override
        public void call(final Subscriber<? super Void> subscriber) {
            // Throws when subscribed off the main thread.
            MainThreadSubscription.verifyMainThread();

            final View.OnAttachStateChangeListener listener = new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (callOnAttach && !subscriber.isUnsubscribed()) {
                        subscriber.onNext(null);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (!callOnAttach && !subscriber.isUnsubscribed()) {
                        subscriber.onNext(null);
                    }
                }
            };
            // The unsubscribe hook is registered before the listener is added. Unsubscribing
            // removes the listener on the main thread.
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    view.removeOnAttachStateChangeListener(listener);
                }
            });
            view.addOnAttachStateChangeListener(listener);
        }
    }

    /**
     * Carries the original text and buffer type of a failed conversion.
     */
    private static class ConversionFailed extends RuntimeException {

        private final CharSequence text;
        private final TextView.BufferType type;

        private ConversionFailed(final Throwable e, final CharSequence text, final TextView.BufferType type) {
            super(e);
            this.text = text;
            this.type = type;
        }

        public CharSequence getText() {
            return text;
        }

        public TextView.BufferType getType() {
            return type;
        }
    }

}
