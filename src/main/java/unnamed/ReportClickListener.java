package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

/**
 * The report row of the found actions dialog: opens a mail draft naming the screen (package,
 * title and resource name) whose wanted action was not found, and closes the dialog.
 */
public final class ReportClickListener implements View.OnClickListener {
    public final String packageName;
    public final String screenTitle;
    public final String resourceName;
    public final Analytics dialog;

    public ReportClickListener(String packageName, String screenTitle, String resourceName, Analytics dialog) {
        this.packageName = packageName;
        this.screenTitle = screenTitle;
        this.resourceName = resourceName;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_SUBJECT, "Action not found")
                .putExtra(Intent.EXTRA_TEXT, this.packageName + "\n" + this.screenTitle + "\n" + this.resourceName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            view.getContext().startActivity(intent);
        } catch (Exception e) {
            Logger2.tag("ReportClickListener").error(e, "no mail app");
        }
        this.dialog.removeOverlay();
    }
}
