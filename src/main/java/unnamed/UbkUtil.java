/*
 * Collects static helpers for a touch-menu service, plus an abstract base for view-drag callbacks.
 * Menu actions are turned into prefixed string keys by flattenMenuAction and rebuilt by
 * unflattenMenuAction, or by loadActionAsync off the calling thread, with app and shortcut caches
 * shared between them. The Parcel writers pair writeHeaderStart with writeHeaderEnd to frame each
 * field with a back-patched length. buildNotification registers a channel and posts only when the
 * system allows it. The remaining helpers show toasts, dialogs, popups and bottom sheets, or
 * delete file trees.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.model.CustomApplicationInfo;
import eu.galsano.ubktouch.service.AccessibleService;

import java.io.File;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.logging.Level;
import java.util.logging.Logger;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.internal.DiagnosticCoroutineContextException;
import kotlinx.coroutines.internal.ExceptionSuccessfullyProcessed;

import np.NPFog;

/**
 * Subclasses supply the abstract drag callbacks and describe(), and toString uses the alignment
 * field to decide whether describe() is shown.
 */
public abstract class UbkUtil {

    /**
     * Only the value 10 changes toString, which then returns "Alignment:" followed by describe();
     * any other value gives the default Object string.
     */
    public final int alignment;

    public static boolean flag;
    public UbkUtil(int alignment) {
        this.alignment = alignment;
    }

    /**
     * Asynchronous counterpart of unflattenMenuAction. Cheap or cached results come back as
     * already-completed futures, while uncached app and shortcut lookups run on
     * ThreadPoolManager.singleExecutor, so callers must not assume completion on return.
     */
    public static CompletableFuture loadActionAsync(int menuSize, Context context, String flattened) {
        if (flattened == null) {
            // A null key maps to MenuActionNative.NONE, never to a null result.
            return CompletableFuture.completedFuture(MenuActionNative.NONE);
        }
        // Broadcast lookups are resolved synchronously on the calling thread, and the completed
        // future only wraps that result.
        if (flattened.startsWith("BROADCAST_INFO_")) {
            return CompletableFuture.completedFuture(unflattenMenuAction(context, flattened, false));
        }
        if (flattened.startsWith("APP_INFO_")) {
            // String.replace removes every occurrence of the prefix, not only the leading one,
            // before the rest is parsed as a flattened ComponentName.
            ComponentName component = ComponentName.unflattenFromString(flattened.replace("APP_INFO_", ""));
            AppMenuAction appMenuActionApp = AppIconCache.getCached(component);
            if (appMenuActionApp == null) {
                // On a cache miss the application info is read on the single executor, and the
                // result is mapped through SwitchFunction with selector 0 and the same context.
                return CompletableFuture.supplyAsync(() -> AppUtil.getCustomApplicationInfo(context, component.getPackageName()), ThreadPoolManager.singleExecutor).thenApply(new SwitchFunction(0, context));
            }
            return CompletableFuture.completedFuture(appMenuActionApp);
        } else if (!flattened.startsWith("SHORTCUT_INFO_")) {
            try {
                return CompletableFuture.completedFuture(MenuActionNative.valueOf(flattened));
            } catch (IllegalArgumentException unused) {
                return CompletableFuture.completedFuture(MenuActionNative.NONE);
            }
        } else {
            // The remainder is an intent URI. The shortcut cache is consulted only when that URI
            // also parses as a component name.
            String shortcutUri = flattened.replace("SHORTCUT_INFO_", "");
            ComponentName shortcutComponent = ComponentName.unflattenFromString(shortcutUri);
            MenuActionShortcut shortcut;
            CompletableFuture future;
            // The cache holder is dereferenced with get() and holds a WeakHashMap, so entries can
            // vanish once their ComponentName keys are no longer strongly referenced.
            if (shortcutComponent != null && (shortcut = (MenuActionShortcut) ((WeakHashMap) ShortcutIconCache.cache.get()).get(shortcutComponent)) != null) {
                future = CompletableFuture.completedFuture(shortcut);
            } else {
                // A miss builds the shortcut through unflattenMenuAction on the single executor.
                // The cache is not filled here.
                future = CompletableFuture.supplyAsync(() -> unflattenMenuAction(context, flattened, false), ThreadPoolManager.singleExecutor);
            }
            // Cached and freshly built shortcuts both pass through the same MappingFunction2 with
            // selector 17, so callers see one result shape.
            return future.thenApply(new MappingFunction2(17));
        }
    }

