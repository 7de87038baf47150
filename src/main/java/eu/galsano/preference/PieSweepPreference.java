/*
 * Edits how a menu's actions share out an angle: a MultiSlider holds one thumb per action at the
 * running total of the angles, and a PieView draws each action as a numbered ring slice.
 * populateMenu turns the angles in menuPref into slice paths, start angles and label positions
 * kept in currentItems, which PieView reads when drawing. setThumbs builds the slider from the
 * same angles. Slider moves become ThumbValue lists that update the summary and go to the
 * PieSweepButtonListener. setMenuPref must be called before the first bind, and refresh rebuilds
 * the slices and redraws after angles change.
 */
package eu.galsano.preference;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;

import eu.galsano.preference.model.ThumbValue;
import eu.galsano.ubktouch.model.preferences.MenuPref;

import io.apptik.widget.MultiSlider;

import java.util.ArrayList;
import java.util.List;

import np.NPFog;

import androidx.preference.PreferenceViewHolder;
import unnamed.PreferencesUtil;
import unnamed.MultiSliderListener;
import unnamed.MenuAction;
import unnamed.RootServiceHelper;
import unnamed.MenuItem2;
import unnamed.AppUtil;
import unnamed.MiscUtils;

public class PieSweepPreference extends AdvancedPreference {
    /**
     * Supplies the actions and their angles in degrees; populateMenu and setThumbs both read it.
     */
    private MenuPref menuPref;
    private PieSweepButtonListener pieSweepButtonListener;
    /**
     * Rebuilt by populateMenu with one item per action that passes hasAction, in menuPref order;
     * PieView draws from it.
     */
    private ArrayList<MenuItem2> currentItems;
    /**
     * Centre of every slice: (0, 100dp) for LEFT and RIGHT, (100dp, 0) otherwise.
     */
    private Point originPoint;
    private int gravity;
    private PieView pieView;
    private MultiSlider multiSlider;
    /**
     * Stays null until the first bind and marks that the one-time view setup has run.
     */
    private Button buttonRaz = null;
    /**
     * Set by the first populateMenu; later calls rebuild only with reset, and PieView draws
     * nothing while it is false.
     */
    boolean init = false;

    private static boolean isOnSide(int gravity) {
        return (gravity == Gravity.LEFT || gravity == Gravity.RIGHT);
    }

    /*
        Computes the position of the label of a slice
     */
    private static void calculateView(MenuItem2 menuItem, int radiusIn, int radiusOut, float angle, Point originPoint, int gravity) {
        // On the sides angle 0 points up from the origin: on LEFT, angle π/2 gives x = midRadius -
        // 20 and y = origin.y + 22. RIGHT mirrors x against 200dp, and TOP and BOTTOM swap the
        // roles of sin and cos.
        int posX;
        int posY;
        // The ring width times 2 / 3 is integer arithmetic and truncates: radiusIn 30 and
        // radiusOut 190 give 160 * 2 / 3 = 106, so midRadius is 136.
        float midRadius = radiusIn + (radiusOut - radiusIn) * 2 / 3;  // Two thirds of the way from the inner to the outer radius

        if (isOnSide(gravity)) {
            int calcPoseX = (int) (midRadius * Math.sin(angle));
            posY = originPoint.y - (int) (midRadius * Math.cos(angle)) + 22;

            if (gravity == Gravity.LEFT) {
                posX = originPoint.x + calcPoseX - 20;
            } else {
                posX = AppUtil.dpToPixels(200) - calcPoseX - 20;
            }
        } else {
            int calcPoseY = (int) (midRadius * Math.sin(angle));
            posX = originPoint.x - (int) (midRadius * Math.cos(angle)) - 20;

            if (gravity == Gravity.TOP) {
                posY = originPoint.y + calcPoseY;
            } else {
                posY = AppUtil.dpToPixels(200) - calcPoseY;
            }
        }

        menuItem.piePosX = posX;
        menuItem.piePosY = posY;
    }

    public static void drawSliceFor(Canvas canvas, Context context, MenuItem2 menuItem, Point originPoint, Paint mPaint, int menuGravity, int position, int sliceColor, int textSize) {
        drawSlice(canvas, context, menuItem, originPoint, mPaint, menuGravity, position, sliceColor, textSize);
    }

