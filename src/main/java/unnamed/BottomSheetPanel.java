/*
 * Holds the content for a bottom sheet panel and draws it into a sheet view that already exists in
 * the given Activity. Callers set the public fields, or call setMessage, before calling show. show
 * reads the fields once and shows or hides each part of the sheet depending on whether its field
 * was set, then drives the sheet's state through BottomSheetBehavior. If any of that throws,
 * fallbackMode picks a toast (0), a Material dialog (1), or nothing for other values.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.app.Activity;
import android.text.Spanned;
import android.text.SpannedString;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import np.NPFog;

public final class BottomSheetPanel {

    /**
     * Fixed at construction and read only when show fails: 0 gives a toast, 1 gives a Material
     * dialog, and any other value shows nothing.
     */
    public final int fallbackMode;

    public String title;
    public Spanned message;
    /**
     * Read only by the toast fallback.
     */
    public int dialogType;
    /**
     * -1 hides the separator, 0 shows it with its own background, and any other value is set as
     * its background resource; the constructor's 0 means the separator is shown by default.
     */
    public int backgroundRes;
    public String buttonText;
    public ActionCallback buttonAction;
    public String dismissText;
    public View contentView;
    /**
     * -1, the default, leaves the sheet at state 6; any other value is passed straight to
     * setState.
     */
    public int sheetState;

    public BottomSheetPanel(final int fallbackMode) {
        this.title = null;
        this.message = null;
        this.dialogType = -1;
        this.backgroundRes = 0;
        this.buttonText = null;
        this.buttonAction = null;
        this.dismissText = null;
        this.contentView = null;
        this.sheetState = -1;
        this.fallbackMode = fallbackMode;
    }

    /**
     * Wraps plain text as a SpannedString so it fits the Spanned field with no styling.
     */
    public final void setMessage(final String s) {
        this.message = (Spanned)new SpannedString((CharSequence)s);
    }

    /**
     * Fields are copied to locals first, so this call renders the values it found at its start.
     */
    public final void show(final Activity activity) {
        final String title = this.title;
        final Spanned message = this.message;
        final int dialogType = this.dialogType;
        final int backgroundRes = this.backgroundRes;
        final String buttonText = this.buttonText;
        final ActionCallback buttonAction = this.buttonAction;
        final String dismissText = this.dismissText;
        final View contentView = this.contentView;
        final int sheetState = this.sheetState;
        // The sheet's id comes from NPFog.d; a missing sheet view, or one whose parent gives it no
        // BottomSheetBehavior, makes the lookups throw, which sends control to the fallback.
        final int sheetId = NPFog.d(2132694346);
        try {
            final View top_sheet = activity.findViewById(sheetId);
            final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(top_sheet);
            if (title != null) {
                ((TextView) top_sheet.findViewById(R.id.custom_dialog_library_title)).setText(title);
                top_sheet.findViewById(R.id.custom_dialog_library_title).setVisibility(View.VISIBLE);
            }
            else {
                top_sheet.findViewById(R.id.custom_dialog_library_title).setVisibility(View.GONE);
            }
            if (message != null) {
                ((TextView) top_sheet.findViewById(NPFog.d(2132694337))).setText((CharSequence) message);
                top_sheet.findViewById(R.id.bottom_sheet_message).setVisibility(View.VISIBLE);
            }
            else {
                top_sheet.findViewById(R.id.bottom_sheet_message).setVisibility(View.GONE);
            }
            if (backgroundRes != -1) {
                if (backgroundRes != 0) {
                    top_sheet.findViewById(R.id.bottom_sheet_separator).setVisibility(View.VISIBLE);
                    top_sheet.findViewById(R.id.bottom_sheet_separator).setBackgroundResource(backgroundRes);
                }
                else {
                    top_sheet.findViewById(R.id.bottom_sheet_separator).setVisibility(View.VISIBLE);
                }
            }
            else {
                top_sheet.findViewById(R.id.bottom_sheet_separator).setVisibility(View.GONE);
            }
            if (buttonText != null) {
                final Button button = (Button) top_sheet.findViewById(R.id.bottom_sheet_button);
                // The button is shown only when text is set; buttonAction is paired with the
                // behavior in the listener and may be null.
                button.setOnClickListener(new MenuActionClickListener(buttonAction, 7, behavior));
                button.setText((CharSequence) buttonText);
                top_sheet.findViewById(R.id.bottom_sheet_button).setVisibility(View.VISIBLE);
            }
            else {
                top_sheet.findViewById(R.id.bottom_sheet_button).setVisibility(View.GONE);
            }
            // This view is hidden on every show, whatever the fields hold.
            top_sheet.findViewById(NPFog.d(2132694340)).setVisibility(View.GONE);
            if (contentView != null) {
                ((LinearLayout) top_sheet.findViewById(R.id.bottom_sheet_container)).removeAllViews();
                ((LinearLayout) top_sheet.findViewById(R.id.bottom_sheet_container)).addView(contentView);
                top_sheet.findViewById(R.id.bottom_sheet_container).setVisibility(View.VISIBLE);
            }
            else {
                ((LinearLayout) top_sheet.findViewById(R.id.bottom_sheet_container)).setVisibility(View.GONE);
            }
            if (dismissText != null) {
                ((Button) top_sheet.findViewById(R.id.bottom_sheet_dismiss_button)).setText((CharSequence)dismissText);
                // The dismiss listener receives the behavior, not the panel, so it works on the
                // sheet itself.
                top_sheet.findViewById(R.id.bottom_sheet_dismiss_button).setOnClickListener(new ViewClickDispatcher(6, behavior));
                top_sheet.findViewById(R.id.bottom_sheet_dismiss_button).setVisibility(View.VISIBLE);
            }
            else {
                top_sheet.findViewById(R.id.bottom_sheet_dismiss_button).setVisibility(View.GONE);
            }
            // State 6 is BottomSheetBehavior.STATE_HALF_EXPANDED, set before the chosen state is
            // applied.
            behavior.setState(6);
            // When no sheetState was set, setState gets 6 again.
            if (sheetState == -1) {
                behavior.setState(6);
            }
            else {
                behavior.setState(sheetState);
            }
            // A zero peek height means a collapsed sheet shows nothing of itself.
            behavior.setPeekHeight(0);
        }
        catch (Exception t) {
            // No usable sheet in this activity: fall back to a dialog or a toast
            // The fallback is only reached when no toast is wanted.
            if (fallbackMode != 0) {
                if (fallbackMode == 1) {
                    // The dialog gets the same title, message, button and content fields, while
                    // dialogType and backgroundRes are not passed.
                    UbkUtil.showMaterialDialog(activity, title, message, buttonText, buttonAction, null, null, dismissText, null, contentView, null);
                }
            }
            else {
                UbkUtil.showToast(dialogType, activity, message.toString());
            }
        }
    }
}
