package unnamed;

import java.io.InputStream;
import java.io.StringReader;
import java.nio.file.OpenOption;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import javax.xml.XMLConstants;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathFactory;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;

/**
 * Resolves keys of the form {@code DocumentPath:XPath} by evaluating the XPath against the XML document.
 */
public final class XmlXPathResolver extends KeyResolver {

    /**
     * A default instance.
     */
    public static final XmlXPathResolver INSTANCE;

    static {
        // Features set on the XPathFactory.
        final HashMap xpathFeatures = new HashMap<>(1);
        // The default instance turns on secure processing for both XPath and document parsing.
        xpathFeatures.put(XMLConstants.FEATURE_SECURE_PROCESSING, Boolean.TRUE);
        // Features set on the DocumentBuilderFactory.
        final HashMap documentFeatures = new HashMap<>(1);
        documentFeatures.put(XMLConstants.FEATURE_SECURE_PROCESSING, Boolean.TRUE);
        INSTANCE = new XmlXPathResolver(documentFeatures, xpathFeatures);
    }

    /**
     * Both maps are held by reference and read on every call, so later edits to them affect every
     * resolve.
     */
    public final HashMap documentFeatures;
    public final HashMap xpathFeatures;

    /**
     * Creates an instance with custom feature maps. For information about these maps, see:
     * <ul>
     * <li>{@link DocumentBuilderFactory#setFeature(String, boolean)}.</li>
     * <li>{@link XPathFactory#setFeature(String, boolean)}.</li>
     * </ul>
     *
     * @param documentFeatures Features to set on DocumentBuilderFactory instances.
     * @param xpathFeatures Features to set on XPathFactory instances.
     */
    public XmlXPathResolver(final HashMap documentFeatures, final HashMap xpathFeatures) {
        this.documentFeatures = documentFeatures;
        this.xpathFeatures = xpathFeatures;
    }

    @Override
    public final String resolveXPath(final String key) {
        // A null key yields null instead of an error.
        if (key == null) {
            return null;
        }
        // The key must split into exactly two parts, or the format error is thrown; that error is
        // raised outside the try, so it is not wrapped.
        final String[] split = key.split(ColonSeparator.separator);
        if (split.length != 2) {
            // @formatter:off
            throw ExceptionFactory.format(
                    "Bad XML key format '%s'; the expected format is 'DocumentPath:XPath'.",
                    key
            );
            // @formatter:on
        }
        final String documentPath = split[0];
        final String subKey;
        // A whole key is evaluated as the XPath itself. Otherwise only the text after the last ':'
        // is used, e.g. "a.xml:/root/x" gives "/root/x".
        if (KeyFormat.isWholeKey(key)) {
            subKey = key;
        } else {
            // Keep only the part after the last colon.
            final int index = key.lastIndexOf(':');
            // With no colon, or a trailing colon, the XPath is empty.
            if (index == -1 || index == key.length() - 1) {
                subKey = "";
            } else {
                subKey = key.substring(index + 1);
            }
        }
        // A fresh factory is built and configured on every call.
        final DocumentBuilderFactory documentFactory = DocumentBuilderFactory.newInstance();
        try {
            for (final Map.Entry entry : (Set<Map.Entry>) documentFeatures.entrySet()) {
                // An unsupported feature makes setFeature throw, and a null value fails on
                // unboxing; both are wrapped below.
                documentFactory.setFeature((String) entry.getKey(), (Boolean) entry.getValue());
            }
            // The stream is closed even when parsing or evaluation fails.
            try (InputStream inputStream = PathUtils.openInputStream(toPath(documentPath), new OpenOption[0])) {
                final DocumentBuilder documentBuilder = documentFactory.newDocumentBuilder();
                // External entities are never loaded; they resolve to empty content.
                documentBuilder.setEntityResolver((publicId, systemId) -> new InputSource(new StringReader("")));
                final Document document = documentBuilder.parse(inputStream);
                final XPathFactory xpathFactory = XPathFactory.newInstance();
                for (final Map.Entry entry : (Set<Map.Entry>) xpathFeatures.entrySet()) {
                    xpathFactory.setFeature((String) entry.getKey(), (Boolean) entry.getValue());
                }
                // This returns the string value of the result, so a path that matches nothing
                // gives "" rather than null.
                return xpathFactory.newXPath().evaluate(subKey, document);
            }
        } catch (final Exception e) {
            // Parse, I/O, configuration and XPath failures all surface as IllegalArgumentException
            // carrying the cause.
            throw new IllegalArgumentException(e);
        }
    }

}
