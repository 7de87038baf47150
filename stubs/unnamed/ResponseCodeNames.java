// Stand-in for the Play billing client (not served; billing is a host): names of the response codes.
package unnamed;

import java.util.HashMap;

public enum ResponseCodeNames {
    RESPONSE_CODE_UNSPECIFIED(-999), OK(0), USER_CANCELED(1), BILLING_UNAVAILABLE(3), ITEM_UNAVAILABLE(4),
    DEVELOPER_ERROR(5), ERROR(6), ITEM_ALREADY_OWNED(7), ITEM_NOT_OWNED(8);

    public static final HashMap<Integer, ResponseCodeNames> codeMap = new HashMap<>();

    static {
        for (ResponseCodeNames name : values()) codeMap.put(name.code, name);
    }

    public final int code;

    ResponseCodeNames(int code) {
        this.code = code;
    }
}