    /**
     * A null binder writes nothing at all, not even a header, so a reader has to treat an absent
     * field id as null.
     */
    public static void writeBinderField(Parcel parcel, int id, IBinder iBinder) {
        if (iBinder == null) {
            return;
        }
        // The header reserves a length slot, and writeHeaderEnd fills it once the payload size is
        // known.
        int payloadStart = writeHeaderStart(parcel, id);
        parcel.writeStrongBinder(iBinder);
        writeHeaderEnd(parcel, payloadStart);
    }

    public static void writeParcelableField(Parcel parcel, int id, Parcelable parcelable, int flags) {
        if (parcelable == null) {
            return;
        }
        int payloadStart = writeHeaderStart(parcel, id);
        parcelable.writeToParcel(parcel, flags);
        writeHeaderEnd(parcel, payloadStart);
    }

    public static void writeStringField(Parcel parcel, int id, String str) {
        if (str == null) {
            return;
        }
        int payloadStart = writeHeaderStart(parcel, id);
        parcel.writeString(str);
        writeHeaderEnd(parcel, payloadStart);
    }

    /**
     * Writes the element count, then one entry per element. A null element is the single int 0. A
     * present element gets an int slot followed by its payload, and that slot is back-patched with
     * the payload size.
     */
    public static void writeParcelableArrayField(Parcel parcel, int id, Parcelable[] parcelableArr, int flags) {
        if (parcelableArr == null) {
            return;
        }
        int payloadStart = writeHeaderStart(parcel, id);
        int length = parcelableArr.length;
        parcel.writeInt(length);
        for (int index = 0; index < length; index++) {
            Parcelable parcelable = parcelableArr[index];
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                // Trace: the slot sits at 200 and the payload runs from 204 to 236. The code jumps
                // back to 200 and overwrites the placeholder 1 with 32, then resumes writing at
                // 236.
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, flags);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        writeHeaderEnd(parcel, payloadStart);
    }

    /**
     * Same layout as writeParcelableArrayField, except that every element is written with flags 0.
     * Each list element is cast to Parcelable, so any other element type throws
     * ClassCastException.
     */
    public static void writeParcelableListField(Parcel parcel, int id, List list) {
        if (list == null) {
            return;
        }
        int payloadStart = writeHeaderStart(parcel, id);
        int size = list.size();
        parcel.writeInt(size);
        for (int index = 0; index < size; index++) {
            Parcelable parcelable = (Parcelable) list.get(index);
            if (parcelable == null) {
                parcel.writeInt(0);
            } else {
                int dataPosition = parcel.dataPosition();
                parcel.writeInt(1);
                int dataPosition2 = parcel.dataPosition();
                parcelable.writeToParcel(parcel, 0);
                int dataPosition3 = parcel.dataPosition();
                parcel.setDataPosition(dataPosition);
                parcel.writeInt(dataPosition3 - dataPosition2);
                parcel.setDataPosition(dataPosition3);
            }
        }
        writeHeaderEnd(parcel, payloadStart);
    }

