/*
 * Lays out one run, a row or a column, of widgets taken from a contiguous slice of the parent
 * container's widget array, starting at firstIndex and spanning count entries. The parent feeds
 * widgets in with addWidget, which totals the run's extent along its axis and tracks its largest
 * widget across it. applyMatchSizes then shares a given size among match-constraint widgets and
 * totals again, and connectChain finally wires the anchors into chains. Orientation 0 builds a row
 * and 1 a column; gaps, styles, biases and alignment are read from the parent on each call, while
 * anchors and paddings come from the constructor or setup.
 */
package unnamed;

import androidx.constraintlayout.core.widgets.ConstraintWidget$DimensionBehaviour;

public final class ChainRun {
    /**
     * The four boundary anchors the run attaches to; for runs after the first, connectChain
     * reaches through the leading anchor's owner to link the neighbouring run back to this one.
     */
    public LayoutAnchor bottomAnchor;
    /**
     * Height extent: in a row, the tallest widget's height; in a column, the sum of heights plus a
     * verticalGap per visible widget.
     */
    public int crossSize = 0;
    /**
     * Position in parent.widgets of the run's first widget; the run covers firstIndex to
     * firstIndex + count - 1, cut off at parent.widgetCount.
     */
    public int firstIndex = 0;
    /**
     * Cross-axis size of maxWidget; a new maximum is taken only on a strictly larger value, so
     * ties keep the earliest widget.
     */
    public int maxSize = 0;
    /**
     * Number of added widgets whose main-axis behaviour is MATCH_CONSTRAINT; they add zero size
     * until applyMatchSizes measures them.
     */
    public int matchCount = 0;
    public int orientation;
    public LayoutAnchor rightAnchor;
    public int count = 0;
    /**
     * Width extent: in a row, widths plus a horizontalGap per visible widget; in a column, the
     * widest widget's width.
     */
    public int mainSize = 0;
    public LayoutAnchor leftAnchor;
    public LayoutAnchor topAnchor;
    /**
     * Tallest widget of a row or widest of a column; connectChain ties it to the run's boundary
     * anchors and aligns the other members to it.
     */
    public LayoutWidget maxWidget = null;
    public final WidgetContainer parent;
    /**
     * Passed through unchanged to the parent's getWidgetWidth and getWidgetHeight.
     */
    public int pass;
    /**
     * Margins used when attaching to the boundary anchors; copied from the parent in the
     * constructor and replaced by setup.
     */
    public int paddingTop;
    public int paddingRight;
    public int paddingLeft;
    public int paddingBottom;

    public ChainRun(WidgetContainer parent, int orientation, LayoutAnchor leftAnchor, LayoutAnchor topAnchor, LayoutAnchor rightAnchor, LayoutAnchor bottomAnchor, int pass) {
        this.parent = parent;
        this.orientation = orientation;
        this.leftAnchor = leftAnchor;
        this.topAnchor = topAnchor;
        this.rightAnchor = rightAnchor;
        this.bottomAnchor = bottomAnchor;
        this.paddingLeft = parent.paddingLeft;
        this.paddingTop = parent.paddingTop;
        this.paddingRight = parent.paddingRight;
        this.paddingBottom = parent.paddingBottom;
        this.pass = pass;
    }

    /**
     * Reconfigures orientation, anchors, paddings and pass only; count, the size totals and
     * maxWidget keep their values.
     */
    public final void setup(int orientation, LayoutAnchor leftAnchor, LayoutAnchor topAnchor, LayoutAnchor rightAnchor, LayoutAnchor bottomAnchor, int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int pass) {
        this.orientation = orientation;
        this.leftAnchor = leftAnchor;
        this.topAnchor = topAnchor;
        this.rightAnchor = rightAnchor;
        this.bottomAnchor = bottomAnchor;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
        this.pass = pass;
    }

