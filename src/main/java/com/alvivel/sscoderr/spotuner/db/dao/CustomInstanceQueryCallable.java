/*
 * Runs a prepared Room query on the app database and turns each row into a CustomInstance built
 * from the name, apiUrl and frontendUrl columns. $r8$classId decides how long the statement lives:
 * with 0, call releases it after one run; with any other value, call only closes the cursor, so
 * the same callable can run the statement again, and finalize releases it when the id is 1. The
 * database is read from this$0.mSpanFactory and cast to AppDatabase_Impl on every call.
 */
package com.alvivel.sscoderr.spotuner.db.dao;

import android.database.Cursor;

import androidx.emoji2.text.EmojiProcessor;
import androidx.room.RoomSQLiteQuery;

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl;
import com.alvivel.sscoderr.spotuner.db.obj.CustomInstance;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

public final class CustomInstanceQueryCallable implements Callable {
    /**
     * Fixed at construction and read by both call and finalize to choose a branch.
     */
    public final int $r8$classId;
    public final EmojiProcessor this$0;
    public final RoomSQLiteQuery val$_statement;

    public CustomInstanceQueryCallable(EmojiProcessor emojiProcessor, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.$r8$classId = i;
        this.this$0 = emojiProcessor;
        this.val$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$r8$classId) {
            case 0:
                Cursor query = DBUtil.query((AppDatabase_Impl) this.this$0.mSpanFactory, this.val$_statement, false);
                try {
                    // Column indices are resolved once before any row is read; a missing column
                    // throws IllegalArgumentException, and the finally block still closes the
                    // cursor.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "apiUrl");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "frontendUrl");
                    // Initial capacity equals the row count, so the list does not grow while it is
                    // filled.
                    ArrayList arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        arrayList.add(new CustomInstance(query.getString(columnIndexOrThrow), query.getString(columnIndexOrThrow2), query.getString(columnIndexOrThrow3)));
                    }
                    return arrayList;
                } finally {
                    // The cursor is closed before the statement is released, and both happen even
                    // when reading throws, so a single-use query leaves nothing open.
                    query.close();
                    this.val$_statement.release();
                }
            default:
                Cursor query2 = DBUtil.query((AppDatabase_Impl) this.this$0.mSpanFactory, this.val$_statement, false);
                try {
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "apiUrl");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "frontendUrl");
                    ArrayList arrayList2 = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        arrayList2.add(new CustomInstance(query2.getString(columnIndexOrThrow4), query2.getString(columnIndexOrThrow5), query2.getString(columnIndexOrThrow6)));
                    }
                    return arrayList2;
                } finally {
                    // The statement stays acquired here so this callable can be called again.
                    query2.close();
                }
        }
    }

    // The repeatable query keeps its statement until this callable is collected.
    @Override
    public void finalize() throws Throwable {
        // Id 0 has already released the statement inside call, so it and every id other than 1
        // only run super.finalize().
        switch (this.$r8$classId) {
            case 1:
                this.val$_statement.release();
                return;
            default:
                super.finalize();
                return;
        }
    }
}
