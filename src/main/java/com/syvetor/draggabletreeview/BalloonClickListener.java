/*
 * Shows the given Balloon popup anchored below the given EditText when the clicked view is tapped;
 * editAction attaches it to the feedback help icon.
 */
package com.syvetor.draggabletreeview;

import android.view.View;
import android.widget.EditText;

import com.skydoves.balloon.Balloon;

public final class BalloonClickListener implements View.OnClickListener {

	public final Balloon balloon;
	public final EditText text;

	public BalloonClickListener(Balloon balloon, EditText text) {
		this.balloon = balloon;
		this.text = text;
	}

	@Override
	public final void onClick(View v) {
		this.balloon.showAlignBottom(text);
	}
}
