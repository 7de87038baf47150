/*
 * Places one anchor at a fixed offset from the parent's start, at a fixed offset from its end, or
 * at a bias-weighted position, and states that placement to a Solver. setOrientation picks the
 * left anchor for orientation 1 and the top anchor otherwise, then rewrites anchors and
 * anchorArray so both hold only that anchor. addChainConstraints adds the solver rows, and
 * applyConstraints reads the solved position back into x or y. setAnchorMargin raises needsUpdate,
 * which makes the next addChainConstraints take a shortcut path.
 */
package unnamed;

/**
 * Constraint that positions a single anchor horizontally or vertically inside its parent
 * widget, at a start margin, an end margin or a relative bias.
 */
public final class FlowConstraint extends BaseConstraint {
    /**
     * Raised by setAnchorMargin; addChainConstraints clears it only when the anchor is already
     * resolved, so an unresolved anchor keeps it set across passes.
     */
    public boolean needsUpdate;
    public ConstraintAnchor anchor;
    /**
     * -1 means no bias; it is consulted only when both startMargin and endMargin are -1.
     */
    public float bias;
    /**
     * -1 means unset. startMargin is checked first, so with startMargin 20 and endMargin 30 only
     * the start rule is added.
     */
    public int endMargin;
    /**
     * 1 selects the left anchor and the x axis; any other value, including the initial 0, selects
     * the top anchor and the y axis.
     */
    public int orientation;
    public int startMargin;

    public FlowConstraint() {
        super();
        this.bias = -1.0f;
        this.startMargin = -1;
        this.endMargin = -1;
        // Starts with orientation 0 and the top anchor; clearing anchors first leaves that anchor
        // as its only entry, and every anchorArray slot points at it.
        this.anchor = this.topAnchor;
        this.orientation = 0;
        this.anchors.clear();
        this.anchors.add(this.anchor);
        for (int i = 0; i < this.anchorArray.length; i++) {
            this.anchorArray[i] = this.anchor;
        }
    }


    /**
     * Writes the solved anchor value back as a zero-thickness line: with orientation 1 and a value
     * of 40, x becomes 40, y 0, width 0 and height the widget's height; otherwise the value goes
     * to y and the width is copied from the widget. Does nothing without a widget.
     */
    @Override
    public void applyConstraints(Solver solver, boolean flag) {
        if (this.widget == null) {
            return;
        }
        int solverVariableValues = Solver.getSize(this.anchor);
        if (this.orientation == 1) {
            this.x = solverVariableValues;
            this.y = 0;
            setHeight(this.widget.getHeight());
            setWidth(0);
            return;
        }
        this.x = 0;
        this.y = solverVariableValues;
        setWidth(this.widget.getWidth());
        setHeight(0);
    }

    /**
     * Sets the anchor's margin and marks the constraint for update.
     *
     * @param margin to be applied
     */
    public void setAnchorMargin(int margin) {
        // The margin goes onto the anchor itself; the flag makes the next addChainConstraints pin
        // the anchor to this margin instead of adding the margin or bias rows.
        this.anchor.setMargin(margin);
        this.needsUpdate = true;
    }

    /**
     * Sets the horizontal/vertical orientation of this constraint
     *
     * @param orientation 1 for the left anchor, any other value for the top anchor
     */
    public final void setOrientation(int orientation) {

        // Passing the current orientation again changes nothing, so anchors and anchorArray are
        // rebuilt only on a real change.
        if (this.orientation != orientation) {
            this.orientation = orientation;
            this.anchors.clear();
            if (this.orientation == 1) {
                this.anchor = this.leftAnchor;
            } else {
                this.anchor = this.topAnchor;
            }
            this.anchors.add(this.anchor);
            for (int i = 0; i < this.anchorArray.length; i++) {
                this.anchorArray[i] = this.anchor;
            }
        }

    }

