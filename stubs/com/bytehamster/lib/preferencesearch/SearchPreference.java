// Stand-in for the SearchPreference library (com.bytehamster, not served): the search row that a
// preference screen may hold. The settings hub only names its class, to leave it out of the index.
package com.bytehamster.lib.preferencesearch;

import android.content.Context;
import android.util.AttributeSet;

import androidx.preference.Preference;

public class SearchPreference extends Preference {
    public SearchPreference(Context context) {
        super(context);
    }

    public SearchPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
