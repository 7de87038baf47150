package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.ContextThemeWrapper;
import android.widget.ArrayAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.util.Arrays;

import org.json.JSONObject;

/**
 * Multipurpose holder whose role depends on the mode and on the type of the payload:
 * alert dialog builder, growable set of long values, menu item state, pointer event
 * classifier, paint wrapper and bottom sheet state action.
 */
public class DialogBuilder {
   /**
    * index and payload depend on the role: dialog builder keeps the theme id and
    * AlertDialogParams, menu state (mode 4) the position and a Drawable, mode 5 an event code and
    * the pointer list, mode 8 an index and a SourceRef, the long set its count and a long[], the
    * paint wrapper a blend mode and a Paint, the bottom sheet action an index and a
    * BottomSheetBehavior.
    */
   public int mode;
   public int index;
   public Object payload;

   // Creates an empty menu item state (mode 4, no position, no drawable).
   public DialogBuilder() {
      this.mode = 4;
      // -1 marks that no position is set yet.
      this.index = -1;
      this.payload = null;
   }

   // Creates a dialog builder for the context, using the dialog theme resolved for it.
   public DialogBuilder(final Context context) {
      // The resolved theme id is passed on, resolved again by the next constructor and stored in
      // index.
      this(
         context,
         AlertDialogWrapper.resolveDialogTheme(context, 0)
      );
      this.mode = 0;
   }

   // Creates a dialog builder whose parameters hold a context themed with the resolved dialog theme.
   public DialogBuilder(final Context context, final int theme) {
      this.mode = 0;
      this.payload = new AlertDialogParams(
         new ContextThemeWrapper(
            context,
            AlertDialogWrapper.resolveDialogTheme(context, theme)
         )
      );
      // create() builds the dialog with index as its theme, so in this role index must keep the
      // theme id.
      this.index = theme;
   }

   // Creates an instance that only sets the mode.
   public DialogBuilder(final int mode) {
      // index stays 0 and payload null until the caller fills them.
      this.mode = mode;
   }

   // Creates an instance with the given index, mode and payload.
   public DialogBuilder(final int index, final int mode, final Object payload) {
      this.mode = mode;
      this.payload = payload;
      this.index = index;
   }

   // Creates an instance in mode 3 holding a JSON object for the given index.
   public DialogBuilder(final int index, final JSONObject payload) {
      this.mode = 3;
      this.index = index;
      this.payload = payload;
   }

   // Removes the value from the long set, shifting the following entries down.
   public void remove(final long value) {
      // As a long set, index counts the used slots at the start of the long[] payload; slots past
      // it are stale.
      int count = this.index;
      int i = 0;

      // Only the first match is removed and later entries shift down; a value not present leaves
      // the set unchanged. Example: [4, 7, 9] minus 7 gives [4, 9] with count 2.
      while (i < count) {
         if (value != ((long[]) this.payload)[i]) {
            ++i;
         } else {
            while (i < this.index - 1) {
               ((long[])this.payload)[i] = ((long[])this.payload)[i + 1];
               ++i;
            }

            --this.index;
            return;
         }
      }

   }  // remove(long)

   public DialogBuilder setNegativeButton(final int textId, final DialogInterface.OnClickListener listener) {
      AlertDialogParams params = (AlertDialogParams) this.payload;
      // The text is looked up through the themed context when this is called.
      params.negativeButtonText = params.context.getText(textId);
      params.negativeButtonListener = listener;
      return this;
   }

   public void setNeutralButton(final CharSequence text, final DialogInterface.OnClickListener listener) {
      AlertDialogParams params = (AlertDialogParams) this.payload;
      params.neutralText = text;
      params.neutralListener = listener;
   }

   public void setPositiveButton(final CharSequence text, final DialogInterface.OnClickListener listener) {
      AlertDialogParams params = (AlertDialogParams) this.payload;
      params.positiveButtonText = text;
      params.positiveButtonListener = listener;
   }

   // True when the slot at this position is the given entry and the held drawable differs from the given one.
   public boolean shouldUpdate(final ActionIconItem item, final ActionIconItem[] items, final Drawable drawable) {
      // Compares references, not drawable contents, and is false when no drawable is held. items
      // needs an entry at index, so an index of -1 throws.
      return items[this.index] == item && payload != null && (Drawable)payload != drawable;
   }

