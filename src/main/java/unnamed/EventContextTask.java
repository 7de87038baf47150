/*
 * Runs one of two store queries for an event key, chosen by kind. Kind 0 tells whether any events
 * row belongs to the key's context. Every other kind hands a SwitchedTask of kind 8 to the store
 * and returns its result as an Iterable.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class EventContextTask implements ComputeTask {
   public final StoreOwner owner;
   public final EventKey key;
   public final int kind;

   public EventContextTask(StoreOwner owner, EventKey key, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.key = key;
   }

   @Override
   public final Object compute() {
      switch(this.kind){
      case 0:
         EventStore storee = this.owner.store;
         SQLiteDatabase db = storee.getDatabase();
         // The id lookup and the existence query share one transaction, which is marked successful
         // only if both finish without throwing; endTransaction runs in every case.
         db.beginTransaction();

         Boolean result;
         try {
            Long id = EventStore.findContextId(db, this.key);
            // A key with no stored context gives false without querying events.
            if (id == null) {
               result = false;
            } else {
               Cursor cursor = storee.getDatabase().rawQuery("SELECT 1 FROM events WHERE context_id = ? LIMIT 1", new String[]{id.toString()});

               try {
                  // moveToNext is true only when the LIMIT 1 query returned a row, that is, when
                  // at least one event uses this context id.
                  result = cursor.moveToNext();
               } finally {
                  cursor.close();
               }
            }

            db.setTransactionSuccessful();
         } finally {
            db.endTransaction();
         }

         return result;
   
      default: 
         EventStore store = this.owner.store;
         return (Iterable)store.execute(new SwitchedTask(store, this.key, 8));
      }
   }
}
