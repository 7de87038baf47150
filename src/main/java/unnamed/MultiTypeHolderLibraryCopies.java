package unnamed;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Library internals copied into MultiTypeHolder (the fragment manager's lifecycle-callback
 * dispatch, the compat delegate's action-mode callback wrapper, card view shadow padding, the
 * emoji key-listener filter, and further below the emoji text watcher, the billing-state holder,
 * the constraint-set loader, the font-request callback, the coverage-agent client and data
 * store); nothing in the app starts them and they cannot compile here. Moved out of
 * MultiTypeHolder; this file stays out of the build.
 */
public abstract class MultiTypeHolderLibraryCopies implements TextMatcher {
    public final int kind;
    public Object first;
    public Object second;

    public void onFragmentAttached(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentAttached(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentCreated(Fragment fragment, boolean recursive) {
        FragmentManager fragmentManager = (FragmentManager) this.first;
        FragmentHostContext hostContext = fragmentManager.q.bgdu;
        Fragment parent = fragmentManager.mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentActivityCreated(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentActivityCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentViewCreated(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentViewCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentStarted(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentStarted(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentResumed(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentResumed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentPaused(Fragment fragment, boolean recursive) {
        FragmentManager fragmentManager = (FragmentManager) this.first;
        FragmentHostContext hostContext = fragmentManager.q.bgdu;
        Fragment parent = fragmentManager.mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentPaused(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentStopped(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentStopped(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentSaveInstanceState(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentSaveInstanceState(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentViewDestroyed(Fragment fragment, Bundle bundle, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentViewDestroyed(fragment, bundle, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentDestroyed(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentDestroyed(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentDetached(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentDetached(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentPreCreated(Fragment fragment, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentPreCreated(fragment, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    public void onFragmentViewCreatedWithView(Fragment fragment, View view, boolean recursive) {
        Fragment parent = ((FragmentManager) this.first).mParent;
        if (parent != null) {
            FragmentManager parentFragmentManager = parent.getParentFragmentManager();
            parentFragmentManager.mLifecycleCallbacksDispatcher.onFragmentViewCreatedWithView(fragment, view, true);
        }
        Iterator it = ((CopyOnWriteArrayList) this.second).iterator();
        if (it.hasNext()) {
            if (it.next() == null) {
                if (recursive) {
                    throw null;
                }
                throw null;
            }
            Logger4.logError();
        }
    }

    @Override
    public boolean onActionItemClicked2(ToolbarDelegate mode, MenuItem item) {
        return ((ActionModeCallback) this.first).onActionItemClicked2(mode, item);
    }

    @Override
    public void onDestroyActionMode(ToolbarDelegate mode) {
        ((ActionModeCallback) this.first).onDestroyActionMode(mode);
        CompatDelegate delegate = (CompatDelegate) this.second;
        if (delegate.actionModePopup != null) {
            delegate.window.getDecorView().removeCallbacks(delegate.showActionModePopup);
        }
        if (delegate.actionModeView != null) {
            PropertyAnimator running = delegate.fadeAnimation;
            if (running != null) {
                running.cancel();
            }
            PropertyAnimator fadeOut = ViewCompatUtil.animate(delegate.actionModeView);
            fadeOut.alpha(0.0f);
            delegate.fadeAnimation = fadeOut;
            fadeOut.setListener(new PopupAnimatorListener(2, this));
        }
        delegate.appCompatCallback.onSupportActionModeFinished(delegate.actionMode);
        delegate.actionMode = null;
        View subDecor = delegate.subDecor;
        WeakHashMap tagMap = ViewCompatUtil.tagMap;
        subDecor.requestApplyInsets();
        delegate.updateState();
    }

    @Override
    public boolean onPrepareActionMode(ToolbarDelegate mode, Menu menu) {
        View subDecor = ((CompatDelegate) this.second).subDecor;
        WeakHashMap tagMap = ViewCompatUtil.tagMap;
        subDecor.requestApplyInsets();
        return ((ActionModeCallback) this.first).onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onCreateActionMode(ToolbarDelegate mode, Menu menu) {
        return ((ActionModeCallback) this.first).onCreateActionMode(mode, menu);
    }

    public void setCardPadding(int left, int top, int right, int bottom) {
        CardView cardView = (CardView) this.second;
        cardView.mShadowBounds.set(left, top, right, bottom);
        Rect rect = cardView.mContentPadding;
        CardView.xwzp(cardView, left + rect.left, top + rect.top, right + rect.right, bottom + rect.bottom);
    }

    public KeyListener filterKeyListener(KeyListener keyListener) {
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        if (keyListener instanceof WrappedKeyListener) {
            return keyListener;
        }
        if (keyListener == null) {
            return null;
        }
        if (keyListener instanceof NumberKeyListener) {
            return keyListener;
        }
        return new WrappedKeyListener(keyListener);
    }

    public MultiTypeHolderLibraryCopies(final EditText editText, int kind) {
        this.kind = kind;
        switch (kind) {
            case 19:
                this.first = editText;
                TextChangeWatcher watcher = new TextChangeWatcher(editText);
                this.second = watcher;
                editText.addTextChangedListener(watcher);
                if (WatcherEditableFactory.instance == null) {
                    synchronized (WatcherEditableFactory.lock) {
                        if (WatcherEditableFactory.instance == null) {
                            WatcherEditableFactory factory = new WatcherEditableFactory();
                            try {
                                WatcherEditableFactory.editableClass = Class.forName("android.text.DynamicLayout$ChangeWatcher", false, WatcherEditableFactory.class.getClassLoader());
                            } catch (Throwable unused) {
                                // the watcher class is optional
                            }
                            WatcherEditableFactory.instance = factory;
                        }
                    }
                }
                editText.setEditableFactory(WatcherEditableFactory.instance);
                return;
            default:
                this.first = editText;
                this.second = new MultiTypeDelegate(editText);
                return;
        }
    }

    public MultiTypeHolderLibraryCopies(ActivitySettingsMain mainSettingsActivity) {
        this.kind = 13;
        ClientListener listener = new ClientListener(this);
        this.second = new WeakReference(mainSettingsActivity);
        DefaultFactory defaultFactory = new DefaultFactory();
        ClientBuilder builder = new ClientBuilder((Context) ((WeakReference) this.second).get());
        builder.listener = listener;
        builder.factory = defaultFactory;
        this.first = builder.build();
        ((ServiceClient) this.first).startConnection(new MultiTypeDelegate(10, this));
    }

    public MultiTypeHolderLibraryCopies(ApiClientBuilder clientBuilder, ApiClientKey clientKey) {
        this.kind = 7;
        this.second = "ClientTelemetry.API";
        this.first = clientBuilder;
    }

    public void loadConstraintSet(Context context, XmlResourceParser xmlResourceParser) {
        ConstraintEntry created;
        TypedArrayHelper constraintSet = new TypedArrayHelper();
        AttributeSet attributeSet = Xml.asAttributeSet(xmlResourceParser);
        int attributeCount = xmlResourceParser.getAttributeCount();
        int i = 0;
        while (true) {
            if (i >= attributeCount) {
                break;
            }
            String attributeName = xmlResourceParser.getAttributeName(i);
            String attributeValue = xmlResourceParser.getAttributeValue(i);
            if (attributeName == null || attributeValue == null || !"id".equals(attributeName)) {
                i++;
            } else {
                int identifier = -1;
                if (attributeValue.contains("/")) {
                    identifier = context.getResources().getIdentifier(attributeValue.substring(attributeValue.indexOf(47) + 1), "id", context.getPackageName());
                }
                if (identifier == -1 && attributeValue.length() > 1) {
                    identifier = Integer.parseInt(attributeValue.substring(1));
                }
                try {
                    ConstraintEntry constraint = null;
                    // event types: 0 start document, 1 end document, 2 start tag, 3 end tag
                    parsing:
                    for (int eventType = xmlResourceParser.getEventType(); eventType != 1; eventType = xmlResourceParser.next()) {
                        if (eventType != 0) {
                            if (eventType != 2) {
                                if (eventType == 3) {
                                    String lowerCase = xmlResourceParser.getName().toLowerCase(Locale.ROOT);
                                    switch (lowerCase) {
                                        case "constraint":
                                        case "constraintoverride":
                                        case "guideline":
                                            constraintSet.constraints.put(constraint.viewId, constraint);
                                            constraint = null;
                                            break;
                                        case "constraintset":
                                            break parsing;
                                    }
                                }
                            } else {
                                String name = xmlResourceParser.getName();
                                switch (name) {
                                    case "CustomMethod":
                                    case "CustomAttribute":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        CustomAttributeParser.parse(context, xmlResourceParser, constraint.customAttributes);
                                        break;
                                    case "Layout":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        constraint.layout.loadLayoutAttributes(context, attributeSet);
                                        break;
                                    case "Motion":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        constraint.motion.loadMotionAttributes(context, attributeSet);
                                        break;
                                    case "PropertySet":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        constraint.propertySet.loadPropertyAttributes(context, attributeSet);
                                        break;
                                    case "Guideline":
                                        created = TypedArrayHelper.readConstraint(context, attributeSet, false);
                                        created.layout.isGuideline = true;
                                        constraint = created;
                                        break;
                                    case "Transform":
                                        if (constraint == null) {
                                            throw new RuntimeException("XML parser error must be within a Constraint " + xmlResourceParser.getLineNumber());
                                        }
                                        constraint.transform.loadTransformAttributes(context, attributeSet);
                                        break;
                                    case "Barrier":
                                        created = TypedArrayHelper.readConstraint(context, attributeSet, false);
                                        created.layout.helperType = 1;
                                        constraint = created;
                                        break;
                                    case "Constraint":
                                        created = TypedArrayHelper.readConstraint(context, attributeSet, false);
                                        constraint = created;
                                        break;
                                    case "ConstraintOverride":
                                        created = TypedArrayHelper.readConstraint(context, attributeSet, true);
                                        constraint = created;
                                        break;
                                }
                            }
                        } else {
                            xmlResourceParser.getName();
                        }
                    }
                } catch (IOException | XmlPullParserException unused) {
                }
                ((SparseArray) this.second).put(identifier, constraintSet);
                return;
            }
        }
    }

    public void setEmojiEnabled(boolean enabled) {
        TextChangeWatcher watcher = (TextChangeWatcher) ((MultiTypeHolder) ((MultiTypeDelegate) this.second).target).second;
        if (watcher.enabled != enabled) {
            if (watcher.initCallback != null) {
                EmojiManager manager = EmojiManager.getInstance();
                LoadCallback callback = watcher.initCallback;
                LocaleHelper.checkNotNull(callback, "initCallback cannot be null");
                ReentrantReadWriteLock callbackLock = manager.callbackLock;
                ((ReadWriteLock) callbackLock).writeLock().lock();
                try {
                    manager.callbacks.remove(callback);
                } finally {
                    ((ReadWriteLock) callbackLock).writeLock().unlock();
                }
            }
            watcher.enabled = enabled;
            if (enabled) {
                TextChangeWatcher.refreshText(watcher.editText, EmojiManager.getInstance().getLoadState());
            }
        }
    }

    @Override
    public boolean matches(CharSequence charSequence, int start, int end, EmojiCodepointEntry emojiCodepointEntry) {
        if ((emojiCodepointEntry.cachedHash & 4) > 0) {
            return true;
        }
        if (((SpanBuilder) this.first) == null) {
            this.first = new SpanBuilder(charSequence instanceof Spannable ? (Spannable) charSequence : new SpannableString(charSequence));
        }
        GlyphSpan span = new GlyphSpan(emojiCodepointEntry);
        // 33 = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        ((SpanBuilder) this.first).setSpan(span, start, end, 33);
        return true;
    }

    @Override
    public void mergeEntry(FlagEntry entry) {
        long id = entry.id;
        String name = entry.name;
        Long key = Long.valueOf(id);
        HashMap map = (HashMap) this.first;
        FlagEntry existing = (FlagEntry) map.get(key);
        if (existing == null) {
            map.put(key, entry);
            ((HashSet) this.second).add(name);
            return;
        }
        long entryId = entry.id;
        boolean[] flags = entry.flags;
        existing.update(entryId, name, flags.length);
        int i = 0;
        while (true) {
            boolean[] existingFlags = existing.flags;
            if (i < existingFlags.length) {
                if (flags[i]) {
                    existingFlags[i] = true;
                }
                i++;
            } else {
                return;
            }
        }
    }

    public TextInputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
        MultiTypeDelegate delegate = (MultiTypeDelegate) this.second;
        InputConnection wrappedConnection;
        if (inputConnection == null) {
            wrappedConnection = null;
        } else {
            MultiTypeHolder holder = (MultiTypeHolder) delegate.target;
            wrappedConnection = inputConnection instanceof TextInputConnection ? inputConnection : new TextInputConnection(editorInfo, inputConnection, (EditText) holder.first);
        }
        return (TextInputConnection) wrappedConnection;
    }

    public void applyStyle(AttributeSet attributeSet, int defStyleAttr) {
        int kind = this.kind;
        switch (kind) {
            case 1:
                AbsSeekBar absSeekBar = (AbsSeekBar) this.first;
                StyledAttributes styledAttributes = StyledAttributes.obtain(defStyleAttr, 0, absSeekBar.getContext(), attributeSet, PROGRESS_ATTRS);
                Drawable indeterminateDrawable = styledAttributes.getDrawable(0);
                if (indeterminateDrawable != null) {
                    if (indeterminateDrawable instanceof AnimationDrawable) {
                        AnimationDrawable animationDrawable = (AnimationDrawable) indeterminateDrawable;
                        int numberOfFrames = animationDrawable.getNumberOfFrames();
                        AnimationDrawable animationDrawable2 = new AnimationDrawable();
                        animationDrawable2.setOneShot(animationDrawable.isOneShot());
                        for (int i = 0; i < numberOfFrames; i++) {
                            Drawable frame = wrapWithRoundedClip(animationDrawable.getFrame(i), true);
                            frame.setLevel(10000);
                            animationDrawable2.addFrame(frame, animationDrawable.getDuration(i));
                        }
                        animationDrawable2.setLevel(10000);
                        indeterminateDrawable = animationDrawable2;
                    }
                    absSeekBar.setIndeterminateDrawable(indeterminateDrawable);
                }
                Drawable progressDrawable = styledAttributes.getDrawable(1);
                if (progressDrawable != null) {
                    absSeekBar.setProgressDrawable(wrapWithRoundedClip(progressDrawable, false));
                }
                styledAttributes.release();
                break;
            default:
                TypedArray typedArray = ((EditText) this.first).getContext().obtainStyledAttributes(attributeSet, StyleableIds.AppCompatTextView, defStyleAttr, 0);
                boolean enabled = true;
                try {
                    int index = StyleableIds.AppCompatTextView_emojiCompatEnabled;
                    if (typedArray.hasValue(index)) {
                        enabled = typedArray.getBoolean(index, true);
                    }
                } finally {
                    typedArray.recycle();
                }
                setEmojiEnabled(enabled);
                break;
        }
    }

    public void checkInAppUpdate(boolean premium) {
        WeakReference weakReference = (WeakReference) this.second;
        if (premium != ExperimentBuckets.isPro()) {
            PreferencesUtil.writePreference(null, DeviceInfo2.premiumKey(), premium, false);
            if (weakReference.get() != null) {
                if (weakReference.get() instanceof Activity) {
                    Intent intent = new Intent();
                    intent.setAction("eu.galsano.ubktouch.setting.ACTION_INAPP_UPDATE");
                    AppUtil.sendBroadcastWrapper((Context) weakReference.get(), intent);
                    return;
                }
                Intent intent2 = new Intent();
                intent2.setAction("eu.galsano.ubktouch.setting.ACTION_INAPP_UPDATE");
                AppUtil.sendBroadcastWrapper((Context) weakReference.get(), intent2);
            }
        }
    }

    @Override
    public Object getTarget() {
        return (SpanBuilder) this.first;
    }

    @Override
    public void connect(TransportConfig config, MetricsRegistry registry) throws IOException {
        Socket socket;
        HashMap map = config.options;
        String str = (String) map.get("address");
        if (str == null) {
            str = null;
        }
        String str2 = (String) map.get("port");
        if (str2 == null) {
            socket = new Socket(str, 6300);
        } else {
            socket = new Socket(str, Integer.parseInt(str2));
        }
        FrameScheduler scheduler = new FrameScheduler(socket, registry);
        this.first = scheduler;
        scheduler.output = new OutputStreamWrapper(socket.getOutputStream());
        InputReader reader = new InputReader(socket.getInputStream());
        scheduler.reader = reader;
        reader.frameListener = scheduler;
        scheduler.running = true;
        Thread thread = new Thread(new TaskRunnable(3, this));
        this.second = thread;
        thread.setName(MultiTypeHolder.class.getName());
        ((Thread) this.second).setDaemon(true);
        ((Thread) this.second).start();
    }

    @Override
    public void shutdown() throws InterruptedException {
        ((FrameScheduler) this.first).close();
        ((Thread) this.second).join();
    }

    @Override
    public void flush() throws IOException {
        FrameScheduler scheduler = (FrameScheduler) this.first;
        if (scheduler.running && !((Socket) scheduler.socket).isClosed()) {
            scheduler.flushOutput(true, false);
        }
    }

    public void loadTypeface(FontSpec fontSpec) {
        TaskExecutor executor = (TaskExecutor) this.second;
        ViewDelegate viewDelegate = (ViewDelegate) this.first;
        int taskType = 5;
        int result = fontSpec.result;
        if (result == 0) {
            Typeface typeface = fontSpec.typeface;
            executor.execute(new DispatchTask(viewDelegate, typeface, taskType));
        } else {
            executor.execute(new ResultTask(result, 0, viewDelegate));
        }
    }
}
