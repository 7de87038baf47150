/*
 * Builds the one probe registry when the class loads. It reads the bundled agent properties
 * resource if there is one, and lets system properties with the agent prefix override its entries.
 * It then expands placeholders found by PropertyPlaceholder.pattern into system property values.
 * Next it starts a single AgentRuntime under a class lock and registers a shutdown hook for it.
 * Finally it exposes the runtime's data as the ProbeRegistry that getProbes queries by class id,
 * name and probe count.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Properties;
import java.util.regex.Matcher;

public abstract class AgentLauncher {
    public static final ProbeRegistry agent = createAgent();

    private static ProbeRegistry createAgent() {
        Properties systemProperties = System.getProperties();
        Properties properties = new Properties();
        InputStream resourceAsStream = AgentLauncher.class.getResourceAsStream("/jacoco-agent.properties");
        if (resourceAsStream != null) {
            try {
                properties.load(resourceAsStream);
            } catch (IOException e) {
                ServiceCall.rethrowRuntime(e);
                return null;
            } finally {
                try {
                    resourceAsStream.close();
                } catch (IOException ignored) {
                }
            }
        }
        // system properties with the agent prefix override the bundled file
        for (Map.Entry<Object, Object> entry : systemProperties.entrySet()) {
            String key = entry.getKey().toString();
            if (key.startsWith("jacoco-agent.")) {
                // The prefix "jacoco-agent." is 13 characters long, so cutting it off turns
                // "jacoco-agent.output" into the key "output".
                properties.put(key.substring(13), entry.getValue());
            }
        }
        // replace placeholders with system property values, leaving unknown ones as they are
        for (Map.Entry<Object, Object> entry : properties.entrySet()) {
            // The cast relies on every value being a String, which holds for values loaded from a
            // properties file and for system property values.
            String value = (String) entry.getValue();
            StringBuilder sb = new StringBuilder();
            Matcher matcher = PropertyPlaceholder.pattern.matcher(value);
            // i marks the end of the previous match, so the text between placeholders is copied
            // verbatim.
            int i = 0;
            while (matcher.find()) {
                sb.append(value.substring(i, matcher.start()));
                String property = systemProperties.getProperty(matcher.group(1));
                if (property == null) {
                    property = matcher.group(0);
                }
                sb.append(property);
                i = matcher.end();
            }
            // Appends whatever follows the last match; a value with no placeholders comes back
            // unchanged.
            entry.setValue(sb.append(value.substring(i)).toString());
        }
        AgentSettings settings = new AgentSettings(properties);
        AgentRuntime runtime;
        // Locking on the runtime class means only the first caller creates and starts a runtime
        // and registers its shutdown hook; later callers reuse the stored instance.
        synchronized (AgentRuntime.class) {
            if (AgentRuntime.instance == null) {
                AgentRuntime created = new AgentRuntime(settings);
                created.startup();
                Runtime.getRuntime().addShutdownHook(new AgentShutdownHook(created));
                AgentRuntime.instance = created;
            }
            runtime = AgentRuntime.instance;
        }
        return (ProbeRegistry) runtime.data;
    }

    public static boolean[] getProbes(long classId, String className, int probeCount) {
        return agent.getEntry(classId, className, probeCount).probes;
    }
}
