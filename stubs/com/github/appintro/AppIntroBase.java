// Stand-in for the AppIntro library (com.github.appintro, not served): an activity that shows the
// added slides one at a time, with skip (or back in wizard mode), next and done buttons. Next and
// done are refused while the current slide is a SlidePolicy that is not respected.
package com.github.appintro;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import unnamed.AppIntroClickListener;

public abstract class AppIntroBase extends AppCompatActivity {
    public final ArrayList<Fragment> introSlides = new ArrayList<>();
    public int currentIndex = -1;
    public boolean wizardMode, buttonsEnabled = true;
    public FrameLayout slideFrame;
    public Button skipButton, nextButton, doneButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        slideFrame = new FrameLayout(this);
        slideFrame.setId(View.generateViewId());
        root.addView(slideFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        LinearLayout bar = new LinearLayout(this);
        skipButton = new Button(this);
        nextButton = new Button(this);
        doneButton = new Button(this);
        nextButton.setText("Next");
        doneButton.setText("Done");
        skipButton.setOnClickListener(new AppIntroClickListener(this, 1));
        nextButton.setOnClickListener(new AppIntroClickListener(this, 0));
        doneButton.setOnClickListener(new AppIntroClickListener(this, 0));
        bar.addView(skipButton);
        bar.addView(nextButton);
        bar.addView(doneButton);
        root.addView(bar);
        setContentView(root);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The subclass adds its slides in onCreate; the first one is shown once they are all there.
        if (currentIndex < 0 && !introSlides.isEmpty()) showSlide(0);
    }

    public void addSlide(Fragment fragment) {
        introSlides.add(fragment);
    }

    public Fragment getCurrentSlide() {
        return currentIndex < 0 ? null : introSlides.get(currentIndex);
    }

    public void showSlide(int index) {
        Fragment old = getCurrentSlide();
        currentIndex = index;
        Fragment slide = introSlides.get(index);
        getSupportFragmentManager().beginTransaction().replace(slideFrame.getId(), slide).commitNow();
        boolean last = index == introSlides.size() - 1;
        nextButton.setVisibility(buttonsEnabled && !last ? View.VISIBLE : View.GONE);
        doneButton.setVisibility(buttonsEnabled && last ? View.VISIBLE : View.GONE);
        skipButton.setText(wizardMode ? "Back" : "Skip");
        skipButton.setVisibility(buttonsEnabled && !(wizardMode && index == 0) ? View.VISIBLE : View.GONE);
        onSlideChanged(old, slide);
    }

    /** Next or done pressed: refused while the slide's policy is not respected. */
    public static void mpow(AppIntroBase intro, View view) {
        Fragment slide = intro.getCurrentSlide();
        if (slide instanceof SlidePolicy && !((SlidePolicy) slide).isPolicyRespected()) {
            ((SlidePolicy) slide).onUserIllegallyRequestedNextPage();
            return;
        }
        if (intro.currentIndex < intro.introSlides.size() - 1) intro.showSlide(intro.currentIndex + 1);
        else intro.onDonePressed(slide);
    }

    /** Skip pressed, or back in wizard mode. */
    public static void cjea(AppIntroBase intro, View view) {
        if (intro.wizardMode) {
            if (intro.currentIndex > 0) intro.showSlide(intro.currentIndex - 1);
        } else {
            intro.onSkipPressed(intro.getCurrentSlide());
        }
    }

    /** Hands the current slide to onSlideChanged again. */
    public static void c(AppIntroBase intro) {
        Fragment slide = intro.getCurrentSlide();
        if (slide != null) intro.onSlideChanged(null, slide);
    }

    public void onDonePressed(Fragment currentFragment) {
    }

    public void onSkipPressed(Fragment currentFragment) {
    }

    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }

    public void setWizardMode(boolean wizardMode) {
        this.wizardMode = wizardMode;
    }

    /** This activity shows no progress indicator. */
    public void setProgressIndicator() {
    }

    public void setNextArrowColor(int color) {
        nextButton.setTextColor(color);
    }

    public void setBackArrowColor(int color) {
        skipButton.setTextColor(color);
    }

    public void setButtonsEnabled(boolean enabled) {
        buttonsEnabled = enabled;
    }

    /** Slides don't swipe here. */
    public void setSwipeLock(boolean lock) {
    }

    public void setColorDoneText(int color) {
        doneButton.setTextColor(color);
    }

    public void showStatusBar(boolean show) {
        if (show) getWindow().clearFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        else getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void setStatusBarColorRes(int colorRes) {
        getWindow().setStatusBarColor(getColor(colorRes));
    }
}
