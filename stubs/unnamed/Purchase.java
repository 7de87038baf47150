// Stand-in for the Play billing client (not served; billing is a host): a purchase, read from its
// JSON as the store sends it, with the store's signature of that JSON.
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public final class Purchase {
    public final JSONObject json;
    public final String originalJson;
    public final String signature;

    public Purchase(String json, String signature) throws JSONException {
        this.json = new JSONObject(json);
        this.originalJson = json;
        this.signature = signature;
    }

    /** 1 purchased, 2 pending; the JSON's state 4 is pending too, any other is unspecified (0). */
    public int getPurchaseState() {
        int state = json.optInt("purchaseState", 0);
        return state == 0 ? 1 : state == 4 ? 2 : 0;
    }

    public String getPurchaseToken() {
        return json.optString("token", json.optString("purchaseToken"));
    }

    public ArrayList getSkus() {
        ArrayList skus = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) {
            for (int i = 0; i < ids.length(); i++) skus.add(ids.optString(i));
        } else if (json.has("productId")) {
            skus.add(json.optString("productId"));
        }
        return skus;
    }
}
