package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The action log database: one row per action done, with its type id and time.
 */
public final class ActionLogOpenHelper extends SQLiteOpenHelper {
    public ActionLogOpenHelper(Context context) {
        super(context.getApplicationContext(), "action_log.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        install(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public void install(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS action_log (id INTEGER PRIMARY KEY AUTOINCREMENT, type INTEGER NOT NULL, ts INTEGER NOT NULL)");
        db.execSQL("CREATE INDEX IF NOT EXISTS action_log_ts ON action_log (ts)");
    }
}
