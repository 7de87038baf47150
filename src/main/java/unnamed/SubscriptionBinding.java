package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class SubscriptionBinding extends ViewDataBinding {

    public static final IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEW_ID_MAP;

    public final ToolbarAboutBinding toolbarBinding;
    public final TextView btnGetPro;
    public final LinearLayout btnRecBronze;
    public final LinearLayout btnRecGold;
    public final LinearLayout btnRecSilver;
    public final LinearLayout btnTipBronze;
    public final LinearLayout btnTipGold;
    public final LinearLayout btnTipSilver;
    public final CardView cardProHint;
    public final ImageView ivBadgeIcon;
    public final LinearProgressIndicator progressNextBadge;
    public final ScrollView scrollView;
    public final TextView tvBadgeLevel;
    public final TextView tvBadges;
    public final TextView tvInfoContent;
    public final TextView tvNextBadge;
    public final TextView tvRecBronzeAction;
    public final TextView tvRecBronzePrice;
    public final TextView tvRecGoldAction;
    public final TextView tvRecGoldPrice;
    public final TextView tvRecSilverAction;
    public final TextView tvRecSilverPrice;
    public final TextView tvSubscriptionStatus;
    public final TextView tvTipBronzePrice;
    public final TextView tvTipGoldPrice;
    public final TextView tvTipSilverPrice;
    public long dirtyFlags;

    static {
        INCLUDES = new IncludedLayouts(28);
        INCLUDES.setRow(
            ((int) '\u0000'),
            new String[]{"toolbar_about"},
            new int[]{((int) '\u0001')},
            new int[]{LayoutResources.toolbar_about});
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(ViewIds4.scrollView, 2);
        VIEW_ID_MAP.put(ViewIds4.card_pro_hint, 3);
        VIEW_ID_MAP.put(ViewIds4.btn_get_pro, 4);
        VIEW_ID_MAP.put(ViewIds4.iv_badge_icon, 5);
        VIEW_ID_MAP.put(ViewIds4.tv_badge_level, 6);
        VIEW_ID_MAP.put(ViewIds4.progress_next_badge, 7);
        VIEW_ID_MAP.put(ViewIds4.tv_next_badge, 8);
        VIEW_ID_MAP.put(ViewIds4.tv_badges, 9);
        VIEW_ID_MAP.put(ViewIds4.tv_info_content, 10);
        VIEW_ID_MAP.put(ViewIds4.tv_tip_disclaimer, 11);
        VIEW_ID_MAP.put(ViewIds4.btn_tip_bronze, 12);
        VIEW_ID_MAP.put(ViewIds4.tv_tip_bronze_price, 13);
        VIEW_ID_MAP.put(ViewIds4.btn_tip_silver, 14);
        VIEW_ID_MAP.put(ViewIds4.tv_tip_silver_price, 15);
        VIEW_ID_MAP.put(ViewIds4.btn_tip_gold, 16);
        VIEW_ID_MAP.put(ViewIds4.tv_tip_gold_price, 17);
        VIEW_ID_MAP.put(ViewIds4.tv_subscription_status, 18);
        VIEW_ID_MAP.put(ViewIds4.btn_rec_bronze, 19);
        VIEW_ID_MAP.put(ViewIds4.tv_rec_bronze_price, 20);
        VIEW_ID_MAP.put(ViewIds4.tv_rec_bronze_action, 21);
        VIEW_ID_MAP.put(ViewIds4.btn_rec_silver, 22);
        VIEW_ID_MAP.put(ViewIds4.tv_rec_silver_price, 23);
        VIEW_ID_MAP.put(ViewIds4.tv_rec_silver_action, 24);
        VIEW_ID_MAP.put(ViewIds4.btn_rec_gold, 25);
        VIEW_ID_MAP.put(ViewIds4.tv_rec_gold_price, 26);
        VIEW_ID_MAP.put(ViewIds4.tv_rec_gold_action, 27);
    }

    public SubscriptionBinding(View root) {
        super(root, ((int) '\u0001'), null);
        dirtyFlags = -1;
        Object[] bindings =
            ViewDataBinding.mapBindings(root, 28, INCLUDES, VIEW_ID_MAP);
        this.toolbarBinding = ((ToolbarAboutBinding) bindings[1]);
        this.btnGetPro = ((TextView) bindings[4]);
        this.btnRecBronze = ((LinearLayout) bindings[19]);
        this.btnRecGold = ((LinearLayout) bindings[25]);
        this.btnRecSilver = ((LinearLayout) bindings[22]);
        this.btnTipBronze = ((LinearLayout) bindings[12]);
        this.btnTipGold = ((LinearLayout) bindings[16]);
        this.btnTipSilver = ((LinearLayout) bindings[14]);
        this.cardProHint = ((CardView) bindings[3]);
        this.ivBadgeIcon = ((ImageView) bindings[5]);
        this.progressNextBadge = ((LinearProgressIndicator) bindings[7]);
        this.scrollView = ((ScrollView) bindings[2]);
        this.tvBadgeLevel = ((TextView) bindings[6]);
        this.tvBadges = ((TextView) bindings[9]);
        this.tvInfoContent = ((TextView) bindings[10]);
        this.tvNextBadge = ((TextView) bindings[8]);
        this.tvRecBronzeAction = ((TextView) bindings[21]);
        this.tvRecBronzePrice = ((TextView) bindings[20]);
        this.tvRecGoldAction = ((TextView) bindings[27]);
        this.tvRecGoldPrice = ((TextView) bindings[26]);
        this.tvRecSilverAction = ((TextView) bindings[24]);
        this.tvRecSilverPrice = ((TextView) bindings[23]);
        this.tvSubscriptionStatus = ((TextView) bindings[18]);
        this.tvTipBronzePrice = ((TextView) bindings[13]);
        TextView tvTipDisclaimer = ((TextView) bindings[11]);
        this.tvTipGoldPrice = ((TextView) bindings[17]);
        this.tvTipSilverPrice = ((TextView) bindings[15]);
        if (this.toolbarBinding != null) {
            this.toolbarBinding.containingBinding = this;
        }
        ((CoordinatorLayout) bindings[0]).setTag(null);
        setRootTag(root);
        synchronized(this) {
            dirtyFlags = 0x2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (!this.toolbarBinding.hasPendingBindings()) {
            return false;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            dirtyFlags = 0;
        }
        this.toolbarBinding.executePendingBindings();
    }
}
