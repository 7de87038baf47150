/*
 * Fills an activity's bottom sheet from the public fields and opens it, or falls back to a toast
 * or dialog when that fails. Callers set the fields they need and then call show. A field left at
 * its default hides the matching part of the sheet. The sheet keeps whatever earlier calls set on
 * it, so each branch in show sets visibility both ways. fallbackMode is fixed at construction and
 * picks what show does if any step throws.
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

public final class BottomSheetConfig {
   /**
    * Null hides the title row; a non-null value is shown as its text.
    */
   public String title = null;
   public Spanned info = null;
   /**
    * Used only by the mode 0 fallback, where it is passed to UbkUtil.showToast together with the
    * info text.
    */
   public int toastDuration = -1;
   /**
    * -1 hides the icon view, 0 shows it without changing its background, and any other value is
    * set as the icon's background resource.
    */
   public int iconRes = 0;
   public String positiveText = null;
   public ActionCallback positiveAction = null;
   public String negativeText = null;
   public View contentView = null;
   /**
    * -1 leaves the sheet half-expanded; any other value is passed straight to
    * BottomSheetBehavior.setState.
    */
   public int sheetState = -1;
   public boolean showPlayStore = false;
   public final int fallbackMode;

   public BottomSheetConfig(int fallbackMode) {
      this.fallbackMode = fallbackMode;
   }

   /**
    * Stores plain text as a SpannedString, so show can set it like styled info but without any
    * spans.
    */
   public final void setInfo(String text) {
      this.info = new SpannedString(text);
   }

   public final void show(Activity activity) {
      // Every field is read into a local first, so the sheet and the fallback in the catch block
      // both use the same values.
      String title = this.title;
      Spanned info = this.info;
      int toastDuration = this.toastDuration;
      int iconRes = this.iconRes;
      String positiveText = this.positiveText;
      ActionCallback positiveAction = this.positiveAction;
      String negativeText = this.negativeText;
      View contentView = this.contentView;
      int sheetState = this.sheetState;
      boolean showPlayStore = this.showPlayStore;

      try {
         View sheet = activity.findViewById(R.id.bottom_sheet);
         // from throws if the view has no BottomSheetBehavior, which sends control to the fallback
         // before any part of the sheet changes.
         BottomSheetBehavior behavior = BottomSheetBehavior.from(sheet);
         if (title != null) {
            ((TextView)sheet.findViewById(R.id.bottom_sheet_title)).setText(title);
            sheet.findViewById(R.id.bottom_sheet_title).setVisibility(View.VISIBLE);
         } else {
            sheet.findViewById(R.id.bottom_sheet_title).setVisibility(View.GONE);
         }

         if (info != null) {
            ((TextView)sheet.findViewById(R.id.bottom_sheet_info)).setText(info);
            sheet.findViewById(R.id.bottom_sheet_info_container).setVisibility(View.VISIBLE);
         } else {
            sheet.findViewById(R.id.bottom_sheet_info_container).setVisibility(View.GONE);
         }

         if (showPlayStore) {
            sheet.findViewById(R.id.bottom_sheet_playstore_container).setVisibility(View.VISIBLE);
         } else {
            sheet.findViewById(R.id.bottom_sheet_playstore_container).setVisibility(View.GONE);
         }

         if (iconRes != -1) {
            if (iconRes != 0) {
               sheet.findViewById(R.id.bottom_sheet_info_icon).setVisibility(View.VISIBLE);
               sheet.findViewById(R.id.bottom_sheet_info_icon).setBackgroundResource(iconRes);
            } else {
               sheet.findViewById(R.id.bottom_sheet_info_icon).setVisibility(View.VISIBLE);
            }
         } else {
            sheet.findViewById(R.id.bottom_sheet_info_icon).setVisibility(View.GONE);
         }

         if (positiveText != null) {
            Button positiveButton = (Button)sheet.findViewById(R.id.bottom_sheet_action_positive);
            // positiveAction is handed to the listener as it is, even when null, together with the
            // behavior, so a click can act on this same sheet.
            positiveButton.setOnClickListener(new MenuActionClickListener(positiveAction, 7, behavior));
            positiveButton.setText(positiveText);
            sheet.findViewById(R.id.bottom_sheet_action_positive).setVisibility(View.VISIBLE);
         } else {
            sheet.findViewById(R.id.bottom_sheet_action_positive).setVisibility(View.GONE);
         }

         // The neutral button is hidden on every call, since this config has no field for it.
         sheet.findViewById(R.id.bottom_sheet_action_neutral).setVisibility(View.GONE);
         // removeAllViews drops content left over from an earlier show; if contentView already has
         // a parent, addView throws and the fallback runs.
         if (contentView != null) {
            ((LinearLayout)sheet.findViewById(R.id.bottom_sheet_container_view)).removeAllViews();
            ((LinearLayout)sheet.findViewById(R.id.bottom_sheet_container_view)).addView(contentView);
            sheet.findViewById(R.id.bottom_sheet_container_view).setVisibility(View.VISIBLE);
         } else {
            ((LinearLayout)sheet.findViewById(R.id.bottom_sheet_container_view)).setVisibility(View.GONE);
         }

         if (negativeText != null) {
            ((Button)sheet.findViewById(R.id.bottom_sheet_action_negative)).setText(negativeText);
            sheet.findViewById(R.id.bottom_sheet_action_negative).setOnClickListener(new DispatchClickListener(6, behavior));
            sheet.findViewById(R.id.bottom_sheet_action_negative).setVisibility(View.VISIBLE);
         } else {
            sheet.findViewById(R.id.bottom_sheet_action_negative).setVisibility(View.GONE);
         }

         // State 6 is BottomSheetBehavior's half-expanded state; the sheet ends in sheetState
         // unless that is -1.
         behavior.setState(6);
         if (sheetState == -1) {
            behavior.setState(6);
         } else {
            behavior.setState(sheetState);
         }

         // With a peek height of 0, collapsing the sheet leaves none of it visible.
         behavior.setPeekHeight(0);
      } catch (Exception e) {
         // Without a usable bottom sheet, fall back to a toast or a dialog
         int mode = this.fallbackMode;
         // Any exception while filling the sheet, such as a missing view or a wrong view type,
         // lands here, possibly after parts were already updated. Mode 0 shows a toast with the
         // info text if there is any, mode 1 shows a dialog, and other modes show nothing.
         if (mode != 0) {
            // The dialog gets the same title, info, buttons and content view, with null for the
            // options this config has no field for.
            if (mode == 1) {
               UbkUtil.showMaterialDialog(activity, title, info, positiveText, positiveAction, null, null, negativeText, null, contentView, null);
            }
         } else if (info != null) {
            UbkUtil.showToast(toastDuration, activity, info.toString());
         }
      }
   }
}
