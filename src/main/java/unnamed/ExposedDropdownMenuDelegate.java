/*
 * Drives a text-field end icon that opens and closes an AutoCompleteTextView's suggestion popup,
 * with popupShown holding the state the delegate believes the popup is in. setUpDropdownAnimators
 * builds the fade animators and fetches the AccessibilityManager, which setEditText,
 * onAccessibilityEvent and onDropdownIconClicked then read, so it has to run before them.
 * setEditText binds the field and attaches touch and dismiss listeners. Toggles go through
 * showHideDropdown, which uses lastTouchTime and dropdownTouched to skip one toggle arriving
 * within 300 ms of a recorded touch.
 */
package unnamed;

import com.google.android.material.motion.MotionUtils;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.SystemClock;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityManager;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.Nullable;

/* Exposed dropdown menu */
public final class ExposedDropdownMenuDelegate extends EndIconDelegate {
   public final DropdownClickListener clickListener = new DropdownClickListener(2, this);
   public final DropdownFocusListener focusChangeListener = new DropdownFocusListener(this, 1);
   @Nullable
   public AutoCompleteTextView dropDown;
   public boolean editing;
   public boolean dropdownTouched;
   public boolean popupShown;
   /**
    * Starting at Long.MAX_VALUE makes uptime minus it negative, so the first showHideDropdown call
    * clears dropdownTouched and toggles.
    */
   public long lastTouchTime = Long.MAX_VALUE;
   /**
    * Assigned only in setUpDropdownAnimators and null before that.
    */
   public AccessibilityManager accessibilityManager;
   public ValueAnimator alphaInAnimator;
   public ValueAnimator alphaOutAnimator;
   public final TouchExplorationListener touchExplorationListener = new TouchExplorationListener(this);
   public final int enterDuration;
   public final int exitDuration;
   public final TimeInterpolator interpolator;

   public ExposedDropdownMenuDelegate(EndIconHost host) {
      super(host);
      // Both durations resolve the same theme token; 67 and 50 are the millisecond fallbacks used
      // when the theme does not resolve it.
      this.enterDuration = MotionUtils.resolveThemeDuration(host.getContext(), MotionTokens.motionDurationShort3, 67);
      this.exitDuration = MotionUtils.resolveThemeDuration(host.getContext(), MotionTokens.motionDurationShort3, 50);
      this.interpolator = MotionUtils.resolveThemeInterpolator(host.getContext(), MotionTokens.motionEasingLinearInterpolator, AnimUtils.linearInterpolator);
   }

   @Override
   public AccessibilityManager.TouchExplorationStateChangeListener getTouchExplorationStateChangeListener() {
      return this.touchExplorationListener;
   }

   @Override
   public boolean isIconActivated(int start) {
      // Any non-zero value counts as activated, for example 1 or -1.
      return start != 0;
   }

   @Override
   public View.OnFocusChangeListener getOnFocusChangeListener() {
      return this.focusChangeListener;
   }

   @Override
   public View.OnClickListener getOnClickListener() {
      return this.clickListener;
   }

   @Override
   public boolean isDropdownShown() {
      return this.popupShown;
   }

   @Override
   public void setEditText(@Nullable EditText editText) {
      if (!(editText instanceof AutoCompleteTextView)) {
         // A field of any other type is not attached, so dropDown keeps its previous value.
         RootServiceHelper.throwRuntimeMessage("EditText needs to be an AutoCompleteTextView if an Exposed Dropdown Menu is being used.");
      } else {
         this.dropDown = (AutoCompleteTextView)editText;
         this.dropDown.setOnTouchListener(new ViewTouchListener(0, this));
         this.dropDown.setOnDismissListener(new DropdownDismissListener(this));
         this.dropDown.setThreshold(0);
         this.textInputLayout.setErrorIconDrawable(null);
         // Reads accessibilityManager, so setUpDropdownAnimators must already have run.
         if (editText.getInputType() == 0 && this.accessibilityManager.isTouchExplorationEnabled()) {
            this.endIconView.setImportantForAccessibility(2);
         }

         this.textInputLayout.setEndIconVisible(true);
      }
   }

