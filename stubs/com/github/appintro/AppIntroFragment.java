// Stand-in for the AppIntro library (com.github.appintro, not served): a plain slide showing a
// SliderPage's image, title and description.
package com.github.appintro;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.github.appintro.model.SliderPage;

public class AppIntroFragment extends Fragment {
    public SliderPage page;

    public static AppIntroFragment newInstance(SliderPage page) {
        AppIntroFragment fragment = new AppIntroFragment();
        fragment.page = page;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(requireContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        if (page == null) return layout;
        layout.setBackgroundColor(page.backgroundColor);
        TextView title = new TextView(requireContext());
        title.setText(page.title);
        title.setTextColor(page.titleColor);
        title.setTextSize(24f);
        layout.addView(title);
        if (page.imageDrawable != 0) {
            ImageView image = new ImageView(requireContext());
            image.setImageResource(page.imageDrawable);
            layout.addView(image);
        }
        TextView description = new TextView(requireContext());
        description.setText(page.description);
        description.setTextColor(page.descriptionColor);
        layout.addView(description);
        return layout;
    }
}
