/*
 * Holds one untyped target whose meaning depends on which callback is used. onClick treats it as
 * an ActionItemClickListener and imports that item's saved action file. The file callbacks treat
 * it as another MultiTypeDelegate wrapping a Fragment, and toString formats it as a ContentInfo
 * when type is 20. Each callback needs a target of the type it casts to.
 */
package unnamed;
import androidx.core.view.WindowInsetsCompat;

import android.app.Activity;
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

/**
 * Multi-purpose delegate; {@link #type} selects which role an instance plays
 * and how {@link #target} is interpreted.
 */
public class MultiTypeDelegate implements ActionCallback, FileCallback {
    public final int type;
    public Object target;

    public MultiTypeDelegate(int adapterType, Object obj) { this.type = adapterType;
    this.target = obj; }

    @Override
    public boolean onClick() {
        ActionItemClickListener actionAdapter = (ActionItemClickListener) this.target;
        ActionAdapter actionHolder = actionAdapter.holder;
        androidx.fragment.app.FragmentActivity actionActivity = actionHolder.activity;
        String name = actionAdapter.name;
        // The file path joins the activity's actions directory and the item name with the platform
        // separator.
        File actionsDir = BitmapWriter.getDirectory(actionActivity, "actions");
        File file = new File(AppUtils.appendBoth(new StringBuilder().append(actionsDir.getPath()), File.separator, name));
        if (file.exists()) {
            // The buffer is sized to the file's length, and the bytes are handed to
            // MultiTypeHolder.decryptString before the import.
            byte[] bytes = new byte[(int) file.length()];
            try {
                try (FileInputStream fileInputStream = new FileInputStream(file)) {
                    fileInputStream.read(bytes, 0, bytes.length);
                }
                PreferencesUtil.importActions(actionActivity, MultiTypeHolder.decryptString(bytes), name, true);
            } catch (Exception e) {
                UbkUtil.showToast(Toast.LENGTH_LONG, actionActivity, MessageFormat.format(AppUtil.getEscapedString(actionActivity, 2131953241), name));
            }
        } else {
            UbkUtil.showToast(Toast.LENGTH_LONG, actionActivity, MessageFormat.format(AppUtil.getEscapedString(actionActivity, 2131953241), name));
        }
        androidx.fragment.app.Fragment fragment = actionHolder.fragment;
        // Reports RESULT_OK to the target fragment whether or not the import worked.
        if (fragment.getTargetFragment() != null) {
            // requireActivity throws IllegalStateException when the fragment has no activity. That
            // exception is swallowed here, so the click is still reported as handled.
            try {
                fragment.getTargetFragment().onActivityResult(fragment.getTargetRequestCode(), Activity.RESULT_OK, fragment.requireActivity().getIntent());
            } catch (IllegalStateException e) {
            }
        }
        return true;
    }

    @Override
    public void onFileReady(File file) {
        // Two casts are needed here: this.target must be a MultiTypeDelegate whose own target is a
        // Fragment, and requireContext needs that fragment to be attached.
        Toast.makeText(((androidx.fragment.app.Fragment) ((MultiTypeDelegate) this.target).target).requireContext(), 2131952105, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(IOException iOException) {
        Toast.makeText(((androidx.fragment.app.Fragment) ((MultiTypeDelegate) this.target).target).requireContext(), 2131953250, Toast.LENGTH_SHORT).show();
    }

    @Override
    public String toString() {
        switch (type) {
            case 20:
                return "ContentInfoCompat{" + (ContentInfo) target + "}";
            default:
                return super.toString();
        }
    }
}
