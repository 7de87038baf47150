/*
 * Tracks whether one in-app product is owned, keeping the last accepted purchase JSON and
 * signature in an MMKV store under the no-backup directory. The verify method makes every
 * decision: it needs the native check in G, then matches the package, product, purchase state and
 * token. refreshState re-checks the stored data from the constructor. handlePurchase stores new
 * purchases, or wipes them after repeated empty billing results. Each outcome goes to
 * ExperimentBuckets.updateSalt and a package-scoped broadcast. A legacy Prefs flag grants a
 * limited grace period until a verified purchase replaces it.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import com.tencent.mmkv.MMKV;

import eu.galsano.ubktouch.App;
import eu.galsano.ubktouch.util.sec.G;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.List;

import javax.crypto.KeyGenerator;
import javax.crypto.Mac;
import javax.crypto.SecretKey;

import org.json.JSONArray;
import org.json.JSONObject;

public final class PurchaseVerifier {
    private static final String PREF_NAME = "cfg_a";
    public volatile boolean purchased = false;
    public final Context context;
    public final String packageName;
    public final String productId;
    public final MMKV storage;
    public volatile JSONObject purchaseInfo;

    public PurchaseVerifier(App app) {
        this.context = app.getApplicationContext();
        this.storage = MMKV.mmkvWithID(PREF_NAME, this.context.getNoBackupFilesDir().getAbsolutePath() + "/mmkv");
        // One-time migration guarded by "mg". Keys are copied from the default-location store only
        // when the new store is empty and the old one is not. The old keys are then deleted and
        // "mg" is set, so this runs once.
        if (!storage.decodeBool("mg", false)) {
            MMKV ns = MMKV.mmkvWithID(PREF_NAME);
            if (storage.count() == 0 && ns.count() > 0) {
                storage.encode("j", ns.decodeString("j", null));
                storage.encode("s", ns.decodeString("s", null));
                String m = ns.decodeString("m", null);
                if (m != null) storage.encode("m", m);
                storage.encode("e", ns.decodeInt("e", 0));
                long md = ns.decodeLong("md", 0L);
                if (md != 0) storage.encode("md", md);
            }
            storage.encode("mg", true);
            ns.removeValuesForKeys(new String[]{"j", "s", "m", "e", "md"});
        }
        this.packageName = app.getPackageName();
        this.productId = "ubktouch_unlock_pro_version";
        refreshState();
        // Past a fixed cutoff time the legacy grace flag is dropped whatever else holds.
        if (System.currentTimeMillis() > 1801612800000L) {
            purchased = false;
            storage.removeValueForKey("md");
            Prefs.remove("IS_PURCHASED_PREF");
        } else if (purchaseInfo != null) {
            storage.removeValueForKey("md");
            Prefs.remove("IS_PURCHASED_PREF");
        } else if (Prefs.store.contains("IS_PURCHASED_PREF") && Prefs.readBoolean("IS_PURCHASED_PREF", false)) {
            // The first time the legacy flag is seen, the expiry is stored as now + 1209600000 ms.
            // Later launches count from that first sighting instead of restarting.
            long now = System.currentTimeMillis();
            long exp = storage.decodeLong("md", 0L);
            if (exp == 0) {
                exp = now + 1209600000L;
                storage.encode("md", exp);
            }
            if (now <= exp) {
                purchased = true;
                ExperimentBuckets.updateSalt(-1640531535, 4);
            }
        }
    }

    public final void handlePurchase(PurchaseData purchase, boolean directFromBilling) {
        if (purchase != null) {
            String json = purchase.json;
            String sig = purchase.signature;
            // A purchase identical to the stored one resets the miss counter "e". It is
            // re-verified only when no payload is held yet.
            if (json.equals(storage.decodeString("j", null)) && sig.equals(storage.decodeString("s", null))) {
                if (storage.decodeInt("e", 0) != 0) storage.encode("e", 0);
                if (purchaseInfo == null) {
                    DialogBuilder res = verify(json, sig);
                    if (res.index != Integer.MIN_VALUE) {
                        purchaseInfo = res.index == 0 ? null : (JSONObject) res.payload;
                        updateState(res.index == 0 ? 0 : res.index, 1);
                        if (purchaseInfo != null) broadcastUpdate();
                    }
                }
            } else {
                // A different purchase is stored only if verify accepts it. The HMAC of json|sig
                // lets refreshState detect stored data that was not written here.
                DialogBuilder res = verify(json, sig);
                if (res.index != Integer.MIN_VALUE && res.index != 0 && res.payload != null) {
                    storage.encode("j", json);
                    storage.encode("s", sig);
                    String hmac = signWithKeystore(json + "|" + sig);
                    if (hmac != null) storage.encode("m", hmac);
                    else storage.removeValueForKey("m");
                    storage.encode("e", 0);
                    purchaseInfo = (JSONObject) res.payload;
                    ExperimentBuckets.updateSalt(res.index, 1);
                    purchase.getPurchaseState();
                    broadcastUpdate();
                }
            }
            // Any purchase from billing ends the legacy grace state.
            purchased = false;
            storage.removeValueForKey("md");
            Prefs.remove("IS_PURCHASED_PREF");
            return;
        }
        if (directFromBilling) {
            // Counts consecutive null results from billing. On the second one, the stored
            // purchase, counter, HMAC and keystore key are all removed.
            int count = storage.decodeInt("e", 0) + 1;
            storage.encode("e", count);
            if (count >= 2) {
                ExperimentBuckets.updateSalt(0, 3);
                storage.removeValuesForKeys(new String[]{"j", "s", "m", "e"});
                purchaseInfo = null;
                try {
                    KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
                    ks.load(null);
                    ks.deleteEntry("cfg_a_k");
                } catch (Exception e) {
                }
                broadcastUpdate();
                purchased = false;
                storage.removeValueForKey("md");
                Prefs.remove("IS_PURCHASED_PREF");
            }
        }
    }

    /**
     * Computes an HMAC-SHA256 with the keystore key "cfg_a_k", generating that key on first use,
     * and returns it as unwrapped Base64. Any failure returns null. After the key is deleted, a
     * new key is made, so old stored HMACs no longer match.
     */
    public static String signWithKeystore(String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            KeyStore ks = KeyStore.getInstance("AndroidKeyStore");
            ks.load(null);
            SecretKey key;
            if (ks.containsAlias("cfg_a_k")) {
                key = (SecretKey) ks.getKey("cfg_a_k", null);
            } else {
                KeyGenerator kg = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_HMAC_SHA256, "AndroidKeyStore");
                kg.init(new KeyGenParameterSpec.Builder("cfg_a_k", KeyProperties.PURPOSE_SIGN).build());
                key = kg.generateKey();
            }
            mac.init(key);
            return Base64.encodeToString(mac.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public final void updateState(int reason, int origin) {
        // A reason of 0 while the legacy grace is active is reported with the grace code and
        // origin 4, so the grace is not overridden. handlePurchase passes origin 1, refreshState 2
        // and the wipe 3.
        if (reason == 0 && purchased) {
            ExperimentBuckets.updateSalt(-1640531535, 4);
            return;
        }
        ExperimentBuckets.updateSalt(reason, origin);
    }

    public final void broadcastUpdate() {
        ExperimentBuckets.isAvailable();
        Context ctx = this.context;
        if (ctx != null) {
            Intent i = new Intent();
            i.setAction("example.ubktouch.setting.ACTION_INAPP_UPDATE");
            // Setting the package limits delivery to this app.
            i.setPackage(ctx.getPackageName());
            AppUtil.sendBroadcastWrapper(ctx, i);
        }
    }

    /**
     * Returns null for a missing JSON, a missing signature or an empty signature. It returns
     * Integer.MIN_VALUE when the native library is absent, which callers treat as "leave the state
     * unchanged". It returns 0 for a rejection, and otherwise the native result with the parsed
     * payload.
     */
    public final DialogBuilder verify(String json, String sig) {
        if (json == null || sig == null || sig.isEmpty()) return null;
        if (!G.libraryLoaded) return new DialogBuilder(Integer.MIN_VALUE, null);

        int nativeResult = G.c(json, sig, this.context.getApplicationInfo().sourceDir);
        if (nativeResult == 0) return new DialogBuilder(0, null);

        try {
            JSONObject payload = new JSONObject(json);
            if (!this.packageName.equals(payload.optString("packageName"))) return new DialogBuilder(0, null);

            // The product matches either the productId field or any entry of a productIds array.
            boolean productMatch = this.productId.equals(payload.optString("productId"));
            if (!productMatch) {
                JSONArray productIds = payload.optJSONArray("productIds");
                if (productIds != null) {
                    for (int i = 0; i < productIds.length(); i++) {
                        if (this.productId.equals(productIds.optString(i))) {
                            productMatch = true;
                            break;
                        }
                    }
                }
            }
            if (!productMatch) return new DialogBuilder(0, null);
            // A purchaseState of 4, an empty purchase token or unparsable JSON each count as a
            // rejection.
            if (payload.optInt("purchaseState", 0) == 4) return new DialogBuilder(0, null);
            if (payload.optString("purchaseToken").isEmpty()) return new DialogBuilder(0, null);
            return new DialogBuilder(nativeResult, payload);
        } catch (Exception e) {
            return new DialogBuilder(0, null);
        }
    }

    public final void refreshState() {
        // The legacy grace lapses when its expiry is missing or past.
        if (purchased) {
            long exp = storage.decodeLong("md", 0L);
            if (exp == 0 || System.currentTimeMillis() > exp) {
                purchased = false;
            }
        }

        String j = storage.decodeString("j", null);
        String s = storage.decodeString("s", null);
        if (j == null || s == null) {
            purchaseInfo = null;
            updateState(0, 2);
            return;
        }

        String storedHmac = storage.decodeString("m", null);
        String expectedHmac = signWithKeystore(j + "|" + s);
        // A stored HMAC that differs from a freshly computed one discards the purchase. When the
        // keystore gives no HMAC, verify alone decides.
        if (expectedHmac != null && !expectedHmac.equals(storedHmac)) {
            purchaseInfo = null;
            updateState(0, 2);
            return;
        }

        DialogBuilder res = verify(j, s);
        if (res.index != Integer.MIN_VALUE) {
            purchaseInfo = res.index == 0 ? null : (JSONObject) res.payload;
            updateState(res.index == 0 ? 0 : res.index, 2);
        }
    }

    /**
     * Returns the first purchase that lists this product with purchase state 1, or null when none
     * does.
     */
    public final PurchaseData findPurchase(List purchases) {
        for (PurchaseData purchase : (List<PurchaseData>) purchases) {
            if (purchase.getProductIds().contains(this.productId) && purchase.getPurchaseState() == 1) {
                return purchase;
            }
        }
        return null;
    }
}