    /**
     * Fills each "%s" in turn with the next argument. Extra arguments are appended in square
     * brackets, and extra placeholders are left as literal text. For example, ("a %s b %s", 1)
     * gives "a 1 b %s", and ("x %s", 1, 2, 3) gives "x 1 [2, 3]".
     */
    public static String lenientFormat(String str, Object... objArr) {
        int i;
        int length = objArr.length;
        // The capacity guesses 16 characters per argument. It only sizes the buffer and does not
        // limit the output.
        StringBuilder sb = new StringBuilder(str.length() + (length * 16));
        int i4 = 0;
        int i5 = 0;
        while (true) {
            int length2 = objArr.length;
            i = -1;
            // The loop stops when the arguments run out or no further "%s" appears after position
            // i4.
            if (i5 >= length2 || (i = str.indexOf("%s", i4)) == -1) {
                break;
            }
            sb.append(str, i4, i);
            sb.append(lenientToString(objArr[i5]));
            // Skips the two characters of the placeholder just replaced.
            i4 = i + 2;
            i5++;
        }
        // Copies whatever template text follows the last replaced placeholder.
        sb.append(str, i4, str.length());
        // Reached only when there were more arguments than placeholders.
        if (i5 < objArr.length) {
            sb.append(" [");
            sb.append(lenientToString(objArr[i5]));
            while (true) {
                i5++;
                if (i5 >= objArr.length) {
                    break;
                }
                sb.append(", ");
                sb.append(lenientToString(objArr[i5]));
            }
            sb.append(']');
        }
        return sb.toString();
    }

    /**
     * Packs high into the high 16 bits and low into the low 16 bits. For example, low = 3 and
     * high = 4 give 262147. low must be between 0 and 65535, or it spills into high's half.
     */
    public static void writeIntPair(Parcel parcel, int low, int high) {
        parcel.writeInt((high << 16) | low);
    }

    /**
     * ORing with -65536 sets all 16 high bits and keeps id in the low 16 bits, so id 3 is written
     * as -65533. The 0 that follows is the length slot, and the returned position, just past that
     * slot, is what writeHeaderEnd needs.
     */
    public static int writeHeaderStart(Parcel parcel, int id) {
        parcel.writeInt(id | -65536);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /**
     * Never throws on toString failure. For null it returns "null". If toString throws, it logs a
     * warning and returns a marker such as "<pkg.Foo@1b6d3586 threw
     * java.lang.IllegalStateException>", built from the class name and the identity hash in hex.
     */
    public static String lenientToString(Object obj) {
        String message;
        if (obj == null) {
            return "null";
        }
        try {
            return obj.toString();
        } catch (Exception e) {
            String name = obj.getClass().getName();
            int identityHashCode = System.identityHashCode(obj);
            String hexString = Integer.toHexString(identityHashCode);
            // The capacity is a sizing hint: name length, one for '@', and the hex length.
            StringBuilder sb = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length());
            sb.append(name);
            sb.append('@');
            sb.append(hexString);
            message = sb.toString();
            Level level = Level.WARNING;
            // The warning goes to a fixed logger name, with the caught exception attached for its
            // stack trace.
            Logger logger = Logger.getLogger("com.google.common.base.Strings");
            StringBuilder sb2 = new StringBuilder();
            sb2.append("Exception during lenientFormat for ".concat(message));
            logger.logp(level, "com.google.common.base.Strings", "lenientToString", sb2.toString(), e);
            String name2 = e.getClass().getName();
            StringBuilder sb3 = new StringBuilder(message.length() + 8 + name2.length() + 1);
            sb3.append("<");
            sb3.append(message);
            sb3.append(" threw ");
            sb3.append(name2);
            sb3.append(">");
            return sb3.toString();
        }
    }

    /**
     * Goes back 4 bytes from payloadStart to the size placeholder, writes the payload
     * length there, then returns to the end of the payload. For example, a header written at 100
     * returns 108; if the payload ends at 128, the int 20 is written at 104 and writing resumes at
     * 128. Each call must pair with exactly one writeHeaderStart, in nested order.
     */
    public static void writeHeaderEnd(Parcel parcel, int payloadStart) {
        int dataPosition = parcel.dataPosition();
        parcel.setDataPosition(payloadStart - 4);
        parcel.writeInt(dataPosition - payloadStart);
        parcel.setDataPosition(dataPosition);
    }

