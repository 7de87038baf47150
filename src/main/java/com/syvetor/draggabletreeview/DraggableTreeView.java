/*
 * A FrameLayout that shows a tree of nodes as indented rows inside a ScrollView it creates itself,
 * and lets the user move a node by dragging it. setAdapter builds the adapter's items and calls
 * rebuildTree, which empties the view hierarchy and walks the tree through addNodeView; that
 * method wraps each row, wires its listeners, draws its connector images and records it in
 * flatNodes. Touch events go through onInterceptTouchEvent and onTouchEvent into handleDragTouch.
 * While the dragging flag is true, handleDragTouch moves a drawable painted in dispatchDraw,
 * scrolls near the edges and moves the adapter's placeholder. On release it hands the move to
 * TreeNode.buildChildren and rebuilds the rows. All drag state lives in public fields, and every
 * up or cancel resets it.
 */
package com.syvetor.draggabletreeview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.appcompat.view.menu.MenuPopupHelper;
import androidx.appcompat.widget.PopupMenu;
import androidx.appcompat.widget.SwitchCompat;

import com.syvetor.model.Action;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.button.MaterialButton;
import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

import eu.galsano.ubktouch.ui.settings.custom_actions.ActivitySettingsManageCustomActions;

import it.sephiroth.android.library.numberpicker.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;

import unnamed.ActionCallback;
import unnamed.ActionSaveClickListener;
import unnamed.ChooseActionLongClickListener;
import unnamed.ColorResources;
import unnamed.CoordClickListener;
import unnamed.CustomActionSaveListener;
import unnamed.DragTouchListener;
import unnamed.DrawableResources;
import unnamed.ItemClickable;
import unnamed.LayoutResources;
import unnamed.MenuActionClickListener;
import unnamed.MultiTypeHolder;
import unnamed.NumberPickerBase;
import unnamed.SpinnerItemListener;
import unnamed.StringIds;
import unnamed.StyleIds;
import unnamed.TreeMenuIds;
import unnamed.TreeNode;
import unnamed.TreeViewBuilder;
import unnamed.ViewIds4;

public class DraggableTreeView extends FrameLayout {
    public static final int STATE_IDLE = 0;
    /**
     * Rectangle in this view's coordinates that handleDragTouch moves with offsetTo, so its size
     * stays fixed; its width and height decide the bounds of dragDrawable.
     */
    public Rect dragBounds;
    /**
     * The node that is moved when the finger lifts; handleDragTouch only applies a drop when this
     * is non-null, and clears it on every up or cancel.
     */
    public TreeNode dropTarget;
    public LinearLayout contentLayout;
    /**
     * Row under the finger, taken from flatNodes using the same index as the row's wrapper inside
     * the root view.
     */
    public TreeNode hoverNode;
    public TreeViewBuilder adapter;
    /** 1 = avant, 2 = après, 3 = comme enfant, 4 = appui court */
    public int dropMode;
    /**
     * Original row view; it is hidden on each move so only the dragged image shows, and made
     * visible again on drop.
     */
    public LinearLayout dragView;
    /**
     * Image painted above all children by dispatchDraw while non-null; set to null on drop to
     * remove the overlay.
     */
    public BitmapDrawable dragDrawable;
    public ActionCallback dragItemListener;
    public ItemClickable coordActionListener;
    /**
     * Time of the last ACTION_DOWN seen by onInterceptTouchEvent, used to tell a short tap from a
     * drag.
     */
    public long lastTapTime;
    public ScrollView scrollView;
    /**
     * Throttle stamp: the placeholder moves at most once per 200 ms, so it does not flicker
     * between neighbouring rows.
     */
    public long lastMoveTime = System.currentTimeMillis();
    /**
     * Start and current touch values use -1 to mean unset; handleDragTouch fills the start values
     * on the first move and resets them on release.
     */
    public int startY = -1;
    public int startX = -1;
    public int startScrollY = -1;
    public int currentX = -1;
    public int currentY = -1;
    /**
     * Nodes in the order addNodeView wraps them. Each non-inflated node with a view is added here
     * in the same step its wrapper joins the root view, so child index i of the root view matches
     * flatNodes.get(i).
     */
    public ArrayList<TreeNode> flatNodes = new ArrayList<>();
    public boolean dragging = false;
    public final Context context;