    /**
     * Returns the anchor associated with the requested side
     *
     * @param anchorType constant identifying the side
     * @return the anchor for a side matching the orientation, otherwise null
     */
    @Override
    public ConstraintAnchor getAnchor(int anchorType) {
        // Cases 1 and 3 give the anchor only for orientation 1, and cases 2 and 4 only for
        // orientation 0; every other result gives null.
        switch (StringFormatter.ordinal(anchorType)) {

            case 1:
            case 3:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                return null;
            case 2:
            case 4:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            default:
                return null;
        }

    }

    @Override
    public boolean isChainMode() {
        return true;
    }

    @Override
    public void addChainConstraints(Solver solver, boolean flag) {
        ConstraintAnchor constraintAnchorsChainAnchor;
        ConstraintAnchor constraintAnchorsIterator;
        boolean linkToParent;
        ConstraintAnchor constraintAnchorsChainAnchor2;
        // The widget is read as a WidgetContainer; without one no rows are added.
        BaseConstraint constraintWidgetSharedValueWrapper = (WidgetContainer) this.widget;
        if (constraintWidgetSharedValueWrapper != null) {
            // Anchors 2 and 4, with dimensionBehaviour[0], are the parent start and end used when
            // orientation is not 0.
            constraintAnchorsChainAnchor = constraintWidgetSharedValueWrapper.getAnchor(2);
            constraintAnchorsChainAnchor2 = constraintWidgetSharedValueWrapper.getAnchor(4);

            BaseConstraint constraintWidget = this.widget;
            // linkToParent holds when that dimension behaviour equals 2; it gates the strength-5
            // rows below.
            linkToParent = constraintWidget != null && constraintWidget.dimensionBehaviour[0] == 2;

            // Orientation 0 switches to anchors 3 and 5 and reads dimensionBehaviour[1] instead;
            // afterwards constraintAnchorsIterator is the parent start and
            // constraintAnchorsChainAnchor the parent end.
            if (this.orientation == 0) {
                constraintAnchorsChainAnchor = constraintWidgetSharedValueWrapper.getAnchor(3);
                ConstraintAnchor constraintAnchor = constraintWidgetSharedValueWrapper.getAnchor(5);

                BaseConstraint constraintWidget2 = this.widget;
                if (constraintWidget2 != null && constraintWidget2.dimensionBehaviour[1] == 2) {
                    linkToParent = true;
                } else {
                    linkToParent = false;
                }
                constraintAnchorsIterator = constraintAnchorsChainAnchor;
                constraintAnchorsChainAnchor = constraintAnchor;
            } else {
                ConstraintAnchor constraintAnchor2 = constraintAnchorsChainAnchor2;
                constraintAnchorsIterator = constraintAnchorsChainAnchor;
                constraintAnchorsChainAnchor = constraintAnchor2;
            }
            // Shortcut taken only when the anchor is resolved; otherwise control falls through to
            // the regular rules with needsUpdate still set.
            if (this.needsUpdate) {
                ConstraintAnchor currentAnchor = this.anchor;
                if (currentAnchor.resolved) {
                    SolverVariable solverRowCreateObjectVariable = solver.createObjectVariable(currentAnchor);
                    // Fixes the anchor variable to the anchor's own margin, not to startMargin,
                    // endMargin or bias.
                    solver.addConstant(
                            solverRowCreateObjectVariable,
                            this.anchor.getMargin()
                    );

                    // With startMargin set, only the parent end is tied to the anchor (offset 0,
                    // strength 5), and only when linkToParent holds.
                    if (this.startMargin != -1) {
                        if (linkToParent) {
                            solver.addEquality(
                                    solver.createObjectVariable(constraintAnchorsChainAnchor),
                                    solverRowCreateObjectVariable,
                                    0,
                                    5
                            );
                        }
                    } else {

                        // With only endMargin set, the anchor is tied to the parent start and the
                        // parent end to the anchor, both at offset 0 and strength 5.
                        if (this.endMargin != -1 && linkToParent) {
                            SolverVariable constraintAnchorsIterator2 = solver.createObjectVariable(constraintAnchorsChainAnchor);
                            solver.addEquality(
                                            solverRowCreateObjectVariable,
                                            solver.createObjectVariable(constraintAnchorsIterator),
                                            0,
                                            5
                                    );
                            solver.addEquality(
                                    constraintAnchorsIterator2,
                                    solverRowCreateObjectVariable,
                                    0,
                                    5
                            );

                        }
                    }

                    // Returning here keeps the regular rules below out of the same pass.
                    this.needsUpdate = false;
                    return;
                }
            }
            // Regular path: startMargin, then endMargin, then bias; the first value that is set
            // wins.
            float f = this.bias;
            SolverVariable constraintAnchorSolverVariable;
            // startMargin rule: the anchor is fixed startMargin past the parent's start, with
            // strength 8.
            if (this.startMargin != -1) {
                constraintAnchorSolverVariable = solver.createObjectVariable(this.anchor);
                solver.addEquality(
                        constraintAnchorSolverVariable,
                        solver.createObjectVariable(constraintAnchorsIterator),
                        this.startMargin,
                        8
                );

                // Also ties the parent end to the anchor when linkToParent holds.
                if (linkToParent) {
                    solver.addEquality(
                            solver.createObjectVariable(constraintAnchorsChainAnchor),
                            constraintAnchorSolverVariable,
                            0,
                            5
                    );

                }
            } else {
                // endMargin rule: the anchor is fixed endMargin before the parent's end.
                if (this.endMargin != -1) {
                    ConstraintAnchor currentAnchor2 = this.anchor;
                    SolverVariable constraintAnchorsChainAnchor3 = solver.createObjectVariable(currentAnchor2);
                    SolverVariable constraintAnchorsChainAnchor4 = solver.createObjectVariable(constraintAnchorsChainAnchor);
                    // The offset is negated, so endMargin 16 places the anchor 16 before the
                    // parent end.
                    solver.addEquality(
                            constraintAnchorsChainAnchor3,
                            constraintAnchorsChainAnchor4,
                            -this.endMargin,
                            8
                    );

                    // Same pair of strength-5 rows as in the shortcut path.
                    if (linkToParent) {
                            solver.addEquality(
                                    constraintAnchorsChainAnchor3,
                                    solver.createObjectVariable(constraintAnchorsIterator),
                                    0,
                                    5
                            );
                            solver.addEquality(
                                    constraintAnchorsChainAnchor4,
                                    constraintAnchorsChainAnchor3,
                                    0,
                                    5
                            );

                    }
                } else if (f != -1.0f) {
                    ConstraintAnchor currentAnchor3 = this.anchor;
                    SolverVariable constraintAnchorsChainAnchor5 = solver.createObjectVariable(currentAnchor3);
                    SolverVariable constraintAnchorsChainAnchor6 = solver.createObjectVariable(constraintAnchorsChainAnchor);
                    // Builds the row by hand: the anchor gets coefficient -1 and the parent end
                    // gets the bias, e.g. -1 and 0.25 for bias 0.25; the parent start is not in
                    // the row.
                    ArrayRow arrayRow = solver.createRow();

                    arrayRow.variables.put(constraintAnchorsChainAnchor5, -1.0f);

                    arrayRow.variables.put(constraintAnchorsChainAnchor6, f);

                    solver.addConstraint(arrayRow);

                }
            }
        }
    }

    /**
     * Checks if the constraint needs to be updated
     *
     * @return true if this constraint needs to be updated
     */
    @Override
    public boolean isDirty() {
        // True from setAnchorMargin until an addChainConstraints pass finds the anchor resolved.
        return this.needsUpdate;
    }

    /**
     * Delegates to isDirty, so both report the same flag.
     */
    @Override
    public boolean needsRecalc() {
        return isDirty();
    }
}
