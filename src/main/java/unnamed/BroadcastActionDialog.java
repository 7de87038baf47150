/*
 * Dialog for creating or editing a broadcast action with a name, an action, an optional package
 * and up to ten typed key/value extras. Each extra is an inflated row whose ExtraRowHolder is
 * stored as the row's tag. onCreateDialog fills the form from a saved draft, else from the
 * broadcast found by the id argument, else a fresh one with a random UUID. collectBroadcast reads
 * the form back, onSaveInstanceState stores that as the draft, and showFieldError maps a
 * ValidationError onto a field.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public class BroadcastActionDialog extends androidx.fragment.app.DialogFragment {
   /**
    * These are the spinner labels. A row's selected position indexes
    * StringFormatter.getTypeCodes(5), so the two orders must match.
    */
   public static final String[] valueTypeNames = {"String", "Integer", "Long", "Float", "Boolean"};
   public EditText actionInput;
   public Button addExtraButton;
   /**
    * Fixed in onCreateDialog, so collectBroadcast keeps the same id across drafts and saves.
    */
   public String broadcastId;
   public LinearLayout extrasContainer;
   public boolean isEditing;
   public EditText nameInput;
   public EditText packageInput;

   /**
    * Picks the input type and hint by the code's ordinal. Ordinals 1 and 2 share one input type, 3
    * has its own, 4 gets the boolean hint, and any other ordinal gets input type 1 with the
    * default hint.
    */
   public static void configureValueInput(ExtraRowHolder holder, int typeCode) {
      int mapped = StringFormatter.ordinal(typeCode);
      TextView input = holder.valueInput;
      if (mapped != 1 && mapped != 2) {
         if (mapped != 3) {
            if (mapped != 4) {
               input.setInputType(1);
               input.setHint(StringResources.broadcast_extra_value_hint);
            } else {
               input.setInputType(524289);
               input.setHint(StringResources.broadcast_extra_value_hint_boolean);
            }
         } else {
            input.setInputType(12290);
            input.setHint(StringResources.broadcast_extra_value_hint);
         }
      } else {
         input.setInputType(4098);
         input.setHint(StringResources.broadcast_extra_value_hint);
      }
   }

   public final void addExtraRow(TrimmedKeyValue extra) {
      // Rows are capped at ten, so further calls do nothing, matching the limit in
      // updateAddButton.
      if (this.extrasContainer.getChildCount() >= 10) {
         return;
      }

      View row = LayoutInflater.from(this.requireContext()).inflate(LayoutRes.item_broadcast_extra, this.extrasContainer, false);
      ExtraRowHolder holder = new ExtraRowHolder(row);
      EditText key = holder.keyInput;
      // Every row reuses the same view ids, so per-id state restore would mix rows up. Saving is
      // disabled here, and the draft JSON rebuilds the rows instead.
      key.setSaveEnabled(false);
      EditText value = holder.valueInput;
      value.setSaveEnabled(false);
      Spinner type = holder.typeSpinner;
      type.setSaveEnabled(false);

      ArrayAdapter<String> adapter = new ArrayAdapter<String>(this.requireContext(), android.R.layout.simple_spinner_item, valueTypeNames);
      adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
      type.setAdapter(adapter);

      if (extra != null) {
         key.setText(extra.key);
         // The selection is applied without animation before it is read back below, so the input
         // type matches the restored type.
         type.setSelection(StringFormatter.ordinal(extra.index), false);
         value.setText(extra.value);
      }

      int selected = type.getSelectedItemPosition();
      int[] codes = StringFormatter.getTypeCodes(5);
      // A position with no type code, such as -1 when nothing is selected, falls back to code 1.
      int typeCode = (selected >= 0 && selected < codes.length) ? codes[selected] : 1;
      configureValueInput(holder, typeCode);

      type.setOnItemSelectedListener(new ExtraSpinnerListener(this, holder));
      row.findViewById(IdRes.extra_remove).setOnClickListener(new RowClickHandler(this, 2, row));
      row.setTag(holder);
      this.extrasContainer.addView(row);
      updateAddButton();
      // Only a fresh blank row takes focus.
      if (extra == null) {
         key.requestFocus();
      }
   }

   /**
    * Removes error marks from the three fields and from each row's key and value, skipping
    * children without an ExtraRowHolder tag.
    */
   public final void clearErrors() {
      nameInput.setError(null);
      actionInput.setError(null);
      packageInput.setError(null);
      for (int i = 0; i < extrasContainer.getChildCount(); ++i) {
         Object tag = extrasContainer.getChildAt(i).getTag();
         if (tag instanceof ExtraRowHolder) {
            ExtraRowHolder holder = (ExtraRowHolder) tag;
            holder.keyInput.setError(null);
            holder.valueInput.setError(null);
         }
      }
   }

   public final MenuActionBroadcast collectBroadcast(ArrayList<ExtraRowHolder> outRows) {
      MenuActionBroadcast broadcast = new MenuActionBroadcast(broadcastId);

      String name = nameInput.getText().toString();
      broadcast.name = (name != null) ? name.trim() : "";
      String action = actionInput.getText().toString();
      broadcast.action = (action != null) ? action.trim() : "";

      String packageText = packageInput.getText().toString();
      // An empty or whitespace-only package becomes null: "   " trims to "" and is then cleared.
      String pkg = TextUtils.isEmpty(packageText) ? null : packageText.trim();
      broadcast.packageName = pkg;
      if (pkg != null && pkg.isEmpty()) {
         broadcast.packageName = null;
      }

      ArrayList<TrimmedKeyValue> extras = new ArrayList<>();
      for (int i = 0; i < extrasContainer.getChildCount(); ++i) {
         Object tag = extrasContainer.getChildAt(i).getTag();
         if (!(tag instanceof ExtraRowHolder)) {
            continue;
         }

         ExtraRowHolder holder = (ExtraRowHolder) tag;
         EditText keyView = holder.keyInput;
         EditText valueView = holder.valueInput;
         String keyStr = keyView.getText().toString().trim();
         String valueStr = valueView.getText().toString().trim();
         // A row whose key and value are both blank is dropped. The untrimmed texts are what
         // TrimmedKeyValue receives.
         if (keyStr.isEmpty() && valueStr.isEmpty()) {
            continue;
         }

         int selected = holder.typeSpinner.getSelectedItemPosition();
         int[] codes = StringFormatter.getTypeCodes(5);
         int typeCode = (selected >= 0 && selected < codes.length) ? codes[selected] : 1;

         extras.add(new TrimmedKeyValue(keyView.getText().toString(), typeCode, valueView.getText().toString()));
         // outRows gets the holders in the same order as extras, which lets showFieldError map an
         // error index back to its row.
         if (outRows != null) {
            outRows.add(holder);
         }
      }

      // Replaces whatever extras the new broadcast already held.
      broadcast.extras.clear();
      broadcast.extras.addAll(extras);
      return broadcast;
   }

   /**
    * Hands the id and the deleted flag to the parent fragment manager under the
    * broadcast_action_dialog key.
    */
   public final void setFragmentResult(String broadcastId, boolean deleted) {
      Bundle resultBundle = new Bundle();
      resultBundle.putString("broadcast_id", broadcastId);
      resultBundle.putBoolean("broadcast_deleted", deleted);

      androidx.fragment.app.FragmentManager fm = this.getParentFragmentManager();
      fm.setFragmentResult("broadcast_action_dialog", resultBundle);
   }

   public final void showFieldError(ValidationError error, ArrayList<ExtraRowHolder> rows) {
      int messageRes = error.messageRes;
      int rowIndex = error.index;
      String message = this.getString(messageRes);

      EditText target = null;
      // Ordinals 1 to 3 target the name, action and package fields. Ordinals 4 and 5 target a
      // row's key or value, but only when the index fits rows.
      int fieldType = StringFormatter.ordinal(error.kind);
      switch (fieldType) {
         case 1:
            target = this.nameInput;
            break;
         case 2:
            target = this.actionInput;
            break;
         case 3:
            target = this.packageInput;
            break;
         case 4:
            if (rowIndex >= 0 && rowIndex < rows.size()) {
               target = rows.get(rowIndex).keyInput;
            }
            break;
         case 5:
            if (rowIndex >= 0 && rowIndex < rows.size()) {
               target = rows.get(rowIndex).valueInput;
            }
            break;
      }

      // With no target field, the message falls back to a long toast.
      if (target != null) {
         target.setError(message);
         target.requestFocus();
      } else {
         Toast.makeText(this.requireContext(), message, Toast.LENGTH_LONG).show();
      }
   }

   public final void updateAddButton() {
      this.addExtraButton.setEnabled(this.extrasContainer.getChildCount() < 10);
   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Context context = this.requireContext();
      // Missing arguments mean a new broadcast.
      String broadcastId = this.getArguments() != null ? this.getArguments().getString("id") : null;

      MenuActionBroadcast broadcast = null;
      // A saved draft takes precedence over the stored broadcast, so a recreated dialog keeps
      // unsaved edits. Unparseable draft JSON is ignored, and the lookup by id runs instead.
      if (savedInstanceState != null) {
         String draft = savedInstanceState.getString("draft");
         if (draft != null) {
            try {
               broadcast = MenuActionBroadcast.fromJson(new JSONObject(draft));
            } catch (JSONException ignored) {
            }
         }
      }
      if (broadcast == null && broadcastId != null) {
         broadcast = ActivityPermissions.findById(broadcastId);
      }

      // Edit mode needs both an id argument and a broadcast. An id that finds nothing opens a
      // blank form under a new UUID.
      this.isEditing = broadcastId != null && broadcast != null;

      MenuActionBroadcast working = broadcast;
      if (working == null) {
         working = new MenuActionBroadcast(UUID.randomUUID().toString());
      }

      this.broadcastId = working.id;
      View view = LayoutInflater.from(context).inflate(LayoutRes.dialog_broadcast_action, null, false);
      this.nameInput = view.findViewById(IdRes.broadcast_name);
      this.actionInput = view.findViewById(IdRes.broadcast_action);
      this.packageInput = view.findViewById(IdRes.broadcast_package);
      this.extrasContainer = view.findViewById(IdRes.broadcast_extras_container);
      this.addExtraButton = view.findViewById(IdRes.broadcast_add_extra);

      view.findViewById(IdRes.broadcast_pick_package).setOnClickListener(new ClickHandler(this, 0));
      this.addExtraButton.setOnClickListener(new ClickHandler(this, 1));
      Button deleteButton = (Button) view.findViewById(IdRes.broadcast_delete);
      // The delete button and its divider are visible only in edit mode.
      deleteButton.setVisibility(this.isEditing ? 0 : 8);
      view.findViewById(IdRes.broadcast_delete_divider).setVisibility(this.isEditing ? 0 : 8);
      deleteButton.setOnClickListener(new ClickHandler(this, 2));

      this.nameInput.setText(working.name);
      this.actionInput.setText(working.action);
      this.packageInput.setText(working.packageName == null ? "" : working.packageName);
      // Clears the container before rebuilding rows from the extras.
      this.extrasContainer.removeAllViews();

      List<TrimmedKeyValue> extras = Collections.unmodifiableList(working.extras);
      for (TrimmedKeyValue kv : extras) {
         this.addExtraRow(kv);
      }

      this.updateAddButton();

      DialogBuilder builder = new DialogBuilder(context);
      AlertDialogParams params = (AlertDialogParams) builder.payload;
      builder.setTitle(this.isEditing ?
              StringResources.broadcast_dialog_title_edit :
              StringResources.broadcast_dialog_title_new);
      params.customView = view;
      builder.setPositiveButton(StringResources.broadcast_save, null);
      builder.setNegativeButton(17039360, null);
      // The test button's listener is set when the dialog shows.
      params.neutralText = params.context.getText(StringResources.broadcast_test);
      params.neutralListener = null;

      AlertDialogWrapper dialog = builder.create();
      // Further button handling is left to DialogShowListener, which receives this fragment and
      // the dialog.
      dialog.setOnShowListener(new DialogShowListener(this, dialog));
      return dialog;
   }

   @Override
   public final void onSaveInstanceState(Bundle outState) {
      super.onSaveInstanceState(outState);
      // The views exist only after onCreateDialog, so nothing is saved before then. A JSON failure
      // just leaves no draft.
      if (this.nameInput != null) {
         try {
            MenuActionBroadcast draft = this.collectBroadcast(null);
            outState.putString("draft", draft.toJson().toString());
         } catch (JSONException ignored) {
         }
      }
   }
}
