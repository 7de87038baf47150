package eu.galsano.ubktouch.util;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import eu.galsano.ubktouch.model.UsageStatsCustom;
import unnamed.AppOpsEntry;

public class ConcurrentLinkedDequeueCTest {

    private static List<String> packages(ConcurrentLinkedDequeueC<UsageStatsCustom> recents) {
        List<String> result = new ArrayList<>();
        for (UsageStatsCustom entry : recents) result.add(entry.appOpps.pkg);
        return result;
    }

    @Test
    public void recentAppsKeepOneEntryPerPackageNewestFirstAndDropTheOldest() {
        ConcurrentLinkedDequeueC<UsageStatsCustom> recents = new ConcurrentLinkedDequeueC<>(2);
        recents.pushC(new UsageStatsCustom(new AppOpsEntry("com.a", "com.a.Main")));
        recents.pushC(new UsageStatsCustom(new AppOpsEntry("com.b", "com.b.Main")));
        // Another activity of a package already listed moves that package to the head.
        recents.pushC(new UsageStatsCustom(new AppOpsEntry("com.a", "com.a.Settings")));
        assertEquals(List.of("com.a", "com.b"), packages(recents));

        recents.pushC(new UsageStatsCustom(new AppOpsEntry("com.c", "com.c.Main")));
        recents.pushC(new UsageStatsCustom(new AppOpsEntry("com.d", "com.d.Main")));
        assertEquals(List.of("com.d", "com.c", "com.a"), packages(recents));
    }
}