    private static void drawSlice(Canvas canvas, Context context, MenuItem2 menuItem, Point originPoint, Paint mPaint, int gravity, int position, int sliceColor, int textSize) {
        // The transforms apply only to the slice path and are undone by restoreToCount before the
        // label is drawn, so piePosX and piePosY are plain view coordinates.
        int rotation = canvas.save();
        // Slice paths lie on the negative side of the origin, left of it on the sides and above it
        // otherwise. LEFT and TOP mirror them into the view; RIGHT and BOTTOM move the origin
        // 200dp to the far edge.
        switch (gravity) {
            case Gravity.TOP:
                canvas.scale(1f, -1f);
                break;
            case Gravity.BOTTOM:
                canvas.translate(0, AppUtil.dpToPixels(200));
                break;
            case Gravity.LEFT:
                canvas.scale(-1f, 1f);
                break;
            case Gravity.RIGHT:
                canvas.translate(AppUtil.dpToPixels(200), 0);
                break;
        }

        mPaint.setColor(sliceColor);

        // Each path is built as if its slice began at angle 0, so this rotation moves it to its
        // own start. On the sides getDegrees(a) - 270 equals -a in degrees; otherwise
        // getDegrees(a) + 180 equals +a. A start of π/2 rotates by -90 or +90.
        if (isOnSide(gravity))
            canvas.rotate(getDegrees(menuItem.startAngle - menuItem.animOffset, gravity) - 270, originPoint.x, originPoint.y);
        else
            canvas.rotate(getDegrees(menuItem.startAngle - menuItem.animOffset, gravity) + 180, originPoint.x, originPoint.y);

        canvas.drawPath(menuItem.path, mPaint);
        canvas.restoreToCount(rotation);

        // The Paint is shared, so colour, size and bold typeface are set here for the label; the
        // next slice sets its colour again.
        mPaint.setColor(context.getColor(NPFog.d(2131908148)));
        mPaint.setTextSize(textSize);
        mPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        // PieView passes the item id as position, so item 0 is labelled #1.
        canvas.drawText("#" + (position + 1), menuItem.piePosX, menuItem.piePosY, mPaint);
    }

    private List<ThumbValue> genThumbs() {
        ArrayList<ThumbValue> result = new ArrayList<>();
        try {
            // The loop ends at a null entry, or when get(i) runs past the list and throws
            // IndexOutOfBoundsException, caught outside.
            for (int i = 0; multiSlider.thumbs.get(i) != null; i++) {
                try {
                    final MultiSlider.Thumb th = multiSlider.thumbs.get(i);
                    // A thumb tagged "3" at 120 gives ThumbValue(3, 120); a one-character tag that
                    // doesn't parse is dropped by the NumberFormatException catch.
                    if (th.tag.length() == 1) { // only single-character tags hold an item id
                        int id = Integer.parseInt(th.tag);
                        result.add(new ThumbValue(id, th.value));
                    }
                } catch (NumberFormatException ignored) {
                }
            }
        } catch (IndexOutOfBoundsException ignored) {
        }
        return result;
    }

    /**
     * On the sides the result is 270 minus the degrees, so 0 points straight up and larger angles
     * turn counterclockwise on screen. Otherwise it is degrees minus 180, so 0 points left and
     * larger angles turn clockwise. π/2 gives 180 on the sides and -90 otherwise.
     */
    private static float getDegrees(double radianAngle, int gravity) {
        float degrees;
        if (isOnSide(gravity))
            degrees = (float) (270 - radianAngle * 180 / Math.PI);
        else
            degrees = (float) (radianAngle * 180 / Math.PI - 180);
        return degrees;
    }

    /**
     * Depth-first search through nested groups for the group that directly holds this preference;
     * returns null if nothing under root holds it.
     */
    private PreferenceGroup getParent(PreferenceGroup root) {
        for (int i = 0; i < root.getPreferenceCount(); i++) {
            Preference p = root.getPreference(i);
            if (p == this) {
                return root;
            }
            if (p instanceof PreferenceGroup) {
                PreferenceGroup ret = getParent((PreferenceGroup) p);
                if (ret != null) {
                    return ret;
                }
            }
        }
        return null;
    }

