/*
 * Hands dropped drag-and-drop data to a view's content-receiving path. Each method requests
 * permissions for the event, wraps its ClipData in a content payload tagged with source 3, and
 * passes it to SdkHelper.performReceiveContent. On API 31 and later PlatformContentInfoBuilder
 * builds the payload; below that, LegacyContentInfoBuilder is used with clip and source set
 * directly. The TextView variant first moves the cursor to the drop point.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.os.Build;
import android.text.Selection;
import android.text.Spannable;
import android.view.DragEvent;
import android.view.View;
import android.widget.TextView;

public abstract class DragDropHelper {

    public static boolean handleDropOnView(DragEvent dragEvent, View v, Activity activity) {
        // Requested before getClipData so that content URIs in the dropped clip can be read by
        // this app.
        activity.requestDragAndDropPermissions(dragEvent);
        ClipData clipData = dragEvent.getClipData();
        ContentInfoBuilder builder;
        // 3: drag-and-drop content source
        if (Build.VERSION.SDK_INT >= 31) {
            builder = new PlatformContentInfoBuilder(clipData, 3);
        } else {
            LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
            builder = legacyBuilder;
            legacyBuilder.clip = clipData;
            legacyBuilder.source = 3;
        }
        SdkHelper.performReceiveContent(v, builder.build());
        return true;
    }

    public static boolean handleDropOnTextView(DragEvent dragEvent, TextView textView, Activity activity) {
        activity.requestDragAndDropPermissions(dragEvent);
        int offsetForPosition = textView.getOffsetForPosition(dragEvent.getX(), dragEvent.getY());
        // The batch edit groups the selection change with the inserted content; finally always
        // ends it, even when delivery throws.
        textView.beginBatchEdit();
        try {
            Selection.setSelection((Spannable) textView.getText(), offsetForPosition);
            ClipData clipData = dragEvent.getClipData();
            ContentInfoBuilder builder;
            if (Build.VERSION.SDK_INT >= 31) {
                builder = new PlatformContentInfoBuilder(clipData, 3);
            } else {
                LegacyContentInfoBuilder legacyBuilder = new LegacyContentInfoBuilder();
                builder = legacyBuilder;
                legacyBuilder.clip = clipData;
                legacyBuilder.source = 3;
            }
            SdkHelper.performReceiveContent(
                  textView,
                    builder.build());
            return true;
        } finally {
            textView.endBatchEdit();
        }
    }
}
