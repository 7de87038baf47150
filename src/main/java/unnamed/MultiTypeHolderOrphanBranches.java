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
 * MultiTypeHolder's menu-look picker role (kind 26: onClickImage and onBind), which only the older
 * settings page EdgeTriggerPrefsFragment builds; nothing builds that page (TriggerSettingsFragment
 * is its live version, with MultiHolder2 in this role), and it cannot compile against the live
 * classes. Moved out of MultiTypeHolder; this file stays out of the build.
 */
public abstract class MultiTypeHolderOrphanBranches implements MenuUiListener {
    public Object first;
    public Object second;

    @Override // eu.galsano.preference.MenuUiListener
    public void onClickImage(int i) {
        MenuUiPreference menuUiPreference = (MenuUiPreference) this.first;
        EdgeTriggerPrefsFragment fragment = (EdgeTriggerPrefsFragment) this.second;
        if (i == 0 || i == 1 || i == 2) {
            Preference uiPref = fragment.menuUiPref;
            if (uiPref != null) {
                uiPref.setEnabled(true);
            }
            Preference actionsPref = fragment.menuActionsPref;
            if (actionsPref != null) {
                actionsPref.setEnabled(true);
            }
            Preference behaviourPref = fragment.menuBehaviourPref;
            if (behaviourPref != null) {
                behaviourPref.setEnabled(true);
            }
            ActivitySettingsMain settingsActivity = (ActivitySettingsMain) fragment.requireActivity();
            String key = menuUiPreference.getKey();
            settingsActivity.savePreference(i, key);
            fragment.preferences.edit().putInt(menuUiPreference.getKey(), i).apply();
        } else if (i == 3 || i == 4) {
            if (!ExperimentBuckets.isPro()) {
                UbkUtil.showAboutDialog(fragment.requireActivity());
            } else {
                Preference uiPref = fragment.menuUiPref;
                if (uiPref != null) {
                    uiPref.setEnabled(false);
                }
                Preference actionsPref = fragment.menuActionsPref;
                if (actionsPref != null) {
                    actionsPref.setEnabled(false);
                }
                Preference behaviourPref = fragment.menuBehaviourPref;
                if (behaviourPref != null) {
                    behaviourPref.setEnabled(false);
                }
                ActivitySettingsMain settingsActivity = (ActivitySettingsMain) fragment.requireActivity();
                String key = menuUiPreference.getKey();
                settingsActivity.savePreference(i, key);
                fragment.preferences.edit().putInt(menuUiPreference.getKey(), i).apply();
            }
        } else {
            fragment.preferences.edit().putInt(menuUiPreference.getKey(), i).apply();
        }
        menuUiPreference.refresh();
    }

    @Override // eu.galsano.preference.MenuUiListener
    public void onBind(int i, ImageView imageView, TextView textView) {
        Preference preference = (MenuUiPreference) this.first;
        boolean enabled = preference.isEnabled();
        if (!enabled) {
            imageView.setImageAlpha(100);
            textView.setAlpha(0.3f);
        } else if (PreferencesUtil.getIntCompat(((EdgeTriggerPrefsFragment) this.second).preferences, preference.getKey(), ((Integer) AppSettings.CHOOSE_UI.getDefaultValue()).intValue()) == i) {
            imageView.setImageAlpha(255);
            textView.setAlpha(1.0f);
        } else {
            imageView.setImageAlpha(100);
            textView.setAlpha(0.3f);
        }
    }
}
