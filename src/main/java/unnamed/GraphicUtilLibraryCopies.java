package unnamed;

import static unnamed.GraphicUtil.EMPTY_TYPES;
import static unnamed.GraphicUtil.actionBarMenuResolved;
import static unnamed.GraphicUtil.dialogKeyResolved;
import static unnamed.GraphicUtil.dialogOnKeyField;
import static unnamed.GraphicUtil.onMenuKeyEventMethod;

import eu.galsano.ubktouch.R;
import android.app.ActionBar;
import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.os.Binder;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.view.ViewCompat;
import com.syvetor.model.Action;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.action.model.MenuActionNative;
import eu.galsano.ubktouch.model.CustomApplicationInfo;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.GenericDeclaration;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.lang.reflect.WildcardType;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

/**
 * Library copies moved out of GraphicUtil: nothing in the app calls them, and they need library internals (a permission checker, card view and tooltip internals, key-event dispatch, a byte encoder, a JSON library's type resolution) that the tree doesn't hold; and the shape library's corner-path step (onAnimateStep on a PathBuilder, a copy of material's ShapePath, which nothing implements). This file stays out of the build.
 */
public abstract class GraphicUtilLibraryCopies {
    public static final LiteralMatcher resumeToken = new LiteralMatcher("RESUME_TOKEN", 4);
    public static final CacheHolder cacheHolder = new CacheHolder(2);

    /**
     * Returns 0 when granted. Returns -1 when the permission itself is denied or no package can be
     * found for the uid. Returns -2 when the permission is held but its app op is not allowed.
     */
    public static int checkAppOpPermission(Context context, String permissionName) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String opPackageName = context.getPackageName();
        int checkPermissionResult = context.checkPermission(permissionName, myPid, myUid);
        if (checkPermissionResult == PackageManager.PERMISSION_DENIED) return -1;

        String opName = AppOpsManager.permissionToOp(permissionName);

        // Permissions with no app op are decided by the first check alone.
        if (opName == null) return PackageManager.PERMISSION_GRANTED;

        // Falls back to the first package sharing this uid, because the app op is checked against
        // a package name.
        if (opPackageName == null) {
            String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
            if (packagesForUid == null || packagesForUid.length <= 0) return -1;
            opPackageName = packagesForUid[0];
        }

