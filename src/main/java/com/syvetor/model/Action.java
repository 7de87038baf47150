/*
 * Models one user gesture on an app screen (click, long click or swipe), located either by a touch
 * rectangle plus a point path or by the target view's package, screen title, resource name, class
 * and text. Instances come from several constructors, are adjusted through setters, and can hold
 * nested child actions. isInScreen matches an action against a live AppScreen, while isBezier and
 * isOnSameLine classify a swipe path. Custom writeObject/readObject let the class serialize even
 * though its Rect field is not Serializable.
 */
package com.syvetor.model;

import android.graphics.Rect;
import android.text.TextUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.regex.Pattern;

import np.NPFog;

import unnamed.Logger3;

public class Action implements Comparable<Action>, Serializable {
    /**
     * The type codes are produced by calls to NPFog.d at class load, so they are not compile-time
     * constant expressions and cannot serve as switch case labels.
     */
    public static final int CLICK = NPFog.d(1332717);
    public static final int LONG_CLICK = NPFog.d(1332716);
    public static final int SWIPE_TOP = NPFog.d(1332719);
    public static final int SWIPE_BOTTOM = NPFog.d(1332713);
    public static final int SWIPE_LEFT = NPFog.d(1332712);
    public static final int SWIPE_RIGHT = NPFog.d(1332718);
    public static final int SWIPE_CUSTOM = NPFog.d(1332715);
    public static final long DEFAULT_DURATION_LONG = 800L;
    /**
     * DEFAULT_DURATION is also what getDuration reports in place of a stored zero.
     */
    public static final long DEFAULT_DURATION = 50L;
    public static final long MAX_DURATION_LONG = 800L;
    public static final long DEFAULT_WAITING_TIME = 0;
    public static final long MAX_WAITING_TIME = 5000L;
    private int numAction;
    private String appName;
    private String packageName;
    private String screenTitle;
    private String idResourceName;
    private String className;
    private String text;
    /**
     * Initialised at the declaration, so every constructor, the copy constructor included, starts
     * with a fresh empty list.
     */
    private ArrayList<Action> children = new ArrayList<>();
    private String description;
    private String feedback;
    private Rect rect;
    private long duration;
    private long waitingTime;
    private int type;
    /**
     * Stays null except in the rect/points constructor; isOnSameLine treats null as a straight
     * line.
     */
    private ArrayList<PointPath> points;
    private String id;
    /**
     * A Boolean object rather than a primitive, so it can be null; isCursorFeedback reads null as
     * true.
     */
    private Boolean cursorFeedback;

    /**
     * idResourceName is left null here, unlike the text fields, which get empty strings; rect is
     * null, so isTouchOnlyAction returns false.
     */
    public Action(int _numAction, String _appName, String _packageName) {
        this.numAction = _numAction;
        this.appName = _appName;
        this.packageName = _packageName;
        this.screenTitle = "";
        this.className = "";
        this.text = "";
        this.type = 0;
        this.rect = null;
        this.points = null;
        this.description = "";
        this.feedback = "";
        this.duration = DEFAULT_DURATION;
        this.waitingTime = 0;
        this.cursorFeedback = true;
    }

    /**
     * Builds a touch action; the Rect and point list are stored as the caller's own references, so
     * later changes the caller makes to them show through.
     */
    public Action(int _numAction, String _packageName, String _screen, String _idResourceName, Rect _rect, ArrayList<PointPath> _points, long _duration, int _type, long _waitingTime) {
        this.numAction = _numAction;
        this.appName = "";
        this.packageName = _packageName;
        this.screenTitle = _screen;
        this.idResourceName = _idResourceName;
        this.className = "";
        this.text = "";
        this.rect = _rect;
        this.points = _points;
        this.description = "";
        this.feedback = "";
        this.duration = _duration;
        this.waitingTime = _waitingTime;
        this.type = _type;
        this.cursorFeedback = true;
    }

    /**
     * description starts as a copy of text.
     */
    public Action(int _numAction, String _packageName, String _screen, String _idResourceName, String _className, String _text) {
        this.numAction = _numAction;
        this.appName = "";
        this.packageName = _packageName;
        this.screenTitle = _screen;
        this.idResourceName = _idResourceName;
        this.className = _className;
        this.text = _text;
        this.type = 0;
        this.rect = null;
        this.points = null;
        this.description = _text;
        this.feedback = "";
        this.duration = DEFAULT_DURATION;
        this.waitingTime = 0;
        this.cursorFeedback = true;
    }

