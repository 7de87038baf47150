package unnamed;

/**
 * Library internals copied into PendingTask2 (a log transport's send path, fragment transition
 * internals, a persistent cache load); nothing in the app reaches these modes and they cannot
 * compile here. Moved out of PendingTask2; this file stays out of the build.
 */
public abstract class PendingTask2LibraryCopies {
    public final int mode;
    public final Object owner;
    public final Object argument;
    public final Object extra;

    /**
     * Always mode 7. The transport context goes into argument and the payload into extra;
     * argChecks is not stored.
     */
    public PendingTask2LibraryCopies(EventTransport eventTransport, TransportContext transportContext, ArgChecks argChecks, EventPayload eventPayload) {
        this.mode = 7;
        this.owner = eventTransport;
        this.argument = transportContext;
        this.extra = eventPayload;
    }

    public final void run() {
        switch (mode) {
            case 7:
                EventTransport eventTransport = (EventTransport) this.owner;
                TransportContext transportContext = (TransportContext) this.argument;
                String backendName = ((TransportContext) this.argument).backendName;
                EventPayload eventPayload = (EventPayload) this.extra;
                eventTransport.getClass();
                Logger logger = EventTransport.LOGGER;
                try {
                    // An unregistered backend name drops the event after a warning.
                    InfinitelyRepeatOnFailurePolicy backend = eventTransport.backendRegistry.get(backendName);
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        new IllegalArgumentException(message);
                        return;
                    }
                    // The payload is decorated by the backend on this thread; only the send itself
                    // runs on the executor.
                    EventPayload decorated = ((RetryNTimesThenFailPolicy) backend).decorate(eventPayload);
                    eventTransport.executor.execute(new SchedulerTask(eventTransport, transportContext, decorated, 1));
                    return;
                } catch (Exception e2) {
                    logger.warning("Error scheduling event " + e2.getMessage());
                    return;
                }
            case 8:
                ViewGroup container = (ViewGroup) this.owner;
                View endingView = (View) this.argument;
                androidx.fragment.app.nvkl info = (androidx.fragment.app.nvkl) this.extra;
                container.getClass();
                // The view transition must end before the listener is told the animation finished.
                container.endViewTransition(endingView);
                info.nvkl.xwzp.nvkl(info);
                return;
            case 9:
                androidx.fragment.app.x first = (androidx.fragment.app.x) this.owner;
                androidx.fragment.app.x second = (androidx.fragment.app.x) this.argument;
                androidx.fragment.app.mpow transitionInfo = (androidx.fragment.app.mpow) this.extra;
                androidx.fragment.app.h firstFragment = first.nvkl;
                androidx.fragment.app.h secondFragment = second.nvkl;
                boolean useSecond = transitionInfo.h;
                TransitionFactory transitionFactory = ViewVisibilityUtils.DEFAULT_FACTORY;
                firstFragment.getClass();
                secondFragment.getClass();
                if (useSecond) {
                    secondFragment.getEnterTransitionCallback();
                } else {
                    firstFragment.getEnterTransitionCallback();
                }
                return;
            case 10:
                final PersistentCache persistentCache = (PersistentCache) this.owner;
                final jx2 callback = (jx2) this.argument;
                final ThreadPoolExecutor executor = (ThreadPoolExecutor) this.extra;
                try {
                    // Without a provider config the font cannot load; this goes to the same
                    // failure path as other errors.
                    o50 config = nz0.createConfig(persistentCache.context);
                    if (config == null) {
                        throw new RuntimeException("EmojiCompat font provider not available on this device.");
                    }

                    // The executor is set under the loader's lock, so a load running on another
                    // thread sees it.
                    synchronized (((FontRequestLoader) config.loader).lock) {
                        ((FontRequestLoader) config.loader).executor = executor;
                    }

                    ((FontLoader) config.loader).load(new ShutdownAfterCallback(callback, executor));
                    return;

                } catch (Throwable thr) {
                    // On failure the callback is told and the executor is shut down here, since no
                    // load will use it.
                    callback.fail(thr);
                    executor.shutdown();
                    return;
                }
            // Moved later: a tooltip balloon library's layout and show paths (modes 4 and 5), and
            // mode 0, which reads a handler map that exists nowhere in the project and that nothing
            // builds.
            case 0:
                AccessibleService accessibleService = (AccessibleService) this.owner;
                ItemInfo itemInfo = (ItemInfo) this.argument;
                ActionEvent actionEvent = (ActionEvent) this.extra;
                AccessibleService current = AccessibleService.instance;
                Object[] args = new Object[1];
                args[0] = itemInfo;
                Logger2.tag("AccessibleService").debug("dispatch %s", args);
                Consumer consumer = (Consumer) accessibleService.handlers.get(itemInfo);
                // An event for an item with no registered handler is logged and then dropped.
                if (consumer != null) {
                    consumer.accept(actionEvent);
                    return;
                }
                return;
            case 4:
                BalloonPopup balloonPopup = (BalloonPopup) this.owner;
                View view = (View) this.argument;
                ImageView imageView = (ImageView) this.extra;
                BalloonConfig balloonConfig = balloonPopup.config;
                // With fixed alignment the arrow side is kept as configured. Otherwise it follows
                // where the popup actually landed.
                if (balloonConfig.alignMode != AlignMode.ALIGN_FIXED) {
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    int[] location = {0, 0};
                    balloonPopup.bodyWindow.getContentView().getLocationOnScreen(location);
                    ArrowOrientation arrowSide = balloonConfig.arrowOrientation;
                    ArrowOrientation arrowSide2 = ArrowOrientation.TOP;
                    // A top arrow needs the balloon below the anchor. If the popup's top is above
                    // the anchor's bottom, the window was placed above, so the arrow moves to the
                    // bottom. The other branches apply the same rule in reverse and horizontally.
                    if (arrowSide == arrowSide2 && location[1] < rect.bottom) {
                        balloonConfig.arrowOrientation = ArrowOrientation.BOTTOM;
                    } else if (arrowSide == ArrowOrientation.BOTTOM && location[1] > rect.top) {
                        balloonConfig.arrowOrientation = arrowSide2;
                    }
                    ArrowOrientation arrowSide3 = balloonConfig.arrowOrientation;
                    ArrowOrientation arrowSide4 = ArrowOrientation.START;
                    if (arrowSide3 == arrowSide4 && location[0] < rect.right) {
                        balloonConfig.arrowOrientation = ArrowOrientation.END;
                    } else if (arrowSide3 == ArrowOrientation.END && location[0] > rect.left) {
                        balloonConfig.arrowOrientation = arrowSide4;
                    }
                    balloonPopup.refreshArrow();
                }
                CursorControllerProvider cursorControllerProvider = balloonPopup.binding;
                ImageView arrowImage = (ImageView) cursorControllerProvider.arrow;
                RadiusLayout card = (RadiusLayout) cursorControllerProvider.card;
                ArrowOrientation.Companion frameClockKey = ArrowOrientation.Companion;
                ArrowOrientation arrowSide5 = balloonConfig.arrowOrientation;
                boolean rtl = balloonConfig.rtl;
                frameClockKey.getClass();
                arrowSide5.getClass();
                // In right-to-left layouts the two horizontal sides are mirrored; top and bottom
                // are unchanged.
                if (rtl) {
                    int ordinal = arrowSide5.ordinal();
                    if (ordinal != 2) {
                        if (ordinal == 3) {
                            arrowSide5 = ArrowOrientation.START;
                        }
                    } else {
                        arrowSide5 = ArrowOrientation.END;
                    }
                }
                int ordinal2 = arrowSide5.ordinal();
                if (ordinal2 == 0) {
                    arrowImage.setRotation(180.0f);
                    arrowImage.setX(balloonPopup.arrowX(view));
                    // Arrow and card overlap by one pixel (the -1 here and the +1 on the other
                    // sides) so no seam shows between them.
                    arrowImage.setY((card.getY() + card.getHeight()) - 1.0f);
                    WeakHashMap animatorMap = ViewAnimators.animatorMap;
                    arrowImage.setElevation(0.0f);
                    arrowImage.getX();
                    card.getHeight();
                    arrowImage.setForeground(null);
                } else if (ordinal2 != 1) {
                    if (ordinal2 != 2) {
                        if (ordinal2 != 3) {
                            Logger3.unreachable();
                            return;
                        }
                        arrowImage.setRotation(90.0f);
                        arrowImage.setX((card.getX() + card.getWidth()) - 1.0f);
                        arrowImage.setY(balloonPopup.arrowY(view));
                        card.getWidth();
                        arrowImage.getY();
                        arrowImage.setForeground(null);
                    } else {
                        arrowImage.setRotation(-90.0f);
                        arrowImage.setX((card.getX() - balloonConfig.arrowWidth()) + 1.0f);
                        arrowImage.setY(balloonPopup.arrowY(view));
                        arrowImage.getY();
                        arrowImage.setForeground(null);
                    }
                } else {
                    arrowImage.setRotation(0.0f);
                    arrowImage.setX(balloonPopup.arrowX(view));
                    arrowImage.setY((card.getY() - balloonConfig.arrowHeight()) + 1.0f);
                    arrowImage.getX();
                    arrowImage.setForeground(null);
                }
                // 0 is VISIBLE and 8 is GONE. Hiding the arrow removes it from layout as well.
                if (balloonConfig.arrowVisible) {
                    imageView.setVisibility(0);
                    return;
                } else {
                    imageView.setVisibility(8);
                    return;
                }
            case 5:
                BalloonPopup balloonPopup2 = (BalloonPopup) this.owner;
                View anchor = (View) this.argument;
                BalloonAnchor balloonAnchor = (BalloonAnchor) this.extra;
                boolean showable = balloonPopup2.canShow(anchor);
                PopupWindow popupWindow = balloonPopup2.bodyWindow;
                CursorControllerProvider cursorControllerProvider2 = balloonPopup2.binding;
                BalloonConfig balloonConfig2 = balloonPopup2.config;
                Boolean showableValue = showable ? Boolean.valueOf(showable) : null;
                if (showableValue != null) {
                    int animationStyle = balloonConfig2.animationStyle;
                    int direction = balloonConfig2.direction;
                    balloonPopup2.showing = true;
                    long dismissDelay = balloonConfig2.autoDismissDuration;
                    // -1 disables auto dismiss; any other value schedules it that many
                    // milliseconds after showing.
                    if (dismissDelay != -1) {
                        ((Handler) balloonPopup2.handler.getValue()).postDelayed((ActionRunnable2) balloonPopup2.autoDismiss.getValue(), dismissDelay);
                    }
                    VectorTextView textView = (VectorTextView) cursorControllerProvider2.text;
                    RadiusLayout balloonCard = (RadiusLayout) cursorControllerProvider2.card;
                    balloonPopup2.applyTextLayout(balloonCard, textView);
                    Point point = new Point(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
                    int screenWidth = point.x;
                    float widthRatio = balloonConfig2.widthRatio;
                    int widthSpec;
                    // A widthRatio of 0 means no ratio. The view may then be up to the configured
                    // width, capped at the screen width (AT_MOST). Otherwise the width is exactly
                    // that fraction of the screen. For example, 1080 px with 0.8 gives exactly 864
                    // px.
                    if (widthRatio == 0.0f) {
                        int width = balloonConfig2.width;
                        widthSpec = View.MeasureSpec.makeMeasureSpec(width <= screenWidth ? width : screenWidth, Integer.MIN_VALUE);
                    } else {
                        widthSpec = View.MeasureSpec.makeMeasureSpec((int) (screenWidth * widthRatio), 1073741824);
                    }
                    Point point2 = new Point(Resources.getSystem().getDisplayMetrics().widthPixels, Resources.getSystem().getDisplayMetrics().heightPixels);
                    int screenHeight = point2.y;
                    int height = balloonConfig2.height;
                    // Integer.MIN_VALUE marks an unset height. The balloon may then grow up to the
                    // full screen height; otherwise it is measured at exactly the configured
                    // height.
                    int heightSpec = height != Integer.MIN_VALUE ? View.MeasureSpec.makeMeasureSpec(height, 1073741824)
                            : View.MeasureSpec.makeMeasureSpec(screenHeight, Integer.MIN_VALUE);
                    ((FrameLayout) cursorControllerProvider2.balloon).measure(widthSpec, heightSpec);
                    // Popup size is taken after measure(), so measuring must come first or the
                    // sizes are stale.
                    popupWindow.setWidth(balloonPopup2.popupWidth());
                    popupWindow.setHeight(balloonPopup2.popupHeight());
                    ((VectorTextView) cursorControllerProvider2.text).setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                    ImageView arrowImage2 = (ImageView) cursorControllerProvider2.arrow;
                    arrowImage2.setLayoutParams(new FrameLayout.LayoutParams(balloonConfig2.arrowWidth(), balloonConfig2.arrowHeight()));
                    arrowImage2.setAlpha(balloonConfig2.arrowAlpha);
                    arrowImage2.setPadding(0, 0, 0, 0);
                    int arrowColor = balloonConfig2.arrowColor;
                    // Integer.MIN_VALUE means no arrow color was set, so the arrow takes the
                    // balloon background color.
                    if (arrowColor != Integer.MIN_VALUE) {
                        arrowImage2.setImageTintList(ColorStateList.valueOf(arrowColor));
                    } else {
                        arrowImage2.setImageTintList(ColorStateList.valueOf(balloonConfig2.backgroundColor));
                    }
                    arrowImage2.setOutlineProvider(ViewOutlineProvider.BOUNDS);
                    // Arrow placement is posted to the card so it runs after layout, when the card
                    // position and the popup location on screen are known.
                    balloonCard.post(new PendingTask2(balloonPopup2, anchor, arrowImage2, 4));
                    balloonPopup2.refreshArrow();
                    PopupWindow overlayWindow = balloonPopup2.overlayWindow;
                    if (balloonConfig2.overlayAnimationStyle == Integer.MIN_VALUE) {
                        com.skydoves.balloon.overlay.BalloonOverlayAnimation fadeMode = balloonConfig2.overlayAnimation;
                        switch (EnumSwitchMaps.$SwitchMap$com$skydoves$balloon$overlay$BalloonOverlayAnimation[fadeMode.ordinal()]) {
                            case 1:
                                overlayWindow.setAnimationStyle(StyleResIds.Balloon_Fade_Anim);
                                break;
                            default:
                                overlayWindow.setAnimationStyle(StyleResIds.Balloon_Normal_Anim);
                                break;
                        }
                    } else {
                        overlayWindow.setAnimationStyle(animationStyle);
                    }
                    if (animationStyle == Integer.MIN_VALUE) {
                        Integer num = null;
                        switch (balloonConfig2.animation.ordinal()) {
                            case 0:
                                num = StyleResIds.Balloon_None_Anim;
                                break;
                            case 1:
                                num = StyleResIds.Balloon_Elastic_Anim;
                                break;
                            case 2:
                                num = StyleResIds.Balloon_Fade_Anim;
                                break;
                            case 3:
                                View contentView = popupWindow.getContentView();
                                contentView.getClass();
                                long revealDuration = balloonConfig2.revealDuration;
                                // Content starts invisible and the posted reveal runnable shows
                                // it. Reveal uses the dispose animation as window style, so the
                                // window's own animation does not compete with the reveal.
                                contentView.setVisibility(4);
                                contentView.post(new CircularRevealRunnable(contentView, revealDuration));
                                num = StyleResIds.Balloon_Normal_Dispose_Anim;
                                break;
                            case 4:
                                num = StyleResIds.Balloon_Overshoot_Anim;
                                break;
                            default:
                                Logger3.unreachable();
                                return;
                        }
                        popupWindow.setAnimationStyle(num);
                    } else {
                        popupWindow.setAnimationStyle(animationStyle);
                    }
                    ((FrameLayout) cursorControllerProvider2.content).post(new AnimationStarter(balloonPopup2, 0));
                    androidx.core.util.Pair pair;
                    AnchorSide anchorSide = balloonAnchor.placement;
                    Edge edge = balloonAnchor.edge;
                    View anchorView = balloonAnchor.view;
                    // Offsets are relative to showAsDropDown's default spot at the anchor's
                    // bottom-left. Negative y moves up and direction flips the x sign.
                    int ordinal3 = anchorSide.ordinal();
                    if (ordinal3 == 0) {
                        int anchorHalfWidth = l9.round(anchorView.getMeasuredWidth() * 0.5f);
                        int anchorHalfHeight = l9.round(anchorView.getMeasuredHeight() * 0.5f);
                        int balloonHalfWidth = l9.round(balloonPopup2.popupWidth() * 0.5f);
                        int balloonHalfHeight = l9.round(balloonPopup2.popupHeight() * 0.5f);
                        int ordinal4 = edge.ordinal();
                        if (ordinal4 == 0) {
                            pair = new androidx.core.util.Pair(Integer.valueOf(-balloonPopup2.popupWidth() * direction), Integer.valueOf(-(balloonHalfHeight + anchorHalfHeight)));
                        } else if (ordinal4 == 1) {
                            pair = new androidx.core.util.Pair(Integer.valueOf(anchorView.getMeasuredWidth() * direction), Integer.valueOf(-(balloonHalfHeight + anchorHalfHeight)));
                        } else if (ordinal4 == 2) {
                            // Example, with anchor 100x40, balloon 200x60 and direction 1: x = (50
                            // - 100) = -50 and y = -(40 + 60) = -100. The balloon is then centred
                            // horizontally and sits fully above the anchor.
                            pair = new androidx.core.util.Pair(Integer.valueOf((anchorHalfWidth - balloonHalfWidth) * direction), Integer.valueOf(-(anchorView.getMeasuredHeight() + balloonPopup2.popupHeight())));
                        } else if (ordinal4 == 3) {
                            pair = new androidx.core.util.Pair(Integer.valueOf((anchorHalfWidth - balloonHalfWidth) * direction), Integer.valueOf(0));
                        } else {
                            Logger3.unreachable();
                            return;
                        }
                    } else if (ordinal3 == 1) {
                        // This placement shows at the default drop-down spot with no extra offset.
                        pair = new androidx.core.util.Pair(Integer.valueOf(0), Integer.valueOf(0));
                    } else if (ordinal3 == 2) {
                        int anchorHalfWidth = l9.round(anchorView.getMeasuredWidth() * 0.5f);
                        int anchorHalfHeight = l9.round(anchorView.getMeasuredHeight() * 0.5f);
                        int balloonHalfWidth = l9.round(balloonPopup2.popupWidth() * 0.5f);
                        int balloonHalfHeight = l9.round(balloonPopup2.popupHeight() * 0.5f);
                        int ordinal5 = edge.ordinal();
                        if (ordinal5 == 0) {
                            pair = new androidx.core.util.Pair(Integer.valueOf((anchorHalfWidth - balloonPopup2.popupWidth()) * direction), Integer.valueOf((-balloonHalfHeight) - anchorHalfHeight));
                        } else if (ordinal5 == 1) {
                            pair = new androidx.core.util.Pair(Integer.valueOf(anchorHalfWidth * direction), Integer.valueOf((-balloonHalfHeight) - anchorHalfHeight));
                        } else if (ordinal5 == 2) {
                            pair = new androidx.core.util.Pair(Integer.valueOf((anchorHalfWidth - balloonHalfWidth) * direction), Integer.valueOf(-(balloonPopup2.popupHeight() + anchorHalfHeight)));
                        } else if (ordinal5 == 3) {
                            pair = new androidx.core.util.Pair(Integer.valueOf((anchorHalfWidth - balloonHalfWidth) * direction), Integer.valueOf(-anchorHalfHeight));
                        } else {
                            Logger3.unreachable();
                            return;
                        }
                    } else {
                        Logger3.unreachable();
                        return;
                    }
                    // The anchor's translation is added so a moved anchor still lines up with its
                    // balloon.
                    int offsetX = ((Number) pair.first).intValue();
                    int offsetY = ((Number) pair.second).intValue();
                    popupWindow.showAsDropDown(anchor, offsetX + ((int) anchor.getTranslationX()), offsetY + ((int) anchor.getTranslationY()));
                    return;
                }
                return;
        }
    }
}
