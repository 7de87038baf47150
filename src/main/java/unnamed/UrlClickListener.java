package unnamed;

import android.view.View;

/**
 * Opens a library's link from the about screen. The kind tells which view of the row was clicked;
 * all open the link.
 */
public final class UrlClickListener implements View.OnClickListener {
    public final AboutAdapter adapter;
    public final String url;
    public final int kind;

    public UrlClickListener(AboutAdapter adapter, String url, int kind) {
        this.adapter = adapter;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AboutAdapter.openUrl(adapter, url);
    }
}
