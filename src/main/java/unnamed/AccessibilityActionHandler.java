/*
 * Decides what to do with an incoming accessibility node by matching its package against a list of
 * Action entries for the service's current action number. A match past the free limit leads to a
 * dialog. No match leads to the app's stored default action or a plain click. A usable match leads
 * to child actions that are filtered against the current screen and run on a separate
 * single-thread executor. Shared state on the BaseAccessibleService is read and written, such as
 * currentScreen and knownApps, and every path returns a CompletableFuture.
 */
package unnamed;

import android.util.Pair;
import android.view.accessibility.AccessibilityNodeInfo;

import com.syvetor.model.Action;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsChooseAppsDefaultAction;
import com.syvetor.model.AppScreen;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public final class AccessibilityActionHandler implements Function {
    public final BaseAccessibleService session;
    public final List actions;
    public final boolean strictMode;
    
    public AccessibilityActionHandler(BaseAccessibleService session, List actions, boolean strictMode) {
        this.session = session;
        this.actions = actions;
        this.strictMode = strictMode;
    }

    @Override
    public final Object apply(Object i) {
        BaseAccessibleService accessibilityService = this.session;
        AccessibilityNodeInfo info = (AccessibilityNodeInfo) i;


        if (info == null) {
            return CompletableFuture.completedFuture(null);
        }
        CharSequence pkg = info.getPackageName();
        if (pkg == null) {
            // The node is recycled here because no later step receives it on this path.
            info.recycle();
            return CompletableFuture.completedFuture(null);
        }
        int actionSetting = accessibilityService.actionNum;
        Action currentAction = null;
        boolean disabledAction = false;
        // count tallies every action sharing the current action number, up to and including the
        // matched one. With actions for packages A, B and C all on number N, package B stops at
        // count 2 and is used, while package C reaches 3 and is disabled when locked. The loop
        // stops at the first package match, so later entries for the same package are never seen.
        int count = 0;
        Iterator<Action> iter = actions.iterator();
        while (iter.hasNext()) {
            Action current = iter.next();
            if (current.getNumAction() == actionSetting) {
                count++;
            }
            if (current.getNumAction() == actionSetting && current.getPackageName().equals(pkg.toString())) {
                // Without unlock, only the first two actions of this kind are usable
                if (!MiscUtils.isUnlocked(accessibilityService.prefs) && count > 2) {
                    disabledAction = true;
                    break;
                }
                currentAction = current;
                break;
            }
        }
        Pair<Boolean, Action> p = new Pair<>(disabledAction, currentAction);
        if (p.first) {
            // The node is handed to DialogResultConsumer on the shared executor instead of being
            // recycled here.
            return CompletableFuture.completedFuture(null).thenAcceptAsync(new DialogResultConsumer(accessibilityService, info, 1), ThreadPoolManager.executor);
        }
        if (p.second == null) {
            final String def = accessibilityService.prefs.getActionPref().getAppActionDefaultAction(pkg.toString(), accessibilityService.actionNum);
            int defaultActionFlag = ActivitySettingsChooseAppsDefaultAction.DEFAULT_VALUE;
            // With no stored default, or the value NONE, a plain click stands in for the action
            // and the node is released at once.
            if (def == null || def.equals("NONE")) {
                accessibilityService.performClick();
                info.recycle();
                return CompletableFuture.completedFuture(null);
            }
            if (!MiscUtils.isUnlocked(accessibilityService.prefs)) {
                return CompletableFuture.completedFuture(null).thenAcceptAsync(new DialogResultConsumer(accessibilityService, info, 0), ThreadPoolManager.executor);
            } else {
                // The stored default is loaded, then run on the shared executor with the unlock
                // state and brightness access, and the node goes to AccessibilityCallback once
                // that chain completes, whether it succeeded or failed.
                return UbkUtil.loadActionAsync(-1, accessibilityService, def).thenAcceptAsync(item -> ((PieActionItem) item).action(accessibilityService, MiscUtils.isUnlocked(accessibilityService.prefs), BrightnessManager.getAccess(accessibilityService.displayHelper)), ThreadPoolManager.executor).whenComplete(new AccessibilityCallback(0, info));
            }
        }

        // currentScreen is stored on the service before filtering, so the child actions below are
        // matched against this node's screen.
        accessibilityService.currentScreen = AccessibilityUtils.createAppScreen(info, true, true);
        Logger3.tag("UBK_AccessibleService6").log("%s title:%s res:%s", accessibilityService.currentScreen.getPackageName(), accessibilityService.currentScreen.getScreenTitle(), accessibilityService.currentScreen.getResourceName());

        // Children marked touch-only are kept only when they match the screen, and all other
        // children are kept as they are; if either the action or the screen is null, the list is
        // empty.
        List actionsForCurrentScreen = new Function<Pair<Action, AppScreen>, List<Action>>() {
            @Override
            public List<Action> apply(final Pair<Action, AppScreen> pair) {
                final List<Action> list = new ArrayList<>();
                if (pair.second != null && pair.first != null) {
                    final AppScreen second = pair.second;
                    final Action action = pair.first;
                    final Iterator<Action> iterator = action.getChildren().iterator();
                while (iterator.hasNext()) {
                    final Action a = iterator.next();
                        if (a.isTouchOnlyAction()) {
                            if (a.isInScreen(second)) {
                                list.add(a);
                            }
                        }
                        else {
                            list.add(a);
                        }
                    }
                }
                return list;
            }
        }.apply(new Pair<>(p.second, accessibilityService.currentScreen));
        Logger3.tag("UBK_AccessibleService6").log("actionsForCurrentScreen %s", actionsForCurrentScreen.size());
        if (!actionsForCurrentScreen.isEmpty()) {
            // knownApps starts empty for each run of matched actions.
            accessibilityService.knownApps = new LinkedHashSet<>();
            final AccessibilityNodeWrapper nodeWrapper = new AccessibilityNodeWrapper(info, actionsForCurrentScreen, this.strictMode);
            // A fresh single-thread executor runs this one ActionExecutor task; shutdown lets the
            // submitted task finish but accepts no further tasks.
            final ExecutorService accept = Executors.newSingleThreadExecutor();
            accept.submit(new ActionExecutor(accessibilityService, nodeWrapper, new MultiTypeDelegate(2, accessibilityService)));
            accept.shutdown();
        }
        else {
            // With nothing to run, the node is recycled here.
            info.recycle();
        }
        return CompletableFuture.completedFuture(null);
    }
}