   @Override
   public void onInitializeAccessibilityNodeInfo(NodeInfoCompat info) {
      // A non-editable dropdown is reported to accessibility services under the Spinner class
      // name.
      if (!TextFieldUtils.isEditable(this.dropDown)) {
         info.addClassName(Spinner.class.getName());
      }

      // Hint text is cleared whenever the node reports showing it, read through the API 26 helper
      // on newer versions and a boolean property on older ones.
      if (Build.VERSION.SDK_INT >= 26
         ? Api26Helpers.isShowingHintText(info.nodeInfo)
         : info.getBooleanProperty(4)) {
         info.setHintText(null);
      }
   }

   @Override
   public void onAccessibilityEvent(AccessibilityEvent event) {
      // Only non-editable dropdowns react, and only while accessibility is enabled.
      if (this.accessibilityManager.isEnabled() && !TextFieldUtils.isEditable(this.dropDown)) {
         // the popup is marked shown but is not actually showing
         boolean popupOutOfSync = (event.getEventType() == 32768 || event.getEventType() == 8)
            && this.popupShown && !this.dropDown.isPopupShowing();

         // After toggling, dropdownTouched and the current time are set, so a showHideDropdown
         // call within the next 300 ms is skipped and one gesture does not toggle twice.
         if (event.getEventType() == 1 || popupOutOfSync) {
            this.showHideDropdown();
            this.dropdownTouched = true;
            this.lastTouchTime = SystemClock.uptimeMillis();
         }
      }
   }

   @Override
   public void setUpDropdownAnimators() {
      ValueAnimator fadeIn = ValueAnimator.ofFloat(0.0F, 1.0F);
      fadeIn.setInterpolator(this.interpolator);
      fadeIn.setDuration(this.enterDuration);
      fadeIn.addUpdateListener(new AlphaUpdateListener(2, this));
      this.alphaInAnimator = fadeIn;
      ValueAnimator fadeOut = ValueAnimator.ofFloat(1.0F, 0.0F);
      fadeOut.setInterpolator(this.interpolator);
      fadeOut.setDuration(this.exitDuration);
      fadeOut.addUpdateListener(new AlphaUpdateListener(2, this));
      this.alphaOutAnimator = fadeOut;
      // Only the fade-out animator gets the action listener; fade-in has just the alpha updates.
      this.alphaOutAnimator.addListener(new AnimatorActionListener(4, this));
      this.accessibilityManager = (AccessibilityManager)this.context.getSystemService("accessibility");
   }

   @Override
   public void onEditTextDetached() {
      // Only the listeners are cleared; the dropDown reference is kept.
      if (this.dropDown != null) {
         this.dropDown.setOnTouchListener(null);
         this.dropDown.setOnDismissListener(null);
      }
   }

   public void setPopupShown(boolean shown) {
      // A call with the current state does nothing, so no animation restarts.
      if (this.popupShown != shown) {
         this.popupShown = shown;
         this.alphaInAnimator.cancel();
         this.alphaOutAnimator.start();
      }
   }

   public void showHideDropdown() {
      if (this.dropDown != null) {
         long sinceLastTouch = SystemClock.uptimeMillis() - this.lastTouchTime;
         // Worked example: touch at 1000 ms and a call at 1200 ms gives 200, so the flag stays
         // set; a call at 1400 ms gives 400, so the flag clears and the popup toggles. A negative
         // gap also clears it.
         if (sinceLastTouch < 0L || sinceLastTouch > 300L) {
            this.dropdownTouched = false;
         }

         if (!this.dropdownTouched) {
            // State flips first, so the check below sees the new value.
            this.setPopupShown(!this.popupShown);
            if (this.popupShown) {
               this.dropDown.requestFocus();
               this.dropDown.showDropDown();
            } else {
               this.dropDown.dismissDropDown();
            }

         } else {
            // The skipped toggle is consumed once; with the flag reset, the next call toggles
            // normally.
            this.dropdownTouched = false;
         }
      }
   }

   @Override
   public int getIconContentDescriptionResId() {
      return StringIds2.exposed_dropdown_menu_content_description;
   }

   @Override
   public int getIconDrawableResId() {
      return DrawableIds2.mtrl_dropdown_arrow;
   }

   @Override
   public void onDropdownIconClicked() {
      // With touch exploration on, an editable field and an unfocused end icon, the popup is
      // dismissed before the posted task runs.
      if (this.accessibilityManager.isTouchExplorationEnabled() && TextFieldUtils.isEditable(this.dropDown) 
         && !this.endIconView.hasFocus()) {
         this.dropDown.dismissDropDown();
      }

      this.dropDown.post(new BindTimeoutTask(14, this));
   }
}
