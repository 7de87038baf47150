/*
 * Applies action-bar style settings to an AppCompat Toolbar: title, subtitle, logo or icon,
 * navigation icon and its description, and an optional custom view. A displayOptions bit mask
 * decides what the toolbar shows: bit 2 shows a logo, bit 1 prefers the logo over the icon, bit 4
 * the navigation icon, bit 8 title and subtitle, and bit 16 the custom view. With defaultStyle,
 * the constructor stores values from the ActionBar style attributes and then sets the styled
 * options. Otherwise it assigns options from whether a navigation icon is present.
 * setDisplayOptions updates the toolbar only for the bits that changed.
 */
package unnamed;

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

public final class ToolbarDecorator implements ToolbarWidget {
    public Window.Callback windowCallback;
    public boolean menuPrepared;
    public ToolbarMenuPresenter menuPresenter;
    /**
     * Starts at 0, so the constructor's later comparison installs the up-description resource
     * unless that id is itself 0.
     */
    public int defaultNavDescRes = 0;
    public CharSequence navContentDescription;
    public CharSequence subtitle;
    public CharSequence title;
    public Drawable defaultNavIcon;
    public Drawable icon;
    public Drawable logo;
    public Drawable navIcon;
    public int displayOptions;
    public View customView;
    public final Toolbar toolbar;
    public boolean titleSet;

