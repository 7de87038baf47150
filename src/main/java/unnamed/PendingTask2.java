/*
 * Runs one of several deferred jobs, chosen by an integer mode and fed through three untyped
 * Object fields whose real types depend on that mode. Modes 1 and 6 load an image picked through
 * an intent's content URI in two passes: they first read its bounds, then decode a sampled copy.
 * They resize it to 128dp, write it to an icon file named by an md5 hash, refresh icon state and
 * the accessibility menu, and return an OK result carrying the preference key. Other cases install
 * a blacklist adapter, open the action chooser, save a preference, check whether a pending picker
 * window is empty, or ask the root service to run a shortcut. Any mode without a case of its own
 * acts as the bind timeout guard. Each case casts without checks, so callers must pass field types
 * that match the mode.
 */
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
import android.widget.Toast;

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

public final class PendingTask2 implements Runnable {
    /**
     * Shortcut constructor for mode 3. It stores the key in extra and the item in argument, so it
     * yields the same state as the general constructor called with (selector, itemInfo, key, 3).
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
    @Override // java.lang.Runnable
    public final void run() {
        // Each case casts owner, argument and extra to the types it expects, so a mismatch throws
        // ClassCastException at run time.
        switch (mode) {
            case 1:
                // Owner and extra are both cast to the chooser activity. Owner supplies
                // iconTargetKey, preferenceKey and the result, while extra supplies the content
                // resolver and the toast context.
                ActivitySettingsChooseAction activitySettingsChooseAction = (ActivitySettingsChooseAction) this.owner;
                Intent intent = (Intent) this.argument;
                ActivitySettingsChooseAction activitySettingsChooseAction2 = (ActivitySettingsChooseAction) this.extra;
                if (intent != null && intent.getData() != null) {
                    try {
                        // The icon is fitted into a square of 128dp on each side, converted to
                        // pixels for the current screen.
                        int iconSize = AppUtil.dpToPixels(128);
                        InputStream openInputStream = activitySettingsChooseAction2.getContentResolver().openInputStream(intent.getData());
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // With inJustDecodeBounds set, this first decode only fills outWidth and
                        // outHeight and allocates no pixels. The stream is consumed by it, which
                        // is why it is closed and opened again below.
                        options.inJustDecodeBounds = true;
                        BitmapFactory.decodeStream(openInputStream, null, options);
                        if (openInputStream != null) {
                            openInputStream.close();
                        }
                        // The sample size comes from the decoded bounds and the target size. For
                        // example, a value of 4 makes a 2048x2048 image decode at 512x512, which
                        // keeps memory low before the exact resize.
                        options.inSampleSize = AppInfoLoader.calculateInSampleSize(options, iconSize, iconSize);
                        options.inJustDecodeBounds = false;
                        InputStream openInputStream2 = activitySettingsChooseAction2.getContentResolver().openInputStream(intent.getData());
                        Bitmap decodeStream = BitmapFactory.decodeStream(openInputStream2, null, options);
                        // The success path runs only when the second stream opened. If
                        // openInputStream returned null, control falls through to the error toast
                        // below.
                        if (openInputStream2 != null) {
                            openInputStream2.close();
                            BitmapDrawable drawable = AppInfoLoader.resizeDrawable(new BitmapDrawable(activitySettingsChooseAction.getResources(), decodeStream), activitySettingsChooseAction2, iconSize, iconSize);
                            // The file name is the md5 of iconTargetKey. When the hash is null the
                            // write is skipped, but the cache and menu updates below still run.
                            String iconName = ShortcutItem.md5(activitySettingsChooseAction.iconTargetKey);
                            if (iconName != null) {
                                File iconFile = AppUtil.getHashIconFile(activitySettingsChooseAction2, iconName);
                                BitmapWriter.writeBitmap(AppInfoLoader.drawableToBitmap(drawable), iconFile);
                            }
                            // The file is written before the cache is invalidated and the service
                            // is notified, so anything that reloads the icon reads the new file.
                            activitySettingsChooseAction.refreshAdapters();
                            IconCache.invalidate(iconName);
                            AccessibilityUtils.notifyIconChanged(activitySettingsChooseAction, iconName);
                            AccessibilityUtils.sendUpdateMenu(activitySettingsChooseAction);
                            Intent result = new Intent().setData(Uri.parse(activitySettingsChooseAction.preferenceKey));
                            // The result data carries the preference key the icon belongs to.
                            activitySettingsChooseAction.setResult(Activity.RESULT_OK, result);
                            return;
                        }
                        ToastUtils.show(activitySettingsChooseAction2, StringResources.unknown_error_encountered_, Toast.LENGTH_LONG);
                        return;
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        ToastUtils.show(activitySettingsChooseAction2, StringResources.unknown_error_encountered_, Toast.LENGTH_LONG);
                        return;
                    } catch (IOException e2) {
                        e2.printStackTrace();
                        ToastUtils.show(activitySettingsChooseAction2, StringResources.unknown_error_encountered_, Toast.LENGTH_LONG);
                        return;
                    }
                }
                // Reached when the picker returned no intent or an intent without data.
                ToastUtils.show(activitySettingsChooseAction2, StringResources.unknown_error_encountered_, Toast.LENGTH_LONG);
                return;
            case 2:
                ActivitySettingsChooseAppsBlackList activitySettingsChooseAppsBlackList = (ActivitySettingsChooseAppsBlackList) this.owner;
                ArrayList arrayList = (ArrayList) this.argument;
                RecyclerView recyclerView = (RecyclerView) this.extra;
                // The adapter is kept on the activity as well as set on the list, so the activity
                // can reach it later.
                BlackListAppsAdapter blackListAppsAdapter = new BlackListAppsAdapter(activitySettingsChooseAppsBlackList, arrayList);
                activitySettingsChooseAppsBlackList.adapter = blackListAppsAdapter;
                recyclerView.setAdapter(blackListAppsAdapter);
                return;
            case 3:
                AppActionSelector appActionSelector = (AppActionSelector) this.owner;
                String key = (String) this.extra;
                ItemInfo itemInfo2 = (ItemInfo) this.argument;
                ActivitySettingsChooseAppsDefaultAction activitySettingsChooseAppsDefaultAction = appActionSelector.activity;
                if (key != null) {
                    // The subtitle combines the item name with its 1-based position. A position of
                    // 0 is shown as 1.
                    String title = String.format(activitySettingsChooseAppsDefaultAction.getString(StringResources.menu_action_selection_app_subtitle), itemInfo2.getName(), Integer.valueOf(appActionSelector.position + 1));
                    // Opens the action chooser with request code 14, passing the title and the
                    // preference key as extras so the choice can be stored under that key.
                    activitySettingsChooseAppsDefaultAction.startActivityForResult(new Intent(activitySettingsChooseAppsDefaultAction, ActivitySettingsChooseAction.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_TITLE", title).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PREFERENCE_KEY", key), 14);
                    return;
                }
                // A null key means there is nowhere to store the choice, so only an error toast is
                // shown.
                ToastUtils.show(activitySettingsChooseAppsDefaultAction, StringResources.unknown_error_encountered_, Toast.LENGTH_LONG);
                return;
            case 6:
               // Same two-pass image flow as mode 1, but driven by CustomIconUtil. The hash here
               // is taken from pendingPackage instead of iconTargetKey.
               CustomIconUtil customIconUtil = (CustomIconUtil) this.owner;
                Intent intent2 = (Intent) this.argument;
                CustomIconUtil customIconUtil2 = (CustomIconUtil) this.extra;

                if (intent2.getData() == null) {
                    ToastUtils.show(customIconUtil2, StringResources.unknown_error_encountered_, Toast.LENGTH_LONG);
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
                    // Sampling uses the bounds read above. Resetting inJustDecodeBounds on the
                    // next line makes the second decode return real pixels.
                    opts.inSampleSize = AppInfoLoader.calculateInSampleSize(opts, targetSize, targetSize);
                    opts.inJustDecodeBounds = false;
                    // Open a second stream to decode the Bitmap; streams cannot be reused.
                    stream = customIconUtil2.getContentResolver().openInputStream(intent2.getData());
                    Bitmap bitmap = BitmapFactory.decodeStream(stream, null, opts);
                    if (stream != null) {
                        stream.close();
                        final BitmapDrawable processed = AppInfoLoader.resizeDrawable(new BitmapDrawable(customIconUtil.getResources(), bitmap), customIconUtil2, targetSize, targetSize);
                        final String iconPackPrefix = ShortcutItem.md5(customIconUtil.pendingPackage);
                        if (iconPackPrefix != null) {
                            File processedFile = AppUtil.getHashIconFile(customIconUtil2, iconPackPrefix);
                            Logger2.tag("CustomIconUtil").debug("processIcon getBitmapFromDrawable getIcon %s",
                                    customIconUtil.pendingPackage);
                            BitmapWriter.writeBitmap(AppInfoLoader.drawableToBitmap(processed), processedFile);
                        }
                        // Runs after the write, so cached copies and the accessibility menu pick
                        // up the new file.
                        IconCache.invalidate(iconPackPrefix);
                        AccessibilityUtils.notifyIconChanged(customIconUtil, iconPackPrefix);
                        AccessibilityUtils.sendUpdateMenu(customIconUtil);
                        Intent resultIntent = new Intent().setData(Uri.parse(customIconUtil.preferenceKey));
                        // Returned with the preference key as data.
                        customIconUtil.setResult(Activity.RESULT_OK, resultIntent);
                    } else {
                        ToastUtils.show(customIconUtil2, StringResources.unknown_error_encountered_, Toast.LENGTH_LONG);
                    }
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        ToastUtils.show(customIconUtil2, StringResources.unknown_error_encountered_, Toast.LENGTH_LONG);
                    } catch (IOException e) {
                        e.printStackTrace();
                        ToastUtils.show(customIconUtil2, StringResources.unknown_error_encountered_, Toast.LENGTH_LONG);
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

                // The pending check reference is cleared first, so it is cleared even when one of
                // the early returns below is taken.
                PinShortcutBlocklist.pendingPickerCheck = null;

                MMKV store = PinShortcutBlocklist.openStore(service);

                // Proceeds only while the stored "pending" value equals this picker. Otherwise
                // nothing happens.
                if (picker.equals(store.decodeString("pending", null))) {
                    AccessibilityNodeInfo rootNode;

                    // A runtime failure while reading the active window ends the check without
                    // aborting the picker.
                    try {
                        rootNode = service.getRootInActiveWindow();
                    } catch (RuntimeException ignored) {
                        return;
                    }

                    // The active window must belong to the package held in root. Otherwise the
                    // window is left alone.
                    if (rootNode != null && rootNode.getPackageName() != null
                            && root.contentEquals(rootNode.getPackageName())) {

                        // Walk the window's nodes, stopping at the first one the user can see or use.
                        ArrayDeque<AccessibilityNodeInfo> queue = new ArrayDeque<>();
                        queue.add(rootNode);

                        int iterCount = 0;
                        boolean empty = true;

                        // Breadth-first walk over the window's nodes, capped at 200 polls so that
                        // a very large tree cannot hold up this thread.
                        while (!queue.isEmpty() && iterCount < 200) {
                            rootNode = queue.poll();
                            iterCount++;

                            // A node counts as content when it is visible and carries text or a
                            // description, or can be clicked, checked, edited or scrolled.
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

                            // Null children are skipped rather than queued.
                            while (c < rootNode.getChildCount()) {
                                AccessibilityNodeInfo child = rootNode.getChild(c);

                                if (child != null) {
                                    queue.add(child);
                                }

                                c++;
                            }
                        }

                        // Reaching the cap leaves the result undecided, and the picker is not
                        // aborted. For example, a window of 250 invisible nodes returns here. A
                        // match found on the 200th poll also returns here, which has the same
                        // effect of no abort.
                        if (iterCount >= 200) {
                            return;
                        }

                        // Still true only when the queue emptied within 200 polls without finding
                        // any content node.
                        if (empty) {
                            Logger2.tag("PinOnlyShortcutBlocklist")
                                    .error("Picker %s shows an empty window: aborted", picker);

                            // Aborts the picker through the blocklist, using the store already
                            // opened above.
                            PinShortcutBlocklist.abortPicker(service, store, picker);
                        }
                    }
                }
                return;
            case 13:
                RootController rootController = (RootController) this.owner;
                String shortcutId = (String) this.argument;
                String arg = (String) this.extra;
                // The remote call is queued only when ensureBound returns false. When it returns
                // true, this task does nothing more.
                if (!RootServiceManager.ensureBound(rootController.service)) {
                    RootServiceManager.callRemoteAsync(new RootServiceAction(shortcutId, arg, 0));
                }
                return;
            default:
                // timeout guard runnable for bind()
                boolean[] timedOut = (boolean[]) this.owner;
                IRootServiceCallback cb = (IRootServiceCallback) this.argument;
                Context ctx = (Context) this.extra;
                // When the flag is still false at this point, the bind is treated as timed out.
                // The task logs the 5000ms timeout and clears bindInProgress so that a later bind
                // can start.
                if (!timedOut[0]) {
                    Logger2.tag("RootServiceManager").error("bind() timeout after %dms", 5000L);
                    RootServiceManager.bindInProgress.set(false);
                    // A null callback is skipped. A RemoteException while reporting the failure is
                    // logged instead of being thrown.
                    if (cb != null) try {
                        cb.onResult(false, ctx.getString(StringResources.unable_to_gain_root_access));
                    } catch (RemoteException e) {
                        Logger2.tag("RootServiceManager").error(e);
                    }
                }
                return;
        }
    }

    /**
     * Selects the case in run. The three Object fields after it are final and hold the per-mode
     * inputs described at each case.
     */
    public final int mode;
    public final Object owner;
    public final Object argument;
    public final Object extra;
}
