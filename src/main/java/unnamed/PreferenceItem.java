package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Represents a preference item in the settings UI.
 *
 * <p>This class holds display information and the logic for matching the item against search
 * queries. It also implements {@code Parcelable} so it can be passed between Android components.
 */
public final class PreferenceItem extends BaseItem implements Parcelable {

    public String tag;
    public String summary;
    public int depth;
    public int priority;
    public String key;
    public String note;
    public int order;
    public ArrayList items;
    public String query;
    public float score;
    public int rank;
    public String url;
    public String title;
    public static final Locale LOCALE_CONFIG = Locale.getDefault();

    public String extra;

    /**
     * Calculates a fuzzy match score between the supplied query and this item.
     *
     * <p>The score is higher when the query characters appear consecutively within the item
     * search text. An empty query scores 0; if the query equals the last cached query, the
     * cached score is returned.
     *
     * @param query the search text to compare against this item
     * @return a non-negative score where larger values indicate a stronger match
     */
    public float fuzzyScore(String query) {
        if (TextUtils.isEmpty(query)) {
            return 0;
        }

        // The cached score is valid only because score and query are always written together
        // below. Updating one without the other would return a stale score.
        if (TextUtils.equals(this.query, query)) {
            return score;
        }

        CharSequence word = buildSearchText();

        float suffix = 0;
        StringBuilder search = new StringBuilder();
        String separatorString = "ø";
        search.append(String.join(separatorString, query));
        CharSequence source = search.toString();
        Locale locale = LOCALE_CONFIG;
        // The text and the query are both lowercased with the same locale, so matching ignores
        // case.
        String target = word.toString().toLowerCase(locale);
        String sequence = source.toString().toLowerCase(locale);
        boolean match = false;
        // MIN_VALUE + 1 never equals a valid index, so the first match always scores 1, not 3.
        int lastMatchedIndex = Integer.MIN_VALUE;
        int currentIndex = 0;

        // This is a greedy left-to-right scan, and currentIndex never moves back. A query
        // character that finds no match consumes the rest of the text, so every later character
        // scores nothing.
        for (int i = 0; i < sequence.length(); i++) {
            char choice = sequence.charAt(i);
            match = false;
            while (!match && currentIndex < target.length()) {
                if (choice == target.charAt(currentIndex)) {
                    match = true;
                    // Consecutive matches weigh more than scattered ones.
                    if (lastMatchedIndex + 1 == currentIndex) {
                        suffix += 3;
                    } else {
                        suffix += 1;
                    }
                    lastMatchedIndex = currentIndex;
                }
                currentIndex = currentIndex + 1;
            }
        }
        // The divisor is three times the query length plus one. For example, a query of length 2
        // gives (2 + 1) * 3 - 2 = 7, and a length of 5 gives 16.
        this.score = suffix / ((query.length() + 1) * 3 - 2);
        this.query = query;
        return score;
    }

    public String buildSearchText() {
        StringBuilder personTitle = new StringBuilder();
        String separatorString = "ø";
        // Each non-empty field is prefixed by the separator. The result is empty when all fields
        // are empty. Field order decides where the greedy match can land.
        if (!TextUtils.isEmpty(title)) personTitle.append(separatorString).append(title);
        if (!TextUtils.isEmpty(summary)) personTitle.append(separatorString).append(summary);
        if (!TextUtils.isEmpty(extra)) personTitle.append(separatorString).append(extra);
        if (!TextUtils.isEmpty(tag)) personTitle.append(separatorString).append(tag);
        if (!TextUtils.isEmpty(note)) personTitle.append(separatorString).append(note);
        return personTitle.toString();
    }

    @Override
    public String toString() {
        return "PreferenceItem: " + title + " " + summary + " " + key;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only these ten fields are written. The CREATOR must read them in exactly this order, and
        // fields such as query, score, extra and items do not survive parcelling.
        dest.writeString(this.title);
        dest.writeString(this.summary);
        dest.writeString(this.key);
        dest.writeString(this.tag);
        dest.writeString(this.note);
        dest.writeString(this.url);
        dest.writeInt(this.rank);
        dest.writeInt(this.order);
        dest.writeInt(this.depth);
        dest.writeInt(this.priority);
    }

    @Override
    public int getItemType() {
        return 2;
    }

    public static final Parcelable.Creator<PreferenceItem> CREATOR = new ParcelCreator2(6);
}
