/*
 * Shows the tip program screen. onCreate inflates the layout, sets up the toolbar, and reads the
 * bronze, silver and gold counts from the "TipPrefs" preferences into fields. It then builds a
 * BillingConnection through BillingClientBuilder, handing this activity to its listeners.
 * refreshStatus turns the three counts and the subscription label into the status line, and
 * applySubscription updates that label. Button clicks go through TipClickListener objects, each
 * holding this activity and a button index.
 */
package eu.galsano.ubktouch.ui.settings;

import android.animation.LayoutTransition;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import eu.galsano.ubktouch.R;

import unnamed.ActivityTipProgramBinding;
import unnamed.AppUtil;
import unnamed.EdgeToEdgeActivity;
import unnamed.BackPressHandler;
import unnamed.BillingClientBuilder;
import unnamed.BillingConnection;
import unnamed.BillingListener;
import unnamed.DataBinderRegistry;
import unnamed.InputFilter2;
import unnamed.TipClickListener;
import unnamed.ViewDelegate;

public class TipProgramActivity extends EdgeToEdgeActivity {


    public TextView titleText;
    public TextView manageButton;
    public TextView statusText;
    public BillingConnection billingClient;
    public boolean tipsRestored = false;

    public int bronzeCount = DEFAULT_COUNT;
    public int silverCount = DEFAULT_COUNT;
    public int goldCount = DEFAULT_COUNT;
    /**
     * "Aucun" marks the state with no subscription. refreshStatus and manageOrPurchase compare
     * against this exact text, so all three places must change together.
     */
    public String currentSubscription = "Aucun";

    public static final int DEFAULT_COUNT = 0;


    /**
     * Maps three product ids to display labels. Any other id leaves currentSubscription unchanged,
     * but the status is still refreshed.
     */
    public final void applySubscription(String productId) {
        if (productId.equals("sub_bronze_monthly")) {
            currentSubscription = "Bronze (Actif)";
        } else if (productId.equals("sub_silver_monthly")) {
            currentSubscription = "Argent (Actif)";
        } else if (productId.equals("sub_gold_monthly")) {
            currentSubscription = "Or (Actif)";
        }
        refreshStatus();
    }

    /**
     * statusText must already be assigned; onCreate assigns it before its first call here.
     */
    public final void refreshStatus() {
        // For example, counts 0, 0, 0 with "Aucun" show the "none" string. Bronze 2 shows the
        // "active" string formatted with 2, 0, 0 and the label, in that order.
        if (bronzeCount == 0 && silverCount == 0 && goldCount == 0 && currentSubscription.equals("Aucun")) {
            statusText.setText(getString(R.string.catalog_status_none));
        } else {
            String status = getString(R.string.catalog_status_active, bronzeCount, silverCount, goldCount, currentSubscription);
            statusText.setText(status);
        }
    }

    public final void manageOrPurchase(String productId) {
        // With any active subscription the productId is ignored and the store's subscription page
        // is opened instead. The catch shows a toast, for example when no app handles ACTION_VIEW
        // for that URI.
        if (!currentSubscription.equals("Aucun")) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/account/subscriptions"));
                startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(this, "Impossible d'ouvrir la gestion des abonnements", Toast.LENGTH_SHORT).show();
            }
        } else {
            startPurchase(productId);
        }
    }


    public final void startPurchase(String productId) {
        // Only a toast is shown here; no purchase flow is started by this method.
        Toast.makeText(this, "Lancement de l'achat pour : ".concat(productId), Toast.LENGTH_SHORT).show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityTipProgramBinding binding = DataBinderRegistry.inflate(this, R.layout.activity_tip_program);

        Toolbar toolbarLayout = binding.appBar.toolbar;

        toolbarLayout.setTitle(R.string.tip_program_title);
        setSupportActionBar(toolbarLayout);
        if (getSupportActionBar() != null) {
            getSupportActionBar().g(true);
        }
        AppUtil.alignToolbarButtons(toolbarLayout);

        AppUtil.setupAppBar(binding.appBar.appBarView);
        AppUtil.setupRootView(binding.root);

        titleText = binding.titleText;
        manageButton = binding.manageButton;
        statusText = binding.statusText;
        ViewGroup transitionsContainer = binding.root.findViewById(android.R.id.content);
        // The LayoutTransition is installed on titleText's parent, which the cast requires to be a
        // LinearLayout. Changing that parent's type in the layout makes this line throw.
        LinearLayout linearLayout = (LinearLayout) titleText.getParent();
        LayoutTransition transition = new LayoutTransition();
        linearLayout.setLayoutTransition(transition);

        // Each button is told apart by its index in TipClickListener
        manageButton.setOnClickListener(new TipClickListener(this, 0));

        SharedPreferences prefs = getSharedPreferences("TipPrefs", MODE_PRIVATE);
        // Missing keys default to 0, matching DEFAULT_COUNT, so a first launch shows the "none"
        // status.
        bronzeCount = prefs.getInt("bronze", 0);
        silverCount = prefs.getInt("silver", 0);
        goldCount = prefs.getInt("gold", 0);

        refreshStatus();

        // The purchase listener and error filter are set on the builder before build(), so the
        // built connection is created with them.
        BillingClientBuilder builder = new BillingClientBuilder(this);
        builder.purchaseListener = new BillingListener(this);
        builder.errorFilter = new InputFilter2();
        billingClient = builder.build();
        billingClient.setListener(new ViewDelegate(this));

        binding.bronzeButton.setOnClickListener(new TipClickListener(this, 1));
        binding.silverButton.setOnClickListener(new TipClickListener(this, 2));
        binding.goldButton.setOnClickListener(new TipClickListener(this, 3));
        binding.restoreButton.setOnClickListener(new TipClickListener(this, 4));
        binding.faqButton.setOnClickListener(new TipClickListener(this, 5));
        binding.helpButton.setOnClickListener(new TipClickListener(this, 6));

        BackPressHandler onBackPressedCallback = new BackPressHandler(this, 6);
        getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The toolbar's home button simply finishes this activity; every other item goes to the
        // superclass.
        if (itemId == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
