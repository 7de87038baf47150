package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;

import androidx.preference.Preference;
import androidx.recyclerview.widget.RecyclerView;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.radius.RadiusLayout;
import com.skydoves.balloon.vectortext.VectorTextView;
import com.tencent.mmkv.MMKV;

import eu.galsano.ubktouch.IRootServiceCallback;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.controller.RootController;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAction;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsBlackList;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsDefaultAction;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.CustomIconUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.WeakHashMap;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.Consumer;
import java.util.logging.Logger;

/**
 * Single Runnable that carries one of several deferred tasks. mode picks the task, and owner,
 * argument and extra are cast to different types in each case, so the constructor arguments must
 * match the mode exactly.
 */
public final class PendingTask2 implements Runnable {
    /**
     * Always mode 3. The key goes into extra and the item into argument, which is the reverse of
     * the parameter order.
     */
    public PendingTask2(AppActionSelector appActionSelector, String key, ItemInfo itemInfo) {
        this.mode = 3;
        this.owner = appActionSelector;
        this.extra = key;
        this.argument = itemInfo;
    }

    /**
     * General form. Any mode not handled by the cases in run falls through to the bind timeout guard
     * in default, which expects a boolean[], a callback and a Context.
     */
    public PendingTask2(Object owner, Object argument, Object extra, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
    }
    /**
     * Each case returns on its own; no work is shared between modes.
     */
    @Override // java.lang.Runnable
    public final void run() {
        switch (mode) {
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
            case 1:
                ActivitySettingsChooseAction activitySettingsChooseAction = (ActivitySettingsChooseAction) this.owner;
                Intent intent = (Intent) this.argument;
                ActivitySettingsChooseAction activitySettingsChooseAction2 = (ActivitySettingsChooseAction) this.extra;
                int defaultIndex = ActivitySettingsChooseAction.DEFAULT_INDEX;
                if (intent != null && intent.getData() != null) {
                    try {
                        int iconSize = AppUtil.dpToPixels(128);
                        InputStream openInputStream = activitySettingsChooseAction2.getContentResolver().openInputStream(intent.getData());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // First pass reads only the image bounds, so a large image is never fully
                        // decoded just to size it.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(openInputStream, null, options);
                        if (openInputStream != null) {
                            openInputStream.close();
                        }
                        // The sample size is chosen for a 128 dp square icon, so the second decode
                        // loads a reduced bitmap.
                        options.inSampleSize = AppInfoLoader.calculateInSampleSize(options, iconSize, iconSize);
                        options.inJustDecodeBounds = false;
                        // The first stream was consumed by the bounds pass, so a fresh stream is
                        // opened for the real decode.
                        InputStream openInputStream2 = activitySettingsChooseAction2.getContentResolver().openInputStream(intent.getData());
                        Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream2, null, options);
                        // If the second stream could not be opened, the icon is not saved and an
                        // error toast is shown instead.
                        if (openInputStream2 != null) {
                            openInputStream2.close();
                            BitmapDrawable drawable = AppInfoLoader.resizeDrawable(new BitmapDrawable(activitySettingsChooseAction.getResources(), decodeStream), activitySettingsChooseAction2, iconSize, iconSize);
                            String iconName = ShortcutItem.toIconName(activitySettingsChooseAction.iconTargetKey);
                            if (iconName != null) {
                                File iconFile = AppUtil.getHashIconFile(activitySettingsChooseAction2, iconName);
                                BitmapWriter.writeBitmap(AppInfoLoader.toBitmap(drawable), iconFile);
                            }
                            // Adapters and icon caches are refreshed even when no icon name could
                            // be derived and nothing was written.
                            activitySettingsChooseAction.refreshAdapters();
                            IconCache.invalidate(iconName);
                            IconNotifier.onIconChanged(activitySettingsChooseAction, iconName);
                            IconNotifier.refresh(activitySettingsChooseAction);
                            Intent result = new Intent().setData(Uri.parse(activitySettingsChooseAction.preferenceKey));
                            ActivitySettingsChooseAction activitySettingsChooseAction3 = activitySettingsChooseAction;
                            // -1 is RESULT_OK. The result data carries the preference key the icon
                            // belongs to.
                            activitySettingsChooseAction3.setResult(-1, result);
                            return;
                        }
                        ToastUtils.show(activitySettingsChooseAction2, StringResources.unknown_error_encountered_, 1);
                        return;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return;
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                ToastUtils.show(activitySettingsChooseAction2, StringResources.unknown_error_encountered_, 1);
                return;
            case 2:
                ActivitySettingsChooseAppsBlackList activitySettingsChooseAppsBlackList = (ActivitySettingsChooseAppsBlackList) this.owner;
                ArrayList arrayList = (ArrayList) this.argument;
                RecyclerView recyclerView = (RecyclerView) this.extra;
                int defaultValue = ActivitySettingsChooseAppsBlackList.DEFAULT_VALUE;
                BlackListAppsAdapter blackListAppsAdapter = new BlackListAppsAdapter(activitySettingsChooseAppsBlackList, arrayList);
                // The adapter is also kept on the activity so later changes can reach the same
                // instance the list shows.
                activitySettingsChooseAppsBlackList.adapter = blackListAppsAdapter;
                recyclerView.setAdapter(blackListAppsAdapter);
                return;
            case 3:
                AppActionSelector appActionSelector = (AppActionSelector) this.owner;
                String key = (String) this.extra;
                ItemInfo itemInfo2 = (ItemInfo) this.argument;
                ActivitySettingsChooseAppsDefaultAction activitySettingsChooseAppsDefaultAction = appActionSelector.activity;
                // Without a key there is nothing to edit, so only an error toast is shown.
                if (key != null) {
                    // position is shown 1-based in the subtitle.
                    String title = String.format(activitySettingsChooseAppsDefaultAction.getString(StringResources.menu_action_selection_app_subtitle), itemInfo2.getName(), Integer.valueOf(appActionSelector.position + 1));
                    // Request code 14 identifies this result in the activity's onActivityResult.
                    activitySettingsChooseAppsDefaultAction.startActivityForResult(new Intent(activitySettingsChooseAppsDefaultAction, ActivitySettingsChooseAction.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE", title).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", key), 14);
                    return;
                }
                ToastUtils.show(activitySettingsChooseAppsDefaultAction, StringResources.unknown_error_encountered_, 1);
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
            case 6:
               CustomIconUtil customIconUtil = (CustomIconUtil) this.owner;
                Intent intent2 = (Intent) this.argument;
                CustomIconUtil customIconUtil2 = (CustomIconUtil) this.extra;
                int customIconIndex = CustomIconUtil.DEFAULT_INDEX;

                if (intent2.getData() == null) {
                    ToastUtils.show(customIconUtil2, StringResources.unknown_error_encountered_, 1);
                } else {
                    try {
                    int targetSize = AppUtil.dpToPixels(128);
                    InputStream stream = customIconUtil2.getContentResolver().openInputStream(intent2.getData());
                    // Decode image size.
                    BitmapFactory.Options opts = new BitmapFactory.Options();
                    opts.inJustDecodeBounds = true;
                    BitmapFactory.decodeStream(stream, null, opts);
                    if (stream != null) {
                        stream.close();
                    }
                    // Same two-pass decode as in mode 1: bounds first, then a sampled decode sized
                    // for a 128 dp icon.
                    opts.inSampleSize = AppInfoLoader.calculateInSampleSize(opts, targetSize, targetSize);
                    opts.inJustDecodeBounds = false;
                    // Open a second stream to decode the Bitmap; streams cannot be reused.
                    stream = customIconUtil2.getContentResolver().openInputStream(intent2.getData());
                    Bitmap bitmap = BitmapFactory.decodeStream(stream, null, opts);
                    if (stream != null) {
                        stream.close();
                        final BitmapDrawable processed = AppInfoLoader.resizeDrawable(new BitmapDrawable(customIconUtil.getResources(), bitmap), customIconUtil2, targetSize, targetSize);
                        final String iconPackPrefix = ShortcutItem.toIconName(customIconUtil.pendingPackage);
                        if (iconPackPrefix != null) {
                            File processedFile = AppUtil.getHashIconFile(customIconUtil2, iconPackPrefix);
                            Logger2.tag("CustomIconUtil").debug("processIcon getBitmapFromDrawable getIcon %s",
                                    customIconUtil.pendingPackage);
                            BitmapWriter.writeBitmap(AppInfoLoader.toBitmap(processed), processedFile);
                        }
                        IconCache.invalidate(iconPackPrefix);
                        IconNotifier.onIconChanged(customIconUtil, iconPackPrefix);
                        IconNotifier.refresh(customIconUtil);
                        Intent resultIntent = new Intent().setData(Uri.parse(customIconUtil.preferenceKey));
                        // -1 is RESULT_OK, returned with the preference key as data.
                        customIconUtil.setResult(-1, resultIntent);
                    } else {
                        ToastUtils.show(customIconUtil2, StringResources.unknown_error_encountered_, 1);
                    }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return;
            case 11:
                ((ActivitySettingsMain) ((Activity) this.owner)).savePreference(this.extra, ((Preference) this.argument).getKey());
                return;
            case 12:
                AccessibleService service = (AccessibleService) this.owner;
                String picker = (String) this.argument;
                String root = (String) this.extra;

                PinShortcutBlocklist.store = null;

                MMKV store = PinShortcutBlocklist.openStore(service);

                // Acts only when this picker is still the one recorded under "pending". A picker
                // that was already replaced or cleared is left alone.
                if (picker.equals(store.decodeString("pending", null))) {
                    AccessibilityNodeInfo rootNode;

                    // Reading the active window can throw while windows change; the check is then
                    // skipped rather than retried.
                    try {
                        rootNode = service.getRootInActiveWindow();
                    } catch (RuntimeException ignored) {
                        return;
                    }

                    // The root package must match the expected one, so a different app in front is
                    // never judged empty.
                    if (rootNode != null && rootNode.getPackageName() != null
                            && root.contentEquals(rootNode.getPackageName())) {

                        // Walk the window's nodes, stopping at the first one the user can see or use.
                        ArrayDeque<AccessibilityNodeInfo> queue = new ArrayDeque<>();
                        queue.add(rootNode);

                        int iterCount = 0;
                        boolean empty = true;

                        // Breadth-first walk capped at 200 nodes so a huge or deep window cannot
                        // stall the accessibility thread.
                        while (!queue.isEmpty() && iterCount < 200) {
                            rootNode = queue.poll();
                            iterCount++;

                            if (rootNode.isVisibleToUser()
                                    && (!TextUtils.isEmpty(rootNode.getText())
                                    || !TextUtils.isEmpty(rootNode.getContentDescription())
                                    || rootNode.isClickable()
                                    || rootNode.isCheckable()
                                    || rootNode.isEditable()
                                    || rootNode.isScrollable())
                            ) {
                                empty = false;
                                break;
                            }

                            int c = 0;

                            while (c < rootNode.getChildCount()) {
                                AccessibilityNodeInfo child = rootNode.getChild(c);

                                if (child != null) {
                                    queue.add(child);
                                }

                                c++;
                            }
                        }

                        // When the cap is reached, the window is neither judged empty nor aborted.
                        // A window with 200 or more nodes therefore never triggers an abort, even
                        // if none of them is visible.
                        if (iterCount >= 200) {
                            return;
                        }

                        // empty stays true only if every node reachable within the cap was
                        // invisible or had no text, description or interaction. The picker is then
                        // aborted.
                        if (empty) {
                            Logger2.tag("PinOnlyShortcutBlocklist")
                                    .error("Picker %s shows an empty window: aborted", picker);

                            PinShortcutBlocklist.abortPicker(service, store, picker);
                        }
                    }
                }
                return;
            case 13:
                RootController rootController = (RootController) this.owner;
                String shortcutId = (String) this.argument;
                String arg = (String) this.extra;
                if (!RootServiceManager.ensureBound(rootController.service)) {
                    RootServiceManager.callRemoteAsync(new PinCheckTask(shortcutId, arg, 0));
                }
                return;
            default:
                // timeout guard runnable for bind()
                boolean[] timedOut = (boolean[]) this.owner;
                IRootServiceCallback cb = (IRootServiceCallback) this.argument;
                Context ctx = (Context) this.extra;
                // Acts only while the shared flag is still false, meaning bind has not finished
                // within 5000 ms.
                if (!timedOut[0]) {
                    Logger2.tag("RootServiceManager").error("bind() timeout after %dms", 5000L);
                    // Resets the in-progress flag before reporting, so the failure does not leave
                    // bind marked as running.
                    RootServiceManager.bindInProgress.set(false);
                    // The callback is optional. A remote failure while reporting is logged, not
                    // thrown.
                    if (cb != null) try {
                        cb.onResult(false, ctx.getString(StringResources.unable_to_gain_root_access));
                    } catch (RemoteException e) {
                        Logger2.tag("RootServiceManager").exception(e);
                    }
                }
                return;
        }
    }

    /**
     * Meaning and type of the three slots depend on mode; see each case in run().
     */
    public final int mode;
    public final Object owner;
    public final Object argument;
    public final Object extra;
}
