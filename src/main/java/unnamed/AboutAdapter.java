/*
 * Feeds an about screen list: position 0 is a header card built from the Application fields, and
 * each later position shows one Library from the list given to the constructor. onCreateViewHolder
 * picks the layout by view type, and onBindViewHolder fills it and wires tap handlers. Links open
 * through openUrl, which relies on the view context that each bind call stores. Library rows
 * choose a project link and an author link with fallbacks, and clear their listeners when no link
 * exists, so recycled rows do not keep handlers from an earlier library.
 */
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

public final class AboutAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Application application;
    public final ActivityAbout activity;
    /**
     * Raw list of Library objects; index i is shown at adapter position i + 1.
     */
    public final List libraries;
    /**
     * This and viewContext are both refreshed on every bind from the bound item's view; openUrl
     * reads viewContext, so it is null until the first bind.
     */
    public Context applicationContext;
    public Context viewContext;
    /**
     * One listener instance is shared by every clickable view in every row.
     */
    public final RippleTouchListener touchListener = new RippleTouchListener(ViewIds4.rippleForegroundListenerView);
    public int toastCount = 0;
    public Toast toast = null;

    /**
     * The list is stored as given, not copied, so later changes to it show after the next notify
     * call.
     */
    public AboutAdapter(Application application, ArrayList arrayList, ActivityAbout activityAbout) {
        this.libraries = arrayList;
        this.application = application;
        this.activity = activityAbout;
    }

    /**
     * Static so that click listeners can call it with the adapter. It sends an ACTION_VIEW intent
     * for the parsed URL; if starting it throws for any reason, for example when no app handles
     * the link, a long toast instead shows the formatted error string with the URL as its
     * argument.
     */
    public static void openUrl(AboutAdapter aboutAdapter, String url) {
        try {
            aboutAdapter.viewContext.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
        } catch (Exception unused) {
            Context context = aboutAdapter.viewContext;
            UbkUtil.showToast(Toast.LENGTH_LONG, context, MessageFormat.format(AppUtil.getEscapedString(context, StringResources.unable_to_open_the_url), url));
        }
    }

    @Override
    public final int getItemCount() {
        // One extra slot for the header: with 3 libraries the count is 4, and positions 1 to 3 map
        // to libraries 0 to 2.
        return this.libraries.size() + 1;
    }

    @Override
    public final int getItemViewType(int position) {
        // Type 0 is the header and type 1 a library row; onCreateViewHolder relies on these same
        // two values.
        return position == 0 ? 0 : 1;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Library library;
        String authorLink;
        Context context = holder.itemView.getContext();
        this.viewContext = context;
        this.applicationContext = context.getApplicationContext();
        if (holder instanceof LibraryViewHolder) {
            // Shifts by one because position 0 belongs to the header.
            library = (Library) this.libraries.get(position - 1);
            LibraryViewHolder libraryViewHolder = (LibraryViewHolder) holder;
            TextView licenseView = libraryViewHolder.licenseView;
            View infoDivider = libraryViewHolder.infoDivider;
            TextView descriptionView = libraryViewHolder.descriptionView;
            TextView authorView = libraryViewHolder.authorView;
            TextView nameView = libraryViewHolder.nameView;
            View infoContainer = libraryViewHolder.infoContainer;
            nameView.setText(library.getLibraryName());
            authorView.setText(library.getAuthor());
            // Empty or null text is set directly; only non-empty descriptions are parsed as HTML,
            // with flag 0 for the legacy mode.
            if (TextUtils.isEmpty(library.getLibraryDescription())) {
                descriptionView.setText(library.getLibraryDescription());
            } else {
                String libraryDescription = library.getLibraryDescription();
                descriptionView.setText(Html.fromHtml(libraryDescription, 0));
            }
            // The version and license row is hidden only when the version is empty and a license
            // object exists with an empty name. In every other case it is shown, with a blank
            // field for whichever of the two is missing.
            if (TextUtils.isEmpty(library.getLibraryVersion()) && library.getLicense() != null && TextUtils.isEmpty(library.getLicense().getLicenseName())) {
                infoDivider.setVisibility(View.GONE);
                infoContainer.setVisibility(View.GONE);
            } else {
                infoDivider.setVisibility(View.VISIBLE);
                infoContainer.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(library.getLibraryVersion())) {
                    libraryViewHolder.versionView.setText(library.getLibraryVersion());
                } else {
                    libraryViewHolder.versionView.setText("");
                }
                if (library.getLicense() == null || TextUtils.isEmpty(library.getLicense().getLicenseName())) {
                    licenseView.setText("");
                } else {
                    licenseView.setText(library.getLicense().getLicenseName());
                }
            }
            // The project link prefers the library website, falls back to the repository link, and
            // is otherwise empty: with the website empty and the repository "r", the result is
            // "r".
            String projectLink = (TextUtils.isEmpty(library.getLibraryWebsite()) && TextUtils.isEmpty(library.getRepositoryLink())) ? "" : !TextUtils.isEmpty(library.getLibraryWebsite()) ? library.getLibraryWebsite() : library.getRepositoryLink();
            // The author link falls back to the project link, so the author name stays clickable
            // when only a project URL is known.
            if (!TextUtils.isEmpty(library.getAuthorWebsite())) {
                authorLink = library.getAuthorWebsite();
            } else {
                authorLink = projectLink;
            }
            // Name and description open the same project link; only the last constructor argument
            // differs per view.
            if (!TextUtils.isEmpty(projectLink)) {
                descriptionView.setOnTouchListener(this.touchListener);
                descriptionView.setOnClickListener(new UrlClickListener(this, projectLink, 0));
                nameView.setOnTouchListener(this.touchListener);
                nameView.setOnClickListener(new UrlClickListener(this, projectLink, 1));
            } else {
                // Listeners are cleared explicitly because row holders are reused for other
                // libraries and would otherwise keep the old handlers.
                descriptionView.setOnTouchListener((View.OnTouchListener) null);
                descriptionView.setOnClickListener((View.OnClickListener) null);
                nameView.setOnTouchListener((View.OnTouchListener) null);
                nameView.setOnClickListener((View.OnClickListener) null);
            }
            if (!TextUtils.isEmpty(authorLink)) {
                authorView.setOnTouchListener(this.touchListener);
                authorView.setOnClickListener(new UrlClickListener(this, authorLink, 2));
            } else {
                authorView.setOnTouchListener((View.OnTouchListener) null);
                authorView.setOnClickListener((View.OnClickListener) null);
            }
            // A license website makes the info row open a MenuActionClickListener for the library.
            // Without one, the row falls back to the project link, or becomes inert when that is
            // empty too.
            if (library.getLicense() == null || TextUtils.isEmpty(library.getLicense().getLicenseWebsite())) {
                if (!TextUtils.isEmpty(projectLink)) {
                    infoContainer.setOnTouchListener(this.touchListener);
                    infoContainer.setOnClickListener(new UrlClickListener(this, projectLink, 3));
                    return;
                }
                infoContainer.setOnTouchListener((View.OnTouchListener) null);
                infoContainer.setOnClickListener((View.OnClickListener) null);
                return;
            }
            infoContainer.setOnTouchListener(this.touchListener);
            infoContainer.setOnClickListener(new MenuActionClickListener(1, this, library, false));
            return;
        }
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // The button labelled with the store string is always shown and wired, unlike the
            // special buttons.
            MaterialButton playStoreButton = itemViewHolder.sixthButton;
            View secondaryRow = itemViewHolder.secondLayout;
            TextView versionText = itemViewHolder.secondaryText;
            MaterialButton special5Button = itemViewHolder.fifthButton;
            MaterialButton special4Button = itemViewHolder.fourthButton;
            MaterialButton special3Button = itemViewHolder.thirdButton;
            MaterialButton special2Button = itemViewHolder.secondButton;
            View primaryRow = itemViewHolder.firstLayout;
            MaterialButton special1Button = itemViewHolder.firstButton;
            TextView appNameText = itemViewHolder.titleText;
            appNameText.setText(application.aboutAppName);
            versionText.setText(application.aboutVersionString);
            // The version line is always clickable.
            versionText.setOnClickListener(new AboutClickListener(this, 4));
            // With no description the link text is hidden; nothing here makes it visible again.
            if (!TextUtils.isEmpty(application.aboutDescription)) {
                String description = application.aboutDescription;
                itemViewHolder.linkText.setText(Html.fromHtml(description, 0));
            } else {
                itemViewHolder.linkText.setVisibility(View.GONE);
            }
            // Buttons 1 to 3 and their row start hidden on each bind. Each button is shown,
            // together with the row, only when its text fields are non-empty, so the row stays
            // hidden when none qualifies.
            primaryRow.setVisibility(View.GONE);
            special1Button.setVisibility(View.GONE);
            special2Button.setVisibility(View.GONE);
            special3Button.setVisibility(View.GONE);
            // Button 1 needs both its label and its description; it is also the only button with a
            // long-click handler.
            if (!TextUtils.isEmpty(application.aboutAppSpecial1) && !TextUtils.isEmpty(application.aboutAppSpecial1Description)) {
                special1Button.setText(application.aboutAppSpecial1);
                special1Button.setVisibility(View.VISIBLE);
                special1Button.setOnClickListener(new AboutClickListener(this, 5));
                special1Button.setOnLongClickListener(new HeaderLongClickListener());
                primaryRow.setVisibility(View.VISIBLE);
            }
            // Button 2 is labelled with the short text, but it needs the short text, the full text
            // and the description all to be non-empty.
            if (!TextUtils.isEmpty(application.aboutAppSpecial2Short) && !TextUtils.isEmpty(application.aboutAppSpecial2) && !TextUtils.isEmpty(application.aboutAppSpecial2Description)) {
                special2Button.setText(application.aboutAppSpecial2Short);
                special2Button.setVisibility(View.VISIBLE);
                special2Button.setOnClickListener(new AboutClickListener(this, 6));
                primaryRow.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(application.aboutAppSpecial3)) {
                special3Button.setText(application.aboutAppSpecial3);
                special3Button.setVisibility(View.VISIBLE);
                special3Button.setOnClickListener(new AboutClickListener(this, 0));
                primaryRow.setVisibility(View.VISIBLE);
            }
            // Buttons 4 and 5 sit in the second row and are only ever made visible here, never
            // hidden.
            if (!TextUtils.isEmpty(application.aboutAppSpecial4) && !TextUtils.isEmpty(application.aboutAppSpecial4Description)) {
                special4Button.setText(application.aboutAppSpecial4);
                special4Button.setVisibility(View.VISIBLE);
                special4Button.setOnClickListener(new AboutClickListener(this, 1));
                secondaryRow.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(application.aboutAppSpecial5) && !TextUtils.isEmpty(application.aboutAppSpecial5Description)) {
                special5Button.setText(application.aboutAppSpecial5);
                special5Button.setVisibility(View.VISIBLE);
                special5Button.setOnClickListener(new AboutClickListener(this, 2));
                secondaryRow.setVisibility(View.VISIBLE);
            }
            playStoreButton.setText(StringResources.playstore);
            playStoreButton.setOnClickListener(new AboutClickListener(this, 3));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Views are inflated with attachToRoot false because the RecyclerView attaches item views
        // itself.
        LayoutInflater layoutInflater = (LayoutInflater) viewGroup.getContext().getSystemService("layout_inflater");
        // Type 1 gets the open-source library layout; any other type, meaning 0, gets the header
        // layout.
        if (viewType == 1) {
            return new LibraryViewHolder((ItemOpensourceBinding) ViewDataBinding.inflate(layoutInflater, LayoutResources.item_opensource, viewGroup, false, (Object) null));
        }
        return new ItemViewHolder((ItemHeaderaboutBinding) ViewDataBinding.inflate(layoutInflater, LayoutResources.item_headerabout, viewGroup, false, (Object) null));
    }
}
