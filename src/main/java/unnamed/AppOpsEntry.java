/*
 * Identifies a launch target and lets it cross process boundaries as a Parcelable. The identity
 * key is package plus class, except when the package is com.chimbori.hermitcrab and the intent is
 * non-empty; then the intent string alone is the key. equals, hashCode and getDigest all choose
 * the key with that same test, so entries that compare equal also hash the same and produce the
 * same digest. The Parcel constructor must read fields in exactly the order writeToParcel writes
 * them, and uid is not part of the parceled form.
 */
package unnamed;

import android.content.ComponentName;
import android.os.Parcel;
import android.os.Parcelable;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;

public final class AppOpsEntry implements Parcelable {

    public static final Creator<AppOpsEntry> CREATOR = new IndexedCreator(4);
    public final String pkg;
    public String intent;
    public String taskId;
    public String cls;
    public int uid;

    public AppOpsEntry(String appPackage, String appClass) {
        this.pkg = appPackage;
        this.cls = appClass;
        // The short constructors set intent and taskId to empty strings, so the isEmpty tests in
        // equals, hashCode and getDigest go to the package-and-class branch for these entries.
        this.intent = "";
        this.taskId = "";
    }


    public AppOpsEntry(String appPackage) {
        this.pkg = appPackage;
        this.cls = "";
        this.intent = "";
        this.taskId = "";
    }


    public AppOpsEntry(String appPackage, String appClass, String intentLaunch, String appTask) {
        this.pkg = appPackage;
        this.cls = appClass;
        this.intent = intentLaunch;
        this.taskId = appTask;
    }


    /**
     * Reads taskId, pkg, cls, intent in the order writeToParcel writes them; reordering one side
     * without the other would put values into the wrong fields.
     */
    public AppOpsEntry(Parcel source) {
        this.taskId = source.readString();
        this.pkg = source.readString();
        this.cls = source.readString();
        this.intent = source.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.taskId);
        dest.writeString(this.pkg);
        dest.writeString(this.cls);
        dest.writeString(this.intent);
    }


    @Override
    public boolean equals(Object obj) {
        if (obj != null) {
            if (AppOpsEntry.class == obj.getClass()) {
                AppOpsEntry action = (AppOpsEntry) obj;
                // entries of the Hermit package that carry an intent are compared by intent only
                if (this.pkg.equals("com.chimbori.hermitcrab") && !this.intent.isEmpty()) {
                    return Objects.equals(this.intent, action.intent);
                } else {
                    // In this branch intent and taskId play no part in equality.
                    return (Objects.equals(this.pkg, action.pkg) && Objects.equals(this.cls, action.cls));
                }
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        // entries of the Hermit package that carry an intent are hashed by intent only
        if (this.pkg.equals("com.chimbori.hermitcrab") && !this.intent.isEmpty()) {
            return Objects.hash(this.intent);
        } else {
            // Hashes the same two fields the fallback branch of equals compares.
            return Objects.hash(pkg, cls);
        }
    }

    /**
     * compute MD5 digest for a single action.
     *
     * @return the digest string of the given action.
     */
    public String getDigest() {
        // The digest input is either the intent or the flattened component, which is package and
        // class joined by a slash, e.g. pkg "a.b" and cls "a.b.Main" give "a.b/a.b.Main".
        String action = this.pkg.equals("com.chimbori.hermitcrab") && !this.intent.isEmpty() ? this.intent : new ComponentName(this.pkg, this.cls).flattenToString();
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] hashBytes = digest.digest(action.getBytes());
            StringBuilder hexString = new StringBuilder();

            for (byte b : hashBytes) {
                // Convert the byte to hex format
                String hex = Integer.toHexString(0xff & b);

                // Append a zero if necessary to ensure two digits
                if (hex.length() == 1) {
                    hexString.append('0');
                }

                // Append the hexadecimal value of the byte
                hexString.append(hex);
            }

            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // If MD5 is unavailable, the decimal String.hashCode of the same input is returned
            // instead, so the result is shorter and not hex.
            return String.valueOf(action.hashCode());
        }
    }

    @Override
    public String toString() {
        // The builder holds everything up to "cls='", and the class name and closing "'}" are
        // passed separately to StringHelper.concat.
        return StringHelper.concat(new StringBuilder("AppOpps{taskId='").append(this.taskId)
                .append("', intent='").append(this.intent)
                .append("', pkg='").append(this.pkg)
                .append("', cls='"), this.cls, "'}");
    }
}
