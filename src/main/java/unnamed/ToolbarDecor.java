/*
 * Wraps a Toolbar so it can be driven through ToolbarActions using action-bar style display
 * options. The constructor copies title, subtitle and navigation icon from the toolbar, then
 * either applies the ActionBar style attributes from the theme or picks default options from
 * whether a navigation icon is present. setDisplayOptions compares old and new flags and touches
 * only the toolbar parts whose bits changed, while updateLogo and
 * updateNavigationContentDescription recompute those parts from the stored fields. Title,
 * subtitle, icons and custom view stay in fields while hidden, so setting their bits again
 * restores them.
 */
package unnamed;
import androidx.appcompat.R;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

public final class ToolbarDecor implements ToolbarActions {
   public final Toolbar toolbar;
   /**
    * Explicit navigation icon; when null, setDisplayOptions shows defaultNavigationIcon instead.
    */
   public Drawable navigationIcon;
   public boolean menuReady;
   public Drawable icon;
   public Drawable logo;
   /**
    * Resource used for the navigation description when no text is set; 0 until the constructor
    * assigns the up description.
    */
   public int navigationDescriptionRes;
   public CharSequence subtitle;
   public Window.Callback menuCallback;
   public ActionMenuPresenter menuPresenter;
   public View customView;
   /**
    * The style's home-as-up drawable, or the toolbar's own navigation icon when no style is
    * applied.
    */
   public Drawable defaultNavigationIcon;
   // Bit flags: 1 use logo, 2 show home, 4 home as up, 8 show title, 16 show custom view.
   public int displayOptions;
   public CharSequence navigationContentDescription;
   public CharSequence title;
   /**
    * True once a title is known, read from the toolbar or from the style.
    */
   public boolean titleSet;

   /**
    * The logo shows only with bit 2; bit 1 then prefers logo and falls back to icon when logo is
    * null. Options 3 with no logo shows icon, options 1 shows nothing.
    */
   public final void updateLogo() {
      int displayOptions = this.displayOptions;
      Drawable logo;
      if ((displayOptions & 2) != 0) {
         if ((displayOptions & 1) != 0) {
            logo = this.logo;
            if (logo == null) {
               logo = this.icon;
            }
         } else {
            logo = this.icon;
         }
      } else {
         logo = null;
      }

      this.toolbar.setLogo(logo);
   }

   public final void setSubtitle(CharSequence subtitle) {
      this.subtitle = subtitle;
      // The subtitle is always stored but reaches the toolbar only while bit 8 is set;
      // setDisplayOptions pushes it later.
      if ((this.displayOptions & 8) != 0) {
         this.toolbar.setSubtitle(subtitle);
      }

   }

   public final void setNavigationContentDescription(int resId) {
      // resId 0 clears the text, so updateNavigationContentDescription falls back to
      // navigationDescriptionRes.
      this.navigationContentDescription = resId == 0 ? null : this.toolbar.getContext().getString(resId);
      this.updateNavigationContentDescription();
   }

   public final void updateNavigationContentDescription() {
      // Only acts while home-as-up (bit 4) is on; empty text means the resource id is used
      // instead.
      if ((this.displayOptions & 4) != 0) {
         boolean empty = TextUtils.isEmpty(this.navigationContentDescription);
         Toolbar toolbar = this.toolbar;
         if (empty) {
            toolbar.setNavigationContentDescription(this.navigationDescriptionRes);
            return;
         }

         toolbar.setNavigationContentDescription(this.navigationContentDescription);
      }
   }

