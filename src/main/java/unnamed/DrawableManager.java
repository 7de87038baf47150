/*
 * Loads drawables by resource id for a context and tints them. loadDrawable checks once that
 * vector drawables load, then tries getCachedDrawable, falls back to the context's own loader, and
 * passes the result through tintDrawable. getCachedDrawable keeps weakly held constant states per
 * context and builds a few composite drawables from other resources. Tint lists come from a
 * per-context cache filled from the delegate, and color filters come from one static cache. The
 * lazily created singleton and most entry points lock on this instance.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.TypedValue;

import java.lang.ref.WeakReference;
import java.util.WeakHashMap;

public final class DrawableManager {
   /**
    * Created on the first getInstance call and shared from then on.
    */
   public static DrawableManager instance;

   /**
    * Keys are contexts held weakly, so a context's whole cache goes away when the context is
    * collected; values map packed value keys to weak constant-state references.
    */
   public final WeakHashMap constantStateCache = new WeakHashMap<>(0);
   /**
    * Static and used only by the static synchronized getPorterDuffFilter, so every instance shares
    * it under the class lock.
    */
   public static final LruObjectCache COLOR_FILTER_CACHE = new LruObjectCache(6);
   public static final PorterDuff.Mode DEFAULT_TINT_MODE;
   /**
    * Null until the first tint list is cached; getTintList treats null as an empty cache.
    */
   public WeakHashMap colorStateListCache;
   /**
    * Created on first use and reused by every getCachedDrawable call.
    */
   public TypedValue tmpTypedValue;
   /**
    * When null, getTintList finds nothing new, getCachedDrawable builds nothing, and tintDrawable
    * leaves the drawable as it is.
    */
   public SettingsHelper delegate;
   /**
    * Set before the vector check runs and cleared if the check fails, so a failed check runs again
    * on the next load.
    */
   public boolean vectorCheckDone;

   static {
      DEFAULT_TINT_MODE = PorterDuff.Mode.SRC_IN;
   }

   /**
    * The key is mode.hashCode() plus (31 + color) * 31; for color 1 that adds 32 * 31 = 992. A
    * miss builds a new filter and stores it under that key.
    */
   public static synchronized PorterDuffColorFilter getPorterDuffFilter(int color, PorterDuff.Mode mode) {
      ObjectCache m = COLOR_FILTER_CACHE;
      int colorHash = (31 + color) * 31;
      PorterDuffColorFilter result = (PorterDuffColorFilter) m.get(mode.hashCode() + colorHash);
      if (result == null) {
         result = new PorterDuffColorFilter(color, mode);
         PorterDuffColorFilter appended = (PorterDuffColorFilter) m.put(mode.hashCode() + colorHash, result);
      }
      return result;
   }

   /**
    * Finds the context's cache and binary-searches its sorted keys; a missing key or a DELETED
    * marker counts as a miss. On a miss it asks the delegate and caches a non-null answer,
    * creating the map and the per-context cache as needed. Null answers are not stored, so they
    * are asked for again on each call.
    */
   public final synchronized ColorStateList getTintList(Context context, int resId) {
      WeakHashMap cacheMap = this.colorStateListCache;
      ColorStateList tintList = null;
      if (cacheMap != null) {
         ColorStateListCache c = (ColorStateListCache)cacheMap.get(context);
         if (c != null) {
            int index = ContainerHelpers.binarySearchInt(c.keys, c.size, resId);
            Object entry;
            if (index < 0 || (entry = c.values[index]) == ArrayMarkers.DELETED) {
               entry = null;
            }
            tintList = (ColorStateList) entry;
         }
      }

      if (tintList == null) {
         SettingsHelper delegate = this.delegate;
         if (delegate != null) {
            tintList = delegate.getTintList(context, resId);
         }

         if (tintList != null) {
            ColorStateListCache cache;
            if (this.colorStateListCache == null) {
               this.colorStateListCache = new WeakHashMap<>();
            }

            cache = (ColorStateListCache)this.colorStateListCache.get(context);
            if (cache == null) {
               cache = new ColorStateListCache();
               this.colorStateListCache.put(context, cache);
            }

            cache.put(resId, tintList);
         }
      }
      return tintList;
   }

   /**
    * Tries in order: a tint list applied to a mutated drawable, then fixed layer tints for the
    * seek bar and rating bars, then a color filter chosen by which delegate id group holds resId.
    * Returns null only when failIfNotKnown is true and none of these applied.
    */
   public final Drawable tintDrawable(Context context, int resId, boolean failIfNotKnown, Drawable drawable) {
      ColorStateList tintList = this.getTintList(context, resId);
      PorterDuff.Mode tintMode = null;
      if (tintList != null) {
         // mutate gives this drawable its own state, so the tint does not spread to other
         // drawables that share the constant state.
         Drawable mutated = drawable.mutate();
         mutated.setTintList(tintList);
         // Only the switch thumb gets MULTIPLY; other ids keep the drawable's existing tint mode.
         if (this.delegate != null && resId == DrawableResources.abc_switch_thumb_material) {
            tintMode = PorterDuff.Mode.MULTIPLY;
         }
         if (tintMode != null) {
            mutated.setTintMode(tintMode);
         }
         return mutated;
      }

      if (this.delegate != null) {
         if (resId == DrawableResources.abc_seekbar_track_material) {
            // These ids must load as a LayerDrawable with background, secondaryProgress and
            // progress layers.
            LayerDrawable layers = (LayerDrawable) drawable;
            Drawable background = layers.findDrawableByLayerId(android.R.id.background);
            int colorControlNormal = AttrResourceIds.colorControlNormal;
            // Background and secondary progress take colorControlNormal, and progress takes
            // colorControlActivated.
            int normalColor = ThemeUtils.resolveColor(context, colorControlNormal);
            PorterDuff.Mode mode = TintFilterProvider.DEFAULT_MODE;
            SettingsHelper.applyTint(background, normalColor, mode);
            SettingsHelper.applyTint(layers.findDrawableByLayerId(android.R.id.secondaryProgress),
                  ThemeUtils.resolveColor(context, colorControlNormal), mode);
            SettingsHelper.applyTint(layers.findDrawableByLayerId(android.R.id.progress),
                  ThemeUtils.resolveColor(context, AttrResourceIds.colorControlActivated), mode);
            return drawable;
         }

         if (resId == DrawableResources.abc_ratingbar_material || resId == DrawableResources.abc_ratingbar_indicator_material
               || resId == DrawableResources.abc_ratingbar_small_material) {
            LayerDrawable layers = (LayerDrawable) drawable;
            Drawable background = layers.findDrawableByLayerId(android.R.id.background);
            // The rating bar background uses the disabled form of colorControlNormal; both
            // progress layers use colorControlActivated.
            int disabledColor = ThemeUtils.getDisabledThemeColor(context, AttrResourceIds.colorControlNormal);
            PorterDuff.Mode mode = TintFilterProvider.DEFAULT_MODE;
            SettingsHelper.applyTint(background, disabledColor, mode);
            Drawable secondaryProgress = layers.findDrawableByLayerId(android.R.id.secondaryProgress);
            int colorControlActivated = AttrResourceIds.colorControlActivated;
            SettingsHelper.applyTint(secondaryProgress, ThemeUtils.resolveColor(context, colorControlActivated), mode);
            SettingsHelper.applyTint(layers.findDrawableByLayerId(android.R.id.progress),
                  ThemeUtils.resolveColor(context, colorControlActivated), mode);
            return drawable;
         }
      }

      SettingsHelper delegate = this.delegate;
      boolean colored = false;
      if (delegate != null) {
         PorterDuff.Mode mode = TintFilterProvider.DEFAULT_MODE;
         int colorAttr;
         boolean tint;
         int alpha;
         // Group order decides ties: an id in first wins over third and fourth. first and third
         // use the normal and activated theme colors in the default mode, and fourth multiplies by
         // the window background color. An alpha of -1 means alpha is left unchanged.
         if (SettingsHelper.containsInt((int[]) delegate.first, resId)) {
            colorAttr = AttrResourceIds.colorControlNormal;
            tint = true;
            alpha = -1;
         } else if (SettingsHelper.containsInt((int[]) delegate.third, resId)) {
            colorAttr = AttrResourceIds.colorControlActivated;
            tint = true;
            alpha = -1;
         } else if (SettingsHelper.containsInt((int[]) delegate.fourth, resId)) {
            mode = PorterDuff.Mode.MULTIPLY;
            colorAttr = android.R.attr.colorBackground;
            tint = true;
            alpha = -1;
         } else if (resId == DrawableResources.abc_list_divider_mtrl_alpha) {
            // 40.8 rounds to 41 of 255, so the divider is drawn at about 16% opacity.
            alpha = Math.round(40.8F);
            colorAttr = android.R.attr.colorForeground;
            tint = true;
         } else {
            // Any other id gets colorAttr 0 and no tint, so colored stays false.
            if (resId != DrawableResources.abc_dialog_material_background) {
               colorAttr = 0;
               tint = false;
            } else {
               colorAttr = android.R.attr.colorBackground;
               tint = true;
            }
            alpha = -1;
         }

         if (tint) {
            Drawable mutated = drawable.mutate();
            mutated.setColorFilter(TintFilterProvider.getColorFilter(ThemeUtils.resolveColor(context, colorAttr), mode));
            if (alpha != -1) {
               mutated.setAlpha(alpha);
            }
            colored = true;
         }
      }

      if (!colored && failIfNotKnown) {
         return null;
      }

      return drawable;
   }

   /**
    * Synchronized on the class, so calls racing on first use still create only one instance.
    */
   public static synchronized DrawableManager getInstance() {
      if (instance == null) {
         instance = new DrawableManager();
      }

      return instance;
   }

   /**
    * The vector check loads a test resource through getDrawable, which re-enters this method. The
    * flag is set first so the nested call skips the check instead of recursing. Java locks are
    * reentrant, so the nested synchronized call does not block.
    */
   public final synchronized Drawable loadDrawable(int resId, Context context, boolean tintByProgram) {
      if (!this.vectorCheckDone) {
         this.vectorCheckDone = true;
         Drawable d = this.getDrawable(context, VectorResourceIds.abc_vector_test);
         // Passes if the test drawable is a DrawableLoader or has the platform VectorDrawable
         // class name; otherwise the flag is cleared and loading throws.
         if (d == null || !(d instanceof DrawableLoader) && !"android.graphics.drawable.VectorDrawable".equals(d.getClass().getName())) {
            this.vectorCheckDone = false;
            throw new IllegalStateException("This app has been built with an incorrect configuration. Please configure your build for VectorDrawableCompat.");
         }
      }

      // Cached or built drawables take priority; the context loads the resource only when neither
      // gives one.
      Drawable result = this.getCachedDrawable(context, resId);
      if (result == null) {
         result = context.getDrawable(resId);
      }

      if (result != null) {
         // tintByProgram is passed as failIfNotKnown, so when it is true a drawable that no rule
         // tints comes back as null.
         result = this.tintDrawable(context, resId, tintByProgram, result);
      }

      if (result != null) {
         PorterDuffHelper.verifyDrawable(result);
      }

      return result;
   }

   /**
    * Passes false, so a drawable that no rule tints is still returned.
    */
   public final synchronized Drawable getDrawable(Context context, int resId) {
      return this.loadDrawable(resId, context, false);
   }

   /**
    * A hit returns a new drawable from the stored constant state. A miss may build one of four
    * composite ids, store its constant state weakly under the key, and return it; otherwise it
    * returns null.
    */
   public final Drawable getCachedDrawable(Context context, int resId) {
      if (this.tmpTypedValue == null) {
         this.tmpTypedValue = new TypedValue();
      }

      TypedValue tv = this.tmpTypedValue;
      // With resolveRefs true, an id that refers to another resource gets a key from the final
      // value.
      context.getResources().getValue(resId, tv, true);
      // The asset cookie fills the high 32 bits and the value data the low 32, e.g. cookie 2 and
      // data 5 give 0x0000000200000005.
      long key = (long)tv.assetCookie << 32L | (long)tv.data;
      Drawable created = null;
      Drawable dr;
      synchronized(this) {
         LongSparseCache cs = (LongSparseCache)this.constantStateCache.get(context);
         if (cs != null) {
            WeakReference wr = (WeakReference)cs.get(key);
            if (wr != null) {
               Drawable.ConstantState state = (Drawable.ConstantState)wr.get();
               if (state != null) {
                  dr = state.newDrawable(context.getResources());
               } else {
                  // The referenced state was collected: mark its slot as deleted
                  int index = ContainerHelpers.binarySearchLong(cs.keys, cs.size, key);
                  if (index >= 0) {
                     Object[] values = cs.values;
                     Object deleted = ContainerHelpers.DELETED;
                     if (values[index] != deleted) {
                        values[index] = deleted;
                        // Marks the cache as holding deleted slots.
                        cs.garbage = true;
                     }
                  }
                  dr = null;
               }
            } else {
               dr = null;
            }
         } else {
            dr = null;
         }
      }

      if (dr != null) {
         return dr;
      } else {
         if (this.delegate != null) {
            if (resId == DrawableResources.abc_cab_background_top_material) {
               // Both layers are loaded through getDrawable, which re-enters loadDrawable, so each
               // one is looked up and tinted on its own.
               created = new LayerDrawable(new Drawable[]{this.getDrawable(context, DrawableResources.abc_cab_background_internal_bg), this.getDrawable(context, DrawableResources.abc_cab_background_top_mtrl_alpha)});
            }
            else if(resId == DrawableResources.abc_ratingbar_material) {
               created = SettingsHelper.createRatingDrawable(this, context, DimenResourceIds.abc_star_big);
            }
            else if(resId == DrawableResources.abc_ratingbar_indicator_material) {
               created = SettingsHelper.createRatingDrawable(this, context, DimenResourceIds.abc_star_medium);
            }
            else if(resId == DrawableResources.abc_ratingbar_small_material) {
               created = SettingsHelper.createRatingDrawable(this, context, DimenResourceIds.abc_star_small);
            }
         }

         dr = created;
         if (created != null) {
            // The new drawable takes the configuration changes recorded for the resource value.
            dr.setChangingConfigurations(tv.changingConfigurations);
            synchronized(this) {
               Drawable.ConstantState newState = dr.getConstantState();
               if (newState != null) {
                  LongSparseCache cs1 = (LongSparseCache)this.constantStateCache.get(context);
                  if (cs1 == null) {
                     cs1 = new LongSparseCache();
                     this.constantStateCache.put(context, cs1);
                  }

                  // Only a weak reference is stored, so the cache never keeps a state alive. put
                  // takes the value first and the key second.
                  cs1.put(new WeakReference<>(newState), key);
               }
            }
         }

         return dr;
      }
   }
}
