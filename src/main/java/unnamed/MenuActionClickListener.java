/*
 * Dispatches a click to one behaviour picked by action, with obj and obj2 as its inputs. Action 0
 * writes the debug-log setting as false and tells AccessibleService and a package-local broadcast,
 * then calls removeOverlay on obj. Action 1 shows a library license, action 3 collapses a tree and
 * shows a popup, and action 4 opens the edit dialog for a node. Action 5 toggles one FAQ row and
 * action 7 may collapse a bottom sheet. Any other action value falls out of the switch and does
 * nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.Handler;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.syvetor.draggabletreeview.DraggableTreeView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.hendraanggrian.recyclerview.widget.ExpandableItem;
import com.jaredrummler.android.colorpicker.ColorPanelView;
import com.linroid.filtermenu.library.FilterMenuLayout;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.model.about.Library;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;


/**
 * One listener for the click behaviours selected by action (0, 1, 3, 4, 5 and 7; the library
 * copies 2, 6, 8 and 9 stand in MenuActionClickListenerLibraryCopies). obj and obj2 are cast per
 * action, so the objects passed must match the action.
 */
public final class MenuActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object obj;
    public final Object obj2;

    /**
     * The boolean is ignored, and obj and obj2 keep the order in which they are passed.
     */
    public MenuActionClickListener(int action, Object obj, Object obj2, boolean unused) {
        this.action = action;
        this.obj = obj;
        this.obj2 = obj2;
    }

    /**
     * This form stores its first argument in obj2 and its third in obj, the reverse of the other
     * constructor.
     */
    public MenuActionClickListener(Object obj, int action, Object obj2) {
        this.action = action;
        this.obj = obj2;
        this.obj2 = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                Context context = (Context) this.obj2;
                AppSettings appSettings = AppSettings.SHOW_DEBUG_LOG;
                // The preference is written first. Then the same false value, with the setting's
                // key as the intent action, goes to AccessibleService.
                PreferencesUtil.setPreference(context, appSettings, Boolean.FALSE);
                AppUtil.startServiceWrapper(context, new Intent(context, AccessibleService.class).putExtra("eu.galsano.ubktouch.INTENT_EXTRA_VALUE", false).setAction(appSettings.getKey()));
                Intent action = new Intent().setAction("eu.galsano.ubktouch.setting.ACTION_DEBUG_LOGS_UPDATED");
                action.setAction("eu.galsano.ubktouch.setting.ACTION_DEBUG_LOGS_UPDATED");
                // setPackage limits the broadcast to receivers in this app's own package.
                action.setPackage(context.getPackageName());
                AppUtil.sendBroadcastWrapper(context, action);
                ((Analytics) this.obj).removeOverlay();
                return;
            case 1:
                AboutAdapter aboutAdapter = (AboutAdapter) this.obj;
                Library library = (Library) this.obj2;
                try {
                    // A non-empty license description is shown in a bottom sheet as plain text
                    // with the HTML markup stripped. Otherwise the license website is opened with
                    // a VIEW intent.
                    if (!TextUtils.isEmpty(library.getLicense().getLicenseDescription())) {
                        BottomSheetConfig newInstance = new BottomSheetConfig(1);
                        newInstance.title = library.getLicense().getLicenseName();
                        String licenseDescription = library.getLicense().getLicenseDescription();
                        newInstance.setInfo(Html.fromHtml(licenseDescription, Html.FROM_HTML_MODE_LEGACY).toString());
                        newInstance.iconRes = -1;
                        newInstance.negativeText = aboutAdapter.viewContext.getString(StringResources.close);
                        newInstance.show(aboutAdapter.activity);
                        return;
                    }
                    aboutAdapter.viewContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(library.getLicense().getLicenseWebsite())));
                    return;
                } catch (Exception unused) {
                    return;
                }
            case 3:
                DraggableTreeView draggableTreeView = (DraggableTreeView) this.obj;
                // Every node under the adapter's root is collapsed before the popup is shown.
                DraggableTreeView.collapseAll(draggableTreeView.adapter.root);
                MenuPopupHelper menuPopupHelper = (MenuPopupHelper) this.obj2;
                // tryShow is true when the popup shows or already shows, false without an anchor.
                if (!menuPopupHelper.tryShow()) {
                    Logger4.logWarning("MenuPopupHelper cannot be used without an anchor");
                }
                return;
            case 4:
                ((DraggableTreeView) this.obj).showEditActionDialog((TreeNode) this.obj2);
                return;
            case 5:
                FaqAdapter faqAdapter = (FaqAdapter) this.obj;
                LinearLayoutManager linearLayoutManager = faqAdapter.layoutManager;
                // The child index is the layout position minus the first visible position. Every
                // row except the clicked one is collapsed before the clicked row is handled.
                faqAdapter.selectedPosition = ((androidx.recyclerview.widget.RecyclerView.ViewHolder) this.obj2).getLayoutPosition();
                for (int i2 = 0; i2 < linearLayoutManager.getChildCount(); i2++) {
                    // Example: with selectedPosition 7 and first visible position 5, child 2 is
                    // skipped. Every other attached child gets xwzp.
                    if (i2 != faqAdapter.selectedPosition - linearLayoutManager.findFirstVisibleItemPosition()) {
                        ((ExpandableItem) linearLayoutManager.getChildAt(i2).findViewWithTag("com.hendraanggrian.recyclerview.widget.ExpandableItem")).xwzp();
                    }
                }
                ExpandableItem expandableItem = (ExpandableItem) linearLayoutManager.getChildAt(faqAdapter.selectedPosition - linearLayoutManager.findFirstVisibleItemPosition()).findViewWithTag("com.hendraanggrian.recyclerview.widget.ExpandableItem");
                // When b is set, xwzp is the only call. When neither b nor a is set, the row is
                // expanded below. When only a is set, nothing happens.
                if (expandableItem.b) {
                    expandableItem.xwzp();
                    return;
                }
                if (!expandableItem.a) {
                    ViewGroup view2 = expandableItem.tfhs;
                    // b is set at the start of the expansion, so a click while the expansion runs
                    // takes the xwzp branch above.
                    expandableItem.b = true;
                    View parentView = (View) view2.getParent();
                    // The content is measured at the parent's width minus its horizontal padding,
                    // with unbounded height, to learn its full height. It is then set to height 0
                    // and made visible.
                    view2.measure(View.MeasureSpec.makeMeasureSpec(parentView.getWidth() - parentView.getPaddingLeft() - parentView.getPaddingRight(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    int measuredHeight = view2.getMeasuredHeight();
                    view2.getLayoutParams().height = 0;
                    view2.setVisibility(View.VISIBLE);
                    Animation expandAnimation = new ExpandAnimation(view2, measuredHeight);
                    expandAnimation.setDuration(expandableItem.cjea);
                    view2.startAnimation(expandAnimation);
                    expandableItem.a = true;
                    // The reset runnable is posted with the same cjea delay given to the animation
                    // as its duration.
                    new Handler().postDelayed(new ExpandableItemResetRunnable(expandableItem, 0), expandableItem.cjea);
                    return;
                }
                return;
            case 7:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.obj;
                ActionCallback actionCallback = (ActionCallback) this.obj2;
                // A null callback always collapses the sheet. Otherwise only a true result from
                // onClick does.
                if (actionCallback != null) {
                    if (actionCallback.onClick()) {
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                        return;
                    }
                    return;
                }
                bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                return;
        }
    }
}
