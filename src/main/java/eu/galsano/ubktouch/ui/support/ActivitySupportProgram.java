/*
 * Runs the support screen, where the user can leave one-time tips or hold a monthly subscription,
 * and shows a badge level earned from recorded contributions. onCreate wires the buttons and the
 * SKU-to-view maps, draws the saved badge and status, then starts a billing connection whose
 * callbacks get only a weak reference to the activity. Bought tips are credited once per purchase
 * token, which is kept in preferences, and then consumed. Subscriptions are acknowledged and add
 * one recurring event for each newly counted month. Both kinds save the event list as JSON in the
 * store's preferences and redraw the badge. A purchase whose product details are not cached yet is
 * parked in pendingSku until a details query lets resumePendingPurchase start it again.
 */
package eu.galsano.ubktouch.ui.support;

import android.animation.LayoutTransition;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

import unnamed.DispatchRunnable;
import eu.galsano.ubktouch.R;
import unnamed.ProShopClickListener;
import unnamed.ExactTextMatcher;
import unnamed.Purchase;
import unnamed.ConsumeListener;
import unnamed.StringResources;
import unnamed.PurchaseQueryListener;
import unnamed.ProgramCallback;
import unnamed.ProductQuery;
import unnamed.BarStats;
import unnamed.Logger3;
import unnamed.SupportProgramCallback;
import unnamed.OneTimePurchaseOffer;
import unnamed.LayoutResources;
import unnamed.SubscriptionBinding;
import unnamed.SubscriptionOffer;
import unnamed.ProductDetails;
import unnamed.TaskRunnable;
import unnamed.BindingConfig;
import unnamed.SupportTier;
import unnamed.UpdateParams;
import unnamed.SupportEvent;
import unnamed.ServiceCall;
import unnamed.BillingClientBuilder;
import unnamed.BillingClientImpl;
import unnamed.EdgeToEdgeActivity;
import unnamed.DefaultTimeSource;
import unnamed.MultiHolder2;
import unnamed.ProductParams;
import unnamed.BackPressHandler;
import unnamed.ValueHolder4;
import unnamed.AppUtil;

/**
 * Holds the billing client, the cached product details and the active subscription, shared by the
 * purchase, query and refresh methods below.
 */
public class ActivitySupportProgram extends EdgeToEdgeActivity {

    /**
     * The three tip SKUs, ordered bronze, silver, gold; used for membership tests and as the list
     * queried as "inapp" products.
     */
    public static final List TIP_SKUS = Arrays.asList("tip_bronze_consumable", "tip_silver_consumable", "tip_gold_consumable");
    /**
     * The three subscription SKUs in the same tier order; used for membership tests and as the
     * list queried as "subs" products.
     */
    public static final List SUBSCRIPTION_SKUS = Arrays.asList("sub_bronze_monthly", "sub_silver_monthly", "sub_gold_monthly");

    /**
     * One static main-looper handler, used both for delayed reconnect attempts and for
     * postToMainThread.
     */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public SubscriptionBinding binding;
    public BillingClientImpl billingClient;
    public MultiHolder2 supportStore;

    /**
     * Handed to every billing callback in place of the activity itself, and cleared in onDestroy.
     */
    public final WeakReference activityRef = new WeakReference<>(this);
    /**
     * Delay in milliseconds for the next reconnect attempt; scheduleReconnect doubles it after
     * each use.
     */
    public long reconnectDelay = 1000L;

    /**
     * Product details cached per SKU; launchPurchaseFlow can only start a flow for a SKU that has
     * an entry here.
     */
    public final HashMap productDetailsBySku = new HashMap<>();
    /**
     * Despite its name, this holds the price views for the subscriptions as well as the tips,
     * keyed by SKU.
     */
    public final HashMap tipViewsBySku = new HashMap<>();
    public final HashMap subscribeViewsBySku = new HashMap<>();
    /**
     * The "manage" label under each subscription button, shown only for the SKU that is currently
     * subscribed.
     */
    public final HashMap manageViewsBySku = new HashMap<>();

    // Tip purchase tokens already sent for consumption during this session,
    // so each one is consumed only once.
    public final HashSet processedPurchaseTokens = new HashSet<>();