   public final void setDisplayOptions(int options) {
      // XOR gives the bits that differ: going from 11 to 15 yields 4, so only the navigation
      // description and icon are updated.
      int changed = this.displayOptions ^ options;
      this.displayOptions = options;
      if (changed != 0) {
         Toolbar toolbar = this.toolbar;
         if ((changed & 4) != 0) {
            // When bit 4 turns off, the description is left as it is and only the icon is removed.
            if ((options & 4) != 0) {
               this.updateNavigationContentDescription();
            }

            if ((this.displayOptions & 4) != 0) {
               Drawable navigationIcon = this.navigationIcon;
               toolbar.setNavigationIcon(navigationIcon == null ? this.defaultNavigationIcon : navigationIcon);
            } else {
               toolbar.setNavigationIcon(null);
            }
         }

         // Mask 3 covers both logo bits, use logo and show home.
         if ((changed & 3) != 0) {
            this.updateLogo();
         }

         if ((changed & 8) != 0) {
            if ((options & 8) != 0) {
               toolbar.setTitle(this.title);
               toolbar.setSubtitle(this.subtitle);
            } else {
               toolbar.setTitle(null);
               toolbar.setSubtitle(null);
            }
         }

         if ((changed & 16) != 0) {
            View customView = this.customView;
            // If the bit changes while there is no custom view, nothing is added or removed.
            if (customView != null) {
               if ((options & 16) != 0) {
                  toolbar.addView(customView);
                  return;
               }

               toolbar.removeView(customView);
            }
         }

      }
   }