    public ToolbarDecorator(Toolbar toolbar, boolean defaultStyle) {
        int navDescId = StringResources3.abc_action_bar_up_description;
        this.toolbar = toolbar;
        this.title = toolbar.getTitle();
        this.subtitle = toolbar.getSubtitle();
        // titleSet starts true only when the toolbar already had a title; a non-empty styled title
        // sets it later.
        this.titleSet = this.title != null;
        this.navIcon = toolbar.getNavigationIcon();
        int[] attrs = StyleableIds.ActionBar;
        Context toolbarContext = toolbar.getContext();
        // Styled ActionBar attributes resolved against actionBarStyle; the wrapped TypedArray is
        // recycled once the constructor has finished reading it.
        MultiHolder attributes = MultiHolder.obtainStyledWithTheme(AttrIds2.actionBarStyle, 0, toolbarContext, null, attrs);
        TypedArray typedArray = (TypedArray) attributes.second;
        this.defaultNavIcon = attributes.getDrawableByAttr(StyleableIds.ActionBar_homeAsUpIndicator);
        if (defaultStyle) {
            CharSequence title = typedArray.getText(StyleableIds.ActionBar_title);
            if (!TextUtils.isEmpty(title)) {
                this.titleSet = true;
                this.title = title;
                // displayOptions is still 0 at this point, so this test fails and the title is
                // only stored. The toolbar receives it when the styled options are set below and
                // turn on bit 8.
                if ((this.displayOptions & 8) != 0) {
                    this.toolbar.setTitle(title);
                    if (this.titleSet) {
                        ViewCompat2.setPaneTitle(this.toolbar.getRootView(), title);
                    }
                }
            }
            CharSequence subtitle = typedArray.getText(StyleableIds.ActionBar_subtitle);
            if (!TextUtils.isEmpty(subtitle)) {
                // With options still 0, this only stores the subtitle; the same holds for the logo
                // and icon below, where updateLogo sets a null logo for now.
                this.setSubtitle(subtitle);
            }
            Drawable logo2 = attributes.getDrawableByAttr(StyleableIds.ActionBar_logo);
            if (logo2 != null) {
                this.logo = logo2;
                this.updateLogo();
            }
            Drawable icon2 = attributes.getDrawableByAttr(StyleableIds.ActionBar_icon);
            if (icon2 != null) {
                this.icon = icon2;
                this.updateLogo();
            }
            if (this.navIcon == null) {
                Drawable upIndicator = this.defaultNavIcon;
                if (upIndicator != null) {
                    this.navIcon = upIndicator;
                    // With bit 4 not yet set, this branch clears the icon; setDisplayOptions
                    // restores it from navIcon when the styled options include 4.
                    if ((this.displayOptions & 4) != 0) {
                        this.toolbar.setNavigationIcon(upIndicator);
                    } else {
                        this.toolbar.setNavigationIcon(null);
                    }
                }
            }
            // Going from 0 to the styled value makes every set bit count as changed, so each part
            // is applied once. For example, a value of 12 shows the navigation icon, title and
            // subtitle, and leaves the logo null.
            this.setDisplayOptions(typedArray.getInt(StyleableIds.ActionBar_displayOptions, 0));
            int customNavId = typedArray.getResourceId(StyleableIds.ActionBar_customNavigationLayout, 0);
            if (customNavId != 0) {
                View inflated = LayoutInflater.from(this.toolbar.getContext()).inflate(customNavId, this.toolbar, false);
                View previousView = this.customView;
                if (previousView != null && (this.displayOptions & 16) != 0) {
                    this.toolbar.removeView(previousView);
                }
                this.customView = inflated;
                if (this.customView != null && (this.displayOptions & 16) != 0) {
                    this.toolbar.addView(this.customView);
                }
                // If bit 16 was already set, the view was added just above and this call changes
                // nothing; if not, setting bit 16 here adds it. Either way the view is added
                // exactly once.
                this.setDisplayOptions(this.displayOptions | 16);
            }
            // Only a positive height is used; MATCH_PARENT (-1), WRAP_CONTENT (-2) and the default
            // of 0 leave the layout params as they are.
            int height = typedArray.getLayoutDimension(StyleableIds.ActionBar_height, 0);
            if (height > 0) {
                ViewGroup.LayoutParams layoutParams = this.toolbar.getLayoutParams();
                layoutParams.height = height;
                this.toolbar.setLayoutParams(layoutParams);
            }
            // -1 marks an unset inset. If either side is set, the unset one is clamped to 0; for
            // example, start 16 with end unset passes (16, 0).
            int insetStart = typedArray.getDimensionPixelOffset(StyleableIds.ActionBar_contentInsetStart, -1);
            int insetEnd = typedArray.getDimensionPixelOffset(StyleableIds.ActionBar_contentInsetEnd, -1);
            if (insetStart >= 0 || insetEnd >= 0) {
                int start = Math.max(insetStart, 0);
                int end = Math.max(insetEnd, 0);
                this.toolbar.tfhs();
                this.toolbar.p.xwzp(start, end);
            }
            int titleTextStyle = typedArray.getResourceId(StyleableIds.ActionBar_titleTextStyle, 0);
            if (titleTextStyle != 0) {
                Context context = this.toolbar.getContext();
                // Stores the style id on the toolbar and, if the title view bgdu already exists,
                // applies the text appearance to it now.
                this.toolbar.h = titleTextStyle;
                AppCompatTextView titleView = this.toolbar.bgdu;
                if (titleView != null) {
                    titleView.setTextAppearance(context, titleTextStyle);
                }
            }
            int subtitleTextStyle = typedArray.getResourceId(StyleableIds.ActionBar_subtitleTextStyle, 0);
            if (subtitleTextStyle != 0) {
                Context context = this.toolbar.getContext();
                this.toolbar.i = subtitleTextStyle;
                AppCompatTextView subtitleView = this.toolbar.cjea;
                if (subtitleView != null) {
                    subtitleView.setTextAppearance(context, subtitleTextStyle);
                }
            }
            int popupTheme = typedArray.getResourceId(StyleableIds.ActionBar_popupTheme, 0);
            if (popupTheme != 0) {
                this.toolbar.setPopupTheme(popupTheme);
            }
        } else {
            int options;
            // Without the style, options are assigned directly with no toolbar updates: 15 (bits
            // 1, 2, 4, 8) when a navigation icon exists, and that icon becomes the default, or 11
            // (bits 1, 2, 8) otherwise.
            if (this.toolbar.getNavigationIcon() != null) {
                this.defaultNavIcon = this.toolbar.getNavigationIcon();
                options = 15;
            } else {
                options = 11;
            }
            this.displayOptions = options;
        }
        attributes.recycleArray();
        // The default up description is pushed to the toolbar only when the toolbar has no
        // navigation description of its own.
        if (navDescId != this.defaultNavDescRes) {
            this.defaultNavDescRes = navDescId;
            if (TextUtils.isEmpty(this.toolbar.getNavigationContentDescription())) {
                this.setNavigationContentDescription(this.defaultNavDescRes);
            }
        }
        // Read back from the toolbar so the field holds whatever description the toolbar ended up
        // with.
        this.navContentDescription = this.toolbar.getNavigationContentDescription();
        this.toolbar.setNavigationOnClickListener(new MenuActionClickListener(this));
    }

