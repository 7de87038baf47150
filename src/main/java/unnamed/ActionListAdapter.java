/*
 * Binds list rows for three kinds of lists, chosen by the mode field. Mode 2 reuses ArrayAdapter's
 * single-choice row and writes an Action's text and class name into it. Mode 0 inflates a log row
 * and fills it from an ActionLog item. Any other mode inflates a shortcut row, filled from the
 * data list and the icon array at the same position. Rows from the two custom layouts keep their
 * child views in a holder stored in the row's tag, so a recycled row skips the findViewById
 * lookups.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.IconCompat;

import com.syvetor.model.Action;

import eu.galsano.ubktouch.model.ActionLog;
import eu.galsano.ubktouch.model.Shortcut;

import java.text.MessageFormat;
import java.util.ArrayList;

/**
 * Mode 0 shows ActionLog rows: data is a Context and icons is the String[] of action-type names.
 * Any other mode shows Shortcut rows: data is an ArrayList of Shortcut and icons is an
 * IconCompat[] indexed by the same position.
 * Mode 2 shows the actions found on a screen, one Action a row: its text and class name.
 */
public class ActionListAdapter extends ArrayAdapter {
    /**
     * Fixed at construction and read by getView for every row, so one adapter never mixes row
     * kinds.
     */
    public final int mode;

    public final Context inflaterContext;
    /**
     * Its type depends on mode: a Context for mode 0, an ArrayList of Shortcut for the shortcut
     * mode, and the action list for mode 2, where getView never reads it.
     */
    public final Object data;
    /**
     * In mode 2 this is null; that branch never reads it.
     */
    public final Object[] icons;

    /**
     * Shared by all rows: each getView call that binds a log or shortcut row overwrites it with
     * that row's holder, so it only means something during that call.
     */
    public Object holder; // will hold various holder objects

    public ActionListAdapter(Context context, ArrayList resource, Context inflaterContext, Object data, Object[] icons, int mode) {

        super(context, android.R.layout.simple_list_item_single_choice, resource);
        this.mode = mode;
        this.inflaterContext = inflaterContext;
        this.data = data;
        this.icons = icons;
    }