    /**
     * Null class name or text become empty strings, and description again mirrors text.
     */
    public Action(int _numAction, AppScreen _appScreen, CharSequence _className, CharSequence _text) {
        this.numAction = _numAction;
        this.appName = "";
        this.packageName = _appScreen.getPackageName();
        this.screenTitle = _appScreen.getScreenTitle();
        this.idResourceName = _appScreen.getResourceName();
        if (_className != null) {
            this.className = _className.toString();
        } else {
            this.className = "";
        }
        if (_text != null) {
            this.text = _text.toString();
        } else {
            this.text = "";
        }
        this.type = 0;
        this.rect = null;
        this.points = null;
        if (_text != null) {
            this.description = _text.toString();
        } else {
            this.description = "";
        }
        this.feedback = "";
        this.duration = DEFAULT_DURATION;
        this.waitingTime = 0;
        this.cursorFeedback = true;
    }

    /**
     * Shares the rect and points references with the source, sets appName to "" instead of copying
     * it, and leaves children empty and id null.
     */
    public Action(Action _action) {
        this.numAction = _action.numAction;
        this.appName = "";
        this.packageName = _action.packageName;
        this.screenTitle = _action.screenTitle;
        this.idResourceName = _action.idResourceName;
        this.className = _action.className;
        this.text = _action.text;
        this.type = _action.type;
        this.rect = _action.rect;
        this.points = _action.points;
        this.description = _action.description;
        this.feedback = _action.feedback;
        this.duration = _action.duration;
        this.waitingTime = _action.waitingTime;
        this.cursorFeedback = _action.cursorFeedback;
    }

    /**
     * Euclidean distance; for example, (0,0) and (3,4) give 5.
     */
    public static float distance(PointPath p1, PointPath p2) {
        float vx = p1.x - p2.x;
        float vy = p1.y - p2.y;
        return (float) Math.sqrt(vx * vx + vy * vy);
    }

    /**
     * For each interior point, measures how much longer the detour first→point→last is than the
     * direct first→last segment; null or fewer than three points count as a line. Example: first
     * (0,0), last (100,0), point (50,10) gives 50.99+50.99−100≈1.98, which is a line, while
     * (50,40) gives 64.03+64.03−100≈28.06, which exceeds 20 and returns false.
     */
    public static boolean isOnSameLine(List<PointPath> pointPaths) {
        if (pointPaths == null)
            return true;
        if (pointPaths.size() < 3)
            return true;
        PointPath firstPoint = pointPaths.get(0);
        PointPath lastPoint = pointPaths.get(pointPaths.size() - 1);
        for (int i = 1; i < pointPaths.size() - 1; ++i) {
            PointPath cursor = pointPaths.get(i);
            float d1 = distance(firstPoint, cursor);
            float d2 = distance(cursor, lastPoint);
            float d3 = distance(firstPoint, lastPoint);
            float diff = Math.abs(d1 + d2 - d3);
            final float diffTolerance = 20;
            if (diff > diffTolerance)
                return false;
        }
        return true;
    }

    public void addChild(Action action) {
        this.children.add(action);
    }

    /**
     * Orders by appName alone, using String's lexicographic comparison.
     */
    @Override
    public int compareTo(Action _action) {
        return this.appName.compareTo(_action.appName);
    }

    /**
     * Compares every field except id; children are compared recursively, and points by list
     * equality. PointPath does not override equals, so two paths match only when they hold the
     * same PointPath objects.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Action action = (Action) o;
        return numAction == action.numAction &&
            type == action.type &&
            duration == action.duration &&
            waitingTime == action.waitingTime &&
            Objects.equals(cursorFeedback, action.cursorFeedback) &&
            Objects.equals(appName, action.appName) &&
            Objects.equals(packageName, action.packageName) &&
            Objects.equals(screenTitle, action.screenTitle) &&
            Objects.equals(idResourceName, action.idResourceName) &&
            Objects.equals(className, action.className) &&
            Objects.equals(text, action.text) &&
            Objects.equals(children, action.children) &&
            Objects.equals(description, action.description) &&
            Objects.equals(feedback, action.feedback) &&
            Objects.equals(rect, action.rect) &&
            Objects.equals(points, action.points);
    }

    public String getAppName() {
        return this.appName;
    }

    public ArrayList<Action> getChildren() {
        return this.children;
    }

    public String getClassName() {
        return this.className;
    }

    public String getDescription() {
        return this.description;
    }

    /**
     * A stored 0 reads as DEFAULT_DURATION, so after setDuration(0) this returns 50.
     */
    public long getDuration() {
        return (this.duration == 0) ? DEFAULT_DURATION : this.duration;
    }

    public String getFeedback() {
        return this.feedback;
    }

    public String getId() {
        return this.id;
    }

    public String getIdResourceName() {
        return this.idResourceName;
    }

    public int getNumAction() {
        return this.numAction;
    }

    public String getPackageName() {
        return this.packageName;
    }