    /**
     * Only stores the context; the scroll container is built in onFinishInflate, so this view has
     * to be inflated from XML before setAdapter is called.
     */
    public DraggableTreeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /** Met à jour la visibilité et le sélecteur de durée selon le type d'action */
    public static void updateDurationVisibility(int type, long duration, boolean isBezierAction, LinearLayout layout, NumberPicker durationPickerGroup) {
        // For type 1 the container is shown, and the picker takes the stored duration unless it is
        // -1; a duration of 50 or 0 becomes 800. For example, 50 gives 800, 1200 stays 1200, and
        // -1 leaves the picker unchanged. For type 6 the container is hidden for Bezier actions
        // and otherwise shows the raw duration. Every other type hides it.
        switch (type){
            case 1:
                if (duration != -1){
                    if (duration == 50 || duration == 0){
                        durationPickerGroup.setProgress(800);
                    } else durationPickerGroup.setProgress((int) duration);
                }
                layout.setVisibility(VISIBLE);
                break;
            case 6:
                if (isBezierAction){
                    layout.setVisibility(GONE);
                }else{
                    layout.setVisibility(VISIBLE);
                    durationPickerGroup.setProgress((int) duration);
                }
                break;
            default:
                layout.setVisibility(GONE);
        }
    }

    /**
     * Recursive and depth-first; the root's own expanded flag is left as it is, and only its
     * descendants are collapsed.
     */
    public static void collapseAll(TreeNode root){
        for (TreeNode child : root.children) {
            child.expanded = false;
            if (child.children.size() > 0)collapseAll(child);
        }
    }

    /**
     * Uses the system display density and truncates; for example, 25 dp at density 2.75 gives 68
     * px, and 24 dp at density 1.33 gives 31.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Makes a transparent bitmap big enough to hold the layout's bounding box after the small
     * rotation; scale only changes how the layout is drawn, not the bitmap size. The layout must
     * already be measured, since a zero width or height makes Bitmap.createBitmap throw.
     */
    public static Bitmap createLayoutBitmap(LinearLayout layout, float scale) {
        // Rotation d'environ 3° en radians
        double rad = 0.05235990136861801;

        // Calcul de la nouvelle taille du bitmap après rotation
        double cos = Math.abs(Math.cos(rad));
        double sin = Math.abs(Math.sin(rad));

        // Worked example for a 300 x 100 layout, with cos about 0.99863 and sin about 0.05234:
        // width is 5.23 + 299.59, truncated to 304; height is 15.70 + 99.86, truncated to 115.
        int width = (int) ((layout.getHeight() * sin) + (layout.getWidth() * cos));
        int height = (int) ((layout.getWidth() * sin) + (layout.getHeight() * cos));

        // Création d'un bitmap transparent
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);

        // Canvas pour dessiner sur le bitmap
        Canvas canvas = new Canvas(bitmap);

        // Applique l'échelle au rendu
        canvas.scale(scale, scale);