    private void populateMenu(Context context, boolean reset) {
        int indexUi = UbikiTouchUtil.getIndexAtEnd(getKey());
        // A result of -1 leaves the slices unbuilt.
        if (indexUi == -1)
            return;
        // After the first build, calls without reset stop here, so repeated binds don't recompute;
        // refresh passes reset to force a rebuild.
        if (!init || reset)
            init = true;
        else
            return;
        currentItems = new ArrayList<>();
        gravity = PreferencesUtil.getIndexedIntWithDefault(AppSettings.EDGE_GRAVITY, indexUi, Gravity.LEFT);
        if (isOnSide(gravity))
            originPoint = new Point(0, AppUtil.dpToPixels(100));
        else
            originPoint = new Point(AppUtil.dpToPixels(100), AppUtil.dpToPixels(0));
        float arcAngle;
        float startAngle = 0;
        // At density 2: radiusIn = 20 + 10 = 30 px, ringWidth = 180, radiusOut = 30 + 180 - 20 =
        // 190, so the ring is 160 px thick.
        int radiusIn = AppUtil.contextDpToPixels(context, 10);
        int ringWidth = AppUtil.contextDpToPixels(context, 90);
        radiusIn = radiusIn + 10; // Reduce width (10 on each sides)
        int radiusOut = radiusIn + ringWidth - 20;
        // pos counts only actions that pass hasAction and is compared with count to find the first
        // and last slice.
        int count = menuPref.getNumActions();

        int pos = 0;
        // Every path is made from angle 0 and rotated to startAngle in drawSlice; startAngle
        // accumulates in radians, so slices follow each other in menuPref order.
        for (MenuAction menuAction : menuPref.getActions()) {
            if (menuAction.hasAction()) {
                int itemId = menuAction.index;
                arcAngle = (float) (menuPref.getAngle(itemId) * Math.PI / 180);
                final MenuItem2 menuItem = new MenuItem2(itemId);

                // With more than one slice, each shared edge is trimmed by 1 degree to leave a
                // gap. The first slice loses it at its far end, the last at its start, middle ones
                // at both, and the fan's outer edges stay flush. Here the sweep is negative, so a
                // 90 degree middle slice runs from 269 to 181, a sweep of -88.
                if (isOnSide(gravity)) {
                    if (count == 1) {
                        menuItem.path = makeSlice(getDegrees(0, gravity), getDegrees(arcAngle, gravity), radiusOut, radiusIn, originPoint);
                    } else {
                        if (pos == 0) {
                            menuItem.path = makeSlice(getDegrees(0, gravity), getDegrees(arcAngle, gravity) + 1F, radiusOut, radiusIn, originPoint);
                        } else if (pos == count - 1) {
                            menuItem.path = makeSlice(getDegrees(0, gravity) - 1F, getDegrees(arcAngle, gravity), radiusOut, radiusIn, originPoint);
                        } else {
                            menuItem.path = makeSlice(getDegrees(0, gravity) - 1F, getDegrees(arcAngle, gravity) + 1F, radiusOut, radiusIn, originPoint);
                        }
                    }
                } else {
                    // Here the sweep is positive, so the signs flip: a 90 degree middle slice runs
                    // from -179 to -91.
                    if (count == 1) {
                        menuItem.path = makeSlice(getDegrees(0, gravity), getDegrees(arcAngle, gravity), radiusOut, radiusIn, originPoint);
                    } else {
                        if (pos == 0) {
                            menuItem.path = makeSlice(getDegrees(0, gravity), getDegrees(arcAngle, gravity) - 1F, radiusOut, radiusIn, originPoint);
                        } else if (pos == count - 1) {
                            menuItem.path = makeSlice(getDegrees(0, gravity) + 1F, getDegrees(arcAngle, gravity), radiusOut, radiusIn, originPoint);
                        } else {
                            menuItem.path = makeSlice(getDegrees(0, gravity) + 1F, getDegrees(arcAngle, gravity) - 1F, radiusOut, radiusIn, originPoint);
                        }
                    }
                }
                menuItem.startAngle = startAngle;
                menuItem.sweepAngle = arcAngle;
                // The label goes at the slice's middle angle, its start plus half its arc.
                calculateView(menuItem, radiusIn, radiusOut, startAngle - menuItem.animOffset + arcAngle / 2, originPoint, gravity);
                currentItems.add(menuItem);
                startAngle += arcAngle;

                pos++;
            }
        }
    }

