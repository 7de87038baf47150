/*
 * Shareable drawable state that holds a bitmap, its tint list and mode, a paint and an alpha, and
 * builds new DrawableLoader drawables from them.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

public final class TintedBitmapState extends Drawable.ConstantState {
	public int changingConfigs;
	public Bitmap bitmap;
	public ColorStateList tintColorList;
	public PorterDuff.Mode tintMode;
	public TintInfo tintInfo;
	public boolean hasPaint;
	public int alpha;
	public boolean mutated;
	public boolean hasTint;
	public Paint paint;
	public ColorStateList tintList;
	public PorterDuff.Mode defaultTintMode;

	@Override
	public int getChangingConfigurations() {
		return this.changingConfigs;
	}
	
	@Override
	public final Drawable newDrawable() {
		return new DrawableLoader(this);
	}
	
	@Override
	public final Drawable newDrawable(Resources resources) {
		return new DrawableLoader(this);
	}
}
