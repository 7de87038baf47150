/*
 * Lists file names in a RecyclerView, one row per name. Each row shows the name without its .bin
 * suffix, a date parsed from the name, and two buttons. Each button gets a JsonFileClickListener
 * that carries this adapter, the full file name and an index, 0 or 1, so a click can be tied to
 * its row and its action.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public final class JsonFileAdapter extends RecyclerView.Adapter {
    public final FragmentActivity activity;
    public List fileNames;
    public final JsonFilesDialog listener;
    /**
     * parseFormat reads the timestamp embedded in a name, and displayFormat renders it for the row
     * in the default locale.
     */
    public final SimpleDateFormat displayFormat, parseFormat;
    public final Accessor settings;

    public JsonFileAdapter(FragmentActivity activity, ArrayList fileNames, JsonFilesDialog listener, Accessor settings) {
        this.activity = activity;
        this.fileNames = fileNames;
        this.listener = listener;
        displayFormat = new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss", Locale.getDefault());
        parseFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault());
        this.settings = settings;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        var binding = ItemJsonfilesBinding.bind(layoutInflater.inflate(LayoutResources.item_jsonfiles, parent, false));
        return new JsonFileViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String fileName = (String) fileNames.get(position);
        JsonFileViewHolder h = (JsonFileViewHolder) holder;
        h.nameView.setText(fileName.replace(".bin", ""));
        // The suffixes and the fixed prefix are stripped so that only the timestamp remains; a
        // name of the form prefix + yyyyMMdd_HHmmss + _actions.bin reduces to its yyyyMMdd_HHmmss
        // part.
        String dateText = fileName.replace(".bin", "").replace("_actions", "").replace("UbikiTouch_", "");
        // Cleared first because holders are reused; otherwise a row whose name does not parse
        // would keep the previous row's date.
        h.dateView.setText("");
        try {
            // parse reads from the start of the string. If it fails, the date view is left empty for
            // this row.
            Date d = parseFormat.parse(dateText);
            if(d != null)
                h.dateView.setText(displayFormat.format(d));
        } catch(ParseException e) {
            e.printStackTrace();
        }
        h.firstButton.setOnClickListener(new JsonFileClickListener(this, fileName, 0));
        h.secondButton.setOnClickListener(new JsonFileClickListener(this, fileName, 1));
    }

    @Override
    public int getItemCount() {
        return fileNames.size();
    }
}