    /**
     * Create the ring slice extending from startAngle to endAngle
     */
    public static Path makeSlice(float startAngle, float endAngle, int radiusOut, int radiusIn, Point originPoint) {
        // Both rects are squares centred on originPoint, bounding the outer and inner circles.
        RectF rectF = new RectF(originPoint.x - radiusOut, originPoint.y - radiusOut, originPoint.x + radiusOut, originPoint.y + radiusOut);
        RectF rectF2 = new RectF(originPoint.x - radiusIn, originPoint.y - radiusIn, originPoint.x + radiusIn, originPoint.y + radiusIn);

        Path path = new Path();
        // The outer arc starts a new contour. The inner arc then runs back from endAngle to
        // startAngle, with arcTo adding the straight edge between the two arcs, and close joins
        // the last edge, giving a ring segment. Angles are degrees, 0 at three o'clock and
        // positive clockwise on screen.
        path.arcTo(rectF, startAngle, endAngle - startAngle, true);
        path.arcTo(rectF2, endAngle, startAngle - endAngle);
        path.close();
        return path;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        // The setup runs once per preference; later binds reuse the views found here, so pieView
        // is added to the frame a single time.
        if (buttonRaz == null) {
            populateMenu(holder.itemView.getContext(), false);

            final View itemView = holder.itemView;
            final FrameLayout pieFrameLayout = (FrameLayout) itemView.findViewById(NPFog.d(2132694869));
            pieFrameLayout.addView(pieView);
            buttonRaz = (Button) itemView.findViewById(NPFog.d(2132694317));
            // LEFT and RIGHT pin the pie to their edge and put the button at the bottom end or
            // start. Any other gravity centres the pie and puts the button at the top end. -1 is
            // RelativeLayout.TRUE.
            if (gravity == Gravity.LEFT) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pieFrameLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, -1);
                pieFrameLayout.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) buttonRaz.getLayoutParams();
                buttonParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                buttonRaz.setLayoutParams(buttonParams);
            } else if (gravity == Gravity.RIGHT) {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pieFrameLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, -1);
                pieFrameLayout.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) buttonRaz.getLayoutParams();
                buttonParams.addRule(RelativeLayout.ALIGN_PARENT_START, -1);
                buttonParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                buttonRaz.setLayoutParams(buttonParams);
            } else {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) pieFrameLayout.getLayoutParams();
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
                pieFrameLayout.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams buttonParams = (RelativeLayout.LayoutParams) buttonRaz.getLayoutParams();
                buttonParams.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
                buttonParams.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                buttonRaz.setLayoutParams(buttonParams);
            }

            multiSlider = (MultiSlider) itemView.findViewById(NPFog.d(2132694878));
            // setThumbs uses multiSlider, so it can only work once this lookup has run.
            setThumbs();
        }

        // Set on every bind and reads activate at click time: when active it sends onClick(-1) to
        // the listener, otherwise it falls back to the base class clickListener.
        buttonRaz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (activate) {
                    if (getPieSweepButtonListener(PieSweepPreference.this) != null)
                        getPieSweepButtonListener(PieSweepPreference.this).onClick(-1);
                } else if (clickListener != null) {
                    clickListener.onClick(v);
                }
            }
        });
        if (!activate) {
            multiSlider.setEnabled(false);
            // Alpha 45 out of 255 greys the button out.
            buttonRaz.getBackground().setAlpha(45);
        }
    }

    public void updateSummary() {
        // Reads the slider's current thumbs each time.
        setSummaryFromThumbs(genThumbs());
    }

    public void disable() {
        activate = false;
        notifyChanged();
    }

    public void hide(PreferenceScreen preferenceScreen) {
        // Removal needs the direct parent group, so the whole screen is searched first; if none is
        // found, a runtime message is raised.
        PreferenceGroup parent = getParent(preferenceScreen);
        if (parent != null) {
            parent.removePreference(this);
        } else {
            RootServiceHelper.throwRuntimeMessage("Couldn't find preference");
        }
    }

    private void setSummaryFromThumbs(List<ThumbValue> thumbs) {
        // With one thumb or none, a fixed string resource replaces the list.
        if (thumbs.size() <= 1) {
            setSummary(2131951720);

            return;
        }
        StringBuilder summary = new StringBuilder();
        int oldPosition = 0;
        for (ThumbValue thumb : thumbs) {
            // Each entry shows id + 1 and the gap from the previous thumb, the first measured from
            // 0: (0, 90) and (2, 200) give "[#1:90°] [#3:110°] ", trailing space included.
            summary.append("[#").append(thumb.getId() + 1).append(":").append(Math.abs(thumb.getValue() - oldPosition)).append("°] ");
            oldPosition = thumb.getValue();
        }
        setSummary(summary);
    }

    /**
     * Draws from the outer preference's currentItems, originPoint and gravity, so what it shows
     * follows the last populateMenu.
     */
    public class PieView extends View {
        private final Paint mPaint;
        private final int sizeInPixels;

        public PieView(Context context, Paint mPaint) {
            super(context);
            this.mPaint = mPaint;
            // Label text size: 18dp converted to pixels.
            sizeInPixels = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                    18, this.getResources().getDisplayMetrics());
        }

        @Override
        public void onDraw(Canvas canvas) {
            this.setBackgroundColor(getContext().getColor(android.R.color.transparent));
            // Nothing is drawn before the first populateMenu, which is also what fills
            // currentItems.
            if (!PieSweepPreference.this.init)
                return;

            int rotation = canvas.save();
            int gravity = PieSweepPreference.getGravity(PieSweepPreference.this);
            switch (gravity) {
                case Gravity.TOP:
                    canvas.scale(1f, -1f);
                    break;
                case Gravity.BOTTOM:
                    canvas.translate(0, AppUtil.dpToPixels(200));
                    break;
                case Gravity.LEFT:
                    canvas.scale(-1f, 1f);
                    break;
                case Gravity.RIGHT:
                    canvas.translate(AppUtil.dpToPixels(200), 0);
                    break;
            }
            canvas.restoreToCount(rotation);

            ArrayList<MenuItem2> currentItems = PieSweepPreference.getCurrentItems(PieSweepPreference.this);
            for (MenuItem2 menuItem : currentItems) {
                // Each slice gets its item id as label position and the same colour resource.
                PieSweepPreference.drawSliceFor(canvas, getContext(), menuItem, PieSweepPreference.getOriginPoint(PieSweepPreference.this), mPaint, PieSweepPreference.getGravity(PieSweepPreference.this), menuItem.itemId, getContext().getColor(NPFog.d(2131907941)), sizeInPixels);
            }
        }
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    ////// Listener section
    //////////////////////////////////////////////////////////////////////////////////////////////////

    public static List getThumbs(PieSweepPreference self) {
        // These static accessors let PieView and the slider listeners reach private state through
        // the instance passed in; getThumbs reads the slider afresh on each call.
        return self.genThumbs();
    }

    public static ArrayList getCurrentItems(PieSweepPreference self) {
        return self.currentItems;
    }

    public static void applySummary(PieSweepPreference self, List thumbs) {
        self.setSummaryFromThumbs(thumbs);
    }

    public static Point getOriginPoint(PieSweepPreference self) {
        return self.originPoint;
    }

    public static int getGravity(PieSweepPreference self) {
        return self.gravity;
    }

    public static PieSweepButtonListener getPieSweepButtonListener(PieSweepPreference self) {
        return self.pieSweepButtonListener;
    }

    /////////////////////////////////////////////////////
    ///////// Constructors and initialization //////////
    //////////////////////////////////////////////////

    public PieSweepPreference(Context context) {
        super(context);
        init(context, null, 0, 0);
    }

    public PieSweepPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0, 0);
    }

    public PieSweepPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle, 0);
    }

    public PieSweepPreference(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The layout must contain the frame, button and MultiSlider that onBindViewHolder looks
        // up.
        this.setLayoutResource(2131558606);

        // One Paint serves every slice and label; drawSlice sets its colour, size and typeface
        // before each use.
        Paint mPaint = new Paint();
        mPaint.setColor(Color.BLACK);
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        pieView = new PieView(getContext(), mPaint);
    }

    public void setMenuPref(MenuPref menuPref) {
        this.menuPref = menuPref;
    }

    public void setPieSweepButtonListener(PieSweepButtonListener pieSweepButtonListener) {
        this.pieSweepButtonListener = pieSweepButtonListener;
    }

    @Override
    public void notifyChanged() {
        // Overriding as public lets code outside the package and hierarchy force a rebind.
        super.notifyChanged();
    }

    public void refresh(int itemId, int newAngle) {
        // reset forces populateMenu to rebuild from the current menuPref angles, and
        // postInvalidate queues a PieView redraw, even from off the UI thread; the slider is left
        // as it is.
        populateMenu(getContext(), true);
        pieView.postInvalidate();
    }

    //////////////////////////////////////////////////////////////////////////////////////////////////
    ////// Listener section
    //////////////////////////////////////////////////////////////////////////////////////////////////
    private MultiSlider.OnTrackingChangeListener onTrackingChangeListener = new MultiSlider.OnTrackingChangeListener() {
        @Override
        public void onStartTrackingTouch(MultiSlider multiSlider, MultiSlider.Thumb thumb, int value) {
        }

        @Override
        public void onStopTrackingTouch(MultiSlider multiSlider, MultiSlider.Thumb thumb, int value) {
            // On release the thumbs are read again, the summary is updated, and the final list
            // goes to onStopTrackingTouch.
            List<ThumbValue> thumbs = getThumbs(PieSweepPreference.this);
            applySummary(PieSweepPreference.this, thumbs);
            if (PieSweepPreference.getPieSweepButtonListener(PieSweepPreference.this) != null) {
                PieSweepPreference.getPieSweepButtonListener(PieSweepPreference.this).onStopTrackingTouch(thumbs);
            }
        }
    };
    private MultiSliderListener onThumbValueChangeListener = new MultiSliderListener() {
        @Override
        public void onValueChanged(MultiSlider multiSlider, MultiSlider.Thumb thumb, int thumbItemIndex, int thumbItemValue) {
            // Fires on each value change while dragging and sends the same list to onSeek.
            List<ThumbValue> thumbs = getThumbs(PieSweepPreference.this);
            applySummary(PieSweepPreference.this, thumbs);

            if (PieSweepPreference.getPieSweepButtonListener(PieSweepPreference.this) != null) {
                PieSweepPreference.getPieSweepButtonListener(PieSweepPreference.this).onSeek(thumbs);
            }
        }
    };

    public void setThumbs() {
        // Without a menuPref the slider is left untouched; otherwise multiSlider must already have
        // been found by a bind.
        if (menuPref == null)
            return;
        // Listeners come off first so clearing and adding thumbs fires no callbacks or summary
        // updates; they go back on at the end.
        multiSlider.setOnThumbValueChangeListener(null);
        multiSlider.setOnTrackingChangeListener(null);
        multiSlider.thumbs.clear();
        multiSlider.exactTouched.clear();

        multiSlider.invalidate();

        int thumbPos = 0;

        // A locked thumb at 0 anchors the start, and the rest sit at the running total of angles:
        // angles 90, 60 and 30 give thumbs at 0, 90, 150 and 180.
        multiSlider.addThumbOnPos(thumbPos, 0).lock();
        int position = 0;
        for (MenuAction menuAction : menuPref.getActions()) {
            if (menuAction.hasAction()) {
                int itemId = menuAction.index;
                position += menuPref.getAngle(itemId);
                thumbPos++;
                // The item id is stored as the thumb tag, which genThumbs parses back.
                multiSlider.addThumbOnPos(thumbPos, position).tag = MiscUtils.concatIntPrefix(itemId, "");
            }
        }
        // Locking the last thumb keeps the total fixed; with no actions this locks the zero thumb
        // again.
        multiSlider.thumbs.get(thumbPos).lock();

        multiSlider.setOnThumbValueChangeListener(onThumbValueChangeListener);
        multiSlider.setOnTrackingChangeListener(onTrackingChangeListener);
    }
}
