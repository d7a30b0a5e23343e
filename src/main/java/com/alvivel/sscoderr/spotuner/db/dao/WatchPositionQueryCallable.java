/*
 * Reads watch positions from the AppDatabase_Impl held in the WatchPositionDao_Impl's prepend
 * field. With a $r8$classId of 0 it returns an ArrayList of WatchPosition, one per row. Any other
 * value returns the first row as a WatchPosition, or null when the query yields nothing. Both
 * branches close the cursor and release val$_statement in finally.
 */
package com.alvivel.sscoderr.spotuner.db.dao;

import android.database.Cursor;

import androidx.paging.WatchPositionDao_Impl;
import androidx.room.RoomSQLiteQuery;

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl;
import com.alvivel.sscoderr.spotuner.db.obj.WatchPosition;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class WatchPositionQueryCallable implements Callable {
    /**
     * 0 returns every row; any other value returns at most one.
     */
    public final int $r8$classId;
    public final WatchPositionDao_Impl this$0;
    /**
     * Released by call on every exit, so it is not reusable afterwards.
     */
    public final RoomSQLiteQuery val$_statement;

    public WatchPositionQueryCallable(WatchPositionDao_Impl state, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.$r8$classId = i;
        this.this$0 = state;
        this.val$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ArrayList arrayList;
        WatchPosition watchPosition;
        switch (this.$r8$classId) {
            case 0:
                Cursor query = DBUtil.query((AppDatabase_Impl) this.this$0.prepend, this.val$_statement, false);
                try {
                    // Both columns are found by name; if either is missing, getColumnIndexOrThrow
                    // throws and finally still closes the cursor.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "videoId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "position");
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // position is read as a long, so values beyond the int range are kept;
                        // videoId has no isNull check.
                        arrayList.add(new WatchPosition(query.getString(columnIndexOrThrow), query.getLong(columnIndexOrThrow2)));
                    }
                    return arrayList;
                } finally {
                    query.close();
                    this.val$_statement.release();
                }
            default:
                Cursor query2 = DBUtil.query((AppDatabase_Impl) this.this$0.prepend, this.val$_statement, false);
                try {
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query2, "videoId");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "position");
                    // Rows after the first are ignored; an empty result makes the method return
                    // null.
                    if (query2.moveToFirst()) {
                        watchPosition = new WatchPosition(query2.getString(columnIndexOrThrow3), query2.getLong(columnIndexOrThrow4));
                    } else {
                        watchPosition = null;
                    }
                    return watchPosition;
                } finally {
                    query2.close();
                    this.val$_statement.release();
                }
        }
    }
}
