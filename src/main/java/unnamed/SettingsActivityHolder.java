package unnamed;

import androidx.lifecycle.Observer;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import eu.galsano.ubktouch.ui.settings.ActivitySettingsMain;

/**
 * Holds the settings hub for those who call back into it: the review flow's result, the shared
 * live data, and the pro state's controller (ExperimentBuckets.controller).
 */
public final class SettingsActivityHolder implements OnCompleteListener, Observer<Object> {
    public final ActivitySettingsMain activity;

    public SettingsActivityHolder(ActivitySettingsMain activity) {
        this.activity = activity;
    }

    /** The review flow's info is kept for a later review prompt. */
    @Override
    public void onComplete(Task task) {
        if (task.isSuccessful()) {
            activity.reviewInfo = (ReviewInfo) task.getResult();
        }
    }

    @Override
    public void onChanged(Object value) {
        activity.refreshUi();
    }
}