    /**
     * Always stores the subtitle, but shows it on the toolbar only while bit 8 is set.
     */
    public void setSubtitle(CharSequence charSequence) {
        this.subtitle = charSequence;
        if ((this.displayOptions & 8) != 0) {
            this.toolbar.setSubtitle(charSequence);
        }
    }

    /**
     * Bit 2 off gives no logo; bits 2 and 1 give the logo, or the icon when the logo is null; bit
     * 2 alone gives the icon. For example, options 3 with a null logo shows the icon.
     */
    public void updateLogo() {
        Drawable drawable;
        int options = this.displayOptions;
        if ((options & 2) != 0) {
            if ((options & 1) != 0) {
                drawable = this.logo;
                if (drawable == null) {
                    drawable = this.icon;
                }
            } else {
                drawable = this.icon;
            }
        } else {
            drawable = null;
        }
        this.toolbar.setLogo(drawable);
    }

    public void setNavigationContentDescription(int resId) {
        // A resource id of 0 clears the custom description, so the update falls back to the
        // default resource.
        this.navContentDescription = resId == 0 ? null : this.toolbar.getContext().getString(resId);
        this.updateNavContentDescription();
    }

    /**
     * Does nothing while bit 4 is off; otherwise an empty custom description falls back to
     * defaultNavDescRes.
     */
    public void updateNavContentDescription() {
        if ((this.displayOptions & 4) != 0) {
            if (TextUtils.isEmpty(this.navContentDescription)) {
                this.toolbar.setNavigationContentDescription(this.defaultNavDescRes);
            } else {
                this.toolbar.setNavigationContentDescription(this.navContentDescription);
            }
        }
    }

    public void setDisplayOptions(int options) {
        // XOR leaves only the bits that differ; for example, going from 8 to 12 gives 4, so only
        // the navigation icon and its description are touched.
        int changed = this.displayOptions ^ options;
        this.displayOptions = options;
        if (changed != 0) {
            if ((changed & 4) != 0) {
                if ((options & 4) != 0) {
                    this.updateNavContentDescription();
                }
                // The field already equals options here; the icon falls back to defaultNavIcon
                // when navIcon is null.
                if ((this.displayOptions & 4) != 0) {
                    Drawable drawable = this.navIcon;
                    if (drawable == null) {
                        drawable = this.defaultNavIcon;
                    }
                    this.toolbar.setNavigationIcon(drawable);
                } else {
                    this.toolbar.setNavigationIcon(null);
                }
            }
            // Mask 3 covers the two logo bits, so a change to either one recomputes the logo.
            if ((changed & 3) != 0) {
                this.updateLogo();
            }
            if ((changed & 8) != 0) {
                if ((options & 8) != 0) {
                    this.toolbar.setTitle(this.title);
                    this.toolbar.setSubtitle(this.subtitle);
                } else {
                    this.toolbar.setTitle(null);
                    this.toolbar.setSubtitle(null);
                }
            }
            // The custom view is added or removed only when bit 16 flips, so it is never added
            // twice by repeated calls.
            if ((changed & 16) != 0) {
                View view = this.customView;
                if (view != null) {
                    if ((options & 16) != 0) {
                        this.toolbar.addView(view);
                    } else {
                        this.toolbar.removeView(view);
                    }
                }
            }
        }
    }
}