        int currentUid = android.os.Process.myUid();
        String currentPackageName = context.getPackageName();
        int opModeResult;
        // Checking for itself on API 29 and later: the op is checked without being noted, first
        // for the calling uid and then, if that is allowed, for this process with its own op
        // package name.
        if (currentUid == myUid && Objects.equals(currentPackageName, opPackageName)) {
            if (Build.VERSION.SDK_INT >= 29) {
                AppOpsManager appOpsManager = context.getSystemService(AppOpsManager.class);
                int callingUid = Binder.getCallingUid();
                // A missing AppOpsManager counts as mode 1, which is not MODE_ALLOWED, so the
                // result becomes -2.
                opModeResult = (appOpsManager == null) ? 1 : appOpsManager.checkOpNoThrow(opName, callingUid, opPackageName);
                if (opModeResult == 0) {
                    String ownOpPackageName = PackageNameUtil.getOpPackageName(context);
                    opModeResult = (appOpsManager != null) ? appOpsManager.checkOpNoThrow(opName, myUid, ownOpPackageName) : 1;
                }
            } else {
                // Below API 29 the proxy op is noted, which records the access as well as checking
                // it.
                opModeResult = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(opName, opPackageName);
            }
        } else {
            opModeResult = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(opName, opPackageName);
        }
        // -2: permission granted but denied by the app op
        return (opModeResult != AppOpsManager.MODE_ALLOWED) ? -2 : PackageManager.PERMISSION_GRANTED;
    }

    public static void setCardRadius(final MultiTypeHolder cardViewData, final float radius) {
        RoundRectDrawable cardViewDrawable = (RoundRectDrawable) cardViewData.cardBackground;
        CardView cardView = (CardView) cardViewData.cardView;
        boolean useCompatPadding = cardView.getUseCompatPadding();
        boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
        // The drawable is rebuilt and redrawn only when the radius or either padding flag has
        // changed.
        if (radius != cardViewDrawable.radius || cardViewDrawable.useCompatPadding != useCompatPadding || cardViewDrawable.preventCornerOverlap != preventCornerOverlap) {
            cardViewDrawable.radius = radius;
            cardViewDrawable.useCompatPadding = useCompatPadding;
            cardViewDrawable.preventCornerOverlap = preventCornerOverlap;
            cardViewDrawable.updateRoundRect(null);
            cardViewDrawable.invalidateSelf();
        }
        // Without compat padding, the card reserves no room for its shadow.
        if (!cardView.getUseCompatPadding()) {
            cardViewData.setCardPadding(0, 0, 0, 0);
            return;
        }
        RoundRectDrawable updatedDrawable = (RoundRectDrawable) cardViewData.cardBackground;
        float updatedRadius = updatedDrawable.radius;
        float updatedPadding = updatedDrawable.padding;
        // Padding is rounded up so the whole fractional shadow size fits.
        int horizontalPadding = (int) Math.ceil(GlowDrawable.getInnerGlowSize(updatedRadius, updatedPadding, cardView.getPreventCornerOverlap()));
        int verticalPadding = (int) Math.ceil(GlowDrawable.getOuterGlowSize(updatedRadius, updatedPadding, cardView.getPreventCornerOverlap()));
        cardViewData.setCardPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
    }

    public static void setTooltipText(final View view, final CharSequence text) {
        // API 26 and later use the platform tooltip. Below that, a helper currently shown for this
        // view is cleared first. Empty or null text removes the long click and hover listeners;
        // any other text creates a new helper.
        if (Build.VERSION.SDK_INT >= 26) {
            TooltipApiHelper.setTooltipText(view, text);
        } else {
            TooltipHelper current = TooltipHelper.currentHelper;
            if (current != null && current.anchorView == view) {
                TooltipHelper.setCurrent(null);
            }
            if (TextUtils.isEmpty(text)) {
                TooltipHelper pending = TooltipHelper.pendingHelper;
                if (pending != null && pending.anchorView == view) {
                    pending.hide();
                }
                view.setOnLongClickListener(null);
                view.setLongClickable(false);
                view.setOnHoverListener(null);
            } else {
                new TooltipHelper(view, text);
            }
        }
    }

    /**
     * Does work only below API 28. Per-view state lives in a view tag. The state keeps a weak
     * reference to the last event seen, so the same event object is processed at most once without
     * being kept alive.
     */
    public static boolean dispatchUnhandledKeyEvent(View view, KeyEvent event) {
        WeakHashMap unhandledKeyCache = ViewStyleHelper.keyEventCache;
        if (Build.VERSION.SDK_INT >= 28) {
            return false;
        }

        ArrayList unhandledKeyEventQueue = UnhandledKeyState.sharedList;
        int unhandledKeyEventManagerTag = views3.tag_unhandled_key_event_manager;

        UnhandledKeyState state = (UnhandledKeyState) view.getTag(unhandledKeyEventManagerTag);
        Reference viewWeakReference = null;

        if (state == null) {
            state = new UnhandledKeyState();
            state.viewsWithListeners = null;
            state.listenerCache = null;
            state.rootRef = null;
            view.setTag(unhandledKeyEventManagerTag, state);
        }

        Reference weakReference = state.rootRef;

        if (weakReference == null || weakReference.get() != event) {
            state.rootRef = new WeakReference<>(event);

            if (state.listenerCache == null) {
                state.listenerCache = new SparseArray<>();
            }

            SparseArray sparseArray = state.listenerCache;

            // On key up (action 1), the entry for the key code is taken out of the cache, so the
            // next key down starts fresh.
            if (event.getAction() == 1) {
                int keyIndex = sparseArray.indexOfKey(event.getKeyCode());
                if (keyIndex >= 0) {
                    viewWeakReference = (WeakReference) sparseArray.valueAt(keyIndex);
                    sparseArray.removeAt(keyIndex);
                }
            }

            if (viewWeakReference == null) {
                viewWeakReference = (WeakReference) sparseArray.get(event.getKeyCode());
            }

            if (viewWeakReference != null) {
                View targetView = (View) viewWeakReference.get();
                if (targetView != null && targetView.isAttachedToWindow()) {
                    ArrayList listeners = (ArrayList) targetView.getTag(views3.tag_unhandled_key_listeners);
                    if (listeners != null) {
                        // Last added first; the first listener that handles the event ends it.
                        for (int i = listeners.size() - 1; i >= 0; i--) {
                            if (((ViewCompat.OnUnhandledKeyEventListenerCompat) listeners.get(i)).onUnhandledKeyEvent(targetView, event)) {
                                break;
                            }
                        }
                    }
                }
                // Returns true whenever a cached entry existed for the key code, even if its view
                // is gone or detached.
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a key event through the window callback's own chain. On API 28 and later the
     * dispatcher handles it directly. Below that, activities and dialogs are walked through their
     * handler, window and decor view in order, and any other callback tries the focused view
     * first. Returns true as soon as any stage consumes the event.
     */
    public static boolean dispatchKeyEventCompat(KeyDispatcher dispatcher, View focusedView, Window.Callback windowCallback, KeyEvent event) {
        if (dispatcher == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 28) {
            return dispatcher.superDispatchKeyEvent(event);
        }

        if (windowCallback instanceof Activity) {
            Activity activity = (Activity) windowCallback;
            // Called before any handler, so user interaction is reported even when the event is
            // consumed.
            activity.onUserInteraction();

            Window window = activity.getWindow();
            // Window.FEATURE_ACTION_BAR is 8 and key code 82 is KEYCODE_MENU, so the menu key is
            // offered to the action bar first.
            if (window.hasFeature(8)) {
                ActionBar actionBar = activity.getActionBar();
                if (event.getKeyCode() == 82 && actionBar != null) {
                    boolean handledByActionBar = false;

                    // The lookup runs once. The flag is set even when the method is missing, so a
                    // failed lookup is not repeated on every key.
                    if (!actionBarMenuResolved) {
                        try {
                            onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent", KeyEvent.class);
                        } catch (NoSuchMethodException e) {
                            // ignore
                        }
                        actionBarMenuResolved = true;
                    }
                    if (onMenuKeyEventMethod != null) {
                        try {
                            Object result = onMenuKeyEventMethod.invoke(actionBar, event);
                            if (result != null) {
                                // A null result leaves the event unhandled, and dispatch
                                // continues.
                                handledByActionBar = (Boolean) result;
                            }
                        } catch (IllegalAccessException | InvocationTargetException e) {
                            // ignore
                        }
                    }

                    if (handledByActionBar) {
                        return true;
                    }
                }
            }

            if (window.superDispatchKeyEvent(event)) {
                return true;
            }

            View decorView = window.getDecorView();
            if (ViewStyleHelper.dispatchKeyToView(decorView, event)) {
                return true;
            }
            KeyEvent.DispatcherState decorState = decorView != null ? decorView.getKeyDispatcherState() : null;
            return event.dispatch(activity, decorState, activity);

        } else if (windowCallback instanceof Dialog) {
            Dialog dialog = (Dialog) windowCallback;

            // Dialog exposes no getter for its key listener, so the private field is read by
            // reflection. As with the menu method, the lookup happens once, and any failure leaves
            // the listener null.
            DialogInterface.OnKeyListener keyListener = null;
            if (!dialogKeyResolved) {
                try {
                    dialogOnKeyField = Dialog.class.getDeclaredField("mOnKeyListener");
                    dialogOnKeyField.setAccessible(true);
                } catch (NoSuchFieldException e) {
                    // ignore
                }
                dialogKeyResolved = true;
            }
            if (dialogOnKeyField != null) {
                try {
                    keyListener = (DialogInterface.OnKeyListener) dialogOnKeyField.get(dialog);
                } catch (IllegalAccessException e) {
                    // ignore
                }
            }

            // The listener gets the event before the window and the decor view.
            if (keyListener != null && keyListener.onKey(dialog, event.getKeyCode(), event)) {
                return true;
            }

            Window window = dialog.getWindow();
            if (window.superDispatchKeyEvent(event)) {
                return true;
            }

            View decorView = window.getDecorView();
            if (ViewStyleHelper.dispatchKeyToView(decorView, event)) {
                return true;
            }
            KeyEvent.DispatcherState decorState = decorView != null ? decorView.getKeyDispatcherState() : null;
            return event.dispatch(dialog, decorState, dialog);

        } else {
            // For other callbacks, the focused view gets the event before the dispatcher's default
            // handling.
            if (focusedView != null && ViewStyleHelper.dispatchKeyToView(focusedView, event)) {
                return true;
            }
            return dispatcher.superDispatchKeyEvent(event);
        }
    }

    public static final void encodeLongChunk(long value, byte[] dst, int dstOffset, int startIndex, int endDepth) {
        // Levels count from the low end, so level 7 is the most significant byte. Example:
        // startIndex 0 with endDepth 8 covers levels 7 down to 0 and writes 16 bytes; startIndex 2
        // with endDepth 4 covers levels 5 down to 4 and writes 4 bytes. If endLevel is above
        // startLevel, nothing is written. dst needs two bytes per level from dstOffset.
        int startLevel = 7 - startIndex;
        int endLevel = 8 - endDepth;
        if (endLevel <= startLevel) {
            while (true) {
                int shifted = (int) ((value >> (startLevel << 3)) & 255);
                int encoded = CrcTable.table[shifted];
                dst[dstOffset++] = (byte) (encoded >> 8);
                dst[dstOffset++] = (byte) encoded;
                if (startLevel == endLevel) {
                    return;
                }
                startLevel--;
            }
        }
    }

    /**
     * Resolves superType as seen from contextClass within scopeType. A wildcard scope uses its
     * first upper bound. contextClass must be superType or one of its subtypes, otherwise
     * IllegalArgumentException. Each call starts with an empty resolution map.
     */
    public static Type getExpectedType(Type scopeType, Class contextClass, Class superType) {
        if (scopeType instanceof WildcardType) {
            scopeType = ((WildcardType) scopeType).getUpperBounds()[0];
        }
        if (!superType.isAssignableFrom(contextClass)) {
            throw new IllegalArgumentException(contextClass + " is not the same as or a subtype of " + superType);
        }
        return resolveTypeVariable(scopeType, contextClass, getSupertypeArgument(scopeType, contextClass, superType), new HashMap<>());
    }

    public static Type resolveTypeVariable(Type rawType, Class contextClass, Type typeToResolve, HashMap resolvedTypes) {
        TypeVariable typeVariable = null;
        TypeVariable currentVariable;
        // Loops only while a type variable resolves to another type variable. Every other kind of
        // type is rebuilt at most once and leaves through a break.
        resolveLoop:
        do {
            boolean isVariable = typeToResolve instanceof TypeVariable;
            int index = 0;
            if (!isVariable) {
                if (typeToResolve instanceof Class) {
                    Class cls = (Class) typeToResolve;
                    if (cls.isArray()) {
                        Class componentType = cls.getComponentType();
                        Type resolvedComponent = resolveTypeVariable(rawType, contextClass, componentType, resolvedTypes);
                        // The array class is kept when its component is unchanged, so unchanged
                        // input comes back as the same object.
                        if (Objects.equals(componentType, resolvedComponent)) {
                            typeToResolve = cls;
                            break;
                        }
                        typeToResolve = new GenericArrayTypeImpl(resolvedComponent);
                        break;
                    }
                }
                if (typeToResolve instanceof GenericArrayType) {
                    GenericArrayType genericArrayType = (GenericArrayType) typeToResolve;
                    Type componentType = genericArrayType.getGenericComponentType();
                    Type resolvedComponent = resolveTypeVariable(rawType, contextClass, componentType, resolvedTypes);
                    if (!Objects.equals(componentType, resolvedComponent)) {
                        typeToResolve = new GenericArrayTypeImpl(resolvedComponent);
                    }
                } else if (typeToResolve instanceof ParameterizedType) {
                    ParameterizedType parameterizedType = (ParameterizedType) typeToResolve;
                    Type ownerType = parameterizedType.getOwnerType();
                    Type resolvedOwner = resolveTypeVariable(rawType, contextClass, ownerType, resolvedTypes);
                    boolean ownerUnchanged = Objects.equals(resolvedOwner, ownerType);
                    Type[] actualTypeArguments = parameterizedType.getActualTypeArguments();
                    int length = actualTypeArguments.length;
                    int argumentsCopied = 0;
                    for (; index < length; index++) {
                        Type resolvedArgument = resolveTypeVariable(rawType, contextClass, actualTypeArguments[index], resolvedTypes);
                        if (!Objects.equals(resolvedArgument, actualTypeArguments[index])) {
                            if (argumentsCopied == 0) {
                                // Arguments are copied only on the first change, so a type with
                                // nothing to resolve is returned as the same instance.
                                actualTypeArguments = (Type[]) actualTypeArguments.clone();
                                argumentsCopied = 1;
                            }
                            actualTypeArguments[index] = resolvedArgument;
                        }
                    }
                    if (!ownerUnchanged || argumentsCopied != 0) {
                        Class rawClass = (Class) parameterizedType.getRawType();
                        typeToResolve = new ParameterizedTypeImpl(resolvedOwner, rawClass, actualTypeArguments);
                    }
                } else if (typeToResolve instanceof WildcardType) {
                    WildcardType wildcardType = (WildcardType) typeToResolve;
                    Type[] lowerBounds = wildcardType.getLowerBounds();
                    Type[] upperBounds = wildcardType.getUpperBounds();
                    // A wildcard with one lower bound is rebuilt as ? super X with Object as upper
                    // bound. A resolved bound that is itself a wildcard contributes its own bounds
                    // instead of nesting one wildcard in another.
                    if (lowerBounds.length == 1) {
                        Type resolvedLower = resolveTypeVariable(rawType, contextClass, lowerBounds[0], resolvedTypes);
                        if (resolvedLower != lowerBounds[0]) {
                            Type[] bounds = resolvedLower instanceof WildcardType ? ((WildcardType) resolvedLower).getLowerBounds()
                                    : new Type[]{resolvedLower};
                            typeToResolve = new WildcardTypeImpl(new Type[]{Object.class}, bounds);
                        }
                    } else if (upperBounds.length == 1) {
                        Type resolvedUpper = resolveTypeVariable(rawType, contextClass, upperBounds[0], resolvedTypes);
                        if (resolvedUpper != upperBounds[0]) {
                            Type[] bounds = resolvedUpper instanceof WildcardType ? ((WildcardType) resolvedUpper).getUpperBounds()
                                    : new Type[]{resolvedUpper};
                            typeToResolve = new WildcardTypeImpl(bounds, EMPTY_TYPES);
                        }
                    }
                }
                break;
            }

            currentVariable = (TypeVariable) typeToResolve;
            Type mapped = (Type) resolvedTypes.get(currentVariable);
            Class<Void> voidClass = void.class;
            if (mapped != null) {
                // void marks a variable that is still being resolved
                if (mapped == voidClass) {
                    return typeToResolve;
                }
                return mapped;
            }
            // Marks the variable as in progress before following it. A chain that leads back to
            // this variable hits the void check above and returns the variable unresolved instead
            // of recursing forever.
            resolvedTypes.put(currentVariable, voidClass);
            // Only the first variable of a chain is remembered. Once the loop settles, that
            // variable is mapped to the final result, so later lookups in the same map skip the
            // whole chain.
            if (typeVariable == null) {
                typeVariable = currentVariable;
            }
            GenericDeclaration genericDeclaration = currentVariable.getGenericDeclaration();
            Class declaringClass = genericDeclaration instanceof Class ? (Class) genericDeclaration : null;
            if (declaringClass != null) {
                // Finds how contextClass parameterizes the class that declares the variable.
                // Example: for a class extending ArrayList<String>, ArrayList's E is at index 0
                // and resolves to String.
                Type supertype = getSupertypeArgument(rawType, contextClass, declaringClass);
                if (supertype instanceof ParameterizedType) {
                    TypeVariable[] typeParameters = declaringClass.getTypeParameters();
                    int length = typeParameters.length;
                    for (; index < length; index++) {
                        if (currentVariable.equals(typeParameters[index])) {
                            typeToResolve = ((ParameterizedType) supertype).getActualTypeArguments()[index];
                            continue resolveLoop;
                        }
                    }
                    // The variable's declaring class is a parameterized supertype but does not
                    // list the variable among its own parameters; this is treated as an error.
                    RootServiceHelper.throwNoSuchElement();
                    return null;
                }
            }
            // The variable belongs to a method or constructor, or the supertype is raw. It stays
            // as it is, and the loop ends because typeToResolve now equals currentVariable.
            typeToResolve = currentVariable;
        } while (typeToResolve != currentVariable);
        if (typeVariable != null) {
            resolvedTypes.put(typeVariable, typeToResolve);
        }
        return typeToResolve;
    }

    /**
     * Rebuilds a type with this file's own implementations. Array classes become
     * GenericArrayTypeImpl, so an array has one form whether it arrived as a Class or as a
     * GenericArrayType.
     */
    public static Type toCanonicalType(final Type type) {
        if (type instanceof Class) {
            final Class<?> cls = (Class<?>) type;
            if (cls.isArray())
                return new GenericArrayTypeImpl(toCanonicalType(cls.getComponentType()));
            return cls;
        }

        if (type instanceof ParameterizedType) {
            final ParameterizedType ptype = (ParameterizedType) type;
            return new ParameterizedTypeImpl(ptype.getOwnerType(),
                    (Class<?>) ptype.getRawType(), ptype.getActualTypeArguments());
        }

        if (type instanceof GenericArrayType) {
            final GenericArrayType atype = (GenericArrayType) type;
            return new GenericArrayTypeImpl(atype.getGenericComponentType());
        }

        if (type instanceof WildcardType) {
            final WildcardType wtype = (WildcardType) type;
            return new WildcardTypeImpl(wtype.getUpperBounds(), wtype.getLowerBounds());
        }

        // unknown -- best we can do here
        return type;
    }

    public abstract void onAnimateStep(PathBuilder builder, float x, float y);
}
