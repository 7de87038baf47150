/*
 * Packs an integer kind and two untyped slots, first and second, into one object that serves as a
 * small listener, factory or value holder. Each constructor fills the slots for one use: a
 * reflective instance factory, animation holders, parallel gradient color and position arrays, a
 * pair of rects, a map with a set, or a choreographer with the current looper. The callback
 * methods cast the slots back to the types their caller stored, and onClick and onPreferenceClick
 * also branch on kind. A holder must therefore be built with exactly the slot contents that the
 * invoked callback expects, or the cast throws ClassCastException. Static helpers hash bytes to
 * hex, cipher strings and rebuild progress drawables with rounded, clippable bitmap layers.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Bundle;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.Xml;
import android.view.Choreographer;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.AbsSeekBar;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreference;

import com.syvetor.draggabletreeview.DraggableTreeView;
import com.syvetor.model.Action;

import eu.galsano.preference.AdvancedListPreference;
import eu.galsano.preference.AppSettings;
import eu.galsano.preference.MenuUiListener;
import eu.galsano.preference.MenuUiPreference;
import eu.galsano.preference.PersistValueListener;
import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.custom_actions.ActivitySettingsManageCustomActions;
import eu.galsano.ubktouch.ui.settings.SettingsTips;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.net.Socket;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.PBEParameterSpec;

import org.xmlpull.v1.XmlPullParserException;

/**
 * Implements every callback interface, but only the one matching what the constructor stored in
 * first and second can run without a cast failure.
 */
public class MultiTypeHolder implements ClickCallback, PersistValueListener, InstanceFactory, ActionCallback, PopupMenu.OnMenuItemClickListener, OnPreferenceChangeListener, PreferenceClickListener {
    /**
     * Index 0 is the indeterminate drawable attribute and index 1 the progress drawable attribute,
     * so a TypedArray built from this array keeps that order.
     */
    public static final int[] PROGRESS_ATTRS = {android.R.attr.indeterminateDrawable, android.R.attr.progressDrawable};
    /**
     * Set once by each constructor and read by the constructor switch, onClick and
     * onPreferenceClick to choose a branch.
     */
    public final int kind;
    public Object first;
    public Object second;

    /**
     * Stores the target class in first and the looked-up method in second, which newInstance later
     * invokes.
     */
    public MultiTypeHolder(Class<?> cls) {
        this.kind = 4;
        this.first = cls;
        try {
            // The method is declared on ObjectInputStream, not public, so setAccessible must run
            // before any invoke or the call fails with IllegalAccessException.
            Method method = ObjectInputStream.class.getDeclaredMethod("newInstance", Class.class, Class.class);
            this.second = method;
            method.setAccessible(true);
        } catch (RuntimeException e) {
            Logger4.rethrow(e);
            throw null;
        } catch (NoSuchMethodException e) {
            Logger4.rethrow(e);
            throw null;
        }
    }

    public MultiTypeHolder(Animator animator) {
        this.kind = 22;
        this.first = null;
        // Wraps a single animator in a new set so second always holds an AnimatorSet, while first
        // stays null; the Animation constructor instead fills first and leaves second null.
        AnimatorSet animatorSet = new AnimatorSet();
        this.second = animatorSet;
        animatorSet.play(animator);
    }

    public MultiTypeHolder(Animation animation) {
        this.kind = 22;
        this.first = animation;
        this.second = null;
    }

    public MultiTypeHolder(AbsSeekBar absSeekBar) {
        this.kind = 1;
        this.first = absSeekBar;
    }

    public MultiTypeHolder(FragmentManager fragmentManager) {
        this.kind = 23;
        this.first = fragmentManager;
        this.second = new CopyOnWriteArrayList();
    }

    /**
     * Builds parallel arrays of colors and stop positions from two lists; the second list needs at
     * least as many entries as the first, and the elements must be Integer and Float, or the loop
     * throws.
     */
    public MultiTypeHolder(ArrayList arrayList, ArrayList arrayList2) {
        this.kind = 29;
        int size = arrayList.size();
        this.first = new int[size];
        this.second = new float[size];
        for (int i = 0; i < size; i++) {
            ((int[]) this.first)[i] = ((Integer) arrayList.get(i)).intValue();
            ((float[]) this.second)[i] = ((Float) arrayList2.get(i)).floatValue();
        }
    }

    /**
     * Two colors get stops {0.0, 1.0}, so the gradient runs from startColor at the start to
     * endColor at the end.
     */
    public MultiTypeHolder(int startColor, int endColor) {
        this.kind = 29;
        this.first = new int[]{startColor, endColor};
        this.second = new float[]{0.0f, 1.0f};
    }

