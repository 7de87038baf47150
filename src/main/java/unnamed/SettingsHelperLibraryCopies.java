package unnamed;

import java.util.HashMap;

/**
 * Library internals copied into SettingsHelper (the builder of a log transport's event: its
 * required properties and auto metadata; the rating bar's star drawable of AppCompat's drawable
 * manager); nothing in the app reaches them (only SwitchedTaskLibraryCopies and the DrawableManager
 * copy call them) and they cannot compile here. Moved unchanged out of SettingsHelper; this file
 * stays out of the build.
 */
public abstract class SettingsHelperLibraryCopies {
	public Object first;
	public Object second;
	public Object third;
	public Object fourth;
	public Object fifth;
	public Object sixth;

	public TransportEvent buildEvent() {
		// Collects every absent property before failing, so one message names them all. Example:
		// with only first and second set, it ends "Missing required properties: encodedPayload
		// eventMillis uptimeMillis autoMetadata". second is not checked, so it may stay null.
		String missing = "";
		if (first == null) {
			missing += " transportName";
		}
		if (third == null) {
			missing += " encodedPayload";
		}
		if (fourth == null) {
			missing += " eventMillis";
		}
		if (fifth == null) {
			missing += " uptimeMillis";
		}
		if (sixth == null) {
			missing += " autoMetadata";
		}
		if (!missing.isEmpty()) {
			RootServiceHelper.throwState("Missing required properties:" + missing);
			return null;
		}
		return new TransportEvent((String) first, (Integer) second, (EventPayload) third, (Long) fourth,
				(Long) fifth, (HashMap) sixth);
	}

	public void putAutoMetadata(String autoKey, String s) {
		// Writes into the map already held in sixth, which must be set before this is called.
		HashMap<String, String> metadata = (HashMap<String, String>) sixth;
		if (metadata != null) {
			metadata.put(autoKey, s);
			return;
		}
		RootServiceHelper.throwState("Property \"autoMetadata\" has not been set");
	}

	@NonNull
	public static LayerDrawable createRatingDrawable(DrawableManager drawableManager, @NonNull Context context, @DimenRes int resource) {
		int res = context.getResources().getDimensionPixelSize(resource);
		Drawable fullStar = drawableManager.getDrawable(context, androidx.appcompat.R.drawable.abc_star_black_48dp);
		Drawable halfStar = drawableManager.getDrawable(context, androidx.appcompat.R.drawable.abc_star_half_black_48dp);

		BitmapDrawable bgDrawable;
		BitmapDrawable progressDrawable;
		// Reuses the resource bitmap when it is already the right size. Otherwise it is drawn onto
		// a new ARGB_8888 bitmap.
		if (fullStar instanceof BitmapDrawable && fullStar.getIntrinsicWidth() == res && fullStar.getIntrinsicHeight() == res) {
			bgDrawable = (BitmapDrawable) fullStar;
			// A separate BitmapDrawable, so the REPEAT tile mode below does not change the
			// background layer.
			progressDrawable = new BitmapDrawable(bgDrawable.getBitmap());
		} else {
			Bitmap bitmap = Bitmap.createBitmap(res, res, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			fullStar.setBounds(0, 0, res, res);
			fullStar.draw(canvas);
			bgDrawable = new BitmapDrawable(bitmap);
			progressDrawable = new BitmapDrawable(bitmap);
		}
		// Repeats the star horizontally, so wider bounds show a row of stars.
		progressDrawable.setTileModeX(Shader.TileMode.REPEAT);

		BitmapDrawable secondaryProgressDrawable;
		if (halfStar instanceof BitmapDrawable && halfStar.getIntrinsicWidth() == res && halfStar.getIntrinsicHeight() == res) {
			secondaryProgressDrawable = (BitmapDrawable) halfStar;
		} else {
			Bitmap bitmap = Bitmap.createBitmap(res, res, Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);
			halfStar.setBounds(0, 0, res, res);
			halfStar.draw(canvas);
			secondaryProgressDrawable = new BitmapDrawable(bitmap);
		}

		LayerDrawable drawable = new LayerDrawable(new Drawable[]{bgDrawable, secondaryProgressDrawable, progressDrawable});
		// Progress and rating bars find layers by these ids. Layer 0 draws first, so progress sits
		// on top.
		drawable.setId(0, android.R.id.background);
		drawable.setId(1, android.R.id.secondaryProgress);
		drawable.setId(2, android.R.id.progress);
		return drawable;
	}
}