        layout.draw(canvas);
        return bitmap;
    }

    /**
     * Moves the wrapper of every descendant, which is the parent of its view, into the given
     * layout in depth-first order. Every descendant's view must already sit inside a wrapper that
     * has its own parent, or the casts fail.
     */
    public static void attachChildViews(LinearLayout layout, TreeNode node) {
        for (int i = 0; i < node.children.size(); i++) {
            View child = node.children.get(i).view;
            // A view can have only one parent, so the wrapper is detached first; addView would
            // otherwise throw IllegalStateException.
            if (((ViewGroup)((ViewGroup)child.getParent()).getParent()) != null) ((ViewGroup)((ViewGroup)child.getParent()).getParent()).removeView((View) child.getParent());
            layout.addView((View) child.getParent());
            attachChildViews(layout, node.children.get(i));
        }
    }

    /** Place l'emplacement de dépôt avant (offset 0) ou après (offset 1) le nœud survolé */
    public final void updateHoverPosition(int index, int mode, int offset) {
        // Changes nothing, not even dropMode, if the last placeholder move was under 200 ms ago.
        if (lastMoveTime + 200 < System.currentTimeMillis()) {
            dropMode = mode;
            hoverNode = flatNodes.get(index);
            // Both placeholders are detached before the new one is placed, so at most one shows at
            // a time.
            if (adapter.placeholder.getParent() != null) ((ViewGroup) adapter.placeholder.getParent()).removeView(adapter.placeholder);
            if (adapter.badPlaceholder.getParent() != null) ((ViewGroup) adapter.badPlaceholder.getParent()).removeView(adapter.badPlaceholder);
            LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The placeholder is indented like the hovered row; for example, depth 2 gives a 48 dp
            // left margin.
            lp2.setMargins(dpToPx(hoverNode.depth() * 24), 0, 0, 0);
            adapter.placeholder.setLayoutParams(lp2);
            adapter.badPlaceholder.setLayoutParams(lp2);
            // The parent is the vertical wrapper that addNodeView made; offset 0 puts the
            // placeholder above the row's view and offset 1 puts it below.
            ViewGroup parent = (ViewGroup) hoverNode.view.getParent();
            int pos = parent.indexOfChild(hoverNode.view);
            // Hovering over the dragged node itself still updates dropMode, hoverNode and the
            // throttle stamp, but shows no placeholder, so the drop leaves the tree as it was.
            if (hoverNode != dropTarget) {
                ((ViewGroup) hoverNode.view.getParent()).addView(adapter.placeholder, pos + offset);
            }

            lastMoveTime = System.currentTimeMillis();
        }
    }

    public final boolean handleDragTouch(MotionEvent event) {
        // Masking removes the pointer-index bits, so the switch sees the plain action.
        int action = event.getAction() & MotionEvent.ACTION_MASK;

        switch (action) {
            case MotionEvent.ACTION_DOWN:
                startX = (int) event.getRawX();
                startY = (int) event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE: {
                // The original row is hidden on each move; it keeps its layout position, which the
                // getLocationOnScreen call below still reads.
                if (dragView != null) dragView.setVisibility(INVISIBLE);
                // If no DOWN has been recorded since the last reset, the first move becomes the
                // start point.
                if (startY == -1) startY = (int) event.getRawY();
                if (startX == -1) startX = (int) event.getRawX();
                if (startScrollY == -1) startScrollY = scrollView.getScrollY();
                currentX = (int) event.getRawX();
                currentY = (int) event.getRawY();
                int deltaX = currentX - startX;
                int deltaY = currentY - startY;
                // Only an active drag consumes the move; otherwise the move falls through to
                // return false and children handle it.
                if (dragging) {
                    int[] location = new int[2];
                    dragView.getLocationOnScreen(location);
                    int[] scrollViewLocation = new int[2];
                    scrollView.getLocationOnScreen(scrollViewLocation);
                    // Converts the finger's travel into this view's content coordinates and adds
                    // the scroll done since the drag began. Example: row at screen y 500, finger
                    // 40 px lower, ScrollView top at 100, 30 px scrolled since start gives y = 500
                    // + 40 - 100 + 30 = 470.
                    int x = deltaX - scrollViewLocation[0];
                    int y = (location[1] + deltaY) - scrollViewLocation[1] + (scrollView.getScrollY() - (startScrollY));
                    dragBounds.offsetTo(x, y);

                    BitmapDrawable drawable = dragDrawable;
                    Rect bounds = dragBounds;
                    double rad = 0.05235990136861801;

                    // Calcul de la nouvelle taille du bitmap après rotation
                    double cos = Math.abs(Math.cos(rad));
                    double sin = Math.abs(Math.sin(rad));

                    // Same rotated bounding-box sizing as createLayoutBitmap, so the drawable
                    // keeps the bitmap's shape while its top-left corner follows dragBounds.
                    int width = (int) ((bounds.height() * sin) + (bounds.width() * cos));
                    int height = (int) ((bounds.width() * sin) + (bounds.height() * cos));
                    drawable.setBounds(new Rect(bounds.left, bounds.top, bounds.left + width, bounds.top + height));

                    // Asks for a redraw so dispatchDraw paints the drawable at its new bounds.
                    invalidate();

                    // Each child of the root view is one node's wrapper, in flatNodes order.
                    LinearLayout root = (LinearLayout) adapter.root.view;
                    for (int i = 0; i < root.getChildCount(); i++) {
                        View view = root.getChildAt(i);
                        boolean inRange = false;
                        int[] location1 = new int[2];
                        view.getLocationInWindow(location1);
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
                        // r is the row's own rectangle in window coordinates; rr spans the full
                        // screen width and adds the vertical margins, so the hit test depends only
                        // on the finger's height.
                        Rect r = new Rect(location1[0], location1[1], location1[0] + view.getWidth(), location1[1] + view.getHeight());
                        Rect rr = new Rect(0, location1[1] - lp.topMargin, Resources.getSystem().getDisplayMetrics().widthPixels, location1[1] + view.getHeight() + lp.bottomMargin);
                        if (rr.contains(currentX, currentY)) inRange = true;
                        if (inRange) {
                            int[] scrollLocation = new int[2];
                            scrollView.getLocationOnScreen(scrollLocation);
                            int s = 10;
                            // Scrolls up 10 px while the finger is within 25 dp of the
                            // ScrollView's top edge, and the next check scrolls down near the
                            // bottom edge; this only runs while the finger is over a row.
                            if (scrollLocation[1] > (currentY - dpToPx(25))) {
                                scrollView.smoothScrollBy(0, -s);
                            }
                            int span = scrollLocation[1] + scrollView.getHeight();
                            if (span < currentY + dpToPx(25)) {
                                scrollView.smoothScrollBy(0, s);
                            }
                            // Upper half of the row, with the finger not pushed more than 40 dp
                            // right of where it started, means drop before (mode 1). Example: row
                            // top 400, height 120, midline 460; a finger at y 430 inserts above.
                            if (currentY < r.top + view.getHeight() / 2 && currentX <= startX + dpToPx(40)) {
                                updateHoverPosition(i, 1, 0);
                            } else if (currentX > startX + dpToPx(40)) {
                                if (lastMoveTime + 200 < System.currentTimeMillis()) {
                                    dropMode = 3;
                                    hoverNode = flatNodes.get(i);
                                    if (adapter.placeholder.getParent() != null) ((ViewGroup) adapter.placeholder.getParent()).removeView(adapter.placeholder);
                                    if (adapter.badPlaceholder.getParent() != null) ((ViewGroup) adapter.badPlaceholder.getParent()).removeView(adapter.badPlaceholder);
                                    LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                    lp2.setMargins(dpToPx((hoverNode.depth() + 1) * 24), 0, 0, 0);
                                    adapter.placeholder.setLayoutParams(lp2);
                                    adapter.badPlaceholder.setLayoutParams(lp2);
                                    ((ViewGroup) hoverNode.view).addView(adapter.placeholder);

                                    lastMoveTime = System.currentTimeMillis();
                                }
                            } else if (currentY > r.bottom) {
                                updateHoverPosition(i, 2, 1);
                            } else {
                                updateHoverPosition(i, 2, 1);
                            }
                        }
                    }
                    // Consuming the move keeps later events of this gesture coming to this view
                    // while the drag lasts.
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // A drop is applied only when a drag was active and a node was being moved.
                if (dragging && dropTarget != null) {
                    dragView.setVisibility(VISIBLE);
                    dragDrawable = null;
                    if (adapter != null) {
                        if (adapter.placeholder.getParent() != null) ((ViewGroup)adapter.placeholder.getParent()).removeView(adapter.placeholder);
                        if (adapter.badPlaceholder.getParent() != null) ((ViewGroup)adapter.badPlaceholder.getParent()).removeView(adapter.badPlaceholder);
                        // Dropping onto the hovered row itself leaves the tree structure alone but
                        // still rebuilds the rows below.
                        if (hoverNode != dropTarget) {
                            if (dropMode == 1) {
                                // The index passed to buildChildren is one lower when both nodes
                                // share a depth. For example, a hovered node at index 3 gives 2 at
                                // the same depth and 3 otherwise. After mode 2 the same rule gives
                                // 3 and 4.
                                if (hoverNode.depth() == dropTarget.depth()) {
                                    dropTarget.buildChildren(hoverNode.parent, hoverNode.indexInParent() - 1);
                                } else dropTarget.buildChildren(hoverNode.parent, hoverNode.indexInParent());
                                // The listener is cast to CustomActionSaveListener, so any other
                                // listener type makes a drop throw ClassCastException.
                                ActivitySettingsManageCustomActions.recordAction(((CustomActionSaveListener) dragItemListener).activity);
                            } else if (dropMode == 2) {
                                if (hoverNode.depth() == dropTarget.depth()) {
                                    dropTarget.buildChildren(hoverNode.parent, hoverNode.indexInParent());
                                } else dropTarget.buildChildren(hoverNode.parent, hoverNode.indexInParent() + 1);
                                ActivitySettingsManageCustomActions.recordAction(((CustomActionSaveListener) dragItemListener).activity);
                            } else if (dropMode == 3) {
                                // Mode 3 puts the moved node at index 0 of the hovered node. Mode
                                // 4, a short tap, and mode 0 match no branch and never change the
                                // tree.
                                dropTarget.buildChildren(hoverNode, 0);
                                ActivitySettingsManageCustomActions.recordAction(((CustomActionSaveListener) dragItemListener).activity);
                            }
                        }

                        // The rows are rebuilt from the changed tree before the fade is attached,
                        // so the moved node's view is already back in place.
                        rebuildTree();

                        Animation a2 = new AlphaAnimation(0.0f, 1.0f);
                        a2.setInterpolator(new AccelerateInterpolator());
                        a2.setDuration(200);

                        if (dropTarget.view != null) dropTarget.view.setAnimation(a2);
                    }
                    invalidate();
                }

                    // This reset runs on every up or cancel, whether or not a drag took place.
                    startX = -1;
                    startY = -1;
                    startScrollY = -1;
                    dragging = false;
                    // When the moved node was expanded, the whole tree is collapsed, the adapter's
                    // items are rebuilt and the rows are built again.
                    if (dropTarget != null && dropTarget.expanded) {
                        collapseAll(adapter.root);
                        adapter.buildItems();
                        rebuildTree();
                    }
                    dropTarget = null;
                break;
            }
            // Other actions, such as a second pointer going down, are not handled.
            default:return false;
        }

        return false;
    }

    public final void addNodeView(TreeNode node) {
        // Nodes marked inflated take the else branch and hold the rows; all others become a row
        // inside that node's view.
        if (!node.inflated) {
            // A node without a view gets no row, but its children are still visited at the end.
            if (node.view != null) {
                flatNodes.add(node);
                Context context = getContext();
                // Each row gets a fresh vertical wrapper, so the placeholder can sit above or
                // below the row's view inside it.
                LinearLayout layout = new LinearLayout(context);
                layout.setOrientation(LinearLayout.VERTICAL);
                // node.view survives from earlier rebuilds and may still sit in an old wrapper, so
                // it is detached first.
                if (node.view.getParent() != null) ((ViewGroup) node.view.getParent()).removeView(node.view);

                // The touch listener gets the wrapper, so the drag code can work on the whole row.
                node.view.findViewById(ViewIds4.cardView).setOnLongClickListener(new ChooseActionLongClickListener(this, 1, node));
                node.view.findViewById(ViewIds4.cardView).setOnTouchListener(new DragTouchListener(this, node, layout));

                View viewHelp = node.view.findViewById(ViewIds4.menuIcon);
                Context menuContext = getContext();
                // The PopupMenu only holds the inflated menu and its item listener; the
                // MenuPopupHelper shows that same menu anchored to the icon, with icons forced on.
                PopupMenu popupMenu = new PopupMenu(menuContext, node.view.findViewById(ViewIds4.menuIcon));
                MenuBuilder ctxMenu = (MenuBuilder) popupMenu.getMenu();
                new SupportMenuInflater(menuContext).inflate(TreeMenuIds.tree_menu_b, ctxMenu);
                MenuPopupHelper menuHelper = new MenuPopupHelper(getContext(), ctxMenu, viewHelp, false, androidx.appcompat.R.attr.popupMenuStyle);
                // Force l'affichage des icônes du menu
                menuHelper.setForceShowIcon(true);
                popupMenu.setOnMenuItemClickListener(new MultiTypeHolder(node, 21, this, false));

                // Tapping the menu icon goes through the helper, and tapping the card goes through
                // the node.
                viewHelp.setOnClickListener(new MenuActionClickListener(3, this, menuHelper, false));
                node.view.findViewById(ViewIds4.cardView).setOnClickListener(new MenuActionClickListener(4, this, node, false));

                View or = node.view.findViewById(ViewIds4.or);
                View orBoth = node.view.findViewById(ViewIds4.orBoth);
                View orEnd = node.view.findViewById(ViewIds4.orEnd);
                View line = node.view.findViewById(ViewIds4.line);
                View orStart = node.view.findViewById(ViewIds4.orStart);
                View and = node.view.findViewById(ViewIds4.and);
                View andPlus = node.view.findViewById(ViewIds4.andPlus);
                LinearLayout container = node.view.findViewById(ViewIds4.imgContainer);
                container.removeAllViews();

                // Every connector is hidden first because the same views are reused across
                // rebuilds; without this, connectors from an earlier layout would stay visible.
                or.setVisibility(GONE);
                orBoth.setVisibility(GONE);
                orEnd.setVisibility(GONE);
                line.setVisibility(GONE);
                orStart.setVisibility(GONE);
                and.setVisibility(GONE);
                andPlus.setVisibility(GONE);

                // At depth 1 the connector depends on position among the root's children; for
                // example, three top-level nodes show orStart, orBoth and orEnd, while a single
                // node shows or.
                if (node.depth() == 1) {
                    if (node.isOnlyChild()) or.setVisibility(View.VISIBLE);
                    else {
                        if (node.indexInParent() == 0) {
                            orStart.setVisibility(View.VISIBLE);
                        } else {
                            if (node.indexInParent() == adapter.root.children.size() - 1)
                                orEnd.setVisibility(View.VISIBLE);
                            else orBoth.setVisibility(View.VISIBLE);
                        }
                    }
                }
                else {
                    // Deeper nodes show andPlus when later siblings follow, and and when they are
                    // last.
                    if (node.indexInParent() < node.parent.children.size() - 1){
                        andPlus.setVisibility(View.VISIBLE);
                    }
                    else {
                        and.setVisibility(View.VISIBLE);
                    }

                    container.removeAllViews();
                    // Adds one 24 dp image per ancestor level, from 1 to depth minus 1; for
                    // example, depth 3 adds two images.
                    for (int i = 1; i < node.depth(); i++){
                        // parent is always the direct parent, for every value of i.
                        TreeNode parent = node.parent;
                        if (parent == null){
                            ImageView img = new ImageView(context);
                            img.setImageResource(DrawableResources.ic_or_line);
                            // Rounds half up, unlike dpToPx, which truncates; at density 1.33, 24
                            // dp gives 32 px here but 31 from dpToPx.
                            int dp = (int) (24f * getContext().getResources().getDisplayMetrics().density + 0.5f);
                            img.setLayoutParams(new FrameLayout.LayoutParams(dp, ViewGroup.LayoutParams.MATCH_PARENT));
                            img.setScaleType(ImageView.ScaleType.FIT_XY);
                            img.setImageTintList(ColorStateList.valueOf(context.getColor(ColorResources.icons_tint)));
                            container.addView(img);
                            continue;
                        }
                        else{
                            boolean isLastAtThisLevel = false;

                            // If the parent is inflated, the check is whether this node is the
                            // last of its siblings. Otherwise it climbs to the ancestor at depth i
                            // and checks whether that ancestor is last among its own siblings.
                            if (parent.inflated) { // déjà construit
                                if (node.indexInParent() == parent.children.size() - 1) {
                                    isLastAtThisLevel = true;
                                }
                            } else { // sinon, on cherche l'ancêtre à niveau i
                                TreeNode ancestor = parent;
                                while (ancestor != null && ancestor.depth() > i) {
                                    ancestor = ancestor.parent;
                                }
                                if (ancestor != null && ancestor.indexInParent() == ancestor.parent.children.size() - 1) {
                                    isLastAtThisLevel = true;
                                }
                            }

                            // Levels that count as last get a blank spacer of the same width, and
                            // other levels get a tinted vertical line, so columns stay aligned.
                            if (isLastAtThisLevel) {
                                ImageView img = new ImageView(context);
                                int dp = (int) (24f * getContext().getResources().getDisplayMetrics().density + 0.5f);
                                img.setLayoutParams(new FrameLayout.LayoutParams(dp, ViewGroup.LayoutParams.MATCH_PARENT));
                                img.setScaleType(ImageView.ScaleType.FIT_XY);
                                container.addView(img);

                            } else {
                                ImageView img = new ImageView(context);
                                img.setImageResource(DrawableResources.ic_or_line);
                                int dp = (int) (24f * getContext().getResources().getDisplayMetrics().density + 0.5f);
                                img.setLayoutParams(new FrameLayout.LayoutParams(dp, ViewGroup.LayoutParams.MATCH_PARENT));
                                img.setScaleType(ImageView.ScaleType.FIT_XY);
                                img.setImageTintList(ColorStateList.valueOf(context.getColor(ColorResources.icons_tint)));
                                container.addView(img);
                            }

                        }
                    }
                }

                // The wrapper joins the root node's view, not contentLayout; the root view reaches
                // contentLayout through the inflated branch.
                layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                layout.addView(node.view);
                ((LinearLayout)adapter.root.view).addView(layout);
            }
        } else {
                // An inflated node's view must be a ViewGroup; its wrappers from the last rebuild
                // are removed before it is added to contentLayout.
                ViewGroup v = (ViewGroup) node.view;
                v.removeAllViews();
                contentLayout.addView(node.view);
        }
        // Recursion in pre-order, parent before children, sets the row order and the flatNodes
        // order.
        for (int i = 0; i < node.children.size(); i++) addNodeView(node.children.get(i));
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragDrawable != null) dragDrawable.draw(canvas);
    }

    /**
     * Does nothing until an adapter is set; contentLayout must exist, so this only works after
     * onFinishInflate.
     */
    public final void rebuildTree() {
        if (this.adapter != null) {
            this.contentLayout.removeAllViews();
            // A new list is used because flatNodes is filled again from the root.
            this.flatNodes = new ArrayList<>();
            addNodeView(this.adapter.root);
        }
    }

    /**
     * Builds a bottom-sheet editor around a copy of the node's Action; the copy goes to the
     * coordinate button, and the save listener gets the node plus every input field.
     */
    public final void showEditActionDialog(TreeNode node) {
        Action original = (Action) node.data;
        Action action = new Action(original);

        // Crée le dialog
        Context context = getContext();
        TypedValue dialogTheme = new TypedValue();
        // Uses the theme's bottomSheetDialogTheme when it resolves, and otherwise falls back to
        // the light bottom-sheet style.
        int theme = context.getTheme().resolveAttribute(com.google.android.material.R.attr.bottomSheetDialogTheme, dialogTheme, true) ? dialogTheme.resourceId : StyleIds.Theme_Design_Light_BottomSheetDialog;
        BottomSheetDialog dialog = new BottomSheetDialog(context, theme);
        // Feature 1 is Window.FEATURE_NO_TITLE, so the sheet shows no title bar.
        dialog.getDelegate().requestWindowFeature(1);

        // Charge le layout
        View dialogView = LayoutInflater.from(getContext()).inflate(LayoutResources.node_dialog, null);

        MaterialButton coordEdit = dialogView.findViewById(ViewIds4.coordStartEdit);
        coordEdit.setOnClickListener(new CoordClickListener(this, action, node));

        // Titre (description)
        EditText titleInput = dialogView.findViewById(ViewIds4.action_description);
        titleInput.setHint(StringIds.enter_description);
        titleInput.setText(action.getDescription());

        SwitchCompat isCursorSwitch = dialogView.findViewById(ViewIds4.action_cursor_feedback);
        isCursorSwitch.setChecked(action.isCursorFeedback());

        LinearLayout feedbackLabel = dialogView.findViewById(ViewIds4.action_feedback_container);
        EditText feedbackLabelInput = dialogView.findViewById(ViewIds4.action_feedback);
        // Touch-only actions hide both feedback views; other actions show the feedback text and a
        // help tooltip.
        if (action.isTouchOnlyAction()) {
            feedbackLabel.setVisibility(GONE);
            feedbackLabelInput.setVisibility(GONE);
        } else {
            feedbackLabelInput.setHint(StringIds.enter_feedback_message);
            feedbackLabelInput.setText(action.getFeedback());

            ImageView feedbackHelp = dialogView.findViewById(ViewIds4.feedback_help);
            Context ctx = getContext();
            Balloon.Builder config = new Balloon.Builder(ctx);
            config.setArrowOrientation(ArrowOrientation.TOP);
            config.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
            config.setPadding(4);
            config.setArrowPosition(0.5f);
            config.setAlpha(0.7f);
            config.setTextSize(15f);
            config.setText(ctx.getString(StringIds.enter_feedback_message_displayed_when_action_is_executed));
            config.setTextColor(ctx.getColor(android.R.color.white));
            config.setBackgroundColor(ctx.getColor(ColorResources.primary));
            config.setBalloonAnimation(BalloonAnimation.FADE);
            Balloon tooltip = config.build();
            feedbackHelp.setOnClickListener(new BalloonClickListener(tooltip, feedbackLabelInput));
        }

        // Identifiant de vue
        EditText idInput = dialogView.findViewById(ViewIds4.identifier);

        // Durée d'attente
        NumberPicker waitingTimeDurationInput = dialogView.findViewById(ViewIds4.waiting_time_duration);
        // The waiting time is a long, so the cast keeps only the int part.
        waitingTimeDurationInput.setProgress((int) action.getWaitingTime());
        NumberPickerBase.attachEditorActionListener(waitingTimeDurationInput);

        NumberPicker actionDuration = dialogView.findViewById(ViewIds4.action_duration);
        NumberPickerBase.attachEditorActionListener(actionDuration);

        LinearLayout durationContainer = dialogView.findViewById(ViewIds4.duration_container);
        // This call runs for every type; types other than 6 get a second call after the spinner
        // selection is set.
        updateDurationVisibility(
                action.getType(),
                action.getDuration(),
                action.isBezier(),
                durationContainer,
                actionDuration
        );

        Spinner typeSpinner = dialogView.findViewById(ViewIds4.action_type_choice);
        typeSpinner.getBackground().setColorFilter(new PorterDuffColorFilter(getResources().getColor(ColorResources.icons_tint), PorterDuff.Mode.SRC_ATOP));
        Context ctx = getContext();

        // The coordinate button shows only for touch-only actions; for those, Bezier actions get
        // the view label and the rest the edit label.
        if (!action.isTouchOnlyAction()) coordEdit.setVisibility(View.GONE);
        else {
            if (action.isBezier())
                coordEdit.setText(StringIds.view_coord);
            else coordEdit.setText(StringIds.edit_coord);
        }

        // Maps a spinner position to an action type; the search below stops at the first match.
        // For example, type 3 selects position 3 and type 5 selects position 5. A type not in the
        // array leaves the default selection.
        int[] typeArray = new int[]{0, 1, 2, 3, 4, 5, 5};

        // Type 6 gets a single, disabled entry, so it cannot be switched to another type here.
        if (action.getType() == 6) {
            String[] entries = new String[]{ctx.getString(StringIds.swipe_custom)};
            typeSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, entries));
            typeSpinner.setEnabled(false);
        } else {
            String[] entries = new String[]{ctx.getString(StringIds.type_click), ctx.getString(StringIds.long_click), ctx.getString(StringIds.swipe_top), ctx.getString(StringIds.swipe_right), ctx.getString(StringIds.swipe_bottom), ctx.getString(StringIds.swipe_left)};
            typeSpinner.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_dropdown_item, entries));
            typeSpinner.setEnabled(true);
            for (int i = 0; i < typeArray.length; i++) if (typeArray[i] == action.getType()) {
                typeSpinner.setSelection(i);
                break;
            }
            updateDurationVisibility(action.getType(), action.getDuration(), action.isBezier(), durationContainer, actionDuration);
        }

        // The listener updates the duration picker and its container when the user picks another
        // type.
        typeSpinner.setOnItemSelectedListener(new SpinnerItemListener(this, typeSpinner, actionDuration, durationContainer));

        TextView identifierView = dialogView.findViewById(ViewIds4.identifier_label);
        ImageView helpIdentifierBtn = dialogView.findViewById(ViewIds4.identifier_help);

        // Three layouts for the identifier row: a touch-only action with a screen title gets an
        // editable title with help; one without a title gets the resource name read-only with help
        // hidden; any other action gets editable text with help. These values are read from
        // node.data, not from the copy.
        if (action.isTouchOnlyAction()) {
            if (!TextUtils.isEmpty(((Action) node.data).getScreenTitle())) {
                Context ctx3 = getContext();
                Balloon.Builder config3 = new Balloon.Builder(ctx3);
                config3.setArrowOrientation(ArrowOrientation.TOP);
                config3.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
                config3.setPadding(4);
                config3.setArrowPosition(0.5f);
                config3.setAlpha(0.7f);
                config3.setTextSize(15f);
                config3.setText(ctx3.getString(StringIds.screen_title_edit));
                config3.setTextColor(ctx3.getColor(android.R.color.white));
                config3.setBackgroundColor(ctx3.getColor(ColorResources.primary));
                config3.setBalloonAnimation(BalloonAnimation.FADE);
                Balloon tooltip3 = config3.build();

                identifierView.setText(StringIds.screen_title);
                idInput.setHint(StringIds.enter_screen_title);
                idInput.setText(((Action) node.data).getScreenTitle());
                idInput.setEnabled(true);
                helpIdentifierBtn.setOnClickListener(new BalloonTitleClickListener(tooltip3, idInput));
                helpIdentifierBtn.setVisibility(VISIBLE);
            } else {
                identifierView.setText(StringIds.resource_name);
                idInput.setHint(StringIds.no_data_available);
                idInput.setText(((Action) node.data).getIdResourceName());
                idInput.setEnabled(false);
                helpIdentifierBtn.setVisibility(GONE);
            }
        } else {
            Context ctx2 = getContext();
            Balloon.Builder config2 = new Balloon.Builder(ctx2);
            config2.setArrowOrientation(ArrowOrientation.TOP);
            config2.setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR);
            config2.setPadding(4);
            config2.setArrowPosition(0.5f);
            config2.setAlpha(0.7f);
            config2.setTextSize(15f);
            config2.setText(ctx2.getString(StringIds.screen_text_edit));
            config2.setTextColor(ctx2.getColor(android.R.color.white));
            config2.setBackgroundColor(ctx2.getColor(ColorResources.primary));
            config2.setBalloonAnimation(BalloonAnimation.FADE);
            Balloon tooltip2 = config2.build();

            identifierView.setText(StringIds.text);
            idInput.setText(((Action) node.data).getText());
            idInput.setEnabled(true);
            helpIdentifierBtn.setOnClickListener(new BalloonTextClickListener(tooltip2, idInput));
            helpIdentifierBtn.setVisibility(VISIBLE);
        }

        MaterialButton cancel = dialogView.findViewById(ViewIds4.cancel);
        MaterialButton ok = dialogView.findViewById(ViewIds4.validate);

        cancel.setOnClickListener(new DismissClickListener(dialog));
        // The save listener receives typeArray so it can turn the spinner position back into an
        // action type.
        ok.setOnClickListener(new ActionSaveClickListener(this, titleInput, feedbackLabelInput, node, isCursorSwitch, typeArray, typeSpinner, waitingTimeDurationInput, actionDuration, idInput, dialog));

        // Afficher le dialog
        dialog.setContentView(dialogView);
        // The content view is set before show, so the sheet opens with the inflated layout.
        dialog.show();
    }

    @Override
    public final void onFinishInflate() {
        // Builds the ScrollView and content layout after the XML children are added, so they come
        // after any children declared in XML.
        super.onFinishInflate();
        scrollView = new ScrollView(this.getContext());

        contentLayout = new LinearLayout(this.getContext());
        LayoutParams scrollParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(scrollParam);
        scrollView.addView(contentLayout);
        this.addView(scrollView);
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent event) {
        int action = event.getAction();

        if (action == MotionEvent.ACTION_DOWN) {
            lastTapTime = Calendar.getInstance().getTimeInMillis();
        } else if (action == MotionEvent.ACTION_UP) {
            if (Calendar.getInstance().getTimeInMillis() - lastTapTime < 500) {
                dropMode = 4;
            }
        }

        // Returns true during an active drag move, which takes the gesture from the rows so later
        // events come to onTouchEvent.
        return handleDragTouch(event) || super.onInterceptTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        // Uses the same handler as the intercept path, so moves after the intercept keep driving
        // the drag.
        return handleDragTouch(e) || super.onTouchEvent(e);
    }

    /**
     * Call this only after inflation, because rebuildTree needs contentLayout.
     */
    public void setAdapter(TreeViewBuilder adapter) {
        this.adapter = adapter;
        adapter.buildItems();

        rebuildTree();
    }

    public void setOnCoordActionClickListener(ItemClickable coordActionClickListener) {
        this.coordActionListener = coordActionClickListener;
    }

    /**
     * This listener has to be a CustomActionSaveListener, since every drop that changes the tree
     * casts it to reach its activity.
     */
    public void setOnDragItemListener(ActionCallback dragItemListener) {
        this.dragItemListener = dragItemListener;
    }
}
