/*
 * Provides string lookups selected by a type code, with one shared instance per code, each turning
 * a key into a value. The values are the current date in a given format, a host's name or address,
 * a description of the running system, a resource bundle entry, UTF-8 URL decoding or encoding, or
 * the text fetched from a URL. Type 7 forwards to a constant lookup and every other code to a
 * fallback lookup. Most types return null for a null key, while malformed keys and failed reads
 * raise exceptions built by AccessibilityActions. System property values come from
 * PropertyLookups.SYSTEM_PROPERTIES.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.InputStreamReader;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import org.apache.commons.lang3.time.FastDateFormat;

public final class StandardStringLookup extends ColonSeparator {
  /**
   * Selects the branch taken in lookup and toString; codes 0 to 8 match the constants below, and
   * any code above 7 behaves like FALLBACK.
   */
  public final int type;
  public static final StandardStringLookup DATE = new StandardStringLookup(0);
  public static final StandardStringLookup LOCAL_HOST = new StandardStringLookup(1);
  public static final StandardStringLookup SYSTEM = new StandardStringLookup(2);
  public static final StandardStringLookup RESOURCE_BUNDLE = new StandardStringLookup(3);
  public static final StandardStringLookup URL_DECODER = new StandardStringLookup(4);
  public static final StandardStringLookup URL_ENCODER = new StandardStringLookup(5);
  public static final StandardStringLookup URL_CONTENT = new StandardStringLookup(6);
  public static final StandardStringLookup CONSTANT = new StandardStringLookup(7);
  public static final StandardStringLookup FALLBACK = new StandardStringLookup(8);

  public StandardStringLookup(int target) {
        super();
        this.type = target;
    }

  /**
   * Returns the prefix joined to the system property named by key, or an empty string when that
   * property is empty, so an optional detail such as a patch level disappears without a stray
   * separator; for example, prefix "-" with a value of 64 gives "-64".
   */
  public static String prefixIfNonEmpty(String prefix, String key) {
        String sys = PropertyLookups.SYSTEM_PROPERTIES.lookup(key);
        return StringUtil.isEmpty(sys) ? "" : prefix + sys;
    }

  @Override
  public String toString() {
        switch (this.type) {
            case 3: {
                // Only the resource bundle lookup adds a suffix, giving the inherited text
                // followed by " [bundleName=null]".
                return MiscUtils.appendTwoStrings(new StringBuilder(), super.toString(), " [bundleName=null]");
            }
        }
        return super.toString();
    }

  @Override
  public final String lookup(String key) {
        switch (this.type) {
            case 0: {
                // For type 0 the time is read before the format is built, and a null key falls
                // back to FastDateFormat's default pattern and locale.
                long systemMillis = System.currentTimeMillis();
                FastDateFormat dateFormat = null;
                if (key != null) {
                    try {
                        dateFormat = FastDateFormat.getInstance(key);
                    } catch (Exception e) {
                        // A pattern that FastDateFormat rejects, such as one with an unknown
                        // letter, is wrapped in an exception whose message includes the pattern.
                        throw AccessibilityActions.newExceptionWithCause(e, "Invalid date format: [%s]", key);
                    }
                }
                if (dateFormat == null) {
                    dateFormat = FastDateFormat.getInstance();
                }
                return dateFormat.format(new Date(systemMillis));
            }
            case 1: {
                String result = null;
                if (key != null) {
                    // The type 1 key is property|host, trimmed; for example, "address | localhost"
                    // resolves localhost and returns its IP text. Without a bar the untrimmed key
                    // is used as the host, and the whole trimmed key is then the property, so the
                    // address is returned unless the key is itself "name", "canonical-name" or
                    // "address".
                    String[] parts = key.trim().split("\\|");
                    int length = parts.length;
                    String property = parts[0].trim();
                    String hostName = length >= 2 ? parts[1].trim() : key;
                    try {
                        InetAddress address = InetAddress.getByName(hostName);
                        switch (property) {
                            case "name": {
                                return address.getHostName();
                            }
                            case "canonical-name": {
                                return address.getCanonicalHostName();
                            }
                            case "address": {
                                return address.getHostAddress();
                            }
                        }
                        // An unrecognised property name falls through to the host address, while
                        // an unknown host is swallowed and null is returned.
                        result = address.getHostAddress();
                    } catch (UnknownHostException ignored) {
                    }
                }
                return result;
            }
            case 2: {
                String result = null;
                if (key != null) {
                    // Type 2 builds a one-line description from system properties; for example,
                    // "version" gives "Java version " followed by java.version.
                    switch (key) {
                        case "os": {
                            result = PropertyLookups.SYSTEM_PROPERTIES.lookup("os.name") + " " + PropertyLookups.SYSTEM_PROPERTIES.lookup("os.version") + StandardStringLookup.prefixIfNonEmpty(" ", "sun.os.patch.level") + ", architecture: " + PropertyLookups.SYSTEM_PROPERTIES.lookup("os.arch") + StandardStringLookup.prefixIfNonEmpty("-", "sun.arch.data.model");
                            break;
                        }
                        case "hardware": {
                            result = "processors: " + Runtime.getRuntime().availableProcessors() + ", architecture: " + PropertyLookups.SYSTEM_PROPERTIES.lookup("os.arch") + StandardStringLookup.prefixIfNonEmpty("-", "sun.arch.data.model") + StandardStringLookup.prefixIfNonEmpty(", instruction sets: ", "sun.cpu.isalist");
                            break;
                        }
                        case "locale": {
                            result = "default locale: " + Locale.getDefault() + ", platform encoding: " + PropertyLookups.SYSTEM_PROPERTIES.lookup("file.encoding");
                            break;
                        }
                        case "runtime": {
                            result = PropertyLookups.SYSTEM_PROPERTIES.lookup("java.runtime.name") + " (build " + PropertyLookups.SYSTEM_PROPERTIES.lookup("java.runtime.version") + ") from " + PropertyLookups.SYSTEM_PROPERTIES.lookup("java.vendor");
                            break;
                        }
                        case "vm": {
                            result = PropertyLookups.SYSTEM_PROPERTIES.lookup("java.vm.name") + " (build " + PropertyLookups.SYSTEM_PROPERTIES.lookup("java.vm.version") + ", " + PropertyLookups.SYSTEM_PROPERTIES.lookup("java.vm.info") + ")";
                            break;
                        }
                        case "version": {
                            result = "Java version " + PropertyLookups.SYSTEM_PROPERTIES.lookup("java.version");
                            break;
                        }
                        default: {
                            // For an unknown key the result stays null if LookupErrors.unknownKey
                            // returns.
                            LookupErrors.unknownKey(key);
                            break;
                        }
                    }
                }
                return result;
            }
            case 3: {
                if (key != null) {
                    // A type 3 key must split on the separator into exactly two parts, the bundle
                    // name and then the key name; a key with two separators splits into three
                    // parts and is rejected.
                    String[] parts = key.split(ColonSeparator.SEPARATOR);
                    if (parts.length != 2) {
                        throw AccessibilityActions.newException("Bad resource bundle key format [%s]; expected format is BundleName:KeyName.", key);
                    }
                    String bundleName = parts[0];
                    String keyName = parts[1];
                    try {
                        ResourceBundle bundle = ResourceBundle.getBundle(bundleName);
                        return bundle.getString(keyName);
                    } catch (MissingResourceException e) {
                        return null;
                    } catch (Exception e) {
                        throw AccessibilityActions.newExceptionWithCause(e, "Error looking up resource bundle [%s] and key [%s].", bundleName, keyName);
                    }
                }
                return null;
            }
            case 4: {
                if (key != null) {
                    // Type 4 decodes using UTF-8, so "a+b%21" becomes "a b!".
                    String charset = StandardCharsets.UTF_8.name();
                    try {
                        return URLDecoder.decode(key, charset);
                    } catch (UnsupportedEncodingException e) {
                        throw AccessibilityActions.newExceptionWithCause(e, "%s: source=%s, encoding=%s", e, key, charset);
                    }
                }
                return null;
            }
            case 5: {
                if (key != null) {
                    // Type 5 form-encodes using UTF-8, so "a b!" becomes "a+b%21".
                    String charset = StandardCharsets.UTF_8.name();
                    try {
                        return URLEncoder.encode(key, charset);
                    } catch (UnsupportedEncodingException e) {
                        throw AccessibilityActions.newExceptionWithCause(e, "%s: source=%s, encoding=%s", e, key, charset);
                    }
                }
                return null;
            }
            case 6: {
                if (key != null) {
                    String[] parts = key.split(ColonSeparator.SEPARATOR);
                    if (parts.length < 2) {
                        throw AccessibilityActions.newException("Bad URL key format [%s]; expected format is DocumentPath:Key.", key);
                    }
                    String charset = parts[0];
                    if (!StringUtil.isEmpty(key)) {
                        int partialOffset = key.indexOf(":");
                        if (partialOffset == -1) {
                            key = "";
                        } else {
                            key = key.substring(partialOffset + 1);
                        }
                    }
                    try {
                        URL url = new URL(key);
                        // The response is read in 8192-character chunks into an in-memory writer
                        // and returned as a single string, and the streams close when the try
                        // block exits.
                        StringWriter w = new StringWriter(8192);
                        char[] buffer = new char[8192];
                        try (BufferedInputStream in = new BufferedInputStream(url.openStream());
                             InputStreamReader reader = new InputStreamReader(in, charset)) {
                            for (int numRead; (numRead = reader.read(buffer)) != -1; ) {
                                w.write(buffer, 0, numRead);
                            }
                        }
                        return w.toString();
                    } catch (Exception e) {
                        // Any failure, whether a malformed URL, an unknown charset or an I/O
                        // error, is wrapped with the URL and the charset.
                        throw AccessibilityActions.newExceptionWithCause(e, "Error looking up URL [%s] with Charset [%s].", key, charset);
                    }
                }
                return null;
            }
            case 7: {
                return DelegateLookups.CONSTANT_LOOKUP.resolve(key);
            }
        }
        // Codes outside 0 to 7, including FALLBACK's 8, reach the fallback lookup.
        return DelegateLookups.FALLBACK_LOOKUP.resolve(key);
    }

}
