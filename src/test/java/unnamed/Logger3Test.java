package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class Logger3Test {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @After
    public void uproot() {
        Logger3.uprootAll();
    }

    @Test
    public void taggedMessagesReachThePlantedFileLoggerWhileEnabled() throws Exception {
        File file = folder.newFile("logs.txt");
        FileLogger fileLogger = new FileLogger(file);
        Logger2.plantTree(fileLogger);
        fileLogger.setEnabled(true);

        Logger3.tag("UBK_Menu").debug("setItem %s", 3);
        Logger2.tag("UBK_Volume").error(new IllegalStateException("boom"), "volume %d", 7);
        Logger3.tag("SENSITIVE").debug("secret");
        fileLogger.setEnabled(false);
        Logger3.tag("UBK_Menu").debug("after disable");

        List<String> lines = Files.readAllLines(file.toPath());
        assertTrue(lines.get(0), lines.get(0).endsWith(" D/UBK_Menu: setItem 3"));
        assertTrue(lines.get(1), lines.get(1).endsWith(" E/UBK_Volume: volume 7"));
        assertTrue(lines.get(2), lines.get(2).startsWith("java.lang.IllegalStateException: boom"));
        assertEquals(0, lines.stream().filter(l -> l.contains("secret") || l.contains("after disable")).count());
    }
}