    /**
     * Splits constraintNum evenly among the match-constraint widgets, fixes each eligible one at
     * that share, then rebuilds the size totals and maxWidget from the new measurements. Integer
     * division drops the remainder: 100 shared by 3 gives 33 each. With no match-constraint
     * widgets nothing is remeasured or totalled again.
     */
    public final void applyMatchSizes(int constraintNum) {
        int matches = matchCount;
        if (matches == 0) {
            return;
        }
        int widgetTotal = this.count;
        int matchSize = constraintNum / matches;
        int index = 0;
        while (true) {
            if (index < widgetTotal) {
                int position = this.firstIndex + index;
                // Stops at the end of the parent's widget array even if count reaches further.
                if (position >= this.parent.widgetCount) {
                    break;
                }
                LayoutWidget widget = this.parent.widgets[position];
                if (this.orientation == 0) {
                    // Only widgets whose default match width (or height, for a column) is 0
                    // receive the even share; others keep their measured size.
                    if (widget != null && widget.dimensionBehaviours[0] == ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT && widget.matchConstraintDefaultWidth == 0) {
                        this.parent.measureWidget(widget, ConstraintWidget$DimensionBehaviour.FIXED, matchSize, widget.dimensionBehaviours[1], widget.getHeight());
                    }
                } else if (widget != null && widget.dimensionBehaviours[1] == ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT && widget.matchConstraintDefaultHeight == 0) {
                    this.parent.measureWidget(widget, widget.dimensionBehaviours[0], widget.getWidth(), ConstraintWidget$DimensionBehaviour.FIXED, matchSize);
                }
                index++;
            } else {
                break;
            }
        }
        // Totals restart from zero because the remeasured widgets were counted as zero-sized by
        // addWidget.
        this.mainSize = 0;
        this.crossSize = 0;
        this.maxWidget = null;
        this.maxSize = 0;
        int total = this.count;
        for (int i = 0; i < total; i++) {
            int position = this.firstIndex + i;
            if (position >= this.parent.widgetCount) {
                return;
            }
            LayoutWidget widget = this.parent.widgets[position];
            if (orientation == 0) {
                int width = widget.getWidth();
                int gap = parent.horizontalGap;
                // A gone widget still adds its width but no gap.
                if (widget.visibility == 8) {
                    gap = 0;
                }
                mainSize += width + gap;
                int height = this.parent.getWidgetHeight(widget, this.pass);
                if (this.maxWidget == null || this.maxSize < height) {
                    this.maxWidget = widget;
                    this.maxSize = height;
                    this.crossSize = height;
                }
            } else {
                int width = parent.getWidgetWidth(widget, this.pass);
                int height = this.parent.getWidgetHeight(widget, this.pass);
                int gap = parent.verticalGap;
                if (widget.visibility == 8) {
                    gap = 0;
                }
                crossSize += height + gap;
                // A column's width is that of its widest widget; ties keep the earlier one.
                if (this.maxWidget == null || this.maxSize < width) {
                    this.maxWidget = widget;
                    this.maxSize = width;
                    this.mainSize = width;
                }
            }
        }
    }

    /**
     * Only count is advanced here; the other methods read members from parent.widgets[firstIndex +
     * i], so widgets must be added in array order starting at firstIndex.
     */
    public final void addWidget(LayoutWidget constraintWidget) {
        if (orientation == 0) {
            int width = this.parent.getWidgetWidth(constraintWidget, this.pass);
            if (constraintWidget.dimensionBehaviours[0] == ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT) {
                this.matchCount++;
                // The width is left for applyMatchSizes and only the gap counts now: widths 30 and
                // match-constraint with gap 5 give mainSize 35 + 5 = 40.
                width = 0;
            }
            int gap = this.parent.horizontalGap;
            if (constraintWidget.visibility == 8) {
                gap = 0;
            }
            mainSize += width + gap;
            int height = this.parent.getWidgetHeight(constraintWidget, this.pass);
            if (this.maxWidget == null || this.maxSize < height) {
                this.maxWidget = constraintWidget;
                this.maxSize = height;
                this.crossSize = height;
            }
        } else {
            int width = this.parent.getWidgetWidth(constraintWidget, this.pass);
            int height = this.parent.getWidgetHeight(constraintWidget, this.pass);
            if (constraintWidget.dimensionBehaviours[1] == ConstraintWidget$DimensionBehaviour.MATCH_CONSTRAINT) {
                this.matchCount++;
                height = 0;
            }
            int gap = this.parent.verticalGap;
            if (constraintWidget.visibility == 8) {
                gap = 0;
            }
            crossSize += height + gap;
            if (this.maxWidget == null || this.maxSize < width) {
                this.maxWidget = constraintWidget;
                this.maxSize = width;
                this.mainSize = width;
            }
        }
        this.count++;
    }

