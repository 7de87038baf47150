/*
 * Adapter that draws list rows in one of two modes, chosen by the constructor's int. Mode 0 shows
 * action log entries: data is then a String array of action-type names indexed by type, and extra
 * is the Context used to read string resources. Any other mode shows shortcuts: data is a HashMap
 * icon cache keyed by position, and extra is the shortcut list. In both modes rows reuse the
 * recycled view, with a view holder stored in its tag.
 */
package unnamed;

import eu.galsano.ubktouch.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import eu.galsano.ubktouch.model.ActionLog;
import eu.galsano.ubktouch.model.Shortcut;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.HashMap;

import np.NPFog;

public final class LogShortcutAdapter extends ArrayAdapter {

    public final int viewType;
    public final Object extra;

    /**
     * Reassigned on every getView call, so it only refers to the row being bound during that call.
     */
    public Object holder;

    public final Object data;

    public final Context context;

    /**
     * ctx and tabs go to ArrayAdapter, so tabs sets the row count and getItem; the separate
     * context is used for inflating rows and building icons.
     */
    public LogShortcutAdapter(Context ctx, ArrayList tabs, Context context, Object obj, Object obj2, int i) {
        super(ctx, android.R.layout.simple_list_item_single_choice, tabs);
        this.viewType = i;
        this.context = context;
        this.extra = obj;
        this.data = obj2;
    }

    @Override

    public final View getView(int position, View layoutView, ViewGroup parent) {
        switch (this.viewType) {
            case 0:
                String[] actions = (String[]) this.data;
                Context activity = (Context) this.extra;
                LayoutInflater inflater2 = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // A new row is inflated only when no recycled view is given; a recycled view must
                // come from the same mode, because its tag is cast to that mode's holder type.
                if (layoutView == null) {
                    layoutView = inflater2.inflate(R.layout.row_log, null);
                    this.holder = new RowViewHolder();
                    ((RowViewHolder) this.holder).title = (TextView) layoutView.findViewById(R.id.title);
                    ((RowViewHolder) this.holder).subtitle = (TextView) layoutView.findViewById(NPFog.d(2132695003));
                    ((RowViewHolder) this.holder).icon = (ImageView) layoutView.findViewById(NPFog.d(2132694834));

                    layoutView.setTag((RowViewHolder) this.holder);
                } else {
                    this.holder = (RowViewHolder) layoutView.getTag();
                }
                // If the entry is null or has no action, nothing is bound, and the row keeps
                // whatever a recycled view last showed.
                ActionLog log = (ActionLog) this.getItem(position);
                if (log != null && log.getAction() != null) {
                    StringBuilder newdesc = new StringBuilder();
                    // Touch-only titles are the optional description, then coordinates, duration
                    // and type name; for example, description "Tap", duration 150 and type 2 give
                    // "Tap " plus coordinates plus " 150ms " plus actions[2], so actions needs an
                    // entry at every type used.
                    if (log.getAction().isTouchOnlyAction()) {
                        if (!log.getAction().getDescription().isEmpty()) {
                            newdesc.append(log.getAction().getDescription()).append(" ");
                        }
                        // Type 6 prints all four rect edges; any other type prints only the
                        // centre, so Rect(10,20,30,40) gives 20 and 30.
                        if (log.getAction().getType() == 6) {
                            newdesc.append(String.format(activity.getString(NPFog.d(2131186433)), log.getAction().getRect().left, log.getAction().getRect().top, log.getAction().getRect().right, log.getAction().getRect().bottom));
                        } else {
                            newdesc.append(String.format(activity.getString(NPFog.d(2131186461)), log.getAction().getRect().centerX(), log.getAction().getRect().centerY()));
                        }
                        ((RowViewHolder) this.holder).title.setText(MessageFormat.format(AppUtil.getEscapedString(activity, R.string.logAction_touch), newdesc.append(" ").append(log.getAction().getDuration()).append("ms ").append(actions[log.getAction().getType()]).toString()));
                    } else {
                        // Without a description, the action text is shown in brackets, for example
                        // "[OK] ".
                        if (!log.getAction().getDescription().isEmpty()) {
                            newdesc.append(log.getAction().getDescription()).append(" ");
                        } else {
                            newdesc.append("[").append(log.getAction().getText()).append("] ");
                        }
                        ((RowViewHolder) this.holder).title.setText(MessageFormat.format(AppUtil.getEscapedString(activity, R.string.logAction_window), newdesc.append(" ").append(log.getAction().getDuration()).append("ms ").append(actions[log.getAction().getType()]).toString()));
                    }
                    // Both branches set the title's CENTER_VERTICAL rule, because a recycled row
                    // still carries the rule from its last use; with a message, the title is no
                    // longer centred so the subtitle shows below it.
                    if (!TextUtils.isEmpty(log.getMsg())) {
                        ((RowViewHolder) this.holder).subtitle.setText(log.getMsg());
                        ((RelativeLayout.LayoutParams) ((RowViewHolder) this.holder).title.getLayoutParams()).removeRule(RelativeLayout.CENTER_VERTICAL);
                    } else {
                        ((RowViewHolder) this.holder).subtitle.setText("");
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) ((RowViewHolder) this.holder).title.getLayoutParams();
                        // -1 is RelativeLayout.TRUE, which turns the rule on.
                        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, -1);
                        ((RowViewHolder) this.holder).title.setLayoutParams(layoutParams);
                    }
                    // Result 0 picks one drawable and any other value picks the other.
                    if (log.getResult() == 0) {
                        ((RowViewHolder) this.holder).icon.setImageDrawable(((RowViewHolder) this.holder).icon.getContext().getDrawable(NPFog.d(2132563117)));
                    } else {
                        ((RowViewHolder) this.holder).icon.setImageDrawable(((RowViewHolder) this.holder).icon.getContext().getDrawable(NPFog.d(2132563109)));
                    }
                }

                break;
            default:
                // shortcuts.get(position) must have an entry for every position the row count
                // allows, or it throws.
                HashMap shortcutIcons = (HashMap) this.data;
                ArrayList shortcuts = (ArrayList) this.extra;
                LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                if (layoutView == null) {
                    layoutView = inflater.inflate(R.layout.row_simple_shortcut, null);

                    this.holder = new ShortcutViewHolder();
                    ((ShortcutViewHolder) this.holder).title = ((TextView) layoutView.findViewById(R.id.title));
                    ((ShortcutViewHolder) this.holder).icon = ((ImageView) layoutView.findViewById(NPFog.d(2132694448)));
                    layoutView.setTag(((ShortcutViewHolder) this.holder));
                } else {
                    this.holder = ((ShortcutViewHolder) layoutView.getTag());
                }
                ((ShortcutViewHolder) this.holder).title.setText(((Shortcut) shortcuts.get(position)).libelle);
                // Each icon is built once per position at 36dp converted to pixels and then served
                // from the map; the key is the position, so an entry stays with that position
                // whatever shortcut sits there later.
                if (!shortcutIcons.containsKey(position)) {
                    shortcutIcons.put(position, GraphicUtil.getShortcutIcon(this.context, ((Shortcut) shortcuts.get(position)).action, ((Shortcut) shortcuts.get(position)).num, AppUtil.dpToPixels(36)));
                }
                ((ShortcutViewHolder) this.holder).icon.setImageDrawable((Drawable) shortcutIcons.get(position));
                break;
        }
        // Returns the same view object it filled, whether newly inflated or recycled.
        return layoutView;
    }
}
