package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.ContextThemeWrapper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertController$RecycleListView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONObject;

/**
 * Library internals copied into DialogBuilder (compose's pointer-event classifier and paint
 * wrapper, a material bottom-sheet accessibility action, and appcompat's AlertController.AlertParams
 * apply step of the dialog builder); nothing in the app reaches them: the builder now fills
 * appcompat's AlertDialog itself. Moved out of DialogBuilder; this file stays out of the
 * build.
 */
public abstract class DialogBuilderLibraryCopies implements ViewClickListener {
   public int mode;
   public int index;
   public Object payload;

   // Classifies the current motion event, or the pointer states when there is no event, into a code stored in index.
   public DialogBuilderLibraryCopies(final ArrayList<PointerState> list, final MultiHolder2 holder) {
      this.mode = 5;
      // Only holder.second is read; its own second slot must hold a MotionEvent or null.
      MultiHolder2 inner = (MultiHolder2) holder.second;
      this.payload = list;
      int sdk = Build.VERSION.SDK_INT;
      if (sdk >= 29) {
         MotionEvent firstEvent = (MotionEvent) inner.second;
         if (firstEvent != null) {
            firstEvent.getClassification();
         }
      }

      MotionEvent buttonEvent = (MotionEvent) inner.second;
      if (buttonEvent != null) {
         buttonEvent.getButtonState();
      }

      MotionEvent metaEvent = (MotionEvent) inner.second;
      if (metaEvent != null) {
         metaEvent.getMetaState();
      }

      MotionEvent event = (MotionEvent) inner.second;
      int result;
      // With no event, the first pointer that is down but not up gives 2 and one that is up but
      // not down gives 1; with none such, or an empty list, the result is 3.
      if (event == null) {
         result = 3;
         int size = list.size();
         for (int i = 0; i < size; i++) {
            PointerState state = list.get(i);
            boolean down = state.down;
            boolean up = state.up;
            if (down && !up) {
               result = 2;
               break;
            }

            if (!down && up) {
               result = 1;
               break;
            }
         }
      } else {
         // Classification exists from API 34; below that both flags stay false and every event
         // gets a plain code.
         boolean twoFingerSwipe = sdk >= 34 && event.getClassification() == 3;
         boolean pinch = sdk >= 34 && event.getClassification() == 5;

         // Masked actions: 0 down, 1 up, 2 move, 5 pointer down, 6 pointer up, 7 hover move, 8
         // scroll, 9 hover enter, 10 hover exit; any other action gives 0.
         switch (event.getActionMasked()) {
            case 0:
               if (twoFingerSwipe) {
                  result = 10;
               } else if (pinch && !pinch) {
                  result = 7;
               } else {
                  result = 1;
               }
               break;
            case 1:
               if (twoFingerSwipe) {
                  result = 12;
               } else if (pinch && !pinch) {
                  result = 9;
               } else {
                  result = 2;
               }
               break;
            case 2:
            // Move and hover move share the same codes.
            case 7:
               if (twoFingerSwipe) {
                  result = 11;
               } else if (pinch) {
                  result = 8;
               } else {
                  result = 3;
               }
               break;
            case 5:
               if (twoFingerSwipe) {
                  result = 10;
               } else if (pinch) {
                  result = 7;
               } else if (pinch) {
                  result = 8;
               } else {
                  result = 1;
               }
               break;
            case 6:
               if (twoFingerSwipe) {
                  result = 12;
               } else if (pinch) {
                  result = 9;
               } else if (pinch) {
                  result = 8;
               } else {
                  result = 2;
               }
               break;
            case 8:
               result = 6;
               break;
            case 9:
               result = 4;
               break;
            case 10:
               result = 5;
               break;
            default:
               result = 0;
               break;
         }
      }

      this.index = result;
   }

   // Creates an instance in mode 8 holding a non-null source reference and an index.
   public DialogBuilderLibraryCopies(final SourceRef source, final int index) {
      this.mode = 8;
      // A null source is rejected before it is stored.
      PropertyAccessor.checkNotNull(source);
      this.payload = source;
      this.index = index;
   }

   public void setColor(final long color) {
      Paint paint = (Paint) this.payload;
      // From API 29 the long color is set directly; older versions get it converted to an int
      // color first.
      if (Build.VERSION.SDK_INT >= 29) {
         PaintCompat.INSTANCE.setColorLong(paint, color);
      } else {
         paint.setColor(MathUtil.toColorInt(color));
      }
   }  // setColor(long)