   public DialogBuilder setPositiveButton(final int textId, final DialogInterface.OnClickListener listener) {
      AlertDialogParams params = (AlertDialogParams) this.payload;
      params.positiveButtonText = params.context.getText(textId);
      params.positiveButtonListener = listener;
      return this;
   }

   public boolean contains(final long value) {
      int count = this.index;

      for(int i = 0; i < count; ++i) {
         if (((long[])this.payload)[i] == value) {
            return true;
         }
      }

      return false;
   }

   public DialogBuilder setTitle(final int textId) {
      AlertDialogParams params = (AlertDialogParams) this.payload;
      params.title = params.context.getText(textId);
      return this;
   }

   /**
    * Each call builds a new dialog, so repeated calls show separate dialogs.
    */
   public AlertDialogWrapper show() {
      AlertDialogWrapper dialog = this.create();
      dialog.show();
      return dialog;
   }

   /**
    * Builds the dialog from the params: a custom title view replaces the title and icon, items or
    * an adapter become its list, and every dialog built here can be cancelled, also by a touch
    * outside.
    */
   public AlertDialogWrapper create() {
      AlertDialogParams params = (AlertDialogParams) this.payload;
      // The theme comes from index, so index must still hold the theme id.
      AlertDialogWrapper dialog = new AlertDialogWrapper(params.context, this.index);
      if (params.headerView != null) {
         dialog.setCustomTitle(params.headerView);
      } else {
         CharSequence title = params.title != null ? params.title : params.messageText;
         if (title != null) {
            dialog.setTitle(title);
         }
         if (params.icon != null) {
            dialog.setIcon(params.icon);
         }
      }
      if (params.message != null) {
         dialog.setMessage(params.message);
      }
      if (params.positiveButtonText != null) {
         dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveButtonText, params.positiveButtonListener);
      }
      if (params.negativeButtonText != null) {
         dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeButtonText, params.negativeButtonListener);
      }
      if (params.neutralText != null) {
         dialog.setButton(DialogInterface.BUTTON_NEUTRAL, params.neutralText, params.neutralListener);
      }
      if (params.items != null || params.adapter != null) {
         dialog.setView(createList(params, dialog));
      } else if (params.customView != null) {
         dialog.setView(params.customView);
      }
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
      dialog.setOnDismissListener(params.dismissListener);
      if (params.keyListener != null) {
         dialog.setOnKeyListener(params.keyListener);
      }
      return dialog;
   }

   /**
    * The list of a dialog: the adapter, or the items one a row. A click goes to itemClickListener,
    * and the dialog is dismissed after.
    */
   public static ListView createList(AlertDialogParams params, AlertDialogWrapper dialog) {
      ListView listView = new ListView(params.context);
      ListAdapter adapter = params.adapter;
      if (adapter == null) {
         adapter = new ArrayAdapter<>(params.context, android.R.layout.simple_list_item_1, android.R.id.text1, params.items);
      }
      listView.setAdapter(adapter);
      listView.setOnItemClickListener((parent, view, position, id) -> {
         if (params.itemClickListener != null) {
            params.itemClickListener.onClick(dialog, position);
         }
         dialog.dismiss();
      });
      return listView;
   }

   // Returns a string representation of this menu item state, including position and icon.
   @Override
   public String toString() {
      // Only mode 4 has its own format; other modes use the default.
      switch(this.mode) {
         case 4:
            return "MenuItemState{pos=" + this.index + ", drawable=" + (Drawable)this.payload + "}";
         default:
            return super.toString();
      }
   }

   // Adds a specified value to the internal array, resizing the array if necessary to accommodate new values efficiently.
   public void add(final long value) {
      // Duplicates are ignored, so values stay unique. The payload must be a long[]. When full,
      // capacity doubles and grows by at least one slot: 4 full slots grow to 8, an empty array to
      // 1.
      if (!this.contains(value)) {
         int count = this.index;
         long[] values = (long[]) this.payload;
         if (count >= values.length) {
            values = Arrays.copyOf(values, Math.max(count + 1, values.length * 2));
            this.payload = values;
         }

         values[count] = value;
         if (count >= this.index) {
            ++this.index;
         }
      }

   }
}  // DialogBuilder
