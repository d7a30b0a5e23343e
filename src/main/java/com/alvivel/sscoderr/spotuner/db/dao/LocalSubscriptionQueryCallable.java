/*
 * Runs one Room query, chosen by $r8$classId, against the AppDatabase_Impl held in the builder's
 * boundary field and turns the cursor into a result. Cases 0 and 1 map every row to a
 * LocalSubscription and return an ArrayList. Any other id reads the first column of the first row
 * as a Boolean. Each path closes the cursor and releases val$_statement in a finally block, so the
 * statement belongs to this callable once it is constructed and is not usable after call has run.
 */
package com.alvivel.sscoderr.spotuner.db.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl;
import com.alvivel.sscoderr.spotuner.db.obj.LocalSubscription;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import okhttp3.MultipartBody;

public final class LocalSubscriptionQueryCallable implements Callable {
    /**
     * Selects the branch in call: 0 and 1 build a subscription list, and any other value gives the
     * Boolean result.
     */
    public final int $r8$classId;
    /**
     * Only its boundary field is used, cast to AppDatabase_Impl; the cast throws
     * ClassCastException if the field holds anything else.
     */
    public final MultipartBody.Builder this$0;
    /**
     * Prepared query run by call and released at the end of it, whether the query succeeds or
     * throws.
     */
    public final RoomSQLiteQuery val$_statement;

    public LocalSubscriptionQueryCallable(MultipartBody.Builder builder, RoomSQLiteQuery roomSQLiteQuery, int i) {
        this.$r8$classId = i;
        this.this$0 = builder;
        this.val$_statement = roomSQLiteQuery;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        ArrayList arrayList;
        switch (this.$r8$classId) {
            case 0:
                Cursor query = DBUtil.query((AppDatabase_Impl) this.this$0.boundary, this.val$_statement, false);
                try {
                    // Columns are located by name, so their order in the SELECT does not matter; a
                    // missing column makes getColumnIndexOrThrow throw before any row is read.
                    int columnIndexOrThrow = CursorUtil.getColumnIndexOrThrow(query, "channelId");
                    int columnIndexOrThrow2 = CursorUtil.getColumnIndexOrThrow(query, "name");
                    int columnIndexOrThrow3 = CursorUtil.getColumnIndexOrThrow(query, "avatar");
                    int columnIndexOrThrow4 = CursorUtil.getColumnIndexOrThrow(query, "verified");
                    // Sized from the row count so the list does not grow while filling; an empty
                    // result returns an empty list, not null.
                    arrayList = new ArrayList(query.getCount());
                    while (query.moveToNext()) {
                        // channelId is read without an isNull check, while name and avatar map SQL
                        // NULL to null explicitly.
                        String string = query.getString(columnIndexOrThrow);
                        String string2 = query.isNull(columnIndexOrThrow2) ? null : query.getString(columnIndexOrThrow2);
                        String string3 = query.isNull(columnIndexOrThrow3) ? null : query.getString(columnIndexOrThrow3);
                        // verified is stored as an integer: 0 becomes false and any other value,
                        // for example 1, becomes true.
                        arrayList.add(new LocalSubscription(string, string2, string3, query.getInt(columnIndexOrThrow4) != 0));
                    }
                    return arrayList;
                } finally {
                    // Runs on return and on exceptions alike, so neither the cursor nor the
                    // statement is left open.
                    query.close();
                    this.val$_statement.release();
                }
            case 1:
                // Same mapping as case 0; the two results differ only through the statement each
                // instance was given.
                Cursor query2 = DBUtil.query((AppDatabase_Impl) this.this$0.boundary, this.val$_statement, false);
                try {
                    int columnIndexOrThrow5 = CursorUtil.getColumnIndexOrThrow(query2, "channelId");
                    int columnIndexOrThrow6 = CursorUtil.getColumnIndexOrThrow(query2, "name");
                    int columnIndexOrThrow7 = CursorUtil.getColumnIndexOrThrow(query2, "avatar");
                    int columnIndexOrThrow8 = CursorUtil.getColumnIndexOrThrow(query2, "verified");
                    arrayList = new ArrayList(query2.getCount());
                    while (query2.moveToNext()) {
                        String string4 = query2.getString(columnIndexOrThrow5);
                        String string5 = query2.isNull(columnIndexOrThrow6) ? null : query2.getString(columnIndexOrThrow6);
                        String string6 = query2.isNull(columnIndexOrThrow7) ? null : query2.getString(columnIndexOrThrow7);
                        arrayList.add(new LocalSubscription(string4, string5, string6, query2.getInt(columnIndexOrThrow8) != 0));
                    }
                    return arrayList;
                } finally {
                    query2.close();
                    this.val$_statement.release();
                }
            default:
                Cursor query3 = DBUtil.query((AppDatabase_Impl) this.this$0.boundary, this.val$_statement, false);
                try {
                    // A query yielding no row gives FALSE; otherwise column 0 of the first row is
                    // tested, so a value of 3 gives TRUE and 0 gives FALSE.
                    return query3.moveToFirst() ? Boolean.valueOf(query3.getInt(0) != 0) : Boolean.FALSE;
                } finally {
                    query3.close();
                    this.val$_statement.release();
                }
        }
    }
}
