package unnamed;

import androidx.core.util.Preconditions;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.content.res.Resources;
import android.graphics.Paint;
import android.icu.text.DecimalFormatSymbols;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.InputType;
import android.text.TextDirectionHeuristic;
import android.text.TextDirectionHeuristics;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.view.ActionMode;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.accessibility.AccessibilityManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.syvetor.model.Action;
import com.google.android.material.appbar.MaterialToolbar;

import eu.galsano.preference.AppSettings;
import eu.galsano.ubktouch.service.AccessibleService;
import eu.galsano.ubktouch.service.StartServiceActivity;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.ConcurrentModificationException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;

/**
 * Library internals copied into AccessibilityUtils (saved-state, colour spaces, focus and
 * semantics, profile streams, text layout); nothing calls them and they cannot compile here.
 * Moved unchanged out of AccessibilityUtils; this file stays out of the build.
 */
public abstract class AccessibilityUtilsLibraryCopies {

    public static final int[] EMPTY_INTS = new int[0];
    public static final long[] EMPTY_LONGS = new long[0];
    public static final Object[] EMPTY_OBJECTS = new Object[0];
    public static final CodedMarker MARKER = new CodedMarker(29, false);
    public static final NamedSymbol NULL_SYMBOL = new NamedSymbol("NULL", 6);
    public static final ExtrasKey SAVED_STATE_REGISTRY_OWNER_KEY = new ExtrasKey();
    public static final OwnerExtrasKey VIEW_MODEL_STORE_OWNER_KEY = new OwnerExtrasKey();
    public static final ExtrasKey DEFAULT_ARGS_KEY = new ExtrasKey();
    public static final IntKey INT_KEY = new IntKey(11);
    /**
     * Inflates exactly inputSize compressed bytes from the stream into a buffer of outputSize. The
     * buffer is returned whole, so any space the data does not fill stays zero. Throws
     * IllegalStateException on early end of stream, corrupt data, a read count other than
     * inputSize, or an inflater that has not finished.
     */
    public static byte[] inflateStream(@NonNull FileInputStream stream, int inputSize, int outputSize)
            throws IOException {
        Inflater inflater = new Inflater();
        try {
            byte[] buffer = new byte[outputSize];
            byte[] inputBuffer = new byte[2048];
            int totalRead = 0;
            int totalInflated = 0;
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < inputSize) {
                // Each read asks for up to 2048 bytes whatever inputSize is. Bytes after the
                // compressed data that arrive in the same read push totalRead past inputSize and
                // fail the check below.
                int bytesRead = stream.read(inputBuffer);
                if (bytesRead < 0) {
                    throw new IllegalStateException(
                            "Invalid zip data. Stream ended after " + totalRead + " bytes. Expected " + inputSize + " bytes");
                }

                inflater.setInput(inputBuffer, 0 /* offset */, bytesRead);
                try {
                    final int inflatedBytes =
                            inflater.inflate(buffer, totalInflated, outputSize - totalInflated);
                    totalInflated += inflatedBytes;
                    totalRead += bytesRead;
                } catch (DataFormatException e) {
                    throw new IllegalStateException(e.getMessage());
                }
            }
            if (totalRead != inputSize) {
                throw new IllegalStateException(
                        "Didn't read enough bytes during decompression."
                                + " expected="
                                + inputSize
                                + " actual="
                                + totalRead);
            }
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
            return buffer;
        } finally {
            // Releases the inflater's native memory on every path, including the exceptions above.
            inflater.end();
        }
    }

    /**
     * Loops because one read may return fewer bytes than asked. At end of stream it logs and
     * returns null instead of a short array.
     */
    public static byte[] readFully(@NonNull InputStream input, int size) throws IOException {
        byte[] value = new byte[size];
        int currentOffset = 0;
        while (currentOffset < size) {
            int bytesRead = input.read(value, currentOffset, size - currentOffset);
            if (bytesRead < 0) {
                Logger4.logIllegalCall(Logger3.prefixed(size, "Not enough bytes to read: "));
                return null;
            }
            currentOffset += bytesRead;
        }
        return value;
    }

    /**
     * The try-with-resources closes the stream first, which writes out the remaining compressed
     * data. The finally block then ends the deflater. The stream does not end a deflater it was
     * handed, so the explicit end() is needed.
     */
    public static byte[] deflate(byte[] input) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterOutputStream =
                     new DeflaterOutputStream(byteArrayOutputStream, deflater)) {
            deflaterOutputStream.write(input);
        } finally {
            deflater.end();
        }
        return byteArrayOutputStream.toByteArray();
    }

    public static void writeShort(ByteArrayOutputStream output, int value) throws IOException {
        writeLong(output, value, 2);
    }

    /**
     * Writes the low nBytes of value in little-endian order. For example, writeShort(0x1234)
     * writes 0x34 and then 0x12. Higher bytes are dropped.
     */
    public static void writeLong(ByteArrayOutputStream output, long value, int nBytes)
            throws IOException {
        byte[] buf = new byte[nBytes];
        for (int i = 0; i < nBytes; i++) {
            buf[i] = (byte) ((value >> i * 8) & 0xFFL);
        }
        output.write(buf);
    }

    /**
     * Reverses writeLong. For example, the bytes {0x34, 0x12} give 0x1234. Each byte is masked to
     * 0xFF so that sign extension cannot bleed into higher bits. nBytes above 8 overflow the long.
     */
    public static long readLittleEndianLong(InputStream input, int nBytes) throws IOException {
        byte[] buf = readFully(input, nBytes);
        long result = 0L;
        for (int i = 0; i < nBytes; i++) {
            result += ((long) (buf[i] & 0xFF)) << i * 8;
        }
        return result;
    }

    /**
     * Extra spacing is the target minus the font's own line height. For example, a 19px font
     * height with a 24px target adds 5px. A smaller target gives negative spacing, and an equal
     * one changes nothing.
     */
    public static void setFontLineSpacing(
            TextView textView, @IntRange(from = 0) int lineHeightPx) {
        Preconditions.checkArgumentNonnegative(lineHeightPx);
        int lineHeight = textView.getPaint().getFontMetricsInt(null);
        if (lineHeightPx != lineHeight) {
            float deltaPx = (float) (lineHeightPx - lineHeight);
            textView.setLineSpacing(deltaPx, 1f);
        }
    }

    public static void setFirstBaselineToTopHeight(
            TextView textView, @IntRange(from = 0) int firstBaselineToTopHeightPx) {
        Preconditions.checkArgumentNonnegative(firstBaselineToTopHeightPx);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            TextApi.setFirstBaselineCompat(textView, firstBaselineToTopHeightPx);
        } else {
            Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
            int fontAscent =
                    textView.getIncludeFontPadding() ? fontMetrics.top : fontMetrics.ascent;

            // The ascent is negative, so this is the distance left above it. For example, a 20px
            // target with an ascent of -15 gives 5px of top padding. The padding is changed only
            // when the target exceeds the ascent.
            int paddingTopPx = firstBaselineToTopHeightPx + fontAscent;
            if (firstBaselineToTopHeightPx > Math.abs(fontAscent)) {
                textView.setPadding(
                        textView.getPaddingLeft(),
                        paddingTopPx,
                        textView.getPaddingRight(),
                        textView.getPaddingBottom());
            }
        }
    }

    public static void setLastBaselineToBottomHeight(
            TextView textView, @IntRange(from = 0) int lastBaselineToBottomHeightPx) {
        Preconditions.checkArgumentNonnegative(lastBaselineToBottomHeightPx);

        Paint.FontMetricsInt fontMetrics = textView.getPaint().getFontMetricsInt();
        int fontDescent =
                textView.getIncludeFontPadding() ? fontMetrics.bottom : fontMetrics.descent;

        // The descent is positive. For example, a 12px target with a descent of 4 gives 8px of
        // bottom padding. The padding stays unchanged when the target does not exceed the descent.
        int paddingBottomPx = lastBaselineToBottomHeightPx - fontDescent;
        if (lastBaselineToBottomHeightPx > Math.abs(fontDescent)) {
            textView.setPadding(
                    textView.getPaddingLeft(),
                    textView.getPaddingTop(),
                    textView.getPaddingRight(),
                    paddingBottomPx);
        }
    }

    public static TextLayoutParams createTextLayoutParams(AppCompatTextView textView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return new TextLayoutParams(TextApi.getParams(textView));
        }

        // For older SDK we need to build the text metrics parameters ourselves.
        TextPaint textPaint = new TextPaint(textView.getPaint());
        // This is the default for TEXT_DIRECTION_FIRST_STRONG_LTR. It is switched to RTL only for
        // an inherited or unknown direction in an RTL layout.
        TextDirectionHeuristic textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_LTR;

        int breakStrategy = textView.getBreakStrategy();
        int hyphenationFrequency = textView.getHyphenationFrequency();

        TransformationMethod method = textView.getTransformationMethod();
        // Password text is always laid out left to right.
        if (method instanceof PasswordTransformationMethod) {
            textDirectionHeuristic = TextDirectionHeuristics.LTR;
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                && (textView.getInputType() & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
            DecimalFormatSymbols symbols = DecimalFormatSymbols.getInstance(textView.getTextLocale());
            byte digitDirection =
                    Character.getDirectionality(TextApi.getDigitStrings(symbols)[0].codePointAt(0));
            if (digitDirection == Character.DIRECTIONALITY_RIGHT_TO_LEFT
                    || digitDirection == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) {
                textDirectionHeuristic = TextDirectionHeuristics.RTL;
            } else {
                textDirectionHeuristic = TextDirectionHeuristics.LTR;
            }
        } else {
            final boolean defaultIsRtl = textView.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;

            switch (textView.getTextDirection()) {
                case View.TEXT_DIRECTION_ANY_RTL:
                    textDirectionHeuristic = TextDirectionHeuristics.ANYRTL_LTR;
                    break;
                case View.TEXT_DIRECTION_LTR:
                    textDirectionHeuristic = TextDirectionHeuristics.LTR;
                    break;
                case View.TEXT_DIRECTION_RTL:
                    textDirectionHeuristic = TextDirectionHeuristics.RTL;
                    break;
                case View.TEXT_DIRECTION_LOCALE:
                    textDirectionHeuristic = TextDirectionHeuristics.LOCALE;
                    break;
                case View.TEXT_DIRECTION_FIRST_STRONG_LTR:
                    break;
                case View.TEXT_DIRECTION_FIRST_STRONG_RTL:
                    textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    break;
                default:
                    if (defaultIsRtl) {
                        textDirectionHeuristic = TextDirectionHeuristics.FIRSTSTRONG_RTL;
                    }
                    break;
            }
        }
        return new TextLayoutParams(textPaint, textDirectionHeuristic, breakStrategy, hyphenationFrequency);
    }

    // Searches the children of the given focus node for the first one that holds or contains focus.
    public static final FocusNode findActiveChild(FocusNode focusNode) {
        UiNode node = focusNode.node;
        boolean attached = node.attached;
        if (attached) {
            if (!attached) {
                StateChecks.fail("visitChildren called on an unattached node");
            }
            NodeStack stack = new NodeStack(new UiNode[16]);
            UiNode child = node.child;
            if (child == null) {
                NodeUtils.addChildren(stack, node);
            } else {
                stack.add(child);
            }
            while (true) {
                int size = stack.size;
                if (size == 0) {
                    return null;
                }
                size--;
                UiNode current = (UiNode) stack.removeAt(size);
                if ((current.aggregateKinds & 0x400) == 0) {
                    NodeUtils.addChildren(stack, current);
                    continue;
                }
                for (; current != null; current = current.child) {
                    if ((current.kinds & 0x400) != 0) {
                        for (; current != null; current = null) {
                            if (current instanceof FocusNode) {
                                FocusNode candidate = (FocusNode) current;
                                if (candidate.node.attached) {
                                    int ordinal = candidate.getFocusState().ordinal();
                                    if (ordinal == 0 || ordinal == 1 || ordinal == 2) {
                                        return candidate;
                                    }
                                    if (ordinal != 3) {
                                        BranchErrors.unreachable();
                                        return null;
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }

    public static final String[] toStringArray(ValueSet valueSet) {
        return (String[]) ((Collection) ((ValueSetImpl) valueSet).values).toArray(new String[0]);
    }

    /**
     * Uses the identity hash code, so the result does not depend on an overridden hashCode.
     */
    public static final String hexIdentity(Object object) {
        return Integer.toHexString(System.identityHashCode(object));
    }

    /**
     * True when the node is selected or unselected, or has any toggle state at all.
     */
    public static final boolean hasStateInfo(SemanticNode node) {
        SemanticConfig config = node.unmergedConfig;
        ToggleState toggleState = (ToggleState) config.props.get(SemanticKeys.TOGGLEABLE_STATE);
        PropertyMap props = node.unmergedConfig.props;
        RoleInfo role = (RoleInfo) props.get(SemanticKeys.ROLE);
        boolean hasToggleState = toggleState != null;
        if ((Boolean) props.get(SemanticKeys.SELECTED) != null) {
            return true;
        }
        return hasToggleState;
    }

    /**
     * The explicit state description wins. Otherwise the description comes from an indeterminate
     * toggle, then the selected flag, then progress. Toggle states 0 and 1 add nothing here.
     */
    public static final String getStateDescription(SemanticNode node, Resources resources) {
        SemanticConfig config = node.unmergedConfig;
        Object state = config.props.get(SemanticKeys.STATE_DESCRIPTION);
        String emptyState = null;
        PropertyMap props = config.props;
        ToggleState toggleState = (ToggleState) props.get(SemanticKeys.TOGGLEABLE_STATE);
        RoleInfo role = (RoleInfo) props.get(SemanticKeys.ROLE);
        if (toggleState != null) {
            int ordinal = toggleState.ordinal();
            if (ordinal != 0 && ordinal != 1) {
                if (ordinal != 2) {
                    BranchErrors.unreachable();
                    return null;
                }
                if (state == null) {
                    state = resources.getString(UiStrings.indeterminate);
                }
            }
        }
        Boolean selected = (Boolean) props.get(SemanticKeys.SELECTED);
        if (selected != null) {
            boolean isSelected = selected;
            if (state == null) {
                if (isSelected) {
                    state = resources.getString(UiStrings.selected);
                } else {
                    state = resources.getString(UiStrings.not_selected);
                }
            }
        }
        ProgressRange progress = (ProgressRange) props.get(SemanticKeys.PROGRESS_RANGE);
        if (progress != null) {
            if (progress != ProgressRange.INDETERMINATE) {
                if (state == null) {
                    // The share of the range reached, kept within 0 and 1; only the exact ends
                    // read 0 or 100 percent.
                    float span = progress.max - progress.min;
                    float fraction = span == 0f ? 0f : Math.max(0f, Math.min(1f, (progress.current - progress.min) / span));
                    int percent = fraction == 0f ? 0 : fraction == 1f ? 100 : Math.max(1, Math.min(99, Math.round(fraction * 100)));
                    state = resources.getString(UiStrings.template_percent, Integer.valueOf(percent));
                }
            } else if (state == null) {
                state = resources.getString(UiStrings.in_progress);
            }
        }
        SemanticKey editableKey = SemanticKeys.EDITABLE_TEXT;
        // With editable text present, the result is replaced outright. It becomes the empty-state
        // string when there is no content description, text or editable content, and null
        // otherwise. Any value chosen above is dropped.
        if (props.containsKey(editableKey)) {
            PropertyMap mergedProps = new SemanticNode(node.outerNode, true, node.layoutNode, config).mergedConfig().props;
            Collection descriptions = (Collection) mergedProps.get(SemanticKeys.CONTENT_DESCRIPTION);
            if (descriptions == null || descriptions.isEmpty()) {
                Collection texts = (Collection) mergedProps.get(SemanticKeys.TEXT);
                if (texts == null || texts.isEmpty()) {
                    CharSequence editable = (CharSequence) mergedProps.get(editableKey);
                    if (editable == null || editable.length() == 0) {
                        emptyState = resources.getString(UiStrings.state_empty);
                    }
                }
            }
            state = emptyState;
        }
        return (String) state;
    }

    /**
     * Editable text takes precedence over the first plain text.
     */
    public static final RichText getTextOf(SemanticNode node) {
        RichText firstText = null;
        RichText editable = (RichText) node.unmergedConfig.props.get(SemanticKeys.EDITABLE_TEXT);
        List texts = (List) node.unmergedConfig.props.get(SemanticKeys.TEXT);
        if (texts != null) {
            firstText = (RichText) CollectionsKt.firstOrNull(texts);
        }
        if (editable == null) {
            return firstText;
        }
        return editable;
    }

    /**
     * A pooled instance is reused only when one can be claimed and then reset. Otherwise a new
     * instance is created.
     */
    public static final CancellableRef getCancellable(ContinuationRef continuation) {
        if (!(continuation instanceof DispatchedRef)) {
            return new CancellableRef(1, continuation);
        }
        CancellableRef reusable = ((DispatchedRef) continuation).claimReusable();
        if (reusable != null) {
            if (!reusable.resetReusable()) {
                reusable = null;
            }
            if (reusable != null) {
                return reusable;
            }
        }
        return new CancellableRef(2, continuation);
    }

    public static final Object getOrNull(SemanticConfig config, SemanticKey key) {
        return config.props.get(key);
    }

    public static final HandlesViewModel getHandlesViewModel(ModelStoreOwner owner) {
        HandlesVmFactory factory = new HandlesVmFactory();
        ExtrasBase extras;
        if (owner instanceof ExtrasOwner) {
            extras = ((ExtrasOwner) owner).getDefaultViewModelCreationExtras();
        } else {
            extras = EmptyExtras.INSTANCE;
        }
        ModelStore viewModelStore = owner.getViewModelStore();
        // The fixed key makes every call on the same store return the same view model.
        return (HandlesViewModel) new ModelProvider(viewModelStore, factory, extras)
                .get(ClassRefs.kotlinClass(HandlesViewModel.class), "androidx.lifecycle.internal.SavedStateHandlesVM");
    }

    /**
     * Keys are kept in order of their hashes, and several keys may share one hash. The binary
     * search lands on any index of that hash, so both neighbours are scanned for an equal key. A
     * miss returns ~end, the slot just past the run of equal hashes. For example, with hashes {3,
     * 5, 5, 5, 9} and a hash-5 key that equals none of them, the result is ~4, which is -5.
     */
    public static final int indexOfKey(HashedArrayBase map, Object key, int hash) {
        int size = map.size;
        if (size == 0) {
            return -1;
        }
        int index;
        try {
            // An index out of range here means the arrays changed size while they were being read,
            // so it is reported as concurrent modification and not as a bounds error.
            index = binarySearch(map.hashes, size, hash);
        } catch (IndexOutOfBoundsException e) {
            throw new ConcurrentModificationException();
        }
        // A negative index already encodes the insertion point for a hash that is absent, so it is
        // returned as it is.
        if (index < 0 || NodeUtils.areEqual(key, map.items[index])) {
            return index;
        }
        int end;
        for (end = index + 1; end < size && map.hashes[end] == hash; end++) {
            if (NodeUtils.areEqual(key, map.items[end])) {
                return end;
            }
        }
        index--;
        for (; index >= 0 && map.hashes[index] == hash; index--) {
            if (NodeUtils.areEqual(key, map.items[index])) {
                return index;
            }
        }
        return ~end;
    }

    /**
     * Inverts a 3x3 matrix by cofactors and the determinant, for arrays of length 9 or more. A
     * singular matrix, with determinant 0, yields infinities or NaN and raises no exception.
     */
    public static final float[] invert3x3(float[] m) {
        float m0 = m[0];
        float m3 = m[3];
        float m6 = m[6];
        float m1 = m[1];
        float m4 = m[4];
        float m7 = m[7];
        float m2 = m[2];
        float m5 = m[5];
        float m8 = m[8];
        float c0 = m4 * m8 - m7 * m5;
        float c1 = m7 * m2 - m1 * m8;
        float c2 = m1 * m5 - m4 * m2;
        float det = m6 * c2 + (m3 * c1 + m0 * c0);
        float[] inverse = new float[m.length];
        inverse[0] = c0 / det;
        inverse[1] = c1 / det;
        inverse[2] = c2 / det;
        inverse[3] = (m6 * m5 - m3 * m8) / det;
        inverse[4] = (m8 * m0 - m6 * m2) / det;
        inverse[5] = (m2 * m3 - m5 * m0) / det;
        inverse[6] = (m3 * m7 - m6 * m4) / det;
        inverse[7] = (m6 * m1 - m7 * m0) / det;
        inverse[8] = (m0 * m4 - m3 * m1) / det;
        return inverse;
    }

    /**
     * Requires the coordinator's layout node to be both placed and attached.
     */
    public static final boolean isPlacedAndAttached(FocusNode node) {
        Coordinator coordinator = node.coordinator;
        if (coordinator != null) {
            LayoutNodeRef layoutNode = coordinator.layoutNode;
            if (layoutNode != null && layoutNode.isPlaced()) {
                Coordinator currentCoordinator = node.coordinator;
                if (currentCoordinator != null) {
                    LayoutNodeRef currentLayoutNode = currentCoordinator.layoutNode;
                    if (currentLayoutNode != null && currentLayoutNode.isAttached()) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * A hidden node is never focusable, and a node that merges its descendants always is. Other
     * nodes need a description, text, a state description or state info. All their children must
     * also have accessible content, and no ancestor may merge descendants. A node that reports
     * merging descendants is not focusable here.
     */
    public static final boolean isAccessibilityFocusable(SemanticNode node, Resources resources) {
        if (!NodeUtils.isHidden(node)) {
            SemanticConfig config = node.unmergedConfig;
            if (!config.mergesDescendants) {
                LayoutNodeRef mergingAncestor = null;
                List descriptions = (List) config.props.get(SemanticKeys.CONTENT_DESCRIPTION);
                if ((descriptions != null ? (String) CollectionsKt.firstOrNull(descriptions) : null) == null
                        && getTextOf(node) == null
                        && getStateDescription(node, resources) == null && !hasStateInfo(node)) {
                    return false;
                }
                boolean focusable;
                check: {
                    if (!node.isMergingDescendants()) {
                        // A node with no children skips straight to the ancestor check.
                        List children = SemanticNode.childrenOf(4, node);
                        int size = children.size();
                        int index = 0;
                        while (true) {
                            if (index >= size) {
                                for (LayoutNodeRef parent = node.layoutNode.getParentNode(); parent != null;
                                        parent = parent.getParentNode()) {
                                    SemanticConfig parentConfig = parent.getSemanticConfig();
                                    if (parentConfig != null && parentConfig.mergesDescendants) {
                                        mergingAncestor = parent;
                                        break;
                                    }
                                }
                                focusable = mergingAncestor == null;
                                break check;
                            }
                            if (!ActivityPermissions.hasAccessibleContent((SemanticNode) children.get(index))) {
                                break;
                            }
                            index++;
                        }
                    }
                    focusable = false;
                }
                if (!focusable) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Moves group index, with all its nested groups and slots, from one editor to the current
     * position of another. Each group record is five ints: +1 holds flags, +2 the parent, +4 the
     * data anchor. Room is made in the destination first. The source gaps are then moved past the
     * group so the range to copy is contiguous.
     */
    public static List moveGroup(SlotEditor from, int index, SlotEditor to, boolean viaParent,
                                 boolean updatePosition, boolean removeSource) {
        int groupSize = from.groupSize(index);
        int end = index + groupSize;
        int dataStart = from.dataIndex(index);
        int dataEnd = from.dataIndex(end);
        int dataLength = dataEnd - dataStart;
        // Read before the source is changed, because the group is removed further down.
        boolean hasMark = index >= 0 && (from.groups[from.groupAddress(index) * 5 + 1] & 0xc000000) != 0;
        to.insertGroups(groupSize);
        to.insertSlots(dataLength, to.currentGroup);
        if (from.groupGapStart < end) {
            from.moveGroupGap(end);
        }
        if (from.slotGapStart < dataEnd) {
            from.moveSlotGap(dataEnd, end);
        }
        int[] groups = to.groups;
        int current = to.currentGroup;
        int[] sourceGroups = from.groups;
        int groupOffset = current * 5;
        ArraysKt.copyInto(sourceGroups, groups, groupOffset, index * 5, end * 5);
        Object[] slots = to.slots;
        int currentSlot = to.currentSlot;
        System.arraycopy(from.slots, dataStart, slots, currentSlot, dataLength);
        int parent = to.parent;
        // Only the top moved group takes the destination parent. The nested groups keep their
        // relative parents, shifted by delta below.
        groups[groupOffset + 2] = parent;
        int delta = current - index;
        int moveEnd = current + groupSize;
        int dataDelta = currentSlot - to.dataIndexOf(groups, current);
        int slotGapOwner = to.slotGapOwner;
        int slotGapLength = to.slotGapLength;
        int slotCapacity = slots.length;
        for (int group = current; group < moveEnd; group++) {
            if (group != current) {
                groups[group * 5 + 2] += delta;
            }
            int newIndex = to.dataIndexOf(groups, group) + dataDelta;
            int gapStart;
            if (slotGapOwner < group) {
                gapStart = 0;
            } else {
                gapStart = to.slotGapStart;
            }
            // Data anchors are recomputed for the destination gap layout. Groups after the slot
            // gap owner are encoded against gap start 0.
            groups[group * 5 + 4] = SlotEditor.toDataAnchor(newIndex, gapStart, slotGapLength, slotCapacity);
            if (group == slotGapOwner) {
                slotGapOwner++;
            }
        }
        to.slotGapOwner = slotGapOwner;
        int anchorStart = AnchorSearch.locate(from.anchors, index, from.getSize());
        int anchorEnd = AnchorSearch.locate(from.anchors, end, from.getSize());
        List moved;
        // Anchors inside the moved range are shifted by delta and moved to the destination list at
        // its current group, then cut from the source. Without this step they would still point
        // into the source.
        if (anchorStart < anchorEnd) {
            ArrayList sourceAnchors = from.anchors;
            ArrayList movedAnchors = new ArrayList<>(anchorEnd - anchorStart);
            moved = movedAnchors;
            for (int anchorIndex = anchorStart; anchorIndex < anchorEnd; anchorIndex++) {
                GroupAnchor anchor = (GroupAnchor) sourceAnchors.get(anchorIndex);
                anchor.location += delta;
                movedAnchors.add(anchor);
            }
            int insertAt = AnchorSearch.locate(to.anchors, to.currentGroup, to.getSize());
            to.anchors.addAll(insertAt, moved);
            sourceAnchors.subList(anchorStart, anchorEnd).clear();
        } else {
            moved = CollectionsKt.emptyList();
        }
        if (!moved.isEmpty()) {
            HashMap sourceInfo = from.sourceInfo;
            HashMap targetInfo = to.sourceInfo;
            if (sourceInfo != null && targetInfo != null) {
                int size = moved.size();
                for (int anchorIndex = 0; anchorIndex < size; anchorIndex++) {
                    SourceInfo info = (SourceInfo) sourceInfo.get((GroupAnchor) moved.get(anchorIndex));
                }
            }
        }
        int previousParent = to.parent;
        to.markParent(parent);
        int sourceParent = from.parentOf(from.groups, index);
        boolean anchorsRemoved;
        if (!removeSource) {
            anchorsRemoved = false;
        } else if (viaParent) {
            boolean hasParent = sourceParent >= 0;
            if (hasParent) {
                from.startGroup();
                from.advance(sourceParent - from.currentGroup);
                from.startGroup();
            }
            from.advance(index - from.currentGroup);
            anchorsRemoved = from.removeGroup();
            if (hasParent) {
                from.skipToEnd();
                from.endGroup();
                from.skipToEnd();
                from.endGroup();
            }
        } else {
            anchorsRemoved = from.removeGroups(index, groupSize);
            from.removeSlots(dataStart, dataLength, index - 1);
        }
        // The moved anchors were already detached above, so the removal is expected to find none
        // left.
        if (anchorsRemoved) {
            RuntimeErrors.fail("Unexpectedly removed anchors");
        }
        int nodeCount = to.nodeCount;
        int flags = groups[groupOffset + 1];
        // A set bit in the flags adds exactly one node. Otherwise the count held in the low bits
        // of the flags word is added.
        to.nodeCount = nodeCount + ((0x40000000 & flags) != 0 ? 1 : flags & 0x3ffffff);
        if (updatePosition) {
            to.currentGroup = moveEnd;
            to.currentSlot = currentSlot + dataLength;
        }
        if (hasMark) {
            to.updateMark(parent);
        }
        return moved;
    }

    /**
     * Multiplies column-major 3x3 matrices, where element (row, col) is at col * 3 + row. Either
     * input shorter than 9 gives an all-zero result.
     */
    public static final float[] mul3x3(float[] lhs, float[] rhs) {
        float[] result = new float[9];
        if (lhs.length < 9 || rhs.length < 9) {
            return result;
        }
        result[0] = lhs[6] * rhs[2] + (lhs[3] * rhs[1] + lhs[0] * rhs[0]);
        result[1] = lhs[7] * rhs[2] + (rhs[1] * lhs[4] + lhs[1] * rhs[0]);
        result[2] = rhs[2] * lhs[8] + (rhs[1] * lhs[5] + lhs[2] * rhs[0]);
        result[3] = lhs[6] * rhs[5] + (lhs[3] * rhs[4] + rhs[3] * lhs[0]);
        result[4] = lhs[7] * rhs[5] + (lhs[4] * rhs[4] + lhs[1] * rhs[3]);
        result[5] = rhs[5] * lhs[8] + (lhs[5] * rhs[4] + rhs[3] * lhs[2]);
        result[6] = lhs[6] * rhs[8] + (lhs[3] * rhs[7] + lhs[0] * rhs[6]);
        result[7] = lhs[7] * rhs[8] + (lhs[4] * rhs[7] + lhs[1] * rhs[6]);
        result[8] = lhs[8] * rhs[8] + (lhs[5] * rhs[7] + lhs[2] * rhs[6]);
        return result;
    }

    // Multiplies the vector in place by the matrix.
    public static final float[] mul3x3Float3(float[] lhs, float[] vector) {
        if (lhs.length < 9 || vector.length < 3) {
            return vector;
        }
        float x = vector[0];
        float y = vector[1];
        float z = vector[2];
        vector[0] = lhs[6] * z + (lhs[3] * y + lhs[0] * x);
        vector[1] = lhs[7] * z + (lhs[4] * y + lhs[1] * x);
        vector[2] = lhs[8] * z + (lhs[5] * y + lhs[2] * x);
        return vector;
    }

    /**
     * Only RGB spaces whose white point differs from the reference by more than the 0.001
     * tolerance are rebuilt. The new transform is the adaptation matrix times the old one. Every
     * other space is returned as it is.
     */
    public static ColorSpaceInfo adaptToReference(ColorSpaceInfo colorSpace) {
        WhitePointXy reference = ToastUtils.REFERENCE_WHITE;
        if (ModelUtils.sameModel(colorSpace.model, 12884901888L)) {
            RgbSpace rgb = (RgbSpace) colorSpace;
            WhitePointXy whitePoint = rgb.whitePoint;
            if (!whitePointsEqual(whitePoint, reference)) {
                float[] referenceXyz = reference.toXyz();
                float[] transform = mul3x3(
                        chromaticAdaptation((float[]) Adaptation.DEFAULT.matrix, whitePoint.toXyz(), referenceXyz),
                        rgb.transform);
                return new RgbSpace(rgb.name, rgb.primaries, reference, transform, rgb.oetf, rgb.eotf, rgb.min,
                        rgb.max, rgb.transferParams, -1);
            }
        }
        return colorSpace;
    }

    /**
     * Each edge is rounded on its own. For example, 1.5 becomes 2 and -1.5 becomes -1.
     */
    public static final IntBounds toIntBounds(FloatRect rect) {
        return new IntBounds(Math.round(rect.left), Math.round(rect.top), Math.round(rect.right),
                Math.round(rect.bottom));
    }

    // Area of the triangle given as three (x, y) points.
    public static float triangleArea(float[] points) {
        if (points.length < 6) {
            return 0.0F;
        }
        float x1 = points[0];
        float y1 = points[1];
        float x2 = points[2];
        float y2 = points[3];
        float x3 = points[4];
        float y3 = points[5];
        float area = (x2 * y3 + (y1 * x3 + x1 * y2) - y2 * x3 - y1 * x2 - x1 * y3) * 0.5F;
        if (area < 0.0F) {
            return -area;
        }
        return area;
    }

    /**
     * Returns the index of a match, or ~insertion point when the value is absent. For example,
     * with values {2, 4, 8} and size 3, searching 5 returns ~2, which is -3. The shift binds after
     * the addition, so the sum is shifted unsigned and stays non-negative even when low + high
     * overflows int. With duplicates, any one of the equal indices may be returned.
     */
    public static final int binarySearch(int[] values, int size, int value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            int midValue = values[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    /**
     * Same contract as the int version: an index on a hit, ~insertion point on a miss, and an
     * unsigned shift so the midpoint survives overflow of low + high.
     */
    public static final int binarySearch(long[] values, int size, long value) {
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = low + high >>> 1;
            long midValue = values[mid];
            if (midValue < value) {
                low = mid + 1;
                continue;
            }
            if (midValue <= value) {
                return mid;
            }
            high = mid - 1;
        }
        return ~low;
    }

    /**
     * Returns M⁻¹ · diag(ratio) · M, where ratio is the per-channel quotient of the destination
     * and source white points after both are transformed by M. Both white-point arrays are
     * overwritten in place, so callers must not reuse them.
     */
    public static final float[] chromaticAdaptation(float[] matrix, float[] srcWhitePoint, float[] dstWhitePoint) {
        mul3x3Float3(matrix, srcWhitePoint);
        mul3x3Float3(matrix, dstWhitePoint);
        float[] ratio = {dstWhitePoint[0] / srcWhitePoint[0], dstWhitePoint[1] / srcWhitePoint[1],
                dstWhitePoint[2] / srcWhitePoint[2]};
        float[] inverse = invert3x3(matrix);
        float r0 = ratio[0];
        float scaled0 = matrix[0] * r0;
        float r1 = ratio[1];
        float scaled1 = matrix[1] * r1;
        float r2 = ratio[2];
        return mul3x3(inverse,
                new float[]{scaled0, scaled1, matrix[2] * r2, matrix[3] * r0, matrix[4] * r1, matrix[5] * r2,
                        r0 * matrix[6], r1 * matrix[7], r2 * matrix[8]});
    }

    /**
     * Integer.MIN_VALUE stands for "no value".
     */
    public static final Integer nullIfMinValue(int value) {
        Integer boxed = value;
        if (value != Integer.MIN_VALUE) {
            return boxed;
        }
        return null;
    }

    /**
     * Assumes min ≤ max. Values below min return min even when max is smaller.
     */
    public static float clamp(float value, float min, float max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * If the continuation's own toString throws, the result falls back to the class name plus the
     * identity hash.
     */
    public static final String toDebugString(ContinuationRef continuation) {
        if (continuation instanceof DispatchedRef) {
            return ((DispatchedRef) continuation).toString();
        }
        Object result;
        try {
            result = continuation + "@" + hexIdentity(continuation);
        } catch (Throwable e) {
            result = new ResultFailure(e);
        }
        return (String) (ResultUtils.exceptionOf(result) != null
                ? continuation.getClass().getName() + "@" + hexIdentity(continuation) : result);
    }

    public static int clamp(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Two white points count as equal when both coordinates differ by less than 0.001. For
     * example, (0.3127, 0.3290) and (0.3130, 0.3291) are equal.
     */
    public static final boolean whitePointsEqual(WhitePointXy first, WhitePointXy second) {
        if (first == second) {
            return true;
        }
        return Math.abs(first.x - second.x) < 0.001F && Math.abs(first.y - second.y) < 0.001F;
    }

    public static ActionMode.Callback unwrapCallback(ActionMode.Callback callback) {
        return callback instanceof CallbackWrapper && Build.VERSION.SDK_INT >= 26
                ? ((CallbackWrapper) callback).wrapped : callback;
    }

    public static final boolean lacksFlagKey(SemanticNode node) {
        SemanticConfig config = node.mergedConfig();
        SemanticKey key = SemanticKeys.FLAG_KEY;
        return !config.props.containsKey(key);
    }

    /**
     * Wraps only on API 26–27. A null callback and one that is already wrapped are returned as
     * they are, so a callback is never wrapped twice.
     */
    public static ActionMode.Callback wrapCallback(ActionMode.Callback callback, TextView view) {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26 && sdk <= 27 && !(callback instanceof CallbackWrapper) && callback != null) {
            return new CallbackWrapper(callback, view);
        }
        return callback;
    }

    /**
     * On API 28 and above the public factory is used. Older versions reach the hidden constructor
     * with async set to true. If that constructor is not available, an ordinary synchronous
     * handler is returned.
     */
    public static Handler createAsyncHandler(Looper looper) {
        if (Build.VERSION.SDK_INT >= 28) {
            return TextApi.createAsyncHandler(looper);
        }
        try {
            Class[] parameterTypes = {Looper.class, Handler.Callback.class, boolean.class};
            return (Handler) Handler.class.getDeclaredConstructor(parameterTypes).newInstance(looper, null, Boolean.TRUE);
        } catch (IllegalAccessException | InstantiationException | NoSuchMethodException e) {
            return new Handler(looper);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            Errors.rethrow(cause);
            return null;
        }
    }

    /**
     * The same instance gets the identity connector. Two RGB spaces get the RGB connector.
     * Anything else gets the general connector.
     */
    public static final ColorConnector connect(ColorSpaceInfo source, ColorSpaceInfo destination) {
        if (source == destination) {
            return new SameSpaceConnector(source, source, 1);
        }
        if (ModelUtils.sameModel(source.model, 12884901888L) && ModelUtils.sameModel(destination.model, 12884901888L)) {
            return new RgbColorConnector((RgbSpace) source, (RgbSpace) destination);
        }
        return new ColorConnector(source, destination, 0);
    }

    /**
     * All three extras are required, checked in this order. When a handle already exists under the
     * key it is returned. Otherwise saved state is taken once and removed, so a later call does
     * not restore it again. The restored bundle takes precedence over the default args.
     */
    public static final StateHandle createSavedStateHandle(MutableExtras extras) {
        LinkedHashMap map = extras.map;
        RegistryOwner registryOwner = (RegistryOwner) map.get(SAVED_STATE_REGISTRY_OWNER_KEY);
        Bundle restored = null;
        if (registryOwner != null) {
            ModelStoreOwner storeOwner = (ModelStoreOwner) map.get(VIEW_MODEL_STORE_OWNER_KEY);
            if (storeOwner != null) {
                Bundle defaultArgs = (Bundle) map.get(DEFAULT_ARGS_KEY);
                String key = (String) map.get(NodeUtils.VIEW_MODEL_KEY);
                if (key != null) {
                    StateProvider provider = registryOwner.getSavedStateRegistry()
                            .getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider");
                    HandlesProvider handlesProvider;
                    if (provider instanceof HandlesProvider) {
                        handlesProvider = (HandlesProvider) provider;
                    } else {
                        handlesProvider = null;
                    }
                    if (handlesProvider != null) {
                        LinkedHashMap handles = getHandlesViewModel(storeOwner).handles;
                        StateHandle existing = (StateHandle) handles.get(key);
                        if (existing == null) {
                            handlesProvider.restore();
                            Bundle restoredState = handlesProvider.restoredState;
                            if (restoredState != null && restoredState.containsKey(key)) {
                                restored = restoredState.getBundle(key);
                                // A key that maps to a null bundle is restored as an empty bundle.
                                if (restored == null) {
                                    Map emptyMap = MapsKt.emptyMap();
                                    KeyValue[] pairs;
                                    if (emptyMap.isEmpty()) {
                                        pairs = new KeyValue[0];
                                    } else {
                                        ArrayList list = new ArrayList<>(emptyMap.size());
                                        for (Map.Entry entry : (Set<Map.Entry>) emptyMap.entrySet()) {
                                            String entryKey = (String) entry.getKey();
                                            Object value = entry.getValue();
                                            list.add(new KeyValue(entryKey, value));
                                        }
                                        pairs = (KeyValue[]) list.toArray(new KeyValue[0]);
                                    }
                                    restored = ClassUtils.bundleOf(Arrays.copyOf(pairs, pairs.length));
                                }
                                restoredState.remove(key);
                                if (restoredState.isEmpty()) {
                                    handlesProvider.restoredState = null;
                                }
                            }
                            if (restored != null) {
                                defaultArgs = restored;
                            }
                            StateHandle handle;
                            if (defaultArgs == null) {
                                handle = new StateHandle();
                            } else {
                                ClassLoader classLoader = StateHandle.class.getClassLoader();
                                defaultArgs.setClassLoader(classLoader);
                                Map values = MapsKt.createMapBuilder(defaultArgs.size());
                                for (String name : defaultArgs.keySet()) {
                                    values.put(name, defaultArgs.get(name));
                                }
                                Map builtValues = MapsKt.build(values);
                                handle = new StateHandle(builtValues);
                            }
                            handles.put(key, handle);
                            return handle;
                        }
                        return existing;
                    }
                    // Reached when enableSavedStateHandles never registered the provider on this
                    // owner.
                    Logger4.logIllegalCall("enableSavedStateHandles() wasn't called prior to createSavedStateHandle() call");
                    return null;
                }
                Errors.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_KEY`");
                return null;
            }
            Errors.illegalArgument("CreationExtras must have a value by `VIEW_MODEL_STORE_OWNER_KEY`");
            return null;
        }
        Errors.illegalArgument("CreationExtras must have a value by `SAVED_STATE_REGISTRY_OWNER_KEY`");
        return null;
    }

    /**
     * Puts value in the upper 32 bits and leaves the lower 32 zero. For example, 3 becomes
     * 0x300000000.
     */
    public static final long packHigh(int value) {
        int defaultValue = PackedValues.DEFAULT;
        return (long) value << 32;
    }

    /**
     * Must run while the lifecycle is still INITIALIZED or CREATED. The provider is registered
     * only once per registry.
     */
    public static final void enableSavedStateHandles(RegistryOwner owner) {
        LifecycleStage state = ((LifecycleImpl) owner.getLifecycle()).state;
        if (state != LifecycleStage.INITIALIZED && state != LifecycleStage.CREATED) {
            Errors.illegalArgument("Failed requirement.");
            return;
        }
        if (owner.getSavedStateRegistry().getProvider("androidx.lifecycle.internal.SavedStateHandlesProvider") == null) {
            HandlesProvider provider = new HandlesProvider(owner.getSavedStateRegistry(), (ModelStoreOwner) owner);
            owner.getSavedStateRegistry().registerProvider("androidx.lifecycle.internal.SavedStateHandlesProvider", provider);
            owner.getLifecycle().addObserver(new ProviderAttacher(2, provider));
        }
    }

    public static final ValueSetImpl singleValueSet(String value) {
        return new ValueSetImpl(SetsKt.setOf(value));
    }

    /**
     * An active node that is no longer attached counts as no focus.
     */
    public static final FocusNode findFocusedNode(FocusNode node) {
        FocusNode active = ((FocusOwnerState) ((ComposeHostView) NodeUtils.requireOwner(node)).getFocusOwner()).getActiveNode();
        if (active != null && active.attached) {
            return active;
        }
        return null;
    }

    /**
     * Returns ZERO when the node is detached, has no coordinator, or its root is not attached. An
     * explicit focus rect is translated into root coordinates. Without one, the node's bounds in
     * the root are used.
     */
    public static final FloatRect focusBounds(FocusNode node) {
        if (node.attached) {
            Coordinator coordinator = node.coordinator;
            if (coordinator != null) {
                Coordinates root = CoordinateUtils.findRoot(coordinator);
                if (!root.isAttached()) {
                    root = null;
                }
                if (root != null) {
                    FloatRect rect = node.getFocusInfo().focusRect;
                    if (rect != RectSentinels.UNSET) {
                        return rect.translate(root.localPositionOf(NodeUtils.requireCoordinates(node), 0L));
                    }
                    return root.localBoundsOf(NodeUtils.requireCoordinates(node), false);
                }
            }
        }
        return FloatRect.ZERO;
    }
}
