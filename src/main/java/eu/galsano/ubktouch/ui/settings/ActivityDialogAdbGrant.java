/*
 * Shows a four-step guide as cards in a vertical RecyclerView, each step a Faq built from an icon,
 * a title and a summary string. Steps 1 and 2 carry intents for the device-info and
 * developer-options settings screens. Step 3 carries a list with one button that views a URL read
 * from a string resource. Step 4 passes null where steps 1 and 2 pass an Intent. The same
 * LinearLayoutManager instance is given to both the FaqAdapter and the RecyclerView.
 */
package eu.galsano.ubktouch.ui.settings;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import b.k.f_2;
import b.w.ia;

import app.touch.core.databinding.ActivityDialogAdbBinding;
import app.touch.core.ui.faq.FaqAdapter;

import eu.galsano.ubktouch.R;
import eu.galsano.ubktouch.model.Faq;
import eu.galsano.ubktouch.model.FaqButton;

import java.util.ArrayList;
import java.util.List;

public class ActivityDialogAdbGrant extends AppCompatActivity {

    public RecyclerView recyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ia.p(this);
        setTheme(R.style.AppTheme);
        super.onCreate(savedInstanceState);

        ActivityDialogAdbBinding binding = f_2.a(this, R.layout.activity_dialog_adb);

        // ActionBar
        Toolbar toolbar = binding.appBar.toolbar;
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().c(true);
        }

        recyclerView = binding.recyclerView;

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        List<Faq> faqList = new ArrayList<>();

        //1
        faqList.add(new Faq(R.drawable.ic_looks_one_black_36dp, R.string.adb_grant_1, R.string.adb_grant_1_sum, R.string.adb_grant_1_button, new Intent(Settings.ACTION_DEVICE_INFO_SETTINGS)));

        //2
        faqList.add(new Faq(R.drawable.ic_looks_two_black_36dp, R.string.adb_grant_2, R.string.adb_grant_2_sum, R.string.adb_grant_2_button, new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS)));

        //3
        List<FaqButton> faqButtonList = new ArrayList<>();
        // The link target is read from a string resource when the screen is built, so changing the
        // URL needs no code change.
        faqButtonList.add(new FaqButton(R.string.link_adb_xda, new Intent(Intent.ACTION_VIEW).setData(Uri.parse(this.getString(R.string.link_adb_xda_url)))));
        faqList.add(new Faq(R.drawable.ic_looks_3_black_36dp, R.string.adb_grant_3, R.string.adb_grant_3_sum, faqButtonList));

        //4
        faqList.add(new Faq(R.drawable.ic_looks_4_black_36dp, R.string.adb_grant_4, R.string.adb_grant_4_sum, R.string.adb_grant_4_desc, null));

        FaqAdapter faqAdapter = new FaqAdapter(mLayoutManager, faqList);

        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(faqAdapter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The null check covers an onCreate that ended before recyclerView was assigned.
        if (recyclerView != null) {
            recyclerView.setAdapter(null);
            recyclerView.c();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The home (up) button closes this screen directly, without going through the back
        // handling.
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