    /**
     * Removes the one trailing gap that the row's per-widget sum adds after its last widget:
     * widths 30 and 40 with gap 5 sum to 80 and report 75.
     */
    public final int getWidth() {
        if (orientation == 0) {
            return mainSize - parent.horizontalGap;
        }
        return mainSize;
    }

    /**
     * Same trailing-gap correction for a column's summed heights.
     */
    public final int getHeight() {
        if (orientation == 1) {
            return crossSize - parent.verticalGap;
        }
        return crossSize;
    }

    /**
     * Links the members end to end along the run's axis and aligns them across it against
     * maxWidget, which alone is tied to the boundary anchors on the cross axis. chainIndex 0 marks
     * the first run and isLast the final one; isRtl reverses the walk order of a row and places
     * columns from the right.
     */
    public final void connectChain(int chainIndex, boolean isRtl, boolean isLast) {
        int widgetTotal = this.count;
        // Clears earlier connections of every member so that calling this again starts from bare
        // anchors.
        for (int index = 0; index < widgetTotal; index++) {
            int position = firstIndex + index;
            if (position >= parent.widgetCount) {
                break;
            }
            LayoutWidget widget = parent.widgets[position];
            if (widget != null) {
                widget.resetAnchors();
            }
        }
        // An empty run connects nothing beyond the reset.
        if (widgetTotal == 0 || this.maxWidget == null) {
            return;
        }
        // Only a single chain spans the whole container
        boolean singleChain = isLast && chainIndex == 0;
        // Indices of the first and last visible (visibility 0) members, in the order the row loop
        // walks the run, which is reversed when isRtl; they decide where gone margins go.
        int firstVisible = -1;
        int lastVisible = -1;
        for (int index = 0; index < widgetTotal; index++) {
            int offset = isRtl ? widgetTotal - 1 - index : index;
            int position = firstIndex + offset;
            if (position >= parent.widgetCount) {
                break;
            }
            LayoutWidget widget = parent.widgets[position];
            if (widget != null && widget.visibility == 0) {
                if (firstVisible == -1) {
                    firstVisible = index;
                }
                lastVisible = index;
            }
        }
        LayoutWidget maxWidget = this.maxWidget;
        if (this.orientation == 0) {
            // In a row, maxWidget carries the vertical chain that stacks runs: its top goes to
            // topAnchor, plus verticalGap after the first run, and its bottom to bottomAnchor only
            // in the last run.
            maxWidget.verticalChainStyle = parent.verticalStyle;
            LayoutAnchor maxBottom = maxWidget.bottom;
            LayoutAnchor maxTop = maxWidget.top;
            int topMargin = chainIndex > 0 ? paddingTop + parent.verticalGap : paddingTop;
            maxTop.connect(topAnchor, topMargin);
            if (isLast) {
                maxBottom.connect(bottomAnchor, paddingBottom);
            }
            if (chainIndex > 0) {
                // Closes the two-way link with the previous run so that the runs form one vertical
                // chain.
                topAnchor.owner.bottom.connect(maxTop, 0);
            }
            // With baseline alignment, prefer a widget that has a baseline
            LayoutWidget baselineWidget;
            found: {
                // The search takes the first member in walk order that has a baseline; if none has
                // one, maxWidget is used anyway.
                if (parent.verticalAlign == 3 && !maxWidget.hasBaseline) {
                    for (int index = 0; index < widgetTotal; index++) {
                        int offset = isRtl ? widgetTotal - 1 - index : index;
                        int position = firstIndex + offset;
                        if (position >= parent.widgetCount) {
                            break;
                        }
                        baselineWidget = parent.widgets[position];
                        if (baselineWidget.hasBaseline) {
                            break found;
                        }
                    }
                }
                baselineWidget = maxWidget;
            }
            LayoutWidget previous = null;
            for (int index = 0; index < widgetTotal; index++) {
                int offset = isRtl ? widgetTotal - 1 - index : index;
                int position = firstIndex + offset;
                if (position >= parent.widgetCount) {
                    return;
                }
                LayoutWidget widget = parent.widgets[position];
                if (widget != null) {
                    LayoutAnchor top = widget.top;
                    LayoutAnchor bottom = widget.bottom;
                    LayoutAnchor left = widget.left;
                    // index counts visual position, so under isRtl the widget at the array end of
                    // the run is the one attached to leftAnchor.
                    if (index == 0) {
                        widget.connectAnchor(left, leftAnchor, paddingLeft);
                    }
                    // offset 0 is the run's first widget in array order, which heads the
                    // horizontal chain; under isRtl it sits at the right, so its bias is mirrored,
                    // e.g. 0.2 becomes 0.8.
                    if (offset == 0) {
                        int defaultStyle = parent.horizontalStyle;
                        float bias = parent.horizontalBias;
                        if (isRtl) {
                            bias = 1.0F - bias;
                        }
                        int style;
                        // Style precedence: the first run's override if set, else the last run's
                        // override if set, else the default; -1 means unset.
                        if (firstIndex == 0 && (style = parent.firstHorizontalStyle) != -1) {
                            bias = parent.firstHorizontalBias;
                            if (isRtl) {
                                bias = 1.0F - bias;
                            }
                        } else if (isLast && (style = parent.lastHorizontalStyle) != -1) {
                            bias = parent.lastHorizontalBias;
                            if (isRtl) {
                                bias = 1.0F - bias;
                            }
                        } else {
                            style = defaultStyle;
                        }
                        widget.horizontalChainStyle = style;
                        widget.horizontalBiasPercent = bias;
                    }
                    if (index == widgetTotal - 1) {
                        widget.connectAnchor(widget.right, rightAnchor, paddingRight);
                    }
                    if (previous != null) {
                        LayoutAnchor previousRight = previous.right;
                        // Connecting both sides of each neighbouring pair is what forms the chain.
                        left.connect(previousRight, parent.horizontalGap);
                        // When hidden widgets precede the first visible one, its left anchor gets
                        // paddingLeft as gone margin; the check at lastVisible + 1 gives the last
                        // visible widget's right anchor paddingRight.
                        if (index == firstVisible) {
                            int margin = this.paddingLeft;
                            if (left.isConnected()) {
                                left.goneMargin = margin;
                            }
                        }
                        previousRight.connect(left, 0);
                        if (index == lastVisible + 1) {
                            int margin = this.paddingRight;
                            if (previousRight.isConnected()) {
                                previousRight.goneMargin = margin;
                            }
                        }
                    }
                    // Cross-axis alignment against maxWidget: verticalAlign 0 ties tops, 1
                    // bottoms, 3 baselines when both sides have one, and any other value,
                    // including 3 without baselines, ties both edges, to the container itself when
                    // this is the only run.
                    if (widget != maxWidget) {
                        int align = parent.verticalAlign;
                        if (align == 3 && baselineWidget.hasBaseline && widget != baselineWidget && widget.hasBaseline) {
                            widget.baseline.connect(baselineWidget.baseline, 0);
                        } else if (align != 0) {
                            if (align != 1) {
                                if (singleChain) {
                                    top.connect(topAnchor, this.paddingTop);
                                    bottom.connect(bottomAnchor, this.paddingBottom);
                                } else {
                                    top.connect(maxTop, 0);
                                    bottom.connect(maxBottom, 0);
                                }
                            } else {
                                bottom.connect(maxBottom, 0);
                            }
                        } else {
                            top.connect(maxTop, 0);
                        }
                    }
                    previous = widget;
                }
            }
            return;
        }
        // In a column, maxWidget carries the horizontal chain across columns; under isRtl the
        // first column is attached to rightAnchor and later columns link leftwards from the
        // previous column's left edge, otherwise the mirror image.
        maxWidget.horizontalChainStyle = parent.horizontalStyle;
        LayoutAnchor maxLeft = maxWidget.left;
        LayoutAnchor maxRight = maxWidget.right;
        int leftMargin = this.paddingLeft;
        if (chainIndex > 0) {
            leftMargin += parent.horizontalGap;
        }
        if (isRtl) {
            maxRight.connect(rightAnchor, leftMargin);
            if (isLast) {
                maxLeft.connect(leftAnchor, this.paddingRight);
            }
            if (chainIndex > 0) {
                rightAnchor.owner.left.connect(maxRight, 0);
            }
        } else {
            maxLeft.connect(leftAnchor, leftMargin);
            if (isLast) {
                maxRight.connect(rightAnchor, this.paddingRight);
            }
            if (chainIndex > 0) {
                leftAnchor.owner.right.connect(maxLeft, 0);
            }
        }
        LayoutWidget previous = null;
        // A column is walked in array order whatever isRtl is.
        for (int index = 0; index < widgetTotal; index++) {
            int position = firstIndex + index;
            if (position >= parent.widgetCount) {
                return;
            }
            LayoutWidget widget = parent.widgets[position];
            if (widget != null) {
                LayoutAnchor left = widget.left;
                LayoutAnchor top = widget.top;
                LayoutAnchor right = widget.right;
                // The first widget heads the vertical chain; style precedence matches the row
                // case, but the bias is never mirrored.
                if (index == 0) {
                    widget.connectAnchor(top, topAnchor, this.paddingTop);
                    int style = parent.verticalStyle;
                    float bias = parent.verticalBias;
                    int candidate;
                    if (firstIndex == 0 && (candidate = parent.firstVerticalStyle) != -1) {
                        bias = parent.firstVerticalBias;
                        style = candidate;
                    } else if (isLast) {
                        candidate = parent.lastVerticalStyle;
                        if (candidate != -1) {
                            bias = parent.lastVerticalBias;
                            style = candidate;
                        }
                    }
                    widget.verticalChainStyle = style;
                    widget.verticalBiasPercent = bias;
                }
                if (index == widgetTotal - 1) {
                    widget.connectAnchor(widget.bottom, bottomAnchor, this.paddingBottom);
                }
                if (previous != null) {
                    LayoutAnchor previousBottom = previous.bottom;
                    top.connect(previousBottom, parent.verticalGap);
                    if (index == firstVisible) {
                        int margin = this.paddingTop;
                        if (top.isConnected()) {
                            top.goneMargin = margin;
                        }
                    }
                    previousBottom.connect(top, 0);
                    if (index == lastVisible + 1) {
                        int margin = this.paddingBottom;
                        if (previousBottom.isConnected()) {
                            previousBottom.goneMargin = margin;
                        }
                    }
                }
                // horizontalAlign 0 ties start edges, 1 end edges and 2 both, with start and end
                // swapped under isRtl; other values leave the widget unaligned. Only the non-RTL
                // case ties a lone run's members to the container instead of to maxWidget.
                if (widget != maxWidget) {
                    int align = parent.horizontalAlign;
                    if (isRtl) {
                        if (align != 0) {
                            if (align != 1) {
                                if (align == 2) {
                                    left.connect(maxLeft, 0);
                                    right.connect(maxRight, 0);
                                }
                            } else {
                                left.connect(maxLeft, 0);
                            }
                        } else {
                            right.connect(maxRight, 0);
                        }
                    } else if (align != 0) {
                        if (align != 1) {
                            if (align == 2) {
                                if (singleChain) {
                                    left.connect(leftAnchor, this.paddingLeft);
                                    right.connect(rightAnchor, this.paddingRight);
                                } else {
                                    left.connect(maxLeft, 0);
                                    right.connect(maxRight, 0);
                                }
                            }
                        } else {
                            right.connect(maxRight, 0);
                        }
                    } else {
                        left.connect(maxLeft, 0);
                    }
                }
                previous = widget;
            }
        }
    }
}
