/*
 * Keeps one SQLite row per download thread with its url, thread number, range start, range length
 * and bytes done. getDao hands out a Dao over a shared helper, which is rebuilt when the
 * application object differs. DownloadTask reads a url's rows to resume, inserts new rows when
 * there are none, and the rows' progress is updated through the Dao.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.blankj.utilcode.util.Utils;
import com.xmiles.download.database.DownloadEntity;

import java.util.ArrayList;
import java.util.List;

/** The updater's download table (SQLite): one row per thread, so that a download resumes from its saved progress. */
public final class DownloadDatabase extends SQLiteOpenHelper {
    private static final String TABLE = "download";
    private static DownloadDatabase instance;
    private final Context context;

    private DownloadDatabase(Context context) {
        super(context, "update_download.db", null, 1);
        this.context = context;
    }

    public static synchronized Dao getDao() {
        // Rebuilt when the application object differs from the one the helper was made with, so
        // the helper is tied to the current app Context.
        if (instance == null || instance.context != Utils.getApp()) {
            instance = new DownloadDatabase(Utils.getApp());
        }
        // Each call wraps the shared helper in a new Dao. The helper opens the database lazily, on
        // the first read or write.
        return new Dao(instance);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // progress counts the bytes already done inside the range that begins at start and spans
        // content_length.
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY AUTOINCREMENT, url TEXT, thread_id INTEGER,"
                + " start INTEGER, content_length INTEGER, progress INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Access to the download rows. */
    public static final class Dao {
        private final DownloadDatabase database;

        Dao(DownloadDatabase database) {
            this.database = database;
        }

        public List<DownloadEntity> queryByUrl(String url) {
            List<DownloadEntity> entities = new ArrayList<>();
            // Rows come ordered by thread_id, so list position matches the thread numbers
            // DownloadTask assigns by index. The cursor closes with the try block, and an unknown
            // url gives an empty list.
            try (Cursor c = database.getReadableDatabase().query(TABLE, null, "url = ?", new String[]{url},
                    null, null, "thread_id")) {
                while (c.moveToNext()) {
                    DownloadEntity entity = new DownloadEntity();
                    entity.setId(c.getLong(c.getColumnIndexOrThrow("id")));
                    entity.setUrl(c.getString(c.getColumnIndexOrThrow("url")));
                    entity.setThreadId(c.getInt(c.getColumnIndexOrThrow("thread_id")));
                    entity.setStart(c.getLong(c.getColumnIndexOrThrow("start")));
                    entity.setContentLength(c.getLong(c.getColumnIndexOrThrow("content_length")));
                    entity.setProgress(c.getLong(c.getColumnIndexOrThrow("progress")));
                    entities.add(entity);
                }
            }
            return entities;
        }

        public long insert(DownloadEntity entity) {
            long id = database.getWritableDatabase().insert(TABLE, null, values(entity));
            // The generated row id is written back so that later update calls can find this row.
            // SQLiteDatabase.insert returns -1 when it fails.
            entity.setId(id);
            return id;
        }

        /**
         * Matches rows by id alone and returns how many rows changed, 0 when the entity was never
         * inserted.
         */
        public synchronized int update(DownloadEntity entity) {
            return database.getWritableDatabase().update(TABLE, values(entity), "id = ?",
                    new String[]{String.valueOf(entity.getId())});
        }

        /**
         * id is left out, so insert lets the table assign it and update never changes it.
         */
        private static ContentValues values(DownloadEntity entity) {
            ContentValues values = new ContentValues();
            values.put("url", entity.getUrl());
            values.put("thread_id", entity.getThreadId());
            values.put("start", entity.getStart());
            values.put("content_length", entity.getContentLength());
            values.put("progress", entity.getProgress());
            return values;
        }
    }
}