    /**
     * The one SKU waiting for its product details; while it is set, taps on other uncached SKUs
     * start no extra query.
     */
    public String pendingSku;
    /**
     * Tri-state: null until set, and the pro hint card is shown only when it is exactly FALSE.
     */
    public Boolean subscriptionsUnavailable;
    /**
     * Set together with currentPurchase in recordSubscriptionPeriods; both stay null while no
     * subscription has been seen.
     */
    public String currentSku;
    public Purchase currentPurchase;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = (SubscriptionBinding) BindingConfig.inflateBinding(this, LayoutResources.activity_support_program);

        Toolbar toolbar = binding.toolbarBinding.toolbar;
        toolbar.setTitle(StringResources.title_tip_program);
        setSupportActionBar(toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        AppUtil.alignToolbarButtons(toolbar);
        AppUtil.applyInsetsTop(binding.toolbarBinding.appBarLayout);
        AppUtil.applyInsetsSide(binding.scrollView);

        // Seamless expansion for the info section
        LinearLayout infoCard = (LinearLayout) binding.tvInfoContent.getParent();
        infoCard.setLayoutTransition(new LayoutTransition());

        // Judging by the casts below, first holds the SharedPreferences and second the ArrayList
        // of SupportEvent records.
        supportStore = new MultiHolder2(this, 27);

        // All seven buttons share one listener class, and the index tells it which action to run.
        binding.btnTipBronze.setOnClickListener(new ProShopClickListener(this, 0));
        binding.btnTipSilver.setOnClickListener(new ProShopClickListener(this, 1));
        binding.btnTipGold.setOnClickListener(new ProShopClickListener(this, 2));
        binding.btnRecBronze.setOnClickListener(new ProShopClickListener(this, 3));
        binding.btnRecSilver.setOnClickListener(new ProShopClickListener(this, 4));
        binding.btnRecGold.setOnClickListener(new ProShopClickListener(this, 5));

        // Keyed by subscription SKU so refreshSubscriptionStatus can mark the active tier's button
        // and show its manage label.
        subscribeViewsBySku.put("sub_bronze_monthly", binding.btnRecBronze);
        subscribeViewsBySku.put("sub_silver_monthly", binding.btnRecSilver);
        subscribeViewsBySku.put("sub_gold_monthly", binding.btnRecGold);

        manageViewsBySku.put("sub_bronze_monthly", binding.tvRecBronzeAction);
        manageViewsBySku.put("sub_silver_monthly", binding.tvRecSilverAction);
        manageViewsBySku.put("sub_gold_monthly", binding.tvRecGoldAction);

        // Price views by SKU
        tipViewsBySku.put("tip_bronze_consumable", binding.tvTipBronzePrice);
        tipViewsBySku.put("tip_silver_consumable", binding.tvTipSilverPrice);
        tipViewsBySku.put("tip_gold_consumable", binding.tvTipGoldPrice);
        tipViewsBySku.put("sub_bronze_monthly", binding.tvRecBronzePrice);
        tipViewsBySku.put("sub_silver_monthly", binding.tvRecSilverPrice);
        tipViewsBySku.put("sub_gold_monthly", binding.tvRecGoldPrice);

        binding.btnGetPro.setOnClickListener(new ProShopClickListener(this, 6));

        // The badge and status are drawn from saved data before billing connects, so the screen is
        // filled even offline.
        refreshBadge();
        refreshSubscriptionStatus();

        // Nothing shown sets subscriptionsUnavailable before this point, so it is still null here
        // and the hint starts out hidden.
        binding.cardProHint.setVisibility(Boolean.FALSE.equals(subscriptionsUnavailable) ? View.VISIBLE : View.GONE);

        Context context = getApplicationContext();
        BillingClientBuilder builder = new BillingClientBuilder(context);
        // Index 0 serves as the purchase-update listener and index 1 as the connection callback;
        // both keep only the weak reference.
        builder.purchaseListener = new SupportProgramCallback(activityRef, 0);
        builder.timeSource = new DefaultTimeSource();
        billingClient = builder.build();
        billingClient.startConnection(new SupportProgramCallback(activityRef, 1));

        // Registered with this activity as owner, so the dispatcher drops the callback when the
        // activity is destroyed.
        BackPressHandler onBackPressedCallback = new BackPressHandler(this, 5);
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
    }

