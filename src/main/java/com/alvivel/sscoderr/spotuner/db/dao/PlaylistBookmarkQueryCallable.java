/*
 * Runs one Room query against the AppDatabase_Impl stored in the ImageLoader.Builder's application
 * field and maps the cursor to playlist bookmarks, with $r8$classId choosing the shape of the
 * result. Case 0 returns a list with one PlaylistBookmark per row, and case 1 returns the first
 * row's bookmark or null. Any other id returns column 0 of the first row as a Boolean. Every
 * branch closes its cursor and releases val$_statement in finally, so the callable owns that
 * statement once constructed.
 */
package com.alvivel.sscoderr.spotuner.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import coil3.ImageLoader;

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl;
import com.alvivel.sscoderr.spotuner.db.obj.PlaylistBookmark;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class PlaylistBookmarkQueryCallable implements Callable {
    /**
     * 0 gives a list, 1 a single bookmark or null, and anything else a Boolean.
     */
    public final int $r8$classId;
    /**
     * Only its application field is read; it must hold an AppDatabase_Impl or the cast in call
     * fails.
     */
    public final ImageLoader.Builder this$0;
    public final RoomSQLiteQuery val$_statement;

    public PlaylistBookmarkQueryCallable(ImageLoader.Builder builder, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.$r8$classId = i;
        this.this$0 = builder;
        this.val$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ArrayList arrayList;
        switch (this.$r8$classId) {
            case 0:
                ImageLoader.Builder builder = this.this$0;
                Cursor query = DBUtil.query((AppDatabase_Impl) builder.application, this.val$_statement, false);
                try {
                    // Looked up by name, so the SELECT's column order is free, but each of the
                    // seven columns must be present or getColumnIndexOrThrow throws.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "playlistId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "playlistName");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "thumbnailUrl");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "uploader");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query, "uploaderUrl");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query, "uploaderAvatar");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query, "videos");
                    // Pre-sized to the row count; with no rows the empty list is returned.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // playlistId is read without an isNull check; the other text columns map
                        // SQL NULL to null.
                        String string = query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        String string4 = query.isNull(columnIndexOrThrow4) ? null : query.getString(columnIndexOrThrow4);
                        // Constructor order differs from the lookup order: videos comes first as
                        // an int, then playlistId, playlistName, thumbnailUrl, uploader,
                        // uploaderUrl and uploaderAvatar, so reordering either side must keep the
                        // two matched.
                        arrayList.add(new PlaylistBookmark(query.getInt(columnIndexOrThrow7), string, string2, string3, string4, query.isNull(columnIndexOrThrow5) ? null : query.getString(columnIndexOrThrow5), query.isNull(columnIndexOrThrow6) ? null : query.getString(columnIndexOrThrow6)));
                    }
                    return arrayList;
                } finally {
                    // Runs after both the return and an exception, so the cursor is closed and the
                    // statement released on every path.
                    query.close();
                    this.val$_statement.release();
                }
            case 1:
                ImageLoader.Builder builder2 = this.this$0;
                Cursor query2 = DBUtil.query((AppDatabase_Impl) builder2.application, this.val$_statement, false);
                try {
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "playlistId");
                    int columnIndexOrThrow9 = CursorUtil.getColumnIndexOrThrow(query2, "playlistName");
                    int columnIndexOrThrow10 = CursorUtil.getColumnIndexOrThrow(query2, "thumbnailUrl");
                    int columnIndexOrThrow11 = CursorUtil.getColumnIndexOrThrow(query2, "uploader");
                    int columnIndexOrThrow12 = CursorUtil.getColumnIndexOrThrow(query2, "uploaderUrl");
                    int columnIndexOrThrow13 = CursorUtil.getColumnIndexOrThrow(query2, "uploaderAvatar");
                    int columnIndexOrThrow14 = CursorUtil.getColumnIndexOrThrow(query2, "videos");
                    // Only the first row is mapped and further rows are ignored; an empty result
                    // yields null rather than an exception.
                    return query2.moveToFirst() ? new PlaylistBookmark(query2.getInt(columnIndexOrThrow14), query2.getString(columnIndexOrThrow8), query2.isNull(columnIndexOrThrow9) ? null : query2.getString(columnIndexOrThrow9), query2.isNull(columnIndexOrThrow10) ? null : query2.getString(columnIndexOrThrow10), query2.isNull(columnIndexOrThrow11) ? null : query2.getString(columnIndexOrThrow11), query2.isNull(columnIndexOrThrow12) ? null : query2.getString(columnIndexOrThrow12), query2.isNull(columnIndexOrThrow13) ? null : query2.getString(columnIndexOrThrow13)) : null;
                } finally {
                    query2.close();
                    this.val$_statement.release();
                }
            default:
                ImageLoader.Builder builder3 = this.this$0;
                Cursor query3 = DBUtil.query((AppDatabase_Impl) builder3.application, this.val$_statement, false);
                try {
                    // No row gives FALSE; otherwise a nonzero column 0, such as 1, gives TRUE.
                    return query3.moveToFirst() ? Boolean.valueOf(query3.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    query3.close();
                    this.val$_statement.release();
                }
        }
    }
}
