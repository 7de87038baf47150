package unnamed;

/**
 * Branches of DispatchTask that nothing builds and that cannot compile here: a repeating tick (2), an action holder dispatch (11), a fade-out animator (12), a navigation-bar switch refresh (19) and a search field query hand-off (23); their targets' classes or members exist nowhere in the project. Moved unchanged out of DispatchTask; this file stays out of the build.
 */
public abstract class DispatchTaskOrphanBranches {
    public final void run() {
        switch (this.taskId) {
            case 2:
                Base64Codec base64Codec = (Base64Codec) this.target;
                base64Codec.tick();
                long delay = base64Codec.delay;
                // The task repeats only while delay is positive; a delay of zero or less ends the
                // loop after this tick.
                if (delay > 0) {
                    base64Codec.handler.postDelayed(this, delay);
                    return;
                }
                return;
            case 11:
                ((ActionHolder) this.target).dispatch();
                return;
            case 12:
                AnimatorHolder animatorHolder = (AnimatorHolder) this.target;
                ValueAnimator valueAnimator = animatorHolder.animator;
                int state = animatorHolder.state;
                // State 1 cancels the running animator and then falls through to state 2's path;
                // any other state does nothing.
                if (state == 1) {
                    valueAnimator.cancel();
                } else if (state != 2) {
                    return;
                }
                animatorHolder.state = 3;
                // The fade-out starts from the current animated value, so there is no jump; the
                // animator must hold Float values.
                valueAnimator.setFloatValues(((Float) valueAnimator.getAnimatedValue()).floatValue(), 0.0f);
                valueAnimator.setDuration(500L);
                valueAnimator.start();
                return;
            case 19:
                NavbarStateSync navbarStateSync = (NavbarStateSync) this.target;
                SwitchPreference switchPreference = (SwitchPreference) navbarStateSync.switchPref;
                DelegateHolder delegateHolder = (DelegateHolder) navbarStateSync.delegate;
                if (((NavbarSettingsFragment) delegateHolder.target).isAdded()) {
                    boolean y = AppUtil.hasNavigationBar(((NavbarSettingsFragment) delegateHolder.target).requireContext());
                    switchPreference.setChecked(y);
                    // Both the checked state and the summary follow hasNavigationBar, so they
                    // always agree.
                    if (y) {
                        switchPreference.setSummary(StringResources.navigation_bar_state_summary_on);
                        return;
                    } else {
                        switchPreference.setSummary(StringResources.navigation_bar_state_summary_off);
                        return;
                    }
                }
                return;
            case 23:
                SearchController searchController = (SearchController) this.target;
                MenuDismisser menuDismisser = searchController.menu;
                // With no menu the query is dropped; with a menu but no search field, the
                // uninitialized error is thrown.
                if (menuDismisser != null) {
                    EditText editText = searchController.searchField;
                    if (editText != null) {
                        menuDismisser.onQueryChanged(editText.getText().toString());
                        return;
                    } else {
                        LateinitChecks.throwUninitialized("searchEdt");
                        throw null;
                    }
                }
                return;
        }
    }

    // Moved later: kind 7, a MenuDismisser dismissal; nothing builds a DispatchTask of this kind
    // and MenuDismisser has no dismiss().
    public final void run() {
        switch (this.taskId) {
            case 7:
                ((MenuDismisser) this.target).dismiss();
                return;
        }
    }
}
