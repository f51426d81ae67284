/*
 * Lets a framework SQLiteDatabase run a SupportSQLiteQuery. When the database asks for a cursor,
 * the query binds its arguments into the compiled SQLiteQuery through a FrameworkSQLiteProgram
 * wrapper, and a plain SQLiteCursor is returned over it.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteCursorDriver;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQuery;

import androidx.sqlite.db.SupportSQLiteQuery;
import androidx.sqlite.db.framework.FrameworkSQLiteProgram;

import java.util.Objects;

public final class SupportCursorFactory implements SQLiteDatabase.CursorFactory {
   public final SupportSQLiteQuery query;

   public SupportCursorFactory(SupportSQLiteQuery query) {
      this.query = query;
   }

   @Override
   public final Cursor newCursor(SQLiteDatabase database, SQLiteCursorDriver driver, String editTable, SQLiteQuery sqliteQuery) {
      // A null query throws before any binding.
      this.query.bindTo(new FrameworkSQLiteProgram(Objects.requireNonNull(sqliteQuery)));
      return new SQLiteCursor(driver, editTable, sqliteQuery);
   }
}
