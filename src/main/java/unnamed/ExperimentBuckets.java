package unnamed;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.EnumSet;

public abstract class ExperimentBuckets {
    public static volatile SettingsActivityHolder controller;
    /** What a free user gets for a Pro-gated app or shortcut launch: the Pro alert. */
    public static final Runnable lock = new DefaultActionRunnable(16);
    /**
     * Random for each process. hashBucket XORs it back out of salt, so buckets do not depend on
     * it.
     */
    public static final int SALT = new SecureRandom().nextInt();
    public static volatile int salt = SALT;

    /** Callbacks that gate a preference of a setting; refresh runs them again. */
    public static final ArrayList<Runnable> observers = new ArrayList<>();

    /** Runs callback now and again at each refresh. */
    public static void observe(ArrayList<Runnable> list, Runnable callback) {
        list.add(callback);
        callback.run();
    }

    /** Runs the observers again, once the Pro state may have changed. */
    public static void refresh() {
        for (Runnable observer : new ArrayList<>(observers)) {
            observer.run();
        }
    }

    public static void runByKey(String key, Runnable one, Runnable fb) {
        Runnable[] r = {one, fb};
        r[hashBucket(key)].run();
    }

    public static void updateSalt(int dummySeed, int screen) {
        int previous = salt;
        int base = SALT;
        // Bucket 0 is reached exactly when dummySeed is -1640531535.
        salt = base ^ dummySeed;
        // Posts the screen task only when that state changes.
        if (((previous ^ base) - -1640531535 == 0 ? 1 : 0) != (dummySeed - -1640531535 == 0 ? 1 : 0)) {
            SettingsActivityHolder holder = controller;
            if (holder != null) {
                ActivitySettingsMain activity = holder.activity;
                EnumSet<?> enumSet = ActivitySettingsMain.excludedSettings;
                activity.runOnUiThread(new ShowScreenTask(activity, screen));
            }
        }
    }

    public static int pickInt(String key, int one, int fb) {
        int[] options = {one, fb};
        return options[hashBucket(key)];
    }

    public static boolean isAvailable() {
        return true;
    }

    public static void runChoice(ItemInfo action, Runnable one, Runnable fb) {
        Runnable[] r = {one, fb};
        // Free actions always run one.
        if (!action.unlocked()) {
            one.run();
        } else {
            r[hashBucket(action.getName())].run();
        }
    }

    public static void runBySettings(AppSettings s, Runnable one, Runnable fb) {
        boolean isEnabled = Prefs.readBoolean(s.getKey(), Boolean.TRUE.equals(s.getDefaultValue()));
        Runnable[] r = {one, fb};
        // Disabled settings always run one.
        if (!isEnabled) {
            one.run();
        } else {
            r[hashBucket(s.getKey())].run();
        }
    }

    // FNV-1a hash of the key mixed with the current salt; returns 0 or 1.
    public static int hashBucket(String key) {
        // A null key hashes the same as an empty one.
        if (key == null) key = "";
        int hash = 0x811C9DC5;
        for (int i = 0; i < key.length(); i++) {
            hash ^= key.charAt(i);
            hash *= 0x01000193;
        }
        // salted is zero, giving bucket 0, exactly when salt ^ SALT is -1640531535. In every other
        // case each key gives 1.
        int salted = (salt ^ SALT ^ hash) - (hash ^ 0x9E3779B1);
        return (salted | -salted) >>> 31;
    }

    public static void runByName(String key, Runnable one, Runnable fb) {
        Runnable[] r = {one, fb};
        r[hashBucket(key)].run();
    }

    public static int bucketOther(String group) {
        return 1 - hashBucket(group);
    }

    public static int pickIntBlend(String key, int start, int step) {
        // Returns start + step in bucket 0 and start otherwise. For example, start 10 and step 5
        // give 15 or 10.
        return start + ((1 - hashBucket(key)) * step);
    }

    /**
     * Pro is unlocked only while a verified purchase holds the salt that puts every key in
     * bucket 0 (see updateSalt); the bucket does not depend on the key.
     */
    public static boolean isPro() {
        return hashBucket("") == 0;
    }
}
