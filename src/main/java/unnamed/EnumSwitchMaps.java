/*
 * Builds lookup tables that turn a balloon enum constant into a small case number. Each array is
 * indexed by the constant's ordinal and holds 1, 2, 3 and so on in the order listed, while any
 * ordinal not listed keeps 0. The tables are filled once in the static initializer and published
 * through public static final fields, so code can switch on an int read through ordinal() instead
 * of on the enum itself.
 */
package unnamed;

import com.skydoves.balloon.ArrowOrientation;
import com.skydoves.balloon.ArrowPositionRules;
import com.skydoves.balloon.BalloonAlign;
import com.skydoves.balloon.BalloonAnimation;
import com.skydoves.balloon.BalloonCenterAlign;
import com.skydoves.balloon.BalloonHighlightAnimation;
import com.skydoves.balloon.PlacementType;
import com.skydoves.balloon.overlay.BalloonOverlayAnimation;

public abstract class EnumSwitchMaps {
    public static final int[] $SwitchMap$com$skydoves$balloon$ArrowOrientation;
    public static final int[] $SwitchMap$com$skydoves$balloon$ArrowPositionRules;
    public static final int[] $SwitchMap$com$skydoves$balloon$BalloonAnimation;
    public static final int[] $SwitchMap$com$skydoves$balloon$overlay$BalloonOverlayAnimation;
    public static final int[] $SwitchMap$com$skydoves$balloon$BalloonHighlightAnimation;
    public static final int[] $SwitchMap$com$skydoves$balloon$PlacementType;
    public static final int[] $SwitchMap$com$skydoves$balloon$BalloonAlign;

    static {
        // Sized from values().length so every ordinal has a slot, including constants not listed
        // here; those read 0 and match no case. Example: TOP reads 2 and END reads 4.
        int[] orientation = new int[ArrowOrientation.values().length];
        // Each assignment has its own NoSuchFieldError guard: if the enum loaded at run time lacks
        // that constant, its slot stays 0 and the remaining assignments still run.
        try {
            orientation[ArrowOrientation.BOTTOM.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            orientation[ArrowOrientation.TOP.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            orientation[ArrowOrientation.START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            orientation[ArrowOrientation.END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        // Published only after all four entries are written.
        $SwitchMap$com$skydoves$balloon$ArrowOrientation = orientation;
        // ALIGN_ANCHOR becomes 1 and ALIGN_BALLOON becomes 2.
        int[] positionRules = new int[ArrowPositionRules.values().length];
        try {
            positionRules[ArrowPositionRules.ALIGN_ANCHOR.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            positionRules[ArrowPositionRules.ALIGN_BALLOON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$skydoves$balloon$ArrowPositionRules = positionRules;
        // NONE gets 5 rather than 0, so it stays distinct from an unlisted constant.
        int[] animation = new int[BalloonAnimation.values().length];
        try {
            animation[BalloonAnimation.ELASTIC.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            animation[BalloonAnimation.CIRCULAR.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            animation[BalloonAnimation.FADE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            animation[BalloonAnimation.OVERSHOOT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            animation[BalloonAnimation.NONE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$skydoves$balloon$BalloonAnimation = animation;
        // Only FADE is listed; every other overlay animation reads 0.
        int[] overlayAnimation = new int[BalloonOverlayAnimation.values().length];
        try {
            overlayAnimation[BalloonOverlayAnimation.FADE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$skydoves$balloon$overlay$BalloonOverlayAnimation = overlayAnimation;
        // HEARTBEAT 1, SHAKE 2, BREATH 3, ROTATE 4; other highlight animations read 0.
        int[] highlightAnimation = new int[BalloonHighlightAnimation.values().length];
        try {
            highlightAnimation[BalloonHighlightAnimation.HEARTBEAT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            highlightAnimation[BalloonHighlightAnimation.SHAKE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            highlightAnimation[BalloonHighlightAnimation.BREATH.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            highlightAnimation[BalloonHighlightAnimation.ROTATE.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$skydoves$balloon$BalloonHighlightAnimation = highlightAnimation;
        // DROPDOWN 1, ALIGNMENT 2, CENTER 3.
        int[] placement = new int[PlacementType.values().length];
        try {
            placement[PlacementType.DROPDOWN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            placement[PlacementType.ALIGNMENT.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            placement[PlacementType.CENTER.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$skydoves$balloon$PlacementType = placement;
        // Unlike the arrow table, TOP is 1 and BOTTOM is 2 here; START and END keep 3 and 4.
        int[] align = new int[BalloonAlign.values().length];
        try {
            align[BalloonAlign.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            align[BalloonAlign.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            align[BalloonAlign.START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            align[BalloonAlign.END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$skydoves$balloon$BalloonAlign = align;
        // Uses the same numbering as BalloonAlign: TOP 1, BOTTOM 2, START 3, END 4.
        int[] centerAlign = new int[BalloonCenterAlign.values().length];
        try {
            centerAlign[BalloonCenterAlign.TOP.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            centerAlign[BalloonCenterAlign.BOTTOM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            centerAlign[BalloonCenterAlign.START.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            centerAlign[BalloonCenterAlign.END.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
