package eu.galsano.ubktouch.ui.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import eu.galsano.ubktouch.App;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMainTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.BillingClientImpl;
import unnamed.ExperimentBuckets;
import unnamed.Prefs;
import unnamed.Purchase;
import unnamed.ViewIds4;

@RunWith(RobolectricTestRunner.class)
public class ActivitySupportProgramTest {

    @After
    public void clearStore() {
        BillingClientImpl.purchases.clear();
    }

    private ActivitySupportProgram openFromHub() {
        ActivitySettingsMain main = ActivitySettingsMainTest.start();
        ActivitySettingsMainTest.pick(main, ViewIds4.navigation_settings_misc).findPreference("PURCHASE_TIP_PREF").performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(ActivitySupportProgram.class.getName(), started.getComponent().getClassName());
        ActivitySupportProgram program = Robolectric.buildActivity(ActivitySupportProgram.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return program;
    }

    @Test
    public void supportProgramListsItsProductsAndATipAttemptEndsUnpaid() {
        ActivitySupportProgram program = openFromHub();
        for (Object sku : ActivitySupportProgram.TIP_SKUS) assertTrue(program.productDetailsBySku.containsKey(sku));
        for (Object sku : ActivitySupportProgram.SUBSCRIPTION_SKUS) assertTrue(program.productDetailsBySku.containsKey(sku));

        program.binding.btnTipBronze.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, program.supportStore.totalUnits());
        assertTrue(program.processedPurchaseTokens.isEmpty());
    }

    @Test
    public void getProOpensTheHubsProPurchaseWhichEndsUnpaid() {
        // the Misc page's Pro row asks for the same purchase
        ActivitySettingsMain main = ActivitySettingsMainTest.start();
        ActivitySettingsMainTest.pick(main, ViewIds4.navigation_settings_misc).findPreference("PURCHASE_PRO_PREF").performClick();
        ActivitySettingsMainTest.started(main, "BUY_PRO_VERSION_ACTION");
        ActivitySupportProgram program = openFromHub();
        program.binding.btnGetPro.performClick();
        Intent pro = shadowOf(program).getNextStartedActivity();
        assertEquals("BUY_PRO_VERSION_ACTION", pro.getAction());
        ActivitySettingsMain hub = Robolectric.buildActivity(ActivitySettingsMain.class, pro).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(hub.billingHelper.purchasing);
        assertFalse(ExperimentBuckets.isPro());
    }

    @Test
    public void aTipTheStoreReportsIsCreditedAndConsumedButAPendingOneIsNot() throws Exception {
        BillingClientImpl.setPurchase(new Purchase("{\"productId\":\"tip_silver_consumable\",\"purchaseState\":0,\"purchaseToken\":\"t1\",\"purchaseTime\":1}", "unsigned"));
        BillingClientImpl.setPurchase(new Purchase("{\"productId\":\"tip_bronze_consumable\",\"purchaseState\":4,\"purchaseToken\":\"t2\",\"purchaseTime\":1}", "unsigned"));
        ActivitySupportProgram program = openFromHub();
        assertEquals(2, program.supportStore.totalUnits());
        assertEquals(1, BillingClientImpl.purchases.size());
        assertEquals("t2", BillingClientImpl.purchases.get(0).getPurchaseToken());
    }

    /** The hub hands the store's pro purchase to the verifier, whose signature check refuses it. */
    @Test
    public void aProPurchaseTheStoreHoldsIsRejectedByVerification() throws Exception {
        // An old install's flag: a purchase the verifier handles, valid or not, ends it.
        Prefs.write(Boolean.TRUE, "IS_PURCHASED_PREF");
        BillingClientImpl.setPurchase(new Purchase("{\"packageName\":\"eu.galsano.ubktouch\",\"productId\":\"ubktouch_unlock_pro_version\",\"purchaseState\":0,\"purchaseToken\":\"p1\",\"purchaseTime\":1}", "unsigned"));
        ActivitySettingsMainTest.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Prefs.store.contains("IS_PURCHASED_PREF"));
        assertNull(App.appHelper.purchaseInfo);
        assertFalse(App.appHelper.purchased);
        assertFalse(ExperimentBuckets.isPro());
    }
}
