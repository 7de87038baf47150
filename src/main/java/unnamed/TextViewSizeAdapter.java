/*
 * Keeps the AppCompatTextView it was built with and forwards onPageScrolled's position and offset,
 * together with that view, to AppCompatTextView.cjea.
 */
package unnamed;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextViewSizeAdapter extends TextSizeDelegate {

    public final AppCompatTextView textView;

    public TextViewSizeAdapter(AppCompatTextView textView) {
        super(textView);
        this.textView = textView;
    }

    @Override
    public final void onPageScrolled(int position, float positionOffset) {
        AppCompatTextView.cjea(textView, position, positionOffset);
    }
}
