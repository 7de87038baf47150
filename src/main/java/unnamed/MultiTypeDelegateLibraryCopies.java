package unnamed;

import androidx.core.view.WindowInsetsCompat;
import android.content.ClipData;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import com.google.android.gms.internal.play_billing.zzca;
import com.google.android.gms.internal.play_billing.zzjs;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

/*
 * Library internals copied into MultiTypeDelegate (the appcompat cascading-menu and action-menu
 * callbacks, ContentInfoCompat's builder, emoji and font callbacks, a coverage-agent record writer,
 * the lifecycle ViewModelProvider, material calendar item style, play-services and billing
 * callbacks, window-insets listeners, drawer and accessibility node-provider defaults): nothing in
 * the app starts these roles, and they name library internals that are not in the tree. Moved
 * out of MultiTypeDelegate; this file stays out of the build.
 */
final class MultiTypeDelegateLibraryCopies implements SelectionListener, WindowInsetsListener, ViewFilter {
    public static final TaggedAction pool = new TaggedAction(29);
    public final int type;
    public Object target;

    /**
     * Type 12 leaves target null. Type 14 seeds a two-point list. Any other type gets a node
     * provider picked by SDK level.
     */
    public MultiTypeDelegateLibraryCopies(int adapterType) {
        this.type = adapterType;
        switch (adapterType) {
            case 12:
                return;
            case 14:
                {
                    ArrayList list = new ArrayList<>();
                    target = list;
                    // The two endpoints are in ascending x order, so isSorted holds right after
                    // construction.
                    list.add(new ChooserItem(0.0F, 0.0F));
                    list.add(new ChooserItem(100.0F, 100.0F));
                    return;
                }
            default:
                if (Build.VERSION.SDK_INT >= 26) {
                    target = new NodeProviderApi26(this);
                } else {
                    target = new NodeProviderBase(this);
                }
                return;
        }
    }

    public MultiTypeDelegateLibraryCopies(ClipData clip, int source) {
        type = 19;
        target = ApiCompat.createBuilder(clip, source);
    }

    public MultiTypeDelegateLibraryCopies(ColorStateList fillColor, ColorStateList textColor, ColorStateList strokeColor, int strokeWidth, ShapeModel shape, Rect insets) {
        type = 15;
        // Each inset must be non-negative before the shape is kept.
        ArgChecks.checkNonNegative(insets.left);
        ArgChecks.checkNonNegative(insets.top);
        ArgChecks.checkNonNegative(insets.right);
        ArgChecks.checkNonNegative(insets.bottom);
        this.target = shape;
    }

    public MultiTypeDelegateLibraryCopies(ContentInfo info) {
        type = 20;
        Objects.requireNonNull(info);
        target = ApiCompat.builderFrom(info);
    }

    public MultiTypeDelegateLibraryCopies(EditText editText) {
        type = 27;
        target = new MultiTypeHolder(editText, 19);
    }

    public MultiTypeDelegateLibraryCopies(TextView textView) {
        type = 28;
        target = new EmojiTextViewHelper(textView);
    }

    /**
     * The header is written at once, so an IOException here means no instance is created. The
     * header is 5 bytes: one byte, then two 2-byte chars.
     */
    public MultiTypeDelegateLibraryCopies(OutputStream outputStream) throws IOException {
        type = 29;
        DataOutputStream stream = new RecordOutputStream(outputStream);
        target = stream;
        // stream header
        stream.writeByte(1);
        stream.writeChar(49344);
        stream.writeChar(4103);
    }

    /**
     * Sorts a copy, so the caller's list keeps its order; an empty list gives an empty target.
     */
    public MultiTypeDelegateLibraryCopies(ArrayList items) {
        type = 14;
        ArrayList sorted = new ArrayList<>();
        target = sorted;
        sorted.addAll(items);
        Collections.sort(sorted, new ItemComparator(1));
    }

