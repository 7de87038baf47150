package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import eu.galsano.ubktouch.model.about.Application;
import eu.galsano.ubktouch.model.about.Library;
import eu.galsano.ubktouch.ui.about.ActivityAbout;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Position 0 is the application header (view type 0). Every later position is a library row (type
 * 1), so the library index is position minus one.
 */
public final class AboutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Application application;
    public final ActivityAbout activity;
    public final List libraries;
    public Context applicationContext;
    public Context viewContext;
    /**
     * One ripple listener instance is shared by every clickable view in all rows.
     */
    public final RippleTouchListener touchListener = new RippleTouchListener(ViewIds4.rippleForegroundListenerView);
    public int toastCount = 0;
    public Toast toast = null;

    public AboutAdapter(Application application, ArrayList arrayList, ActivityAbout activityAbout) {
        this.libraries = arrayList;
        this.application = application;
        this.activity = activityAbout;
    }

    /**
     * Any failure to start the viewer activity, for example no app able to open the link, shows a
     * toast containing the URL instead of crashing.
     */
    public static void openUrl(AboutAdapter aboutAdapter, String str) {
        try {
            aboutAdapter.viewContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(str)));
        } catch (Exception unused) {
            Context context = aboutAdapter.viewContext;
            UbkUtil.showToast(1, context, MessageFormat.format(AppUtil.getEscapedString(context, StringResources.unable_to_open_the_url), str));
        }
    }

    @Override
    public final int getItemCount() {
        // Plus one for the header row, so an empty library list still shows the header.
        return this.libraries.size() + 1;
    }

    @Override
    public final int getItemViewType(int i) {
        return i == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Library library;
        String libraryWebsite;
        Context context = holder.itemView.getContext();
        // Refreshed on every bind. openUrl uses whichever view context was bound most recently.
        this.viewContext = context;
        this.applicationContext = context.getApplicationContext();
        if (holder instanceof LibraryViewHolder) {
            library = (Library) this.libraries.get(i - 1);
            LibraryViewHolder libraryViewHolder = (LibraryViewHolder) holder;
            TextView textView = libraryViewHolder.licenseView;
            View view = libraryViewHolder.infoDivider;
            TextView textView2 = libraryViewHolder.descriptionView;
            TextView textView3 = libraryViewHolder.authorView;
            TextView textView4 = libraryViewHolder.nameView;
            View view2 = libraryViewHolder.infoContainer;
            textView4.setText(library.getLibraryName());
            textView3.setText(library.getAuthor());
            // An empty description is set as is; a non-empty one is parsed as HTML in legacy mode
            // (flag 0).
            if (TextUtils.isEmpty(library.getLibraryDescription())) {
                textView2.setText(library.getLibraryDescription());
            } else {
                String libraryDescription = library.getLibraryDescription();
                textView2.setText(Html.fromHtml(libraryDescription, 0));
            }
            // The info row hides only when the version is empty, a license exists and its name is
            // empty. A library with no license and no version still shows the row, with both
            // fields blank.
            if (TextUtils.isEmpty(library.getLibraryVersion()) && library.getLicense() != null && TextUtils.isEmpty(library.getLicense().getLicenseName())) {
                view.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
            } else {
                view.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                // Blank text is written explicitly, because recycled holders would otherwise keep
                // the previous library's version and license.
                if (!TextUtils.isEmpty(library.getLibraryVersion())) {
                    libraryViewHolder.versionView.setText(library.getLibraryVersion());
                } else {
                    libraryViewHolder.versionView.setText("");
                }
                if (library.getLicense() == null || TextUtils.isEmpty(library.getLicense().getLicenseName())) {
                    textView.setText("");
                } else {
                    textView.setText(library.getLicense().getLicenseName());
                }
            }
            // The project link prefers the library website, then the repository link, else "". The
            // author link prefers the author website and falls back to the project link.
            String libraryWebsite2 = (TextUtils.isEmpty(library.getLibraryWebsite()) && TextUtils.isEmpty(library.getRepositoryLink())) ? "" : !TextUtils.isEmpty(library.getLibraryWebsite()) ? library.getLibraryWebsite() : library.getRepositoryLink();
            if (!TextUtils.isEmpty(library.getAuthorWebsite())) {
                libraryWebsite = library.getAuthorWebsite();
            } else {
                libraryWebsite = libraryWebsite2;
            }
            // Listeners are cleared in the else branches so that a recycled view shown for a
            // library without a link stops opening the old URL.
            if (!TextUtils.isEmpty(libraryWebsite2)) {
                textView2.setOnTouchListener(this.touchListener);
                textView2.setOnClickListener(new UrlClickListener(this, libraryWebsite2, 0));
                textView4.setOnTouchListener(this.touchListener);
                textView4.setOnClickListener(new UrlClickListener(this, libraryWebsite2, 1));
            } else {
                textView2.setOnTouchListener((View.OnTouchListener) null);
                textView2.setOnClickListener((View.OnClickListener) null);
                textView4.setOnTouchListener((View.OnTouchListener) null);
                textView4.setOnClickListener((View.OnClickListener) null);
            }
            if (!TextUtils.isEmpty(libraryWebsite)) {
                textView3.setOnTouchListener(this.touchListener);
                textView3.setOnClickListener(new UrlClickListener(this, libraryWebsite, 2));
            } else {
                textView3.setOnTouchListener((View.OnTouchListener) null);
                textView3.setOnClickListener((View.OnClickListener) null);
            }
            // The info container opens the license site when there is one. Otherwise it opens the
            // project link if any, or does nothing.
            if (library.getLicense() == null || TextUtils.isEmpty(library.getLicense().getLicenseWebsite())) {
                if (!TextUtils.isEmpty(libraryWebsite2)) {
                    view2.setOnTouchListener(this.touchListener);
                    view2.setOnClickListener(new UrlClickListener(this, libraryWebsite2, 3));
                    return;
                }
                view2.setOnTouchListener((View.OnTouchListener) null);
                view2.setOnClickListener((View.OnClickListener) null);
                return;
            }
            view2.setOnTouchListener(this.touchListener);
            view2.setOnClickListener(new MenuActionClickListener(1, this, library, false));
            return;
        }
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            MaterialButton materialButton = itemViewHolder.sixthButton;
            View view3 = itemViewHolder.secondLayout;
            TextView textView5 = itemViewHolder.secondaryText;
            MaterialButton materialButton2 = itemViewHolder.fifthButton;
            MaterialButton materialButton3 = itemViewHolder.fourthButton;
            MaterialButton materialButton4 = itemViewHolder.thirdButton;
            MaterialButton materialButton5 = itemViewHolder.secondButton;
            View view4 = itemViewHolder.firstLayout;
            MaterialButton materialButton6 = itemViewHolder.firstButton;
            TextView textView6 = itemViewHolder.titleText;
            textView6.setText(application.aboutAppName);
            textView5.setText(application.aboutVersionString);
            textView5.setOnClickListener(new AboutClickListener(this, 4));
            // Only the header uses this holder and its data is final, so the hidden description
            // never needs to be made visible again.
            if (!TextUtils.isEmpty(application.aboutDescription)) {
                String str = application.aboutDescription;
                itemViewHolder.linkText.setText(Html.fromHtml(str, 0));
            } else {
                itemViewHolder.linkText.setVisibility(View.GONE);
            }
            // The primary row and its three buttons start hidden. Each button then shows itself
            // and the row only when its texts are present. Buttons 1, 4 and 5 need a label and a
            // description; button 2 needs a short label, a text and a description; button 3 needs
            // only its label.
            view4.setVisibility(View.GONE);
            materialButton6.setVisibility(View.GONE);
            materialButton5.setVisibility(View.GONE);
            materialButton4.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(application.aboutAppSpecial1) && !TextUtils.isEmpty(application.aboutAppSpecial1Description)) {
                materialButton6.setText(application.aboutAppSpecial1);
                materialButton6.setVisibility(View.VISIBLE);
                materialButton6.setOnClickListener(new AboutClickListener(this, 5));
                materialButton6.setOnLongClickListener(new HeaderLongClickListener());
                view4.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(application.aboutAppSpecial2Short) && !TextUtils.isEmpty(application.aboutAppSpecial2) && !TextUtils.isEmpty(application.aboutAppSpecial2Description)) {
                materialButton5.setText(application.aboutAppSpecial2Short);
                materialButton5.setVisibility(View.VISIBLE);
                materialButton5.setOnClickListener(new AboutClickListener(this, 6));
                view4.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(application.aboutAppSpecial3)) {
                materialButton4.setText(application.aboutAppSpecial3);
                materialButton4.setVisibility(View.VISIBLE);
                materialButton4.setOnClickListener(new AboutClickListener(this, 0));
                view4.setVisibility(View.VISIBLE);
            }
            // Buttons 4 and 5 and the secondary row are only ever made visible here, so their
            // initial hidden state has to come from the layout.
            if (!TextUtils.isEmpty(application.aboutAppSpecial4) && !TextUtils.isEmpty(application.aboutAppSpecial4Description)) {
                materialButton3.setText(application.aboutAppSpecial4);
                materialButton3.setVisibility(View.VISIBLE);
                materialButton3.setOnClickListener(new AboutClickListener(this, 1));
                view3.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(application.aboutAppSpecial5) && !TextUtils.isEmpty(application.aboutAppSpecial5Description)) {
                materialButton2.setText(application.aboutAppSpecial5);
                materialButton2.setVisibility(View.VISIBLE);
                materialButton2.setOnClickListener(new AboutClickListener(this, 2));
                view3.setVisibility(View.VISIBLE);
            }
            materialButton.setText(StringResources.playstore);
            materialButton.setOnClickListener(new AboutClickListener(this, 3));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // View type 1 inflates a library row; any other type inflates the header.
        LayoutInflater layoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService("layout_inflater");
        if (i == 1) {
            return new LibraryViewHolder((ItemOpensourceBinding) ViewDataBinding.inflate(layoutInflater, LayoutResources.item_opensource, viewGroup, false, (Object) null));
        }
        return new ItemViewHolder((ItemHeaderaboutBinding) ViewDataBinding.inflate(layoutInflater, LayoutResources.item_headerabout, viewGroup, false, (Object) null));
    }
}
