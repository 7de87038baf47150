/*
 * Handles a click on the ADB slide fragment in one of two ways, chosen by mode. Mode 0 copies a
 * documentation link to the clipboard and shows a short toast. Any other mode moves the hosting
 * ActivityAdb to its next page.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import eu.galsano.preference.UbikiTouchUtil;
import eu.galsano.ubktouch.ui.adb.ActivityAdb;

public final class CopyOrOpenAdbClickListener implements View.OnClickListener {
    public final int mode;
    public final AdbComputerSlideFragment fragment;

    public CopyOrOpenAdbClickListener(AdbComputerSlideFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // getContext() is called without a null check, so this branch needs the fragment
                // to be attached when the click arrives.
                ClipboardManager clipboard = (fragment.getContext()).getSystemService(ClipboardManager.class);
                ClipData clip = ClipData.newPlainText("url",
                        "https://docs-one.example/adb");
                // The first clip is only a default: when the FLAVOR_CURSOR flag is set, the second
                // link replaces it before anything is copied.
                if (UbikiTouchUtil.FLAVOR_CURSOR)
                    clip = ClipData.newPlainText("url",
                            "https://docs-two.example/adb");
                clipboard.setPrimaryClip(clip);
                UbkUtil.showToastResource(fragment.getContext(),
                        2131953022, Toast.LENGTH_SHORT);
                break;
            // Every mode other than 0 lands here, and the cast requires the fragment's host
            // activity to be an ActivityAdb.
            default:
                ((ActivityAdb) fragment.requireActivity()).goToNextPage();
        }
    }
}