    public MultiTypeDelegateLibraryCopies(ModelStore store, ModelFactory factory) {
        type = 0;
        // The store must be non-null; the factory is passed on unchecked.
        Objects.requireNonNull(store);
        EmptyExtras extras = EmptyExtras.INSTANCE;
        Objects.requireNonNull(extras);
        ModelProviderImpl provider = new ModelProviderImpl(store, factory, extras);
        target = provider;
    }

    public static MultiTypeDelegate fromStyle(Context context, int styleResId) {
        // Style 0 is rejected up front; attributes absent from the style fall back to 0.
        ArgChecks.checkArgument("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray array = context.obtainStyledAttributes(styleResId, StyleableIds.MaterialCalendarItem);
        int insetLeft = array.getDimensionPixelOffset(StyleableIds.MaterialCalendarItem_android_insetLeft, 0);
        int insetTop = array.getDimensionPixelOffset(StyleableIds.MaterialCalendarItem_android_insetTop, 0);
        int insetRight = array.getDimensionPixelOffset(StyleableIds.MaterialCalendarItem_android_insetRight, 0);
        int insetBottom = array.getDimensionPixelOffset(StyleableIds.MaterialCalendarItem_android_insetBottom, 0);
        Rect rect = new Rect(insetLeft, insetTop, insetRight, insetBottom);
        ColorStateList fillColor = ResourceUtils.getColorStateList(context, array, StyleableIds.MaterialCalendarItem_itemFillColor);
        ColorStateList textColor = ResourceUtils.getColorStateList(context, array, StyleableIds.MaterialCalendarItem_itemTextColor);
        ColorStateList strokeColor = ResourceUtils.getColorStateList(context, array, StyleableIds.MaterialCalendarItem_itemStrokeColor);
        int strokeWidth = array.getDimensionPixelSize(StyleableIds.MaterialCalendarItem_itemStrokeWidth, 0);
        ShapeModel shape = ShapeModel.builder(context, array.getResourceId(StyleableIds.MaterialCalendarItem_itemShapeAppearance, 0),
                array.getResourceId(StyleableIds.MaterialCalendarItem_itemShapeAppearanceOverlay, 0)).build();
        // Every attribute has to be read before this, since the array must not be used after
        // recycle.
        array.recycle();
        return new MultiTypeDelegate(fillColor, textColor, strokeColor, strokeWidth, shape, rect);
    }

    @Override
    public void onItemHoverExit(MenuBuilder menuBuilder, MenuItem menuItem) {
        ((CascadingMenu) this.target).hoverHandler.removeCallbacksAndMessages(menuBuilder);
    }

    @Override
    public void onFailure(BindResult bindResult) {
        // On success this requests the remote service. On failure it notifies the failed listener
        // only if one is set.
        boolean z = bindResult.isSuccess();
        ServiceClient client = (ServiceClient) this.target;
        if (z) {
            client.getRemoteService(null, client.scopes);
            return;
        }
        ViewDelegate viewDelegate = client.failedListener;
        if (viewDelegate != null) {
            ((ConnectionFailedListener) viewDelegate.listener).onConnectionFailed(bindResult);
        }
    }

    @Override
    public void writeRecord(FlagRecord info) {
        RecordOutputStream outputStream = (RecordOutputStream) this.target;
        boolean[] roles = info.flags;

        // Only written when at least one flag is set; flags are packed 8 per byte, lowest bit first.
        for (int i = 0; i < roles.length; i++) {
            if (roles[i]) {
                try {
                    // Record layout: tag byte 17, id as long, name as UTF, flag count, then the
                    // packed flag bytes.
                    outputStream.writeByte(17);
                    outputStream.writeLong(info.id);
                    outputStream.writeUTF(info.name);
                    int length = roles.length;
                    outputStream.writeLength(length);

                    // Example: 10 flags with only flags 0 and 9 set give the bytes 0x01 and 0x02.
                    int i2 = 0;
                    int i3 = 0;
                    for (boolean z : roles) {
                        if (z) {
                            i3 |= 1 << i2;
                        }
                        i2++;
                        if (i2 == 8) {
                            outputStream.writeByte(i3);
                            i2 = 0;
                            i3 = 0;
                        }
                    }

                    // The last partial byte is written with its unused high bits zero. A count
                    // that is a multiple of 8 adds no extra byte.
                    if (i2 > 0) {
                        outputStream.writeByte(i3);
                        return;
                    }
                } catch (IOException e) {
                    // The error is handed off and not rethrown, so part of the record may already
                    // be written.
                    ErrorUtils.handle(e);
                    return;
                }
                return;
            }
        }
    }

    @Override
    public ContentInfoHolder build() {
        // Wraps the built ContentInfo in a new type-20 delegate, so the result reads the finished
        // info and does not share this builder.
        return new ContentInfoHolder(new MultiTypeDelegate(ApiCompat.build((ContentInfo.Builder) this.target)));
    }

    @Override
    public int getFlags() {
        return ApiCompat.getFlags((ContentInfo) this.target);
    }

    @Override
    public ContentInfo getContentInfo() {
        return (ContentInfo) this.target;
    }

    @Override
    public Object get() {
        // Builds a new dialog builder on each call, using the Context held in the saved state's
        // tfhs field.
        Context context = (Context) ((BaseSavedState) this.target).tfhs;
        DefaultOptions options = new DefaultOptions();
        TaggedAction action = new TaggedAction(27);
        return new AlertDialogBuilder(context, 14, options, action);
    }

    @Override
    public void onEvent(DebugResponse billingResult) {
        // Only acts when xwzp_2 is 0; any other result is ignored.
        if (billingResult.xwzp_2 == 0) {
            MultiTypeHolder holder = (MultiTypeHolder) this.target;
            BillingConnection connection = (BillingConnection) holder.target;
            PurchasesCallback callback = new PurchaseListener2(holder);
            // Throws NullPointerException before any async work if the holder has no connection.
            connection.getClass();
            // A null result from runAsync means the task did not run, so the callback is answered
            // directly with the timeout result.
            if (BillingConnection.runAsync(new ActionExecutor(connection, callback, "inapp"), 30000L, new DispatchTask(connection, callback, 16), connection.getHandler(), connection.getExecutor()) == null) {
                DebugResponse timeoutResult = connection.timeoutResult();
                connection.logResult(zzjs.MISSING_RESULT_FROM_EXECUTE_ASYNC, 9, timeoutResult);
                callback.onResult(timeoutResult, zzca.zzk());
            }
        }
    }

    @Override
    public void onPrepare(MenuBuilder menuBuilder) {
        FragmentHolder onPrepareListener = ((ActionMenuView) this.target).r;
        if (onPrepareListener != null) {
            onPrepareListener.onPrepare(menuBuilder);
        }
    }

    @Override
    public void setLinkUri(Uri uri) {
        ApiCompat.setLinkUri((ContentInfo.Builder) this.target, uri);
    }

    @Override
    public int getSource() {
        return ApiCompat.getSource((ContentInfo) this.target);
    }

    @Override
    public void onComplete() {
        // Always posts to the main looper, whatever thread onComplete is called on.
        new Handler(Looper.getMainLooper()).post(new DispatchRunnable(2, this));
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menuBuilder, MenuItem menuItem) {
        MenuItemClickHandler onMenuItemClickListener = ((ActionMenuView) this.target).w;
        if (onMenuItemClickListener != null) {
            // The toolbar's C handler gets the item first. The window callback, with feature id 0,
            // is tried only if C declines.
            Toolbar toolbar = ((ToolbarMenuHandler) onMenuItemClickListener).toolbar;
            if (toolbar.C.onMenuItemSelected(menuItem)) {
                return true;
            }
            ToolbarCallback toolbarCallback = toolbar.E;
            if ((toolbarCallback != null ? ((ToolbarCallbackImpl) toolbarCallback).delegate.windowCallback.onMenuItemSelected(0, menuItem) : false) != false) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean accept(View view) {
        DrawerUtil drawerLayout = (DrawerUtil) this.target;
        // Drawers with lock mode 2 are skipped and not reported as accepted.
        if (DrawerUtil.isDrawerView(view) && drawerLayout.getLockMode(view) != 2) {
            drawerLayout.closeDrawer(view, true);
            return true;
        }
        return false;
    }

    @Override
    public void onFontLoaded(Typeface typeface) {
        TypefaceTarget onCompletionListener = (TypefaceTarget) this.target;
        if (onCompletionListener.applyTypeface(typeface)) {
            onCompletionListener.refresh(false);
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float offset) {
    }

    @Override
    public void onIndexChanged(int index) {
    }

    @Override
    public void setFlags(int flags) {
        ApiCompat.setFlags((ContentInfo.Builder) this.target, flags);
    }

    @Override
    public void setExtras(Bundle bundle) {
        ApiCompat.setExtras((ContentInfo.Builder) this.target, bundle);
    }

    @Override
    public ClipData getClip() {
        return ApiCompat.getClip((ContentInfo) this.target);
    }

    /**
     * Default provider behaviour: no virtual nodes, no focus, and no action handled.
     */
    public NodeInfo createNodeInfo(int virtualViewId) {
        return null;
    }

    public NodeInfo findFocus(int focus) {
        return null;
    }

    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return false;
    }

    @Override
    public void setSelected(MenuBuilder menu, boolean allMenusAreClosing) {
        // Closing a submenu closes its whole root menu first, then the event is forwarded.
        if (menu instanceof SubMenuImpl) {
            ((SubMenuImpl) menu).parentMenu.getRootMenu().close(false);
        }
        SelectionListener callbackOnMenuVisibilityListener = ((ActionMenuPresenter) this.target).a;
        if (callbackOnMenuVisibilityListener != null) {
            callbackOnMenuVisibilityListener.setSelected(menu, allMenusAreClosing);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsets) {
        switch (this.type) {
            case 8:
                AppBarLayout appBarLayout = (AppBarLayout) this.target;
                // Insets are kept only while the bar fits system windows; otherwise the stored
                // value becomes null.
                WindowInsetsCompat w = appBarLayout.getFitsSystemWindows() ? windowInsets : null;
                // Layout is requested only when the stored insets actually change.
                if (!Objects.equals(appBarLayout.c, w)) {
                    appBarLayout.c = w;
                    // Drawing is skipped unless t is set and there is a top inset.
                    appBarLayout.setWillNotDraw(!(appBarLayout.t != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                }
                return windowInsets;
            case 13:
                ActionDialog dialog = (ActionDialog) this.target;
                EdgeCallback oldCallback = dialog.edgeCallback;
                // Drops the old callback so only one edge callback per dialog stays registered.
                if (oldCallback != null) {
                    dialog.behavior.W.remove(oldCallback);
                }
                dialog.edgeCallback = new EdgeCallback(dialog.bottomSheet, windowInsets);
                dialog.edgeCallback.setWindow(dialog.getWindow());
                BottomSheetBehavior behavior = dialog.behavior;
                EdgeCallback newCallback = dialog.edgeCallback;
                ArrayList list = behavior.W;
                // The contains check keeps the behavior's list free of duplicates.
                if (!list.contains(newCallback)) {
                    list.add(newCallback);
                }
                return windowInsets;
            default:
                InsetsApplier impl = windowInsets.xwzp;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) this.target;
                if (!Objects.equals(coordinatorLayout.j, windowInsets)) {
                    coordinatorLayout.j = windowInsets;
                    boolean z = windowInsets.tfhs() > 0;
                    coordinatorLayout.k = z;
                    // Drawing is needed when tfhs() is positive or a background is set.
                    coordinatorLayout.setWillNotDraw(!z && coordinatorLayout.getBackground() == null);
                    if (!impl.isConsumed()) {
                        int childCount = coordinatorLayout.getChildCount();
                        int i = 0;
                        while (i < childCount) {
                            View childAt = coordinatorLayout.getChildAt(i);
                            WeakHashMap viewMap = ViewStyleHelper.viewMap;
                            ChildLayoutParams params = (ChildLayoutParams) childAt.getLayoutParams();
                            if (childAt.getFitsSystemWindows() && params.behavior != null && (windowInsets = params.behavior.onApplyWindowInsets(coordinatorLayout, childAt, windowInsets)).isConsumed()) {
                                break;
                            }
                            i++;
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return windowInsets;
        }
    }

    @Override
    public boolean accept(MenuBuilder subMenuBuilder) {
        ActionMenuPresenter actionMenuPresenter = (ActionMenuPresenter) this.target;
        // Refuses the presenter's own cjea menu. Any other submenu records its item id before the
        // listener is asked.
        if (subMenuBuilder == actionMenuPresenter.cjea) {
            return false;
        }
        actionMenuPresenter.u = ((SubMenuImpl) subMenuBuilder).item.id;
        SelectionListener callbackOnMenuVisibilityListener = actionMenuPresenter.a;
        if (callbackOnMenuVisibilityListener != null) {
            return callbackOnMenuVisibilityListener.accept(subMenuBuilder);
        }
        return false;
    }

    @Override
    public void onItemChanged(MenuBuilder menu, MenuEntry item) {
        CascadingMenu cascadingMenu = (CascadingMenu) this.target;
        // Cancels every pending hover task, not just those for this menu.
        cascadingMenu.hoverHandler.removeCallbacksAndMessages(null);
        ArrayList arrayList = cascadingMenu.shownMenus;
        int size = arrayList.size();
        int i = 0;
        while (true) {
            if (i >= size) {
                i = -1;
                break;
            } else {
                if (menu == ((ShownMenu) arrayList.get(i)).menu) {
                    break;
                }
                i++;
            }
        }
        // A menu that is not shown gets no delayed task.
        if (i == -1) {
            return;
        }
        // The next shown menu is passed if there is one, and null if this menu is the last.
        int i2 = i + 1;
        // Switch to the hovered item after a short delay, keyed by the hovered menu.
        cascadingMenu.hoverHandler.postAtTime(new HoverTask(this, i2 < arrayList.size() ? (ShownMenu) arrayList.get(i2) : null, item, menu, 0), menu, SystemClock.uptimeMillis() + 200);
    }

    public ViewModelBase getViewModel(Class modelClass) {
        ClassRef classRef = Reflections.classRef(modelClass);
        ModelProviderImpl provider = (ModelProviderImpl) this.target;
        Map names = ClassRef.names;
        Class jClass = classRef.jClass;
        Objects.requireNonNull(jClass);
        // Kotlin-style qualified name used to build the default key
        String s;
        if (jClass.isAnonymousClass() || jClass.isLocalClass()) {
            s = null;
        } else if (jClass.isArray()) {
            Class componentType = jClass.getComponentType();
            String primitiveName;
            if (componentType.isPrimitive() && (primitiveName = KotlinNames.forJavaName(componentType.getName())) != null) {
                s = primitiveName.concat("Array");
            } else {
                s = null;
            }
            if (s == null) {
                // Arrays of non-primitive types, and primitive arrays with no Kotlin name, all
                // share "kotlin.Array".
                s = "kotlin.Array";
            }
        } else {
            s = KotlinNames.forJavaName(jClass.getName());
            if (s == null) {
                s = jClass.getCanonicalName();
            }
        }
        if (s != null) {
            return provider.getModel(classRef, "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(s));
        }
        // Local and anonymous classes have no key, so they are rejected.
        ErrorUtils.illegalArgument("Local and anonymous classes can not be ViewModels");
        return null;
    }

    public boolean isSorted() {
        ArrayList items = (ArrayList) this.target;
        // Non-decreasing x counts as sorted, with equal neighbours allowed; empty and one-item
        // lists pass.
        for (int i = 0; i < items.size() - 1; i++) {
            int i2 = i + 1;
            if (((ChooserItem) items.get(i2)).x < ((ChooserItem) items.get(i)).x) {
                return false;
            }
        }
        return true;
    }
}