    /**
     * Three colors get stops {0.0, 0.5, 1.0}, which puts centerColor exactly halfway.
     */
    public MultiTypeHolder(int startColor, int centerColor, int endColor) {
        this.kind = 29;
        this.first = new int[]{startColor, centerColor, endColor};
        this.second = new float[]{0.0f, 0.5f, 1.0f};
    }

    /**
     * Leaves first null; callbacks that read first must not be used with this form.
     */
    public MultiTypeHolder(int kind, Object second) {
        this.kind = kind;
        this.second = second;
    }

    public MultiTypeHolder(int kind, boolean unused) {
        this.kind = kind;
    }

    public MultiTypeHolder(Object second, Object first, int kind) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    public MultiTypeHolder(Object first, int kind, Object second, boolean unused) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Only kinds 8 and 21 get special slots; every other kind falls to the default branch.
     */
    public MultiTypeHolder(int kind) {
        this.kind = kind;
        switch (kind) {
            case 8:
                this.first = new Rect();
                this.second = new Rect();
                return;
            case 21:
                this.first = new HashMap();
                this.second = new HashSet();
                return;
            default:
                // Choreographer.getInstance throws IllegalStateException on a thread without a
                // looper, so the default branch must run on a looper thread, such as the main
                // thread.
                this.first = Choreographer.getInstance();
                this.second = Looper.myLooper();
                return;
        }
    }

