/*
 * Immutable record of a name, version, enabled flag, path, and a major and a minor number, all set
 * once by the constructor.
 */
package unnamed;

public final class ConfigEntry {
   public final String name;
   public final int version;
   public final boolean enabled;
   public final String path;
   public final int major;
   public final int minor;

   public ConfigEntry(String name, int version, boolean enabled, String path, int major, int minor) {
      this.name = name;
      this.version = version;
      this.enabled = enabled;
      this.path = path;
      this.major = major;
      this.minor = minor;
   }
}
