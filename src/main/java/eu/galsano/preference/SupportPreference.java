package eu.galsano.preference;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

/**
 * A prompt row with a support button and a dismiss button, both reported to one listener. A tap
 * on the row itself counts as the support button.
 */
public class SupportPreference extends AdvancedPreference {

    public interface SupportListener {
        void onSupportClicked();

        void onDismissClicked();
    }

    private int supportButtonText;
    private int dismissButtonText;
    private SupportListener supportListener;

    public SupportPreference(Context context) {
        super(context);
        setKey("support_prompt");
        setOnPreferenceClickListener(preference -> onSupportPreferenceClick(this, preference));
    }

    @Override
    public void init(Context context, android.util.AttributeSet attrs, int defStyle, int defStyleRes) {
        super.init(context, attrs, defStyle, defStyleRes);
        setLayoutResource(R.layout.preference_support);
    }

    public void setSupportButtonText(int resId) {
        supportButtonText = resId;
        notifyChanged();
    }

    public void setDismissButtonText(int resId) {
        dismissButtonText = resId;
        notifyChanged();
    }

    public void setSupportListener(SupportListener listener) {
        supportListener = listener;
    }

    public static boolean onSupportPreferenceClick(SupportPreference supportPreference, Preference preference) {
        if (supportPreference.supportListener != null) {
            supportPreference.supportListener.onSupportClicked();
        }
        return true;
    }

    @Override
    public void onBindViewHolder(PreferenceViewHolder holder) {
        super.onBindViewHolder(holder);
        Button support = (Button) holder.findViewById(R.id.support_button);
        Button dismiss = (Button) holder.findViewById(R.id.dismiss_button);
        if (supportButtonText != 0) support.setText(supportButtonText);
        if (dismissButtonText != 0) dismiss.setText(dismissButtonText);
        support.setOnClickListener(v -> onSupportPreferenceClick(this, this));
        dismiss.setOnClickListener(v -> {
            setVisible(false);
            if (supportListener != null) supportListener.onDismissClicked();
        });
    }
}