   public void setBlendMode(final int blendMode) {
      // An unchanged blend mode returns early without touching the paint.
      if (this.index == blendMode) {
         return;
      }

      this.index = blendMode;
      Paint paint = (Paint) this.payload;
      // From API 29 the blend mode is set directly; older versions map it to a PorterDuff transfer
      // mode.
      if (Build.VERSION.SDK_INT >= 29) {
         PaintCompat.INSTANCE.setBlendMode(paint, blendMode);
      } else {
         paint.setXfermode(new PorterDuffXfermode(BitmapWriter.toPorterDuffMode(blendMode)));
      }
   }

   @Override
   public boolean onClick(final View view) {
      ((BottomSheetBehavior) this.payload).E(this.index);
      return true;
   }

   public AlertDialogWrapper create() {
      AlertDialogParams params = (AlertDialogParams) this.payload;
      ContextThemeWrapper context = params.context;
      ContextThemeWrapper listContext = params.context;
      // The theme comes from index, so index must still hold the theme id.
      AlertDialogWrapper dialog = new AlertDialogWrapper(context, this.index);
      View view = params.customPanel;
      AlertDialogController controller = dialog.controller;
      // With a custom panel set, the title and icon from the params are ignored.
      if (view != null) {
         controller.customPanel = view;
      } else {
         CharSequence title = params.title;
         if (title != null) {
            controller.title = title;
            TextView titleView = controller.titleView;
            // The views may not exist yet; the value is kept on the controller either way.
            if (titleView != null) {
               titleView.setText(title);
            }
         }

         Drawable icon = params.icon;
         if (icon != null) {
            controller.icon = icon;
            ImageView iconView = controller.iconView;
            if (iconView != null) {
               iconView.setVisibility(0);
               controller.iconView.setImageDrawable(icon);
            }
         }
      }

      CharSequence text = params.message;
      ListAdapter adapter = null;
      if (text != null) {
         controller.message = text;
         TextView messageView = controller.messageView;
         if (messageView != null) {
            messageView.setText(text);
         }
      }

      text = params.positiveText;
      if (text != null) {
         // -1, -2 and -3 are the DialogInterface positive, negative and neutral button ids.
         controller.setButton(-1, text, params.positiveListener);
      }

      text = params.negativeText;
      if (text != null) {
         controller.setButton(-2, text, params.negativeListener);
      }

      text = params.neutralText;
      if (text != null) {
         controller.setButton(-3, text, params.neutralListener);
      }

      // A list view is built only when items or an adapter are given.
      if (params.items != null || params.adapter != null) {
         AlertController$RecycleListView listView = (AlertController$RecycleListView) params.inflater.inflate(controller.listLayout, null);
         if (params.isMultiChoice) {
            // Multi-choice always uses its own adapter and ignores params.adapter.
            adapter = new MultiChoiceItemAdapter(params, listContext, controller.multiChoiceItemLayout, params.items, listView);
         } else {
            int layout = params.isSingleChoice ? controller.singleChoiceItemLayout : controller.listItemLayout;

            ListAdapter customAdapter = params.adapter;
            adapter = customAdapter;
            // A given adapter wins; otherwise the items are shown in text1 of the chosen layout.
            if (customAdapter == null) {
               adapter = new SimpleItemAdapter(listContext, layout, android.R.id.text1, params.items);
            }
         }

         controller.adapter = adapter;
         controller.checkedItem = params.checkedItem;
         // The item click listener takes precedence; at most one click handler is installed.
         if (params.itemClickListener != null) {
            listView.setOnItemClickListener(new ItemClickHandler(params, controller));
         } else if (params.itemSelectedListener != null) {
            listView.setOnItemClickListener(new MultiChoiceClickHandler(params, listView, controller));
         }

         if (params.isSingleChoice) {
            // 1 and 2 are the ListView single and multiple choice modes.
            listView.setChoiceMode(1);
         } else if (params.isMultiChoice) {
            listView.setChoiceMode(2);
         }

         controller.listView = listView;
      }

      view = params.view;
      if (view != null) {
         controller.view = view;
         controller.forceInverseBackground = false;
      }

      // Every dialog built here can be cancelled, also by a touch outside; the params cannot
      // change this.
      dialog.setCancelable(true);
      dialog.setCanceledOnTouchOutside(true);
      dialog.setOnCancelListener(params.cancelListener);
      dialog.setOnDismissListener(params.dismissListener);
      DialogKeyListener keyListener = params.keyListener;
      if (keyListener != null) {
         dialog.setOnKeyListener(keyListener);
      }

      return dialog;
   }

}