   public ToolbarDecor(Toolbar toolbar, boolean applyStyle) {
      int upDescription = AppCompatStringIds.abc_action_bar_up_description;
      this.navigationDescriptionRes = 0;
      this.toolbar = toolbar;
      this.title = toolbar.getTitle();
      this.subtitle = toolbar.getSubtitle();
      // True when the toolbar already had a title.
      this.titleSet = this.title != null;
      this.navigationIcon = toolbar.getNavigationIcon();
      Context context = toolbar.getContext();
      int[] attrs = R.styleable.ActionBar;
      // Reads the ActionBar attributes of the theme's actionBarStyle; recycle runs after both
      // branches below.
      AlertDialogBuilder styledAttributes = AlertDialogBuilder.obtain(AppCompatAttrIds.actionBarStyle, 0, context, null, attrs);
      TypedArray attributes = (TypedArray)styledAttributes.typedArray;
      // The home-as-up drawable is read even when the style is not applied.
      this.defaultNavigationIcon = styledAttributes.getDrawable(R.styleable.ActionBar_homeAsUpIndicator);
      if (applyStyle) {
         CharSequence styledTitle = attributes.getText(R.styleable.ActionBar_title);
         if (!TextUtils.isEmpty(styledTitle)) {
            this.titleSet = true;
            this.title = styledTitle;
            // displayOptions still holds its initial 0 here, so the title is only stored;
            // setDisplayOptions below pushes it when the style sets bit 8.
            if ((this.displayOptions & 8) != 0) {
               toolbar.setTitle(styledTitle);
               if (this.titleSet) {
                  ViewStyleHelper.setPaneTitle(toolbar.getRootView(), styledTitle);
               }
            }
         }

         CharSequence styledSubtitle = attributes.getText(R.styleable.ActionBar_subtitle);
         if (!TextUtils.isEmpty(styledSubtitle)) {
            this.setSubtitle(styledSubtitle);
         }

         Drawable styledLogo = styledAttributes.getDrawable(R.styleable.ActionBar_logo);
         if (styledLogo != null) {
            this.logo = styledLogo;
            this.updateLogo();
         }

         Drawable styledIcon = styledAttributes.getDrawable(R.styleable.ActionBar_icon);
         if (styledIcon != null) {
            this.icon = styledIcon;
            this.updateLogo();
         }

         // A toolbar without its own navigation icon adopts the style's home-as-up drawable.
         if (this.navigationIcon == null) {
            Drawable defaultNavigationIcon = this.defaultNavigationIcon;
            if (defaultNavigationIcon != null) {
               this.navigationIcon = defaultNavigationIcon;
               if ((this.displayOptions & 4) != 0) {
                  toolbar.setNavigationIcon(defaultNavigationIcon);
               } else {
                  toolbar.setNavigationIcon(null);
               }
            }
         }

         // Applied after title, subtitle, logo and icon are stored, so the changed-bit logic
         // pushes them all to the toolbar at once.
         this.setDisplayOptions(attributes.getInt(R.styleable.ActionBar_displayOptions, 0));
         int customLayout = attributes.getResourceId(R.styleable.ActionBar_customNavigationLayout, 0);
         if (customLayout != 0) {
            View inflated = LayoutInflater.from(toolbar.getContext()).inflate(customLayout, toolbar, false);
            View oldCustomView = this.customView;
            if (oldCustomView != null && (this.displayOptions & 16) != 0) {
               toolbar.removeView(oldCustomView);
            }

            this.customView = inflated;
            if (this.customView != null && (this.displayOptions & 16) != 0) {
               toolbar.addView(this.customView);
            }

            // Forcing bit 16: if it was off, the change adds the new custom view; if it was
            // already on, the view was added just above and nothing changes.
            this.setDisplayOptions(this.displayOptions | 16);
         }

         // Only a positive style height overrides the layout height, since getLayoutDimension
         // reports MATCH_PARENT and WRAP_CONTENT as negative values; the toolbar must already have
         // layout params.
         int height = attributes.getLayoutDimension(R.styleable.ActionBar_height, 0);
         if (height > 0) {
            ViewGroup.LayoutParams layoutParams = toolbar.getLayoutParams();
            layoutParams.height = height;
            toolbar.setLayoutParams(layoutParams);
         }

         int insetStart = attributes.getDimensionPixelOffset(R.styleable.ActionBar_contentInsetStart, -1);
         int insetEnd = attributes.getDimensionPixelOffset(R.styleable.ActionBar_contentInsetEnd, -1);
         // -1 marks a missing inset; if either side is set, the missing side becomes 0, so start
         // 16 with no end gives 16 and 0.
         if (insetStart >= 0 || insetEnd >= 0) {
            int start = Math.max(insetStart, 0);
            int end = Math.max(insetEnd, 0);
            toolbar.ensureContentInsets();
            toolbar.mContentInsets.setRelative(start, end);
         }

         int titleStyle = attributes.getResourceId(R.styleable.ActionBar_titleTextStyle, 0);
         if (titleStyle != 0) {
            Context toolbarContext = toolbar.getContext();
            // The appearance is stored for title views created later and applied to an existing
            // one now.
            toolbar.mTitleTextAppearance = titleStyle;
            AppCompatTextView titleView = toolbar.mTitleTextView;
            if (titleView != null) {
               titleView.setTextAppearance(toolbarContext, titleStyle);
            }
         }

         int subtitleStyle = attributes.getResourceId(R.styleable.ActionBar_subtitleTextStyle, 0);
         if (subtitleStyle != 0) {
            Context toolbarContext = toolbar.getContext();
            toolbar.mSubtitleTextAppearance = subtitleStyle;
            AppCompatTextView subtitleView = toolbar.mSubtitleTextView;
            if (subtitleView != null) {
               subtitleView.setTextAppearance(toolbarContext, subtitleStyle);
            }
         }

         int popupTheme = attributes.getResourceId(R.styleable.ActionBar_popupTheme, 0);
         if (popupTheme != 0) {
            toolbar.setPopupTheme(popupTheme);
         }
      } else {
         int options;
         // Without the style, 15 (use logo, show home, home as up, show title) is used when the
         // toolbar has a navigation icon, which then becomes the default, and 11 (the same without
         // home as up) otherwise; the assignment bypasses setDisplayOptions, so the toolbar is not
         // updated.
         if (toolbar.getNavigationIcon() != null) {
            this.defaultNavigationIcon = toolbar.getNavigationIcon();
            options = 15;
         } else {
            options = 11;
         }

         this.displayOptions = options;
      }

      styledAttributes.recycle();
      // navigationDescriptionRes was set to 0 above, so this runs for any nonzero up-description
      // id, and the resource is applied only when the toolbar has no description of its own.
      if (upDescription != this.navigationDescriptionRes) {
         this.navigationDescriptionRes = upDescription;
         if (TextUtils.isEmpty(toolbar.getNavigationContentDescription())) {
            this.setNavigationContentDescription(this.navigationDescriptionRes);
         }
      }

      // The stored description is whatever the toolbar now reports.
      this.navigationContentDescription = toolbar.getNavigationContentDescription();
      // Navigation clicks go to a ClickHandler bound to this decor.
      toolbar.setNavigationOnClickListener(new ClickHandler(this));
   }
}