    public static String decryptString(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, InvalidKeySpecException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKey secretKey = SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(new char[]{}));
        Cipher cipher = Cipher.getInstance("");
        PBEParameterSpec parameterSpec = new PBEParameterSpec("".getBytes(), 20);
        // 2 = decrypt mode
        cipher.init(2, secretKey, parameterSpec);
        return new String(cipher.doFinal(data));
    }

    public static byte[] encryptString(String str) throws NoSuchAlgorithmException, InvalidKeySpecException, NoSuchPaddingException, InvalidKeyException, BadPaddingException, IllegalBlockSizeException, InvalidAlgorithmParameterException, UnsupportedEncodingException {
        SecretKey secretKey = SecretKeyFactory.getInstance("").generateSecret(new PBEKeySpec(new char[]{}));
        Cipher cipher = Cipher.getInstance("");
        PBEParameterSpec parameterSpec = new PBEParameterSpec("".getBytes(), 20);
        // 1 = encrypt mode
        cipher.init(1, secretKey, parameterSpec);
        return cipher.doFinal(str.getBytes("UTF-8"));
    }

    /**
     * Returns uppercase hex, two characters per digest byte, so a 20-byte SHA-1 digest gives 40
     * characters.
     */
    public static String sha1Hex(byte[] data) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("SHA1");
        messageDigest.update(data);
        byte[] digest = messageDigest.digest();
        char[] hexDigits = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] hex = new char[digest.length * 2];
        for (int i = 0; i < digest.length; i++) {
            byte b = digest[i];
            int index = i * 2;
            // The mask with 255 removes sign extension before the shift; for byte 0xAF, (0xAF &
            // 255) >>> 4 is 10, giving 'A', and 0xAF & 15 is 15, giving 'F'.
            hex[index] = hexDigits[(b & 255) >>> 4];
            hex[index + 1] = hexDigits[b & 15];
        }
        return new String(hex);
    }

    /**
     * Recurses into layer lists and turns each bitmap layer into a rounded shape; other drawables
     * come back unchanged.
     */
    public Drawable wrapWithRoundedClip(Drawable drawable, boolean clip) {
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                int id = layerDrawable.getId(i);
                // Only the progress and secondary progress layers are clipped, so their shown
                // width follows the drawable level, while the background layer stays whole.
                drawableArr[i] = wrapWithRoundedClip(layerDrawable.getDrawable(i), id == android.R.id.progress || id == android.R.id.secondaryProgress);
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            // The copy starts from bare drawables, so id, gravity, size and every inset are
            // restored per layer to keep lookups by id and the layout the same.
            for (int layer = 0; layer < numberOfLayers; layer++) {
                layerDrawable2.setId(layer, layerDrawable.getId(layer));
                layerDrawable2.setLayerGravity(layer, layerDrawable.getLayerGravity(layer));
                layerDrawable2.setLayerWidth(layer, layerDrawable.getLayerWidth(layer));
                layerDrawable2.setLayerHeight(layer, layerDrawable.getLayerHeight(layer));
                layerDrawable2.setLayerInsetLeft(layer, layerDrawable.getLayerInsetLeft(layer));
                layerDrawable2.setLayerInsetRight(layer, layerDrawable.getLayerInsetRight(layer));
                layerDrawable2.setLayerInsetTop(layer, layerDrawable.getLayerInsetTop(layer));
                layerDrawable2.setLayerInsetBottom(layer, layerDrawable.getLayerInsetBottom(layer));
                layerDrawable2.setLayerInsetStart(layer, layerDrawable.getLayerInsetStart(layer));
                layerDrawable2.setLayerInsetEnd(layer, layerDrawable.getLayerInsetEnd(layer));
            }
            return layerDrawable2;
        }
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            Bitmap bitmap = bitmapDrawable.getBitmap();
            // Keeps the first bitmap found; second must be null or a Bitmap here, or the cast
            // throws.
            if (((Bitmap) this.second) == null) {
                this.second = bitmap;
            }
            // Eight radii of 5 give each of the four corners an x and y radius of 5 pixels.
            ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(new float[]{5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f, 5.0f}, null, null));
            // The shader repeats the bitmap horizontally and clamps its edge pixels vertically, so
            // a thin bitmap fills a wider bar.
            shapeDrawable.getPaint().setShader(new BitmapShader(bitmap, Shader.TileMode.REPEAT, Shader.TileMode.CLAMP));
            shapeDrawable.getPaint().setColorFilter(bitmapDrawable.getPaint().getColorFilter());
            // A ClipDrawable with left gravity and horizontal orientation shows a share of the
            // width taken from the level; for example, level 5000 of 10000 shows the left half.
            return clip ? new ClipDrawable(shapeDrawable, Gravity.LEFT, ClipDrawable.HORIZONTAL) : shapeDrawable;
        }
        return drawable;
    }

    @Override
    public Object newInstance() {
        try {
            Object[] args = new Object[2];
            Class cls = (Class) this.first;
            args[0] = cls;
            args[1] = Object.class;
            return cls.cast(((Method) this.second).invoke(null, args));
        } catch (Exception e) {
            // If rethrow returns instead of throwing, the caller receives null.
            Logger4.rethrow(e);
            return null;
        }
    }

    @Override
    public boolean onClick() {
        // Kind 12 saves the switch state; every other kind turns the navigation bar mode off. Both
        // branches report the click as handled.
        switch (this.kind) {
            case 12:
                PreferencesUtil.setPreference((ActivitySettingsMain) this.first, AppSettings.SKIP_PROTECTED_APP_CHECK, ((SwitchCompat) this.second).isChecked());
                return true;
            default:
                PreferencesUtil.putSettingValue(((SecurePermissionListener) this.second).fragment.preferences.edit(), AppSettings.NAVBAR_MODE, Boolean.FALSE, true);
                SwitchPreference switchPreference = (SwitchPreference) this.first;
                // Unchecks the visible switch so it matches the false value just saved.
                switchPreference.setChecked(false);
                switchPreference.setSummary(2131952612);
                return true;
        }
    }

    @Override
    public void onResult(boolean valid) {
        // Shows one of two toasts chosen by valid, then closes the dialog held in first.
        Activity activity = ((ServiceToggleListener) this.second).activity;
        if (valid) {
            UbkUtil.showToastResource(activity, 2131952681, Toast.LENGTH_SHORT);
        } else {
            UbkUtil.showToastResource(activity, 2131952682, Toast.LENGTH_SHORT);
        }
        ((DialogInterface) this.first).dismiss();
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        switch (this.kind) {
            case 25:
                CustomActionsFragment customActionsFragment = (CustomActionsFragment) this.second;
                Intent intent = new Intent(customActionsFragment.requireContext(), ActivitySettingsManageCustomActions.class);
                Map.Entry entry = (Map.Entry) this.first;
                intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_PACKAGE_NAME", ((Action) entry.getValue()).getPackageName());
                intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_APP_NAME", ((Action) entry.getValue()).getAppName());
                intent.putExtra("eu.galsano.ubktouch.INTENT_EXTRA_NUM_ACTION", ((Action) entry.getValue()).getNumAction());
                // Request code 12 marks this launch so the fragment can recognize the result; the
                // package name, app name and action number come from the action in the entry
                // value.
                customActionsFragment.startActivityForResult(intent, 12);
                return false;
            default:
                BasePreferenceFragment basePreferenceFragment = (BasePreferenceFragment) this.second;
                basePreferenceFragment.onPreferencesReady();
                Intent intent2 = ((SettingsTips) this.first).intent;
                // A tip with no intent only triggers the refresh; any failure to start the
                // activity is ignored so the click does not crash.
                if (intent2 != null) {
                    try {
                        basePreferenceFragment.startActivity(intent2);
                    } catch (Exception unused) {
                    }
                }
                return false;
        }
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object newValue) {
        CursorSettingsFragment cursorSettingsFragment = (CursorSettingsFragment) this.second;
        ListPreference listPreference = (ListPreference) preference;
        CharSequence[] entries = listPreference.getEntries();
        CharSequence[] entryValues = listPreference.getEntryValues();
        int length = entryValues.length;
        int i = 0;
        // Linear search for the index of the new value; when no entry matches, i ends equal to the
        // array length.
        while (true) {
            if (i >= length) {
                break;
            }
            if (entryValues[i].equals(newValue)) {
                break;
            }
            i++;
        }
        // With entryValues {"0","1","2"} and newValue "1", i is 1 and the summary becomes
        // entries[1]; an unmatched value leaves the summary as it was.
        if (i < entries.length) {
            preference.setSummary(entries[i]);
        }
        // The value is saved and applied here by hand, because returning false below tells the
        // preference framework not to save it itself.
        PreferencesUtil.putPreference(cursorSettingsFragment.requireContext(), preference.getKey(), (String) newValue);
        ((AdvancedListPreference) this.first).setValue((String) newValue);
        cursorSettingsFragment.onPreferencesReady();
        cursorSettingsFragment.changeListener.onPreferenceChange(preference, newValue);
        if (preference.getKey().equals(AppSettings.TRACKER_AUTOMATIC_CLICK.getKey())) {
            // Mode 0 or 2 hides the tip, mode 1 shows it unless the cursor flavor is set, and any
            // other number leaves it alone. A non-numeric value throws NumberFormatException.
            int mode = Integer.parseInt((String) newValue);
            if (mode != 0) {
                if (mode != 1) {
                    if (mode == 2) {
                        cursorSettingsFragment.tipsPreference.setVisible(false);
                    }
                } else if (!UbikiTouchUtil.FLAVOR_CURSOR) {
                    cursorSettingsFragment.tipsPreference.setVisible(true);
                    cursorSettingsFragment.tipsPreference.setSummary(2131953075);
                }
            } else {
                cursorSettingsFragment.tipsPreference.setVisible(false);
            }
        }
        return false;
    }

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        // Each branch below compares the item id separately, and the tree is rebuilt after each
        // change so the list matches the edited nodes.
        TreeNode holder = (TreeNode) this.first;
        DraggableTreeView draggableTreeView = (DraggableTreeView) this.second;
        if (menuItem.getItemId() == ResourceIdTable.action_delete) {
            // Removing the node from its parent drops its whole subtree; afterwards child actions
            // are rebound from the root and the change is recorded.
            holder.parent.children.remove(holder);
            draggableTreeView.rebuildTree();
            TreeNode rootAction = draggableTreeView.adapter.root;
            GraphicUtil.bindChildActions(rootAction, rootAction);
            ActivitySettingsManageCustomActions.recordAction(((CustomActionSaveListener) draggableTreeView.dragItemListener).activity);
        }
        if (menuItem.getItemId() == ResourceIdTable.action_edit) {
            draggableTreeView.showEditActionDialog(holder);
        }
        if (menuItem.getItemId() == ResourceIdTable.action_copy_child) {
            // The copy shares the same data object as the original and is added as a child of the
            // selected node.
            holder.addChild(new TreeNode(holder.data));
            draggableTreeView.adapter.buildItems();
            draggableTreeView.rebuildTree();
            ActivitySettingsManageCustomActions.recordAction(((CustomActionSaveListener) draggableTreeView.dragItemListener).activity);
        }
        if (menuItem.getItemId() == ResourceIdTable.action_copy_sibling) {
            TreeNode node = new TreeNode(holder.data);
            // The copy is added to the selected node's parent, making it a sibling of the
            // original.
            holder.parent.addChild(node);
            draggableTreeView.adapter.buildItems();
            draggableTreeView.rebuildTree();
            ActivitySettingsManageCustomActions.recordAction(((CustomActionSaveListener) draggableTreeView.dragItemListener).activity);
        }
        if (menuItem.getItemId() == ResourceIdTable.action_move_node) {
            // Collapsing every node first and then flagging the selected one as dragged puts the
            // tree into move mode; this step records nothing.
            DraggableTreeView.collapseAll(draggableTreeView.adapter.root);
            holder.dragged = true;
            draggableTreeView.adapter.buildItems();
            draggableTreeView.rebuildTree();
        }
        // Always reports the menu click as consumed.
        return true;
    }

    @Override // eu.galsano.preference.PersistValueListener
    public boolean persistInt(int value) {
        Activity activity = (Activity) this.first;
        PreferencesUtil.setPreference(activity, AppSettings.DELAY_ALT_TAB, value);
        ((ChooseActionAdapter) this.second).notifyDataSetChanged();
        AppUtil.startServiceWrapper(activity, new Intent(activity, AccessibleService.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", value).setAction(AppSettings.DELAY_ALT_TAB.getKey()));
        return true;
    }

}
