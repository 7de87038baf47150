package unnamed;

/**
 * Library internals copied into UiTaskRunnable: a tooltip balloon library's layout and show paths (2, 3), a log transport's event scheduling (4, and its constructor), fragment transition internals (5, 6) and an emoji font metadata load (7). Nothing in the app builds a UiTaskRunnable of these kinds and they cannot compile here. Moved out of UiTaskRunnable; this file stays out of the build.
 */
public abstract class UiTaskRunnableLibraryCopies {
    public final int taskType;
    public final Object target;
    public final Object payload;
    public final Object extra;

    public void run() {
        switch (taskType) {
            case 2: {
                // Positions the arrow once the balloon has been laid out
                var balloon   = (BalloonPopup) target;
                var anchor    = (View) payload;
                var arrowView = (ImageView) extra;

                BalloonOptions config = balloon.config;

                // With ALIGN_FIXED the configured orientation is kept as is. Otherwise it is
                // flipped so the arrow faces the anchor.
                if (config.arrowOrientationRules != ArrowOrientationRules.ALIGN_FIXED) {
                    Rect rect = new Rect();
                    anchor.getGlobalVisibleRect(rect);

                    // location[0] is the screen x and location[1] the screen y of the popup
                    // content.
                    int[] location = new int[]{0, 0};
                    balloon.popup.getContentView().getLocationOnScreen(location);

                    ArrowOrientation currentOrientation = config.arrowOrientation;
                    ArrowOrientation top = ArrowOrientation.TOP;

                    // A top arrow needs the balloon below the anchor. If the content starts above
                    // the anchor's bottom edge, the arrow moves to the bottom. Example: content at
                    // y=300 with the anchor bottom at y=400 switches TOP to BOTTOM.
                    if (currentOrientation == top && location[1] < rect.bottom) {
                        ArrowOrientation bottom = ArrowOrientation.BOTTOM;
                        bottom.getClass();
                        config.arrowOrientation = bottom;
                    } else if (currentOrientation == ArrowOrientation.BOTTOM && location[1] > rect.top) {
                        top.getClass();
                        config.arrowOrientation = top;
                    }

                    ArrowOrientation currentOrientation2 = config.arrowOrientation;
                    ArrowOrientation start = ArrowOrientation.START;

                    // The same test runs horizontally. A START arrow needs the content to begin
                    // right of the anchor's right edge.
                    if (currentOrientation2 == start && location[0] < rect.right) {
                        ArrowOrientation end = ArrowOrientation.END;
                        end.getClass();
                        config.arrowOrientation = end;
                    } else if (currentOrientation2 == ArrowOrientation.END && location[0] > rect.left) {
                        start.getClass();
                        config.arrowOrientation = start;
                    }

                    // The balloon is refreshed so its layout follows the orientation that may have
                    // just changed.
                    balloon.refresh();
                }

                BalloonBinding views = balloon.views;
                ImageView arrow = (ImageView) views.arrow;
                RadiusLayout radiusLayout = (RadiusLayout) views.radiusLayout;

                ArrowOrientation.Companion.getClass();
                ArrowOrientation arrowOrientation = config.arrowOrientation;
                boolean rtl = config.isRtl;
                arrowOrientation.getClass();

                // In RTL layouts START and END are swapped
                if (rtl) {
                    // Only the local copy is swapped; config.arrowOrientation keeps the unmirrored
                    // value.
                    switch (arrowOrientation) {
                        case START:
                            arrowOrientation = ArrowOrientation.END;
                            break;
                        case END:
                            arrowOrientation = ArrowOrientation.START;
                            break;
                        default:
                            break;
                    }
                }

                switch (BalloonWhenMappings.$SwitchMap$com$skydoves$balloon$ArrowOrientation[arrowOrientation.ordinal()]) {
                    // The arrow is turned 180 degrees and set under the body, overlapping it by
                    // one pixel. Example: a body at y=20 with height 100 puts the arrow at y=119.
                    case 1: {
                        arrow.setRotation(180.0F);
                        arrow.setX(balloon.computeArrowX(anchor));
                        arrow.setY(radiusLayout.getY() + radiusLayout.getHeight() - 1.0F);
                        WeakHashMap viewMap = ViewSupport.viewMap;
                        arrow.setElevation(0.0F);
                        arrow.getX();
                        radiusLayout.getHeight();
                        arrow.setForeground(null);
                        break;
                    }
                    // The arrow sits above the body: body top minus arrow height, plus one pixel
                    // of overlap.
                    case 2: {
                        arrow.setRotation(0.0F);
                        arrow.setX(balloon.computeArrowX(anchor));
                        arrow.setY(radiusLayout.getY() - config.arrowHeight() + 1.0F);
                        arrow.getX();
                        arrow.setForeground(null);
                        break;
                    }
                    // The arrow sits left of the body, turned -90 degrees, with one pixel of
                    // overlap.
                    case 3: {
                        arrow.setRotation(-90.0F);
                        arrow.setX(radiusLayout.getX() - config.arrowWidth() + 1.0F);
                        arrow.setY(balloon.computeArrowY(anchor));
                        arrow.getY();
                        arrow.setForeground(null);
                        break;
                    }
                    // The arrow sits at the body's right edge, turned 90 degrees, with one pixel
                    // of overlap.
                    case 4: {
                        arrow.setRotation(90.0F);
                        arrow.setX(radiusLayout.getX() + radiusLayout.getWidth() - 1.0F);
                        arrow.setY(balloon.computeArrowY(anchor));
                        radiusLayout.getWidth();
                        arrow.getY();
                        arrow.setForeground(null);
                        break;
                    }
                    // This is reached only if the mapping table yields an index outside 1 to 4.
                    default:
                        throw new NoWhenBranchMatchedException();
                }

                // 0 is View.VISIBLE and 8 is View.GONE.
                arrowView.setVisibility(config.arrowVisible ? 0 : 8);
                break;
            }
            case 3: {
                // Measures the balloon, sets its animations and shows it as a drop-down
                Integer zero = 0;
                var balloon   = (BalloonPopup) target;
                var anchor    = (View) payload;
                var placement = (BalloonPlacement) extra;

                // If the anchor cannot show the balloon, nothing here runs and shown keeps its
                // value.
                boolean canShow = balloon.isAnchorShown(anchor);
                PopupWindow popup = balloon.popup;
                BalloonBinding views = balloon.views;
                BalloonOptions config = balloon.config;

                if (canShow) {
                    int animationStyle = config.balloonAnimationStyle;
                    int rtlFactor = config.rtlFactor;
                    balloon.shown = true;
                    placement.getClass();

                    long autoDismissDuration = config.autoDismissDuration;
                    // -1 disables auto-dismiss. Any other value posts the dismiss task after that
                    // many milliseconds.
                    if (autoDismissDuration != -1L) {
                        ((Handler) balloon.dismissHandler.getValue())
                                .postDelayed((Runnable) balloon.dismissTask.getValue(), autoDismissDuration);
                    }

                    VectorTextView textView = (VectorTextView) views.textView;
                    RadiusLayout radiusLayout = (RadiusLayout) views.radiusLayout;
                    balloon.setupContent(radiusLayout, textView);

                    // The size comes from the whole display's metrics in system resources, not
                    // from the window.
                    int screenWidth = new Point(
                            Resources.getSystem().getDisplayMetrics().widthPixels,
                            Resources.getSystem().getDisplayMetrics().heightPixels).x;

                    float widthRatio = config.widthRatio;
                    int widthSpec;
                    // A widthRatio of 0 means wrap the content up to maxWidth, capped at the
                    // screen width. Integer.MIN_VALUE is the AT_MOST mode. Otherwise 1073741824
                    // (EXACTLY) fixes the width as a share of the screen. Example: 0.8 on a 1080
                    // px screen gives exactly 864.
                    if (widthRatio == 0.0F) {
                        int maxWidth = config.maxWidth;
                        widthSpec = View.MeasureSpec.makeMeasureSpec(
                                maxWidth <= screenWidth ? maxWidth : screenWidth,
                                Integer.MIN_VALUE);
                    } else {
                        widthSpec = View.MeasureSpec.makeMeasureSpec((int) (screenWidth * widthRatio), 1073741824);
                    }

                    int screenHeight = new Point(
                            Resources.getSystem().getDisplayMetrics().widthPixels,
                            Resources.getSystem().getDisplayMetrics().heightPixels).y;

                    int height = config.height;
                    // Integer.MIN_VALUE marks an unset height. The content may then grow up to the
                    // screen height; otherwise it gets exactly config.height.
                    int heightSpec = height != Integer.MIN_VALUE
                            ? View.MeasureSpec.makeMeasureSpec(height, 1073741824)
                            : View.MeasureSpec.makeMeasureSpec(screenHeight, Integer.MIN_VALUE);

                    ((FrameLayout) views.contentLayout).measure(widthSpec, heightSpec);
                    // These sizes come from the measurement just made, so the measure call must
                    // stay before them.
                    popup.setWidth(balloon.contentWidth());
                    popup.setHeight(balloon.contentHeight());

                    ((VectorTextView) views.textView).setLayoutParams(new FrameLayout.LayoutParams(-1, -1));

                    ImageView arrow = (ImageView) views.arrow;
                    arrow.setLayoutParams(new FrameLayout.LayoutParams(config.arrowWidth(), config.arrowHeight()));
                    arrow.setAlpha(config.arrowAlpha);
                    arrow.setPadding(0, 0, 0, 0);

                    int arrowColor = config.arrowColor;
                    // Integer.MIN_VALUE marks no arrow color; the arrow then takes the balloon's
                    // background color.
                    if (arrowColor != Integer.MIN_VALUE) {
                        arrow.setImageTintList(ColorStateList.valueOf(arrowColor));
                    } else {
                        arrow.setImageTintList(ColorStateList.valueOf(config.backgroundColor));
                    }
                    arrow.setOutlineProvider(ViewOutlineProvider.BOUNDS);

                    // The arrow is placed in a posted task because it needs the body's laid-out
                    // position and the popup's screen location, which exist only after layout.
                    radiusLayout.post(new UiTaskRunnable(balloon, 2, anchor, arrow));

                    balloon.refresh();

                    PopupWindow overlayWindow = balloon.overlayWindow;
                    // Integer.MIN_VALUE means no explicit overlay style, so one is chosen from
                    // overlayAnimation.
                    if (config.overlayAnimationStyle == Integer.MIN_VALUE) {
                        BalloonOverlayAnimation overlayAnimation = config.overlayAnimation;
                        switch (BalloonWhenMappings.$SwitchMap$com$skydoves$balloon$overlay$BalloonOverlayAnimation[overlayAnimation.ordinal()]) {
                            case 1:
                                overlayWindow.setAnimationStyle(BalloonStyles.Balloon_Fade_Anim);
                                break;
                            default:
                                overlayWindow.setAnimationStyle(BalloonStyles.Balloon_Normal_Anim);
                                break;
                        }
                    } else {
                        overlayWindow.setAnimationStyle(animationStyle);
                    }

                    // The same sentinel applies here: without an explicit style, the style follows
                    // config.animation.
                    if (animationStyle == Integer.MIN_VALUE) {
                        BalloonAnimation animation = config.animation;
                        switch (BalloonWhenMappings.$SwitchMap$com$skydoves$balloon$BalloonAnimation[animation.ordinal()]) {
                            case 1:
                                popup.setAnimationStyle(BalloonStyles.Balloon_Elastic_Anim);
                                break;
                            // For the circular reveal the content starts INVISIBLE (4) until the
                            // posted reveal runs, and the window uses the dispose style.
                            case 2: {
                                View contentView = popup.getContentView();
                                contentView.getClass();
                                long revealDuration = config.revealDuration;
                                contentView.setVisibility(4);
                                contentView.post(new CircularRevealRunnable(contentView, revealDuration));
                                popup.setAnimationStyle(BalloonStyles.Balloon_Normal_Dispose_Anim);
                                break;
                            }
                            case 3:
                                popup.setAnimationStyle(BalloonStyles.Balloon_Fade_Anim);
                                break;
                            case 4:
                                popup.setAnimationStyle(BalloonStyles.Balloon_Overshoot_Anim);
                                break;
                            case 5:
                                popup.setAnimationStyle(BalloonStyles.Balloon_None_Anim);
                                break;
                            default:
                                throw new NoWhenBranchMatchedException();
                        }
                    } else {
                        popup.setAnimationStyle(animationStyle);
                    }

                    ((FrameLayout) views.rootLayout).post(new DeferredLayout(balloon, 0));

                    PlacementType placementType = placement.type;
                    BalloonAlign align = placement.align;
                    View placementAnchor = placement.anchor;

                    // Offset of the balloon relative to the anchor
                    Pair pair;
                    // The offsets count from showAsDropDown's default spot at the anchor's
                    // bottom-left. x offsets are multiplied by rtlFactor; y offsets are not. Case
                    // 1 applies no shift.
                    switch (BalloonWhenMappings.$SwitchMap$com$skydoves$balloon$PlacementType[placementType.ordinal()]) {
                        case 1:
                            pair = new Pair<>(zero, zero);
                            break;

                        // This case places the balloon around the anchor's edges. Centring uses
                        // half-width differences. Example: a 200 px anchor and a 300 px balloon
                        // give 100 - 150 = -50.
                        case 2: {
                            int halfAnchorWidth = GraphicUtil.roundToInt(placementAnchor.getMeasuredWidth() * 0.5F);
                            int halfAnchorHeight = GraphicUtil.roundToInt(placementAnchor.getMeasuredHeight() * 0.5F);
                            int halfWidth = GraphicUtil.roundToInt(balloon.contentWidth() * 0.5F);
                            int halfHeight = GraphicUtil.roundToInt(balloon.contentHeight() * 0.5F);
                            switch (BalloonWhenMappings.$SwitchMap$com$skydoves$balloon$BalloonAlign[align.ordinal()]) {
                                // Centred horizontally, lifted by anchor height plus balloon
                                // height so the balloon ends at the anchor's top.
                                case 1: {
                                    Integer offsetX = (halfAnchorWidth - halfWidth) * rtlFactor;
                                    int contentHeight = balloon.contentHeight();
                                    Integer offsetY = -(placementAnchor.getMeasuredHeight() + contentHeight);
                                    pair = new Pair<>(offsetX, offsetY);
                                    break;
                                }
                                // Centred horizontally, straight below the anchor.
                                case 2: {
                                    Integer offsetX = (halfAnchorWidth - halfWidth) * rtlFactor;
                                    pair = new Pair<>(offsetX, zero);
                                    break;
                                }
                                // Moved left by the full balloon width and centred vertically on
                                // the anchor.
                                case 3: {
                                    Integer offsetX = -balloon.contentWidth() * rtlFactor;
                                    Integer offsetY = -(halfHeight + halfAnchorHeight);
                                    pair = new Pair<>(offsetX, offsetY);
                                    break;
                                }
                                // Moved right by the anchor width and centred vertically on the
                                // anchor.
                                case 4: {
                                    Integer offsetX = placementAnchor.getMeasuredWidth() * rtlFactor;
                                    Integer offsetY = -(halfHeight + halfAnchorHeight);
                                    pair = new Pair<>(offsetX, offsetY);
                                    break;
                                }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            break;
                        }

                        // This case measures from the anchor's centre instead of its edges.
                        case 3: {
                            int halfAnchorWidth = GraphicUtil.roundToInt(placementAnchor.getMeasuredWidth() * 0.5F);
                            int halfAnchorHeight = GraphicUtil.roundToInt(placementAnchor.getMeasuredHeight() * 0.5F);
                            int halfWidth = GraphicUtil.roundToInt(balloon.contentWidth() * 0.5F);
                            int halfHeight = GraphicUtil.roundToInt(balloon.contentHeight() * 0.5F);
                            switch (BalloonWhenMappings.$SwitchMap$com$skydoves$balloon$BalloonAlign[align.ordinal()]) {
                                // The balloon's bottom edge lands on the anchor's centre line.
                                case 1: {
                                    Integer offsetX = (halfAnchorWidth - halfWidth) * rtlFactor;
                                    Integer offsetY = -(balloon.contentHeight() + halfAnchorHeight);
                                    pair = new Pair<>(offsetX, offsetY);
                                    break;
                                }
                                // The balloon's top edge lands on the anchor's centre line.
                                case 2: {
                                    Integer offsetX = (halfAnchorWidth - halfWidth) * rtlFactor;
                                    Integer offsetY = -halfAnchorHeight;
                                    pair = new Pair<>(offsetX, offsetY);
                                    break;
                                }
                                // The balloon's right edge lands on the anchor's centre x.
                                case 3: {
                                    Integer offsetX = (halfAnchorWidth - balloon.contentWidth()) * rtlFactor;
                                    Integer offsetY = -halfHeight - halfAnchorHeight;
                                    pair = new Pair<>(offsetX, offsetY);
                                    break;
                                }
                                // The balloon's left edge lands on the anchor's centre x.
                                case 4: {
                                    Integer offsetX = halfAnchorWidth * rtlFactor;
                                    Integer offsetY = -halfHeight - halfAnchorHeight;
                                    pair = new Pair<>(offsetX, offsetY);
                                    break;
                                }
                                default:
                                    throw new NoWhenBranchMatchedException();
                            }
                            break;
                        }

                        default:
                            throw new NoWhenBranchMatchedException();
                    }

                    int positionX = ((Number) pair.component1()).intValue();
                    int positionY = ((Number) pair.component2()).intValue();

                    // The anchor's translation is added because showAsDropDown works from the
                    // laid-out position, which does not include translation.
                    popup.showAsDropDown(anchor, positionX + (int) anchor.getTranslationX(),
                            positionY + (int) anchor.getTranslationY());
                }
                break;
            }
            case 4: {
                // Hands an event to its transport backend
                var scheduler       = (EventScheduler) target;
                var transportTarget = (TransportTarget) payload;
                String backendName  = transportTarget.backendName;
                var event           = (TransportEvent) extra;

                scheduler.getClass();
                Logger logger = EventScheduler.logger;
                try {
                    EventBackend backend = scheduler.backends.getBackend(backendName);
                    // An unregistered backend is logged, the event is dropped and the callback
                    // gets the error.
                    if (backend == null) {
                        String message = "Transport backend '" + backendName + "' is not registered";
                        logger.warning(message);
                        callback.onSchedule(new IllegalArgumentException(message));
                    } else {
                        // The backend decorates the event first. The decorated copy is scheduled
                        // inside the guard's critical section as background task 2.
                        TransportEvent decorated = ((EventBackendImpl) backend).decorate(event);
                        scheduler.guard.runCriticalSection(
                                new BackgroundTaskRunnable(scheduler, 2, transportTarget, decorated));
                        // A null error tells the callback the event was scheduled.
                        callback.onSchedule(null);
                    }
                } catch (Exception e) {
                    // Any exception is logged and handed to the callback here, not rethrown, so
                    // scheduling failures never leave run().
                    logger.warning("Error scheduling event " + e.getMessage());
                    callback.onSchedule(e);
                }
                break;
            }
            case 5: {
                // Ends the view transition and notifies the owner of the effect
                var container = (ViewGroup) target;
                var view      = (View) payload;
                var effect    = (androidx.fragment.app.nvkl) extra;

                // The container ends the view's transition before the effect is reported.
                container.endViewTransition(view);
                effect.nvkl.xwzp.nvkl(effect);
                break;
            }
            case 6: {
                // Reads the enter transition callback of one of the two fragments
                var firstOperation = (androidx.fragment.app.y) target;
                var lastOperation  = (androidx.fragment.app.y) payload;
                var transitionInfo = (androidx.fragment.app.b) extra;

                androidx.fragment.app.i firstFragment = firstOperation.nvkl;
                androidx.fragment.app.i lastFragment  = lastOperation.nvkl;
                boolean isBack = transitionInfo.h;

                TransitionSupport support = TransitionHelpers.defaultSupport;
                firstFragment.getClass();
                lastFragment.getClass();

                if (isBack) lastFragment.getEnterTransitionCallback();
                else        firstFragment.getEnterTransitionCallback();

                break;
            }
            case 7: {
                // Loads the emoji font metadata on the given executor
                var fontLoader     = (EmojiFontLoader) target;
                var loaderCallback = (LoaderCallback) payload;
                var executor       = (ThreadPoolExecutor) extra;

                try {
                    EmojiFontConfig fontConfig = EmojiConfigFactory.create(fontLoader.context);
                    // A null config means the device has no emoji font provider. The exception is
                    // caught below and reported through onFailed.
                    if (fontConfig == null) {
                        throw new RuntimeException(
                                "EmojiCompat font provider not available on this device.");
                    }

                    FontMetadataLoader metadataLoader = (FontMetadataLoader) (MetadataLoader) fontConfig.metadataLoader;
                    // The executor is set while holding the loader's lock.
                    synchronized (metadataLoader.lock) {
                        metadataLoader.executor = executor;
                    }
                    ((MetadataLoader) fontConfig.metadataLoader)
                            .load(new ShutdownLoaderCallback(loaderCallback, executor));
                } catch (Throwable t) {
                    // The executor is shut down here only on failure. On success it is handed on
                    // together with the callback.
                    loaderCallback.onFailed(t);
                    executor.shutdown();
                }
                break;
            }
        }
    }

    /** Task 4's schedule callback, told of the event's success or failure. */
    private final ScheduleCallback callback;

    /** Task 4: schedules an event on its transport backend. */
    public UiTaskRunnableLibraryCopies(EventScheduler scheduler,
            TransportTarget transportTarget,
            ScheduleCallback callback,
            TransportEvent event) {
        this.taskType = 4;
        this.target   = scheduler;
        this.payload  = transportTarget;
        this.extra    = event;
        this.callback = callback;
    }
}
