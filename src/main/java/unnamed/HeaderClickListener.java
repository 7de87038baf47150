package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import eu.galsano.ubktouch.model.about.Application;

/**
 * Buttons of the about screen's app card. Kinds 5, 6, 1 and 2 show the changelog, translations,
 * licence agreement and privacy texts; 0 writes to the developer; 3 opens the store page; 4 (the
 * version) shows the version.
 */
public final class HeaderClickListener implements View.OnClickListener {
    public final AboutAdapter adapter;
    public final int kind;

    public HeaderClickListener(AboutAdapter adapter, int kind) {
        this.adapter = adapter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        Application app = adapter.application;
        switch (kind) {
            case 0:
                try {
                    adapter.viewContext.startActivity(new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                            .putExtra(Intent.EXTRA_SUBJECT, app.aboutAppName));
                } catch (Exception e) {
                    AboutAdapter.openUrl(adapter, "mailto:");
                }
                return;
            case 1:
                showText(app.aboutAppSpecial4, app.aboutAppSpecial4Description);
                return;
            case 2:
                showText(app.aboutAppSpecial5, app.aboutAppSpecial5Description);
                return;
            case 3:
                AboutAdapter.openUrl(adapter, "market://details?id=" + adapter.viewContext.getPackageName());
                return;
            case 4:
                if (adapter.toast != null) adapter.toast.cancel();
                adapter.toastCount++;
                adapter.toast = Toast.makeText(adapter.viewContext, app.aboutVersionString, Toast.LENGTH_SHORT);
                adapter.toast.show();
                return;
            case 5:
                showText(app.aboutAppSpecial1, app.aboutAppSpecial1Description);
                return;
            default:
                showText(app.aboutAppSpecial2, app.aboutAppSpecial2Description);
        }
    }

    public void showText(CharSequence title, CharSequence text) {
        new AlertDialog.Builder(adapter.viewContext).setTitle(title).setMessage(text)
                .setPositiveButton(android.R.string.ok, null).show();
    }
}
