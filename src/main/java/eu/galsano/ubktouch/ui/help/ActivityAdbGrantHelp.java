/*
 * Help screen that shows steps as FAQ entries in a vertical RecyclerView. onCreate builds four Faq
 * items and hands them, with the layout manager, to a FaqAdapter. Two items open settings screens,
 * one carries a button whose VIEW intent targets a URI from a string resource, and one has no
 * intent. onDestroy detaches the adapter, and the toolbar's home item closes the activity.
 */
package eu.galsano.ubktouch.ui.help;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import eu.galsano.ubktouch.model.Faq;
import eu.galsano.ubktouch.model.FaqButton;

import java.util.ArrayList;

import unnamed.ActivityBindings;
import unnamed.FaqAdapter;
import unnamed.ActivityAdbGrantHelpBinding;

public class ActivityAdbGrantHelp extends AppCompatActivity {
    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppCompatDelegateImpl.j.d4(this);
        // The theme must be set before super.onCreate so that views inflated afterwards use it.
        setTheme(2131820559);
        super.onCreate(savedInstanceState);

        ActivityAdbGrantHelpBinding binding = (ActivityAdbGrantHelpBinding) ActivityBindings.setContentView(this, 2131492893);
        // The binding supplies the toolbar and the list; the null check guards the call on the
        // resulting action bar.
        setSupportActionBar(binding.toolbarInclude.toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().n(true);
        recyclerView = binding.recyclerView;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(RecyclerView.VERTICAL, false);

        ArrayList<Faq> faqs = new ArrayList<>();

        // The first entry's intent opens the device info settings, and the second entry's intent
        // opens the developer options screen.
        Faq devOptions = new Faq(
                2131230986,
                2131755063,
                2131755065,
                2131755064,
                new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS));
        faqs.add(devOptions);
        faqs.add(new Faq(
                2131230991,
                2131755066,
                2131755068,
                2131755067,
                new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)));
        // The third entry uses the four-argument form with a button list instead of a single
        // intent; its one button views the URI parsed from a string resource.
        ArrayList<FaqButton> faqButtons = new ArrayList<>();
        Intent marketIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(getString(2131755568)));
        faqButtons.add(new FaqButton(2131755567, marketIntent));
        faqs.add(new Faq(
                2131230984,
                2131755069,
                2131755070,
                faqButtons));

        // The last entry passes null where the others pass an intent.
        faqs.add(new Faq(
                2131230985,
                2131755071,
                2131755073,
                2131755072,
                null));

        // The adapter receives the same layout manager that is attached to the list below.
        FaqAdapter mAdapter = new FaqAdapter(mLayoutManager, faqs);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (recyclerView != null) {
            // Setting the adapter to null detaches it from the list while the activity is
            // destroyed; the null check covers a destroy before the list was bound.
            recyclerView.setAdapter(null);
            recyclerView.m();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action bar's home button closes this screen; any other item gets the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        } else
            return super.onOptionsItemSelected(item);
    }
}