    private static final int TIER_BRONZE = 0xFFCD7F32;
    private static final int TIER_SILVER = 0xFFC0C0C0;
    private static final int TIER_GOLD   = 0xFFFFD700;
    private static final int TIER_NONE   = 0xFF606060;

    // Medal colour for a tier, by its position in SupportTier.
    public static int tierColor(SupportTier tier) {
        int color;
        switch (tier.ordinal()) {
            case 1: color = TIER_BRONZE; break;
            case 2: color = TIER_SILVER; break;
            case 3: color = TIER_GOLD; break;
            case 4: color = 0xFF4FC3F7; break;
            case 5: color = 0xFFE040FB; break;
            default: color = TIER_NONE; break;
        }
        return color;
    }

    public final void refreshBadge() {
        // The loop keeps the last tier whose minPoints is met, so tiers must be declared in
        // ascending minPoints order. For example, tiers at 0, 10 and 25 with 12 points give the
        // 10-point tier.
        int totalPoints = supportStore.totalUnits();
        SupportTier currentTier = SupportTier.NONE;
        for (SupportTier tier : SupportTier.values()) {
            if (totalPoints >= tier.minPoints) currentTier = tier;
        }
        int units = supportStore.totalUnits();
        // Each stored contribution counts as one event, whatever its unit value.
        int events = ((ArrayList) supportStore.second).size();

        // Current tier: label and tinted medal icon
        binding.tvBadgeLevel.setText(currentTier.labelRes);
        binding.ivBadgeIcon.setImageTintList(ColorStateList.valueOf(tierColor(currentTier)));

        // Progress toward the next tier in percent, at least 3 so the bar stays visible
        SupportTier nextTier = currentTier.ordinal() + 1 < SupportTier.values().length
                ? SupportTier.values()[currentTier.ordinal() + 1] : null;
        if (nextTier == null) {
            binding.progressNextBadge.setProgressCompat(100, true);
            binding.tvNextBadge.setText(StringResources.badge_next_max);
        } else {
            // Example: current minPoints 10, next 25, units 12 gives a span of 15, 2 points into
            // the tier, and 200/15 = 13 percent. A span of zero or less counts as 0, and 0 is
            // raised to 3.
            int tierSpan = nextTier.minPoints - currentTier.minPoints;
            int pointsIntoTier = units - currentTier.minPoints;
            int percent = Math.max(tierSpan <= 0 ? 0 : (pointsIntoTier * 100) / tierSpan, 3);
            binding.progressNextBadge.setProgressCompat(percent, true);
            // Points still missing; it also selects the plural form of the message.
            int needed = nextTier.minPoints - units;
            binding.tvNextBadge.setText(getResources().getQuantityString(
                    R.plurals.badge_next, needed, needed, getString(nextTier.labelRes)));
        }

        if (events == 0) {
            binding.tvBadges.setText(StringResources.badge_none);
        } else {
            StringBuilder breakdown = new StringBuilder();
            // Month-and-year pattern in the device locale, used for the date of the oldest
            // contribution.
            String monthYearPattern = DateFormat.getBestDateTimePattern(Locale.getDefault(), "MMMMyyyy");
            long oldestTime = Long.MAX_VALUE;
            for (Object item : (ArrayList) supportStore.second) {
                oldestTime = Math.min(oldestTime, ((SupportEvent) item).timeMillis);
            }
            // Only reached for an empty list, which the events check above already excludes; it
            // keeps the epoch instead of an overflowing date.
            if (oldestTime == Long.MAX_VALUE) {
                oldestTime = 0L;
            }
            String firstSupported = DateFormat.format(monthYearPattern, new Date(oldestTime)).toString();
            breakdown.append(getResources().getQuantityString(R.plurals.badge_points, units, units));
            breakdown.append('\n').append(getResources().getQuantityString(R.plurals.badge_contributions_since, events, events, firstSupported));
            // One count for each tip SKU, filled into the detail string in bronze, silver, gold
            // order.
            breakdown.append('\n').append(getString(StringResources.badge_tips_detail,
                    supportStore.countMatching("tip_bronze_consumable"),
                    supportStore.countMatching("tip_silver_consumable"),
                    supportStore.countMatching("tip_gold_consumable")));

            int recurringEvents = 0;
            for (Object item : (ArrayList) supportStore.second) {
                // Recurring events are the monthly entries added by recordSubscriptionPeriods;
                // tips are stored as non-recurring.
                if (((SupportEvent) item).recurring) recurringEvents++;
            }
            if (recurringEvents > 0) {
                breakdown.append('\n').append(getResources().getQuantityString(
                        R.plurals.badge_recurring_months, recurringEvents, recurringEvents));
            }

            // Contributions within the last 365 days
            long yearAgo = System.currentTimeMillis() - 365L * 24 * 60 * 60 * 1000;
            int lastYear = 0;
            for (Object item : (ArrayList) supportStore.second) {
                if (((SupportEvent) item).timeMillis >= yearAgo) lastYear++;
            }
            breakdown.append('\n').append(getResources().getQuantityString(
                    R.plurals.badge_last_year, lastYear, lastYear));

            // Per-calendar-year counts, shown only once contributions span
            // more than one year.
            TreeMap<Integer, Integer> yearCounts = new TreeMap<>();
            // Years come from the default calendar and time zone, and the TreeMap lists them in
            // ascending order.
            Calendar cal = Calendar.getInstance();
            for (Object item : (ArrayList) supportStore.second) {
                cal.setTimeInMillis(((SupportEvent) item).timeMillis);
                int year = cal.get(Calendar.YEAR);
                Integer count = yearCounts.get(year);
                yearCounts.put(year, count == null ? 1 : count + 1);
            }
            if (yearCounts.size() > 1) {
                StringBuilder yearLine = new StringBuilder();
                for (Map.Entry<Integer, Integer> entry : yearCounts.entrySet()) {
                    // Entries are joined as "year: count" with a middle dot between them.
                    if (yearLine.length() > 0) yearLine.append(" · ");
                    yearLine.append(entry.getKey()).append(": ").append(entry.getValue());
                }
                breakdown.append('\n').append(yearLine);
            }

            binding.tvBadges.setText(breakdown.toString());
        }
    }