    public ArrayList<PointPath> getPoints() {
        return this.points;
    }

    public Rect getRect() {
        return this.rect;
    }

    /**
     * A stored -1 is reported as 0; other values are returned unchanged.
     */
    public int getType() {
        return (this.type == -1) ? 0 : this.type;
    }

    public String getScreenTitle() {
        return this.screenTitle;
    }

    public String getText() {
        return this.text;
    }

    public long getWaitingTime() {
        return this.waitingTime;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, leaving out id, so equal actions hash alike.
        return Objects.hash(numAction, appName, packageName, screenTitle, idResourceName, className, text, children, description, feedback, type, rect, duration, waitingTime, points, cursorFeedback);
    }

    /**
     * True only for type 6 with a path that bends past isOnSameLine's tolerance; null or fewer
     * than three points give false.
     */
    public boolean isBezier() {
        if (getType() != 6) {
            return false;
        }
        return !isOnSameLine(getPoints());
    }

    /**
     * Counts points only: any path with more than two points returns true, straight or not, and
     * the size is logged whenever a list is present.
     */
    public boolean isBezier_() {
        if (getPoints() != null) {
            final String message = "size %s";
            Logger3.debug(message, getPoints().size());
        }
        return (getPoints() != null) && (getPoints().size() > 2);
    }

    public boolean isCursorFeedback() {
        if (cursorFeedback == null) {
            return true;
        }
        return (boolean) cursorFeedback;
    }

    /**
     * If the live screen has a title, the stored screenTitle is tested against it; otherwise the
     * stored idResourceName is tested against the screen's resource name. The stored value is a
     * regex that must match the whole string, and a null or empty value becomes ".*". Example:
     * stored "Sett.*" matches live title "Settings".
     */
    public boolean isInScreen(AppScreen screenData) {
        String expectedScreenTitle = !(TextUtils.isEmpty(screenData.getScreenTitle())) ? screenTitle : idResourceName;
        String receivedScreenTitle = !(TextUtils.isEmpty(screenData.getScreenTitle())) ? screenData.getScreenTitle() : screenData.getResourceName();
        expectedScreenTitle = TextUtils.isEmpty(expectedScreenTitle) ? ".*" : expectedScreenTitle;
        return Pattern.matches(expectedScreenTitle, receivedScreenTitle);
    }

    /**
     * True whenever a rect is set; the view-identity constructors leave it null.
     */
    public boolean isTouchOnlyAction() {
        return rect != null;
    }

    public void removeChild(Action action) {
        // Removes the first child that is equal to the argument under equals.
        this.children.remove(action);
    }

    public void setCursorFeedback(boolean cursorFeedback) {
        this.cursorFeedback = cursorFeedback;
    }

    public void setDescription(String _description) {
        this.description = _description;
    }

    public void setDuration(long _duration) {
        this.duration = _duration;
    }

    public void setFeedback(String _feedback) {
        this.feedback = _feedback;
    }

    public void setId(String _id) {
        this.id = _id;
    }

    public void setRect(Rect _rect) {
        this.rect = _rect;
    }

    /**
     * Rect is not Serializable, so the rect is left out of the default fields and written after
     * them as its four sides, or null.
     */
    private void writeObject(ObjectOutputStream out) throws IOException {
        // The rect is detached before defaultWriteObject and restored in finally, so the live
        // object keeps it even if writing throws.
        Rect r = this.rect;
        this.rect = null;
        try {
            out.defaultWriteObject();
        } finally {
            this.rect = r;
        }
        // Written after the default fields as left, top, right, bottom; readObject must read it
        // back in this same position.
        out.writeObject(r == null ? null : new int[] {r.left, r.top, r.right, r.bottom});
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        int[] r = (int[]) in.readObject();
        // A null array restores a null rect; otherwise the four sides are taken in the order they
        // were written.
        this.rect = r == null ? null : new Rect(r[0], r[1], r[2], r[3]);
    }

    public void setScreenTitle(String _screenTitle) {
        this.screenTitle = _screenTitle;
    }

    public void setText(String _text) {
        this.text = _text;
    }

    public void setType(int _type) {
        this.type = _type;
    }

    public void setWaitingTime(long _waitingTime) {
        this.waitingTime = _waitingTime;
    }

    @Override
    public String toString() {
        return "Action{" +
            "numAction=" + numAction +
            ", appName='" + appName + '\'' +
            ", packageName='" + packageName + '\'' +
            ", screenTitle='" + screenTitle + '\'' +
            ", idResourceName='" + idResourceName + '\'' +
            ", className='" + className + '\'' +
            ", text='" + text + '\'' +
            ", description='" + description + '\'' +
            ", id='" + id + '\'' +
            ", children=" + children +
            '}';
    }
}
