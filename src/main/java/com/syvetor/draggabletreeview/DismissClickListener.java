/*
 * Closes the given BottomSheetDialog when the clicked view is tapped; editAction uses it on the
 * cancel button, so node data stays unchanged.
 */
package com.syvetor.draggabletreeview;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class DismissClickListener implements View.OnClickListener {

	public final BottomSheetDialog dialog;

	public DismissClickListener(BottomSheetDialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public final void onClick(View v) {
		System.out.getClass();
		this.dialog.dismiss();
	}
}
