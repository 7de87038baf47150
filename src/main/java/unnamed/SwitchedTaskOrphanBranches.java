package unnamed;

/**
 * Kinds 1 and 2 of SwitchedTask.run: action feedback and a cursor drawn along a path, on the older service base. Nothing builds a SwitchedTask of these kinds (CustomController does this work through TaskRunnable kinds 14 and 17), and the service member and animation class they name exist nowhere. Moved unchanged out of SwitchedTask; this file stays out of the build.
 */
public abstract class SwitchedTaskOrphanBranches {
    public void run() {
        switch (i) {
            case 1:
                BaseAccessibleService srv = (BaseAccessibleService) payload;
                Action action = (Action) extra;
                srv.postActionFeedback(action.getPoints(), action.isCursorFeedback());
                break;
            case 2:
            BaseAccessibleService s = (BaseAccessibleService) payload;
            // The path must hold at least one point, because its first point places the cursor.
            ArrayList<PointPath> paths = (ArrayList<PointPath>) extra;

            int type = 80;

            s.clearOtherCursors(-2);

            // The overlay is created once and reused by later runs.
            if (s.cursorView == null) {
                s.cursorView = new CursorOverlay(
                        s.getApplicationContext(),
                        s.windowManager,
                        type,
                        s.prefs,
                        s.getScreenSize(),
                        s.getScreenRotation()
                );
            }

            // Place the cursor on the first point of the path
            s.cursorView.restore(
                    type,
                    (int) paths.get(0).x,
                    (int) paths.get(0).y,
                    s.getScreenSize(),
                    s.getScreenRotation()
            );

            MultiHolder cc = s.cursorView.cursor;
            if (cc != null) {
                cc.startDraw();
            }

            // Only below API 26 is the path animated here. On newer versions this branch only
            // places the cursor and starts drawing.
            if (Build.VERSION.SDK_INT < 26) {
                new CursorAnimationState(s.cursorView, paths).start();
            }

                break;
        }
    }

    // The purchase answer of TipProgramActivity's tips (an older copy of ActivitySupportProgram,
    // which the hub starts instead); nothing builds a SwitchedTask for it. Moved unchanged out of
    // SwitchedTask.
    /**
     * Bumps the tip counter matching the purchased product and saves all three counters. Nothing
     * changes unless the response code is 0.
     */
    public void onPurchaseResult(DebugResponse billingResult) {
        TipProgramActivity tipProgramActivity = (TipProgramActivity) this.payload;
        String str = (String) this.extra;
        int i = TipProgramActivity.DEFAULT_COUNT;
        if (billingResult.responseCode == 0) {
            if (str.equals("tip_bronze_consumable")) {
                tipProgramActivity.bronzeCount++;
            } else {
                if (str.equals("tip_silver_consumable")) {
                    tipProgramActivity.silverCount++;
                } else if (str.equals("tip_gold_consumable")) {
                    tipProgramActivity.goldCount++;
                }
            }
            // An unknown product id still saves and refreshes, with unchanged counts. apply writes
            // asynchronously.
            tipProgramActivity.getSharedPreferences("TipPrefs", 0).edit()
                    .putInt("bronze", tipProgramActivity.bronzeCount)
                    .putInt("silver", tipProgramActivity.silverCount)
                    .putInt("gold", tipProgramActivity.goldCount)
                    .apply();
            tipProgramActivity.refreshStatus();
        }
    }
}
