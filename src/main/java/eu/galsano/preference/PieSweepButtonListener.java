/*
 * Receives button clicks by id, and thumb value lists while dragging and on release.
 */
package eu.galsano.preference;

import eu.galsano.preference.model.ThumbValue;

import java.util.List;

public interface PieSweepButtonListener {
    void onClick(int id);
    void onSeek(List<ThumbValue> thumbs);
    void onStopTrackingTouch(List<ThumbValue> thumbs);
}