    /**
     * Encodes an action as the string key that unflattenMenuAction and loadActionAsync read back.
     * The instanceof checks run in a fixed order, and any type not listed returns null.
     */
    public static String flattenMenuAction(PieActionItem pieActionItem) {
        Logger3.getLogger("UBK_MenuActionUtil").logFormat("flattenMenuAction %s", pieActionItem.getLabel());
        if (pieActionItem instanceof MenuActionNative)
            return ((MenuActionNative) pieActionItem).name();
        if (pieActionItem instanceof AppMenuAction)
            return "APP_INFO_" + ((AppMenuAction) pieActionItem).component.flattenToString();
        if (pieActionItem instanceof IntentAction)
            return "APPLICATION_WITH_SHORTCUT_INFO_" + ((IntentAction) pieActionItem).componentName.flattenToString();
        if (pieActionItem instanceof MenuActionShortcut)
            return "SHORTCUT_INFO_" + ((MenuActionShortcut) pieActionItem).intent.toUri(0);
        if (pieActionItem instanceof MenuActionBroadcast)
            return "BROADCAST_INFO_" + ((MenuActionBroadcast) pieActionItem).id;
        return null;
    }

    /**
     * Converts a solid ColorDrawable into a single-color list. On Android 10 and later, a
     * ColorStateListDrawable is unwrapped through SdkHelper. Any other drawable yields null.
     */
    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && SdkHelper.isColorStateListDrawable(drawable)) {
            return SdkHelper.getColorStateList(SdkHelper.asColorStateListDrawable(drawable));
        } else {
            return null;
        }
    }

    /**
     * True on API 26 and above, where notification channels exist.
     */
    public static boolean isOreoOrLater() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return true;
        }
        return false;
    }

    /**
     * Always returns the built notification. It posts it only when the notify flag is set and
     * every gate passes: the runtime permission on Android 13 and later, notifications enabled for
     * the app, and a channel whose importance is not NONE. When a gate fails and
     * showToastOnFailure is set, the body text is shown as a long toast instead.
     */
    public static Notification buildNotification(NotificationParams notificationParams) {
        NotificationChannel findChannel;
        Context context = notificationParams.context;
        PendingIntent pendingIntent = notificationParams.actionIntent;
        int textRes = notificationParams.textRes;
        String channelDescription = notificationParams.channelDescription;
        String channelId = notificationParams.channelId;
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // The channel is registered before the builder uses channelId, so the posted
            // notification has a channel to land in on API 26 and later.
            NotificationChannelUtils.initChannelSupport();
            NotificationChannel notificationChannel = NotificationChannelUtils.createChannel(channelId, notificationParams.channelName, notificationParams.importance);
            // An empty or null description leaves the channel without one.
            if (!TextUtils.isEmpty(channelDescription)) {
                NotificationChannelUtils.setChannelDescription(notificationChannel, channelDescription);
            }
            NotificationChannelUtils.registerChannel(notificationManager, notificationChannel);
        }
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, channelId);
        notificationBuilder.setSmallIcon(notificationParams.icon);
        notificationBuilder.setContentTitle(context.getString(notificationParams.titleRes));
        notificationBuilder.setContentText(context.getString(textRes));
        notificationBuilder.setPriority(notificationParams.priority);
        notificationBuilder.setOngoing(notificationParams.ongoing);
        notificationBuilder.setAutoCancel(notificationParams.autoCancel);
        PendingIntent intent = notificationParams.contentIntent;
        if (intent != null) {
            notificationBuilder.setContentIntent(intent);
        }
        int bigTextRes = notificationParams.bigTextRes;
        // A resource id of 0 means no expanded big-text style.
        if (bigTextRes != 0) {
            notificationBuilder.setStyle(new NotificationCompat.BigTextStyle().bigText(context.getString(bigTextRes)));
        }
        // The action button is added only when an action intent was supplied.
        if (pendingIntent != null) {
            int actionIcon = notificationParams.actionIcon;
            String actionTitle = context.getString(notificationParams.actionTitleRes);
            notificationBuilder.addAction(actionIcon, actionTitle, pendingIntent);
        }
        Notification build = notificationBuilder.build();
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older versions skip this
        // check.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            if (NotificationManagerCompat.from(context).areNotificationsEnabled()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    findChannel = notificationManager.getNotificationChannel(channelId);
                } else {
                    findChannel = null;
                }
                // A null channel, always the case below API 26, counts as allowed.
                if (findChannel == null ||
                        NotificationChannelUtils.getImportance(findChannel) != NotificationManager.IMPORTANCE_NONE) {
                    // With notify false, the notification is returned unposted, for example for
                    // use as a foreground-service notification.
                    if (notificationParams.notify) {
                        notificationManager.notify(notificationParams.notificationId, build);
                    }
                    return build;
                }
            }
        }
        // Reached when any gate above fails. The notification is still returned.
        if (notificationParams.showToastOnFailure)
            showToast(Toast.LENGTH_LONG, context, context.getString(textRes));
        return build;
    }


    /**
     * Builds the ongoing service notification without posting it, because notify is false.
     * highPriority selects PRIORITY_MAX rather than PRIORITY_MIN.
     */
    public static Notification buildServiceNotification(Service context, boolean highPriority) {
        // The same resource id serves as both the channel name and the content title.
        int titleRes = NPFog.d(2131187098);
        String title = context.getString(titleRes);
        int priority = highPriority ? NotificationCompat.PRIORITY_MAX : NotificationCompat.PRIORITY_MIN;
        Intent intent = new Intent(context, AccessibleService.class);
        intent.setAction("android.settings.SETTINGS");
        // Tapping the notification delivers an intent with the settings action to
        // AccessibleService.
        PendingIntent contentIntent = PendingIntent.getService(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        PendingIntent toggleIntent = null;
        // Below Android 11 a toggle action is prepared. From Android 11 onward toggleIntent stays
        // null, so buildNotification adds no action button.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            Intent actionIntent = new Intent(context, AccessibleService.class);
            actionIntent.setAction("eu.galsano.accessibilityservice.action.ACTION_TOGGLE_NAVIGATION_BAR");
            toggleIntent = PendingIntent.getService(context, 0, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        // Fixed notification id 101 on a fixed channel id.
        NotificationParams notificationParams = new NotificationParams(101, context, "ubktouch_channel_id");
        notificationParams.channelName = title;
        notificationParams.channelDescription = "";
        notificationParams.importance = NotificationManager.IMPORTANCE_LOW;
        notificationParams.icon = 2131230945;
        notificationParams.titleRes = titleRes;
        notificationParams.textRes = 2131953070;
        notificationParams.priority = priority;
        notificationParams.ongoing = true;
        notificationParams.autoCancel = false;
        notificationParams.contentIntent = contentIntent;
        notificationParams.actionIcon = 0;
        notificationParams.actionTitleRes = 2131953061;
        notificationParams.actionIntent = toggleIntent;
        notificationParams.showToastOnFailure = false;
        notificationParams.notify = false;
        // Hands buildNotification a new NotificationParams constructed from the configured one.
        return buildNotification(new NotificationParams(notificationParams));
    }

    /**
     * Returns true for a non-directory even if its delete fails. For a directory, children go
     * first, because a directory must be empty before it can be deleted. The result is false if
     * listing fails (nothing is deleted then), or if any child or the directory itself is not
     * removed.
     */
    public static boolean deleteRecursively(File file) {
        if (!file.isDirectory()) {
            file.delete();
            return true;
        }
        File[] listFiles = file.listFiles();
        if (listFiles == null)
            return false;
        boolean deleted = true;
        for (File child : listFiles) {
            // The recursive call sits left of && so it still runs after an earlier failure, and
            // every child is attempted.
            deleted = deleteRecursively(child) && deleted;
        }
        return file.delete() && deleted;
    }



    /**
     * Three outcomes. If the SDK version is outside the item's range, a long toast is shown and
     * the result is false. If e.unlocked() is false, the result is true. Otherwise the result is
     * z, with a different long toast shown when z is false.
     */
    public static boolean checkUnlocked(Context context, PieActionItem e, boolean z) {
        if (!AppUtil.isWithinRange(e, Build.VERSION.SDK_INT)) {
            showToastResource(context, 2131952097, 1);
            return false;
        } else if (!e.unlocked()) {
            return true;
        } else {
            if (z) {
                return true;
            }
            showToastResource(context, 2131952096, 1);
            return false;
        }
    }


    /**
     * Any null argument simply leaves that part of the dialog out. The title string is stored in
     * the params field messageText and the Spanned message in message. The positive, neutral and
     * negative listeners receive selectors 1, 0 and 2. Returns null when the window rejects the
     * dialog.
     */
    public static AlertDialogWrapper showMaterialDialog(Context context, String title, Spanned message, String positiveText, ActionCallback positiveCallback, String negativeText, MultiTypeHolder negativeCallback, String neutralText, ActionCallback neutralCallback, View view, DialogInterface.OnDismissListener onDismissListener) {
        DialogBuilder builder = new DialogBuilder(context, 2132017172);
        AlertDialogParams alertDialogParams = (AlertDialogParams) builder.payload;
        if (title != null) {
            alertDialogParams.messageText = title;
        }
        if (message != null) {
            alertDialogParams.message = message;
        }
        if (positiveText != null) {
            builder.setPositiveButton(positiveText, new DialogButtonListener(positiveCallback, 1));
        }
        if (neutralText != null) {
            DialogButtonListener neutralListener = new DialogButtonListener(neutralCallback, 0);
            alertDialogParams.neutralText = neutralText;
            alertDialogParams.neutralListener = neutralListener;
        }
        if (negativeText != null) {
            DialogButtonListener negativeListener = new DialogButtonListener(negativeCallback, 2);
            alertDialogParams.negativeButtonText = negativeText;
            alertDialogParams.negativeButtonListener = negativeListener;
        }
        if (onDismissListener != null) {
            alertDialogParams.dismissListener = onDismissListener;
        }
        if (view != null) {
            alertDialogParams.headerView = view;
        }
        // All params must be set before create(). The dialog can be cancelled by an outside touch,
        // and back-key handling goes to BackKeyDismissListener.
        AlertDialogWrapper alertDialog = builder.create();
        alertDialog.setCancelable(true);
        alertDialog.setCanceledOnTouchOutside(true);
        alertDialog.setOnKeyListener(new BackKeyDismissListener());
        alertDialog.setOnShowListener(new DialogShowListener());
        // show() throws these two exceptions when the context's window token or display is no
        // longer usable. They are logged rather than propagated.
        try {
            alertDialog.show();
            return alertDialog;
        } catch (WindowManager.BadTokenException e) {
            LogTree logger = Logger3.getLogger("UBK_FeedbackAction");
            logger.logMessage("showMaterialDialog " + e);
            return null;
        } catch (WindowManager.InvalidDisplayException e) {
            LogTree logger = Logger3.getLogger("UBK_FeedbackAction");
            logger.logMessage("showMaterialDialog " + e);
            return null;
        }
    }


    /**
     * A null context is silently ignored.
     */
    public static void showToast(int duration, Context context, String text) {
        if (context != null) {
            Toast.makeText(context, text, duration).show();
        }
    }


    /**
     * Note the argument order differs from showToast. A null context is ignored before the string
     * lookup, which would otherwise throw.
     */
    public static void showToastResource(Context context, int resId, int duration) {
        if (context != null) {
            showToast(duration, context, context.getString(resId));
        }
    }


    /**
     * Adds a popup straight to the WindowManager. The dismiss button and a click on the background
     * both go to ViewClickDispatcher with selector 5. The popup's bottom edge is placed at 90% of
     * point.y, and a main-looper handler stored in popup.quaternary releases it later.
     */
    public static ComponentHolder showPopup(Context context, WindowManager windowManager, String title, Point point) {
        ComponentHolder popup = new ComponentHolder(context, windowManager);
        ViewClickDispatcher clickListener = new ViewClickDispatcher(5, popup);
        PopupBinding binding = (PopupBinding) popup.binding;
        binding.dismissButton.setVisibility(View.VISIBLE);
        binding.dismissButton.setOnClickListener(clickListener);
        binding.titleView.setText(title);
        ((PopupLayout) popup.secondary).setBackgroundColor(16777215);
        ((PopupLayout) popup.secondary).addView(((PopupBinding) popup.binding).rootView);
        WindowManager.LayoutParams layoutParams = AppUtil.createLayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, -1, -1, Gravity.TOP, 262952);
        ((PopupLayout) popup.secondary).measure(View.MeasureSpec.makeMeasureSpec(point.x, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int measuredHeight = ((PopupLayout) popup.secondary).getMeasuredHeight();
        // With TOP gravity, y counts from the top. For example, point.y = 2000 and a measured
        // height of 300 give y = 1800 - 300 = 1500.
        layoutParams.y = ((int) (((double) point.y) * 0.9d)) - measuredHeight;
        AppUtil.addViewSafely(windowManager, (PopupLayout) popup.secondary, layoutParams);
        ((PopupLayout) popup.secondary).setOnClickListener(new ViewClickDispatcher(5, popup));
        Handler mainHandler = new Handler(Looper.getMainLooper());
        popup.quaternary = mainHandler;
        // Posted on the main looper to close the popup 10000 ms after it is added.
        mainHandler.postDelayed(popup::release, 10000);
        return popup;
    }


    /**
     * Shows a bottom sheet with the about text, a button running MultiTypeListener with selector 0
     * on the activity, and a dismiss label, all resolved from string resources.
     */
    public static void showAboutDialog(Activity activity) {
        String text = activity.getString(NPFog.d(2131186701));

        MultiTypeListener closeAction = new MultiTypeListener(0, activity);
        String buttonText = activity.getString(NPFog.d(2131186074));
        BottomSheetPanel panel = new BottomSheetPanel(0);
        SpannedString spannedString = new SpannedString(text);
        panel.message = spannedString;
        panel.buttonText = buttonText;
        panel.buttonAction = closeAction;
        panel.dismissText = activity.getString(NPFog.d(2131186973));
        panel.show(activity);
    }

    /**
     * Synchronous decoder for the keys written by flattenMenuAction, run on the calling thread.
     * Unresolvable keys give MenuActionNative.NONE, except shortcut keys, which always yield a
     * MenuActionShortcut object.
     */
    public static PieActionItem unflattenMenuAction(Context context, String flattened, boolean useCache) {
        MenuActionShortcut shortcut;
        Logger3.getLogger("UBK_MenuActionUtil").logFormat("unflattenMenuAction %s", flattened);
        if (flattened == null)
            return MenuActionNative.NONE;
        if (flattened.startsWith("BROADCAST_INFO_")) {
            // Unlike the app branch, substring strips only the leading prefix, and the rest is
            // used as the broadcast id.
            MenuActionBroadcast broadcast = ActivityPermissions.findById(flattened.substring("BROADCAST_INFO_".length()));
            return broadcast == null ? MenuActionNative.NONE : broadcast;
        }
        if (flattened.startsWith("APP_INFO_")) {
            String flattenedComponent = flattened.replace("APP_INFO_", "");
            ComponentName component = ComponentName.unflattenFromString(flattenedComponent);
            AppMenuAction appMenuActionCachedApp = AppIconCache.getCached(component);
            // On a cache miss the app info is loaded synchronously, and the action is built with a
            // 128 dp icon, with useCache passed through.
            if (appMenuActionCachedApp == null) {
                LogTree logger = Logger3.getLogger("UBK_MenuActionUtil");
                Object[] objArr = new Object[1];
                objArr[0] = flattenedComponent;
                logger.logFormat("LOAD CACHE SINC FOR %s", objArr);
                CustomApplicationInfo applicationInfoApp = AppUtil.getCustomApplicationInfo(context, component.getPackageName());
                if (applicationInfoApp != null) {
                    objArr = new Object[1];
                    appMenuActionCachedApp = GraphicUtil.createPieActionApp(context, applicationInfoApp, AppUtil.dpToPixels(128), useCache);
                    LogTree logger2 = Logger3.getLogger("UBK_MenuActionApp");
                    objArr[0] = appMenuActionCachedApp.component;
                    logger2.logFormat("addToCache %s", objArr);
                    ((WeakHashMap) AppIconCache.cache.get()).put(appMenuActionCachedApp.component, appMenuActionCachedApp);
                }
            }
            // Null app info leaves nothing cached and yields NONE.
            if (appMenuActionCachedApp == null) {
                return MenuActionNative.NONE;
            }
            return appMenuActionCachedApp;
        } else if (!flattened.startsWith("SHORTCUT_INFO_")) {
            try {
                return MenuActionNative.valueOf(flattened);
            } catch (IllegalArgumentException e) {
                return MenuActionNative.NONE;
            }
        } else {
            String shortcutUri = flattened.replace("SHORTCUT_INFO_", "");
            ComponentName shortcutComponent = ComponentName.unflattenFromString(shortcutUri);
            if (shortcutComponent == null) {
                shortcut = null;
            } else {
                shortcut = (MenuActionShortcut) ((WeakHashMap) ShortcutIconCache.cache.get()).get(shortcutComponent);
            }
            // A shortcut built here is returned but not put into ShortcutIconCache.
            if (shortcut == null) {
                shortcut = new MenuActionShortcut();
                shortcut.icon = ShortcutItem.loadIcon(context, shortcutUri);
                try {
                    // If the URI fails to parse, the stack trace is printed and the shortcut is
                    // returned with only its icon set, leaving name and intent unset.
                    Intent shortcutIntent = Intent.parseUri(shortcutUri, 0);
                    shortcut.name = ShortcutItem.resolveLabel(context, shortcutIntent);
                    shortcut.intent = shortcutIntent;
                } catch (URISyntaxException e) {
                    e.printStackTrace();
                }
            }
            return shortcut;
        }
    }

    /**
     * Abstract drag callbacks that every subclass must implement. pointerId identifies the touch
     * pointer attempting the capture.
     */
    public abstract boolean tryCaptureView(View view, int pointerId);

    public abstract void onViewDragStateChanged(int state);

    /**
     * The optional hooks below default to doing nothing, so subclasses override only the ones they
     * need.
     */
    public void onIdle() {
    }

    public void onEdgeTouched(int edgeFlags, int pointerId) {
    }

    public void onViewCaptured(View view, int activePointerId) {
    }

    public abstract void onViewPositionChanged(View view, int left, int top);

    public abstract void onViewReleased(View view, float xVelocity, float yVelocity);

    public abstract String describe();

    /**
     * The default range of 0 applies unless a subclass overrides it.
     */
    public int getViewHorizontalDragRange(View view) {
        return 0;
    }

    public int getDragRange() {
        return 0;
    }

    public abstract int clampViewPositionHorizontal(View view, int left);

    public abstract int clampViewPositionVertical(View view, int top);

    /**
     * Only alignment 10 uses describe(). Every other value falls back to Object.toString().
     */
    @Override
    public String toString() {
        switch (this.alignment) {
            case 10:
                return "Alignment:".concat(describe());
            default:
                return super.toString();
        }
    }


}
