/*
 * Builds one AppIntro slide that asks the user to download and install ADB, and keeps the intro
 * from moving past it. onCreateView inflates the shared slide layout and tints a download icon
 * with the app's icon tint. It fills the caption, footer and primary button with HTML-formatted
 * strings and hides the other text views and the secondary button. The slide policy always reports
 * itself as unmet, so AppIntro treats forward navigation from this slide as blocked.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import com.github.appintro.SlidePolicy;

public class AdbInstallSlideFragment extends Fragment implements SlidePolicy {
   /**
    * View binding set in onCreateView; its root is the view handed back to the framework.
    */
   public FragmentAdbBinding binding;

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      this.binding = FragmentAdbBinding.inflate(inflater, container);
      Resources resources = this.getResources();
      // The vector is created with no theme, so it gets its tint explicitly from the context's
      // color resource below.
      VectorDrawableCompat icon = VectorDrawableCompat.create(resources, DrawableResources.ic_baseline_cloud_download_24, null);
      Context context = this.requireContext();
      int colorRes = ColorResources.icons_tint;
      int tint = context.getColor(colorRes);
      icon.setTint(tint);
      this.binding.iconImage.setImageDrawable(icon);
      // Footer, caption and button text all go through AppUtil.getHtmlString, so their string
      // resources may carry HTML markup.
      CharSequence footer = AppUtil.getHtmlString(this.requireContext(), StringResources.download_adb);
      this.binding.footerText.setText(footer);
      // Only the icon, caption, footer and primary button stay shown.
      this.binding.bodyText.setVisibility(View.GONE);
      this.binding.titleText.setVisibility(View.GONE);
      this.binding.captionText.setVisibility(View.VISIBLE);
      CharSequence caption = AppUtil.getHtmlString(this.requireContext(), StringResources.download_and_install_adb_explanation);
      this.binding.captionText.setText(caption);
      this.binding.primaryButton.setVisibility(View.VISIBLE);
      CharSequence buttonText = AppUtil.getHtmlString(this.requireContext(), StringResources.adb_is_installed);
      this.binding.primaryButton.setText(buttonText);
      // Clicks on the primary button are handled by DispatchClickListener, built with the code 9
      // and this fragment.
      this.binding.primaryButton.setOnClickListener(new DispatchClickListener(9, this));
      this.binding.subtitleText.setVisibility(View.GONE);
      this.binding.valueText.setVisibility(View.GONE);
      this.binding.secondaryButton.setVisibility(View.GONE);
      return this.binding.root;
   }

   @Override
   public final void onUserIllegallyRequestedNextPage() {
   }

   @Override
   public final boolean isPolicyRespected() {
      this.isAdded();
      return false;
   }
}