    /**
     * Marks the active subscription in the UI: the button whose SKU equals currentSku is
     * activated, the others are not.
     */
    public final void refreshSubscriptionStatus() {
        Iterator iterator = subscribeViewsBySku.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            boolean isSubscribed = ((String) entry.getKey()).equals(currentSku);
            ((View) entry.getValue()).setActivated(isSubscribed);

            TextView manageView = (TextView) manageViewsBySku.get(entry.getKey());
            if (manageView != null) {
                manageView.setVisibility(isSubscribed ? View.VISIBLE : View.GONE);

                // The label reads as cancelled only for the active SKU when the purchase JSON says
                // autoRenewing is false or absent.
                manageView.setText(isSubscribed && currentPurchase != null && !currentPurchase.json.optBoolean("autoRenewing")
                        ? StringResources.manage_subscription_cancelled
                        : StringResources.manage_subscription);
            }
        }

        if (currentPurchase != null && currentSku != null) {
            int stringRes;
            // The tier name comes from the SKU; any unknown or bronze SKU falls to the bronze
            // title.
            switch (currentSku) {
                case "tip_gold_consumable":
                case "sub_gold_monthly":
                    stringRes = StringResources.tip_gold_title;
                    break;
                case "tip_silver_consumable":
                case "sub_silver_monthly":
                    stringRes = StringResources.tip_silver_title;
                    break;
                default:
                    stringRes = StringResources.tip_bronze_title;
                    break;
            }

            String tierName = getString(stringRes);
            // A missing autoRenewing field counts as false, so the status reads as cancelled.
            int statusRes = currentPurchase.json.optBoolean("autoRenewing")
                    ? StringResources.recurring_status_active
                    : StringResources.recurring_status_cancelled;
            binding.tvSubscriptionStatus.setText(getString(statusRes, tierName));
        } else {
            binding.tvSubscriptionStatus.setText(StringResources.recurring_status_none);
        }
    }

    /**
     * State 2 is pending and state 1 is purchased; other states are ignored. alertUser only gates
     * the pending toast and the subscription notices, while a newly credited tip always shows its
     * thank-you.
     */
    public final void onPurchaseUpdated(Purchase purchase, boolean alertUser) {
        if (purchase.getPurchaseState() == 2) {
            if (alertUser) showToast(StringResources.tip_pending);
        } else if (purchase.getPurchaseState() == 1) {
            // Tip SKUs are checked first, so a purchase that holds a tip SKU never reaches the
            // subscription branch.
            String sku = findFirstSkuInPurchase(purchase, TIP_SKUS);
            if (sku != null) {
                // Each tip token is credited only once; the credited tokens
                // are kept in prefs across sessions.
                SharedPreferences prefs = (SharedPreferences) supportStore.first;
                // Copied into a new set, because the set returned by getStringSet must not be
                // modified in place.
                HashSet creditedTokens = new HashSet<>(prefs.getStringSet("processed_tip_tokens", Collections.emptySet()));
                if (creditedTokens.add(purchase.getPurchaseToken())) {
                    ((ArrayList) supportStore.second).add(new SupportEvent(purchase.json.optLong("purchaseTime"), sku, false));
                    prefs.edit().putStringSet("processed_tip_tokens", creditedTokens)
                            .putString("support_events", supportStore.toJson()).apply();
                    refreshBadge();
                    showToast(StringResources.tip_thank_you);
                }
                // Consumption is independent of crediting: a token is sent
                // for consumption only once per session.
                String pToken = purchase.getPurchaseToken();
                // A token is consumed even when it was credited in an earlier session, because
                // processedPurchaseTokens lives only as long as this activity.
                if (processedPurchaseTokens.add(pToken)) {
                    if (pToken != null) {
                        ExactTextMatcher consumeParams = new ExactTextMatcher(2);
                        consumeParams.text = pToken;
                        billingClient.consumeAsync(consumeParams, new ConsumeListener(activityRef, pToken));
                        return;
                    }
                    ServiceCall.throwIllegal("Purchase token must be set");
                }
            } else {
                sku = findFirstSkuInPurchase(purchase, SUBSCRIPTION_SKUS);
                if (sku != null) recordSubscriptionPeriods(purchase, sku, alertUser);
            }
        }
    }

    /**
     * Returns the first SKU in the purchase's own order that appears in skuList, or null when none
     * does.
     */
    public static String findFirstSkuInPurchase(Purchase purchase, List skuList) {
        ArrayList skus = purchase.getSkus();
        int size = skus.size();
        for (int i = 0; i < size; i++) {
            String sku = (String) skus.get(i);
            if (skuList.contains(sku)) return sku;
        }
        return null;
    }

    /**
     * With no subscription, a plain purchase starts. The same SKU opens the store's
     * subscription-management page, and a different SKU starts a flow that replaces the current
     * purchase.
     */
    public final void openManageSubscription(String sku) {
        if (currentPurchase == null) {
            launchPurchaseFlow(sku, null);
            return;
        }
        if (sku.equals(currentSku)) {
            String url = "https://play.google.com/store/account/subscriptions?sku="
                    + sku + "&package=" + getPackageName();
            try {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                showToast(StringResources.tip_error_manage_subscription);
            }
        } else {
            launchPurchaseFlow(sku, currentPurchase);
        }
    }

    /**
     * Acknowledges the purchase if needed, then adds one recurring event for each month counted
     * beyond what was recorded for this token before.
     */
    public final void recordSubscriptionPeriods(Purchase purchase, String sku, boolean alertUser) {
        JSONObject json = purchase.json;
        // Acknowledge the subscription if it is not acknowledged yet
        if (!json.optBoolean("acknowledged", true)) {
            String pToken = purchase.getPurchaseToken();
            if (pToken == null) {
                ServiceCall.throwIllegal("Purchase token must be set");
                return;
            }
            ExactTextMatcher acknowledgeParams = new ExactTextMatcher(0);
            acknowledgeParams.text = pToken;
            billingClient.acknowledgePurchase(acknowledgeParams, new Logger3(2));
        }
        SharedPreferences prefs = (SharedPreferences) supportStore.first;
        // Preference keys are built from the hex hash of the token, so each subscription token
        // keeps its own period count and first-seen time.
        String tokenHash = Integer.toHexString(purchase.getPurchaseToken().hashCode());
        String periodsKey = "sub_periods_" + tokenHash;
        String firstSeenKey = "sub_first_seen_" + tokenHash;
        // The number after ".." in the orderId is taken as the renewal count
        String orderId = json.optString("orderId");
        if (TextUtils.isEmpty(orderId)) {
            orderId = null;
        }
        int renewals = 0;
        if (orderId != null) {
            // Example: an orderId ending in "..2" gives 2 renewals. A trailing "..", a missing
            // separator or a non-number gives 0.
            int separator = orderId.lastIndexOf("..");
            if (separator >= 0 && separator + 2 < orderId.length()) {
                try {
                    renewals = Math.max(0, Integer.parseInt(orderId.substring(separator + 2)));
                } catch (NumberFormatException e) {
                    renewals = 0;
                }
            }
        }
        // The stored value defaults to Long.MAX_VALUE, so on the first call this is simply the
        // purchase time; after that the earliest time seen wins.
        long firstSeen = Math.min(prefs.getLong(firstSeenKey, Long.MAX_VALUE), json.optLong("purchaseTime"));
        // Average months (30.4375 days) elapsed since the first sighting give a lower bound
        int periods = Math.max(renewals + 1,
                (int) (Math.max(0L, System.currentTimeMillis() - firstSeen) / 2629800000L) + 1);
        TextUtils.isEmpty(json.optString("orderId"));
        int recordedPeriods = prefs.getInt(periodsKey, 0);
        int newPeriods;
        // Even when no period is new, the first-seen time is stored so the months-elapsed count
        // keeps its earliest base.
        if (periods <= recordedPeriods) {
            prefs.edit().putLong(firstSeenKey, firstSeen).apply();
            newPeriods = 0;
        } else {
            // Example: periods 3 and 1 recorded adds events for periods 1 and 2, dated one month
            // ago and now. A lone first period uses purchaseTime instead.
            for (int period = recordedPeriods; period < periods; period++) {
                long eventTime;
                if (periods == 1) {
                    eventTime = json.optLong("purchaseTime");
                } else {
                    Calendar cal = Calendar.getInstance();
                    cal.add(Calendar.MONTH, -(periods - 1 - period));
                    eventTime = cal.getTimeInMillis();
                }
                ((ArrayList) supportStore.second).add(new SupportEvent(eventTime, sku, true));
            }
            prefs.edit().putInt(periodsKey, periods).putLong(firstSeenKey, firstSeen)
                    .putString("support_events", supportStore.toJson()).apply();
            // Counts only the events added in this call; it decides the thank-you toast below.
            newPeriods = periods - recordedPeriods;
        }
        currentPurchase = purchase;
        currentSku = sku;
        refreshSubscriptionStatus();
        refreshBadge();
        if (alertUser && newPeriods > 0) {
            showToast(StringResources.tip_thank_you_recurring);
        }
        if (alertUser) {
            // With alertUser, both purchase types are queried again so the shown state matches the
            // billing service.
            queryPurchases();
        }
    }

    /**
     * Builds product params from the cached details and the right offer token, then a flow whose
     * update params switch away from oldPurchase when one is given.
     */
    public final void launchPurchaseFlow(String sku, Purchase oldPurchase) {
        // When the client is missing or not ready, the user is told and a reconnect is scheduled;
        // the tap itself is not retried.
        if (billingClient == null || !billingClient.isReady()) {
            showToast(StringResources.tip_error_not_ready);
            scheduleReconnect();
            return;
        }

        ProductDetails productDetails = (ProductDetails) productDetailsBySku.get(sku);
        if (productDetails == null) {
            // Queries all SKUs of the same type and remembers this SKU, so resumePendingPurchase
            // can start it once the details arrive.
            if (pendingSku == null) {
                pendingSku = sku;
                boolean isSubscription = SUBSCRIPTION_SKUS.contains(sku);
                String type = isSubscription ? "subs" : "inapp";
                List skus = isSubscription ? SUBSCRIPTION_SKUS : TIP_SKUS;
                querySkuDetails(type, skus);
            }
            return;
        }

        BarStats productParamsBuilder = new BarStats(15, false);
        productParamsBuilder.primary = productDetails;

        // The one-time offer token is set first; the branches below may replace it with the chosen
        // offer's token.
        if (productDetails.getOneTimePurchaseOffer() != null) {
            String oToken = productDetails.getOneTimePurchaseOffer().offerToken;
            if (oToken != null) productParamsBuilder.secondary = oToken;
        }

        String productType = productDetails.productType;
        if ("subs".equals(productType)) {
            // Subscriptions need a base-plan offer with a non-empty token, or the flow is
            // abandoned.
            SubscriptionOffer offer = findBasePlanOffer(productDetails);
            if (offer == null) {
                showToast(StringResources.tip_error_product_unavailable);
                return;
            }
            String offerToken = offer.offerToken;
            if (TextUtils.isEmpty(offerToken)) {
                ServiceCall.throwIllegal("offerToken can not be empty");
                return;
            }
            productParamsBuilder.secondary = offerToken;
        } else {
            OneTimePurchaseOffer offer = productDetails.getOneTimePurchaseOffer();
            if (offer == null) {
                // Falls back to the first entry of the one-time offers list when no single
                // one-time offer is present.
                ArrayList offersList = productDetails.oneTimeOffers;
                if (offersList != null && !offersList.isEmpty()) {
                    offer = (OneTimePurchaseOffer) offersList.get(0);
                }
            }
            if (offer == null) {
                showToast(StringResources.tip_error_product_unavailable);
                return;
            }
            String offerToken = offer.offerToken;
            if (offerToken != null) {
                if (TextUtils.isEmpty(offerToken)) {
                    ServiceCall.throwIllegal("offerToken can not be empty");
                    return;
                }
                productParamsBuilder.secondary = offerToken;
            }
        }

        BarStats flowBuilder = new BarStats(14, false);

        UpdateParams subUpdateParams = new UpdateParams();
        // Default update params used for a new purchase; an oldPurchase replaces them below with
        // its token and mode 1.
        subUpdateParams.mode = 0;
        subUpdateParams.flag = true;
        flowBuilder.secondary = subUpdateParams;

        ProductDetails finalProductDetails = (ProductDetails) productParamsBuilder.primary;
        if (finalProductDetails != null) {
            flowBuilder.primary = new ArrayList<>(Collections.singletonList(new ProductParams(productParamsBuilder)));
        } else {
            Logger3.logError("ProductDetails is required for constructing ProductDetailsParams.");
            return;
        }

        if (oldPurchase != null) {
            String token = oldPurchase.getPurchaseToken();
            boolean hasOldPurchaseInfo = !TextUtils.isEmpty(token) || !TextUtils.isEmpty(null);
            boolean isExternalIdEmpty = TextUtils.isEmpty(null);
            if (hasOldPurchaseInfo && !isExternalIdEmpty) {
                ServiceCall.throwIllegal("Please provide Old SKU purchase information(token/id) or original external transaction id, not both.");
                return;
            }
            if (!hasOldPurchaseInfo && isExternalIdEmpty) {
                ServiceCall.throwIllegal("Old SKU purchase information(token/id) or original external transaction id must be provided.");
                return;
            }
            ValueHolder4 subParams = new ValueHolder4();
            subParams.text = token;
            subParams.number = 1;
            UpdateParams subUpdateParams2 = new UpdateParams();
            subUpdateParams2.oldToken = subParams.text;
            subUpdateParams2.mode = subParams.number;
            flowBuilder.secondary = subUpdateParams2;
        }
        int responseCode = billingClient.launchBillingFlow(this, flowBuilder.build()).responseCode;
    }

    /**
     * Runs only when the resumed product type matches the pending SKU's type. pendingSku is
     * cleared before relaunching, so a product whose details are still missing ends with a toast
     * and does not query again.
     */
    public final void resumePendingPurchase(String resumedProductType) {
        if (pendingSku != null) {
            boolean isResumedSubscription = SUBSCRIPTION_SKUS.contains(pendingSku);
            if (isResumedSubscription == "subs".equals(resumedProductType)) {
                String sku = pendingSku;
                pendingSku = null;
                if (productDetailsBySku.containsKey(sku)) {
                    // Subscriptions are relaunched with currentPurchase so an existing
                    // subscription is replaced rather than doubled.
                    launchPurchaseFlow(sku, isResumedSubscription ? currentPurchase : null);
                } else {
                    showToast(StringResources.tip_error_product_unavailable);
                }
            }
        }
    }

    /**
     * Queries both product types; listener index 0 handles "inapp" results and index 1 handles
     * "subs" results.
     */
    public final void queryPurchases() {
        if (billingClient != null && billingClient.isReady()) {
            ExactTextMatcher inappParams = new ExactTextMatcher(4);
            inappParams.text = "inapp";
            billingClient.queryPurchasesAsync(inappParams.text, new PurchaseQueryListener(activityRef, 0));
            ExactTextMatcher subsParams = new ExactTextMatcher(4);
            subsParams.text = "subs";
            billingClient.queryPurchasesAsync(subsParams.text, new PurchaseQueryListener(activityRef, 1));
        }
    }

    /**
     * Builds one product entry per SKU, all with the given type, and passes productType to the
     * result listener.
     */
    public final void querySkuDetails(String productType, List skuList) {
        ArrayList skuArray = new ArrayList<>();
        Iterator it = skuList.iterator();
        while (it.hasNext()) {
            String sku = (String) it.next();
            MultiHolder2 skuBuilder = new MultiHolder2(20, false);
            skuBuilder.first = sku;
            skuBuilder.second = productType;
            skuArray.add(skuBuilder.build());
        }
        ProductQuery productDetailsParams = new ProductQuery();
        productDetailsParams.setProductList(skuArray);
        if (productDetailsParams.productList != null) {
            ProductQuery finalPParams = new ProductQuery(productDetailsParams);
            billingClient.queryProductDetailsAsync(finalPParams, new ConsumeListener(activityRef, productType));
            return;
        }
        ServiceCall.throwIllegal("Product list must be set to a non empty list.");
    }

    // Reconnects with a doubling delay, capped at 30 seconds
    public final void scheduleReconnect() {
        // The delay used is the value before doubling: 1, 2, 4, 8 and 16 seconds, then 30 seconds
        // for every later attempt.
        long delay = reconnectDelay;
        reconnectDelay = Math.min(reconnectDelay * 2, 30000L);
        mainHandler.postDelayed(new DispatchRunnable(5, activityRef), delay);
    }

    /**
     * An offer with no offerId is taken as the base plan. When none exists, the first offer is
     * returned, and null only when there are no offers.
     */
    public static SubscriptionOffer findBasePlanOffer(ProductDetails pd) {
        ArrayList offers = pd.subscriptionOffers;
        if (offers == null || offers.isEmpty()) return null;
        int size = offers.size();
        for (int i = 0; i < size; i++) {
            SubscriptionOffer o = (SubscriptionOffer) offers.get(i);
            if (o.offerId == null) return o;
        }
        return (SubscriptionOffer) offers.get(0);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Re-querying on resume picks up purchases made or changed while the screen was in the
        // background, such as in the store's own pages.
        if (billingClient != null && billingClient.isReady()) {
            queryPurchases();
        }
    }

    @Override
    public final void onDestroy() {
        // The client is nulled after ending the connection, so later launches and queries see it
        // as not available.
        if (billingClient != null) {
            billingClient.endConnection();
            billingClient = null;
        }
        // Clearing the reference here means callbacks that arrive later get null from it instead
        // of this activity.
        activityRef.clear();
        super.onDestroy();
    }

    public final void showToast(int resId) {
        Toast.makeText(this, resId, Toast.LENGTH_SHORT).show();
    }

    public static void postToMainThread(WeakReference ref, ProgramCallback call) {
        // Wraps the callback with the weak reference and runs it on the main thread through the
        // shared handler.
        TaskRunnable r = new TaskRunnable(ref, 10, call);
        mainHandler.post(r);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button simply finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