    /**
     * Mode 2: data is the list the actions were collected in.
     */
    public ActionListAdapter(Context context, ArrayList resource, Context inflaterContext, ArrayList actions) {
        this(context, resource, inflaterContext, actions, null, 2);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        switch (this.mode) {
            case 2: {
                // The base class inflates or reuses the single-choice layout, whose root is a
                // TextView, and sets it from the item's toString; the next line replaces that
                // text. Example: text OK and class name android.widget.Button give "[OK]
                // android.widget.Button".
                View row = super.getView(position, convertView, parent);
                Action action = (Action) super.getItem(position);
                ((TextView) row).setText("[" + action.getText() + "] " + action.getClassName());
                return row;
            }
            case 0:
                String[] mActions = (String[]) this.icons;

                Context context = (Context) this.data;

                LayoutInflater inflater = (LayoutInflater) this.inflaterContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                if (convertView == null) {
                    // Inflated with a null parent, so the list view's layout params are not
                    // applied at inflation. The holder lookups run only here; recycled rows get
                    // their holder back from the tag.
                    convertView = inflater.inflate(LayoutResources.dialog_item_log, null);

                    this.holder = new LogItemHolder();

                    ((LogItemHolder) holder).actionView = (TextView) convertView.findViewById(ViewIds4.action);

                    ((LogItemHolder) holder).messageView = (TextView) convertView.findViewById(ViewIds4.msg);

                    ((LogItemHolder) holder).resultView = (ImageView) convertView.findViewById(ViewIds4.result);

                    convertView.setTag((LogItemHolder) holder);
                } else {
                    holder = (LogItemHolder) convertView.getTag();
                }

                ActionLog actionLog = (ActionLog)super.getItem(position);

                // With no log or no action nothing is bound, and a recycled row keeps the texts
                // and icon it last showed.
                if (actionLog != null && actionLog.getAction() != null) {
                    StringBuilder actionDetail = new StringBuilder();

                    // Touch-only actions are described by a position, others by their text. In
                    // both branches the action type indexes mActions, so it must lie within the
                    // array passed as icons.
                    if (actionLog.getAction().isTouchOnlyAction() ) {
                        if (!actionLog.getAction().getDescription().isEmpty()) {
                            actionDetail.append(actionLog.getAction().getDescription()).append(" ");
                        }

                        // Type 6 is shown with all four rectangle edges, and any other type with
                        // only the centre. Example: rect (10,20,30,40) gives 10, 20, 30, 40 for
                        // type 6, or centre (20,30) otherwise.
                        if (actionLog.getAction().getType() == 6) {
                            actionDetail.append(String.format(context.getString(StringIds.x1_y1_x2_y2),
                                        actionLog.getAction().getRect().left,
                                        actionLog.getAction().getRect().top,
                                        actionLog.getAction().getRect().right,
                                        actionLog.getAction().getRect().bottom)
                                   );
                        } else {
                            actionDetail.append(String.format(context.getString(StringIds.x_y), actionLog.getAction().getRect().centerX(), actionLog.getAction().getRect().centerY())
                                   );
                        }

                        ((LogItemHolder) holder).actionView.setText(MessageFormat.format(AppUtil.getEscapedString(context, StringResources.touch_action_x),
                        actionDetail.append(" ")
                                    .append(actionLog.getAction().getDuration())
                                    .append("ms ")
                                    .append(mActions[actionLog.getAction().getType()]).toString()));
                    } else {
                        // This uses the description when there is one, else the text in brackets.
                        // One more space is appended below, so text OK, duration 50 and type 2
                        // read "[OK]  50ms " with two spaces, followed by mActions[2].
                        if (!actionLog.getAction().getDescription().isEmpty()) {
                            actionDetail
                                    .append(actionLog.getAction().getDescription())
                                    .append(" ");
                        } else {
                            actionDetail
                                    .append("[")
                                    .append(actionLog.getAction().getText())
                                    .append("] ");
                        }

                        ((LogItemHolder) holder).actionView.setText(MessageFormat
                                .format(AppUtil.getEscapedString(context, StringResources.text_action_x),
                                actionDetail
                                        .append(" ")
                                        .append(actionLog.getAction().getDuration())
                                        .append("ms ")
                                        .append(mActions[actionLog.getAction().getType()])
                                        .toString()));
                    }

                    // A message under the action drops the vertical centring of the action line.
                    // With no message the text is cleared and the action line is centred in the
                    // row.
                    if (!TextUtils.isEmpty(actionLog.getMsg())) {
                        ((LogItemHolder) holder).messageView.setText(actionLog.getMsg());
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((LogItemHolder) holder).actionView.getLayoutParams();
                        params.removeRule(RelativeLayout.CENTER_VERTICAL);
                    } else {
                        ((LogItemHolder) holder).messageView.setText("");
                        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ((LogItemHolder) holder).actionView.getLayoutParams();
                        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
                        ((LogItemHolder) holder).actionView.setLayoutParams(params);
                    }

                    // Result 0 shows the green check; every other value, negative ones included,
                    // shows the red cross.
                    int result = actionLog.getResult();
                    // Change the image in the ImageView
                    switch (result) {
                        case 0:
                            ((LogItemHolder) holder).resultView.setImageDrawable(((LogItemHolder) holder).resultView.getContext().getDrawable(DrawableResources.ic_check_green_24dp));
                            break;
                        default:
                            ((LogItemHolder) holder).resultView.setImageDrawable(
                                    ((LogItemHolder) holder).resultView.getContext().getDrawable(DrawableResources.ic_clear_red_24dp));
                            break;
                    }
                }


                break;
            // This is the shortcut mode, for every mode other than 0 and 2. Label and icon come
            // from data and icons by position, not from the adapter's own item list, so both need
            // an entry for every position the adapter reports.
            default:
                inflater = (LayoutInflater) this.inflaterContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (convertView == null) {
                    convertView = inflater.inflate(LayoutResources.dialog_item_shortcut, null);

                    this.holder = new ShortcutItemHolder();
                    ((ShortcutItemHolder) holder).labelView = (TextView) convertView.findViewById(ViewIds4.action);
                    ((ShortcutItemHolder) holder).iconView = (ImageView) convertView.findViewById(ViewIds4.action_icon);
                    convertView.setTag((ShortcutItemHolder) holder);
                } else {
                    holder = (ShortcutItemHolder) convertView.getTag();
                }
                ((ShortcutItemHolder) holder).labelView.setText(((Shortcut) ((ArrayList) this.data).get(position)).libelle);
                ((ShortcutItemHolder) holder).iconView.setImageIcon(
                        ((IconCompat[]) this.icons)[position].toIcon(this.inflaterContext));
        }

        // Mode 0 reaches this line through its break and the shortcut mode by falling out of the
        // switch; mode 2 has already returned.
        return convertView;
    }

}
