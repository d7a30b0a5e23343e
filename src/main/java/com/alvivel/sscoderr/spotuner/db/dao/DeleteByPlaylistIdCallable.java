/*
 * Runs a pooled Room update-or-delete statement, with the playlist id as its only argument, inside
 * a transaction on the database held in this$0.layoutNode. $r8$classId 0 takes the statement
 * builder from this$0.current; any other value takes it from this$0.buffer. The two paths are
 * otherwise identical and return Unit.INSTANCE.
 */
package com.alvivel.sscoderr.spotuner.db.dao;

import androidx.compose.ui.node.LocalPlaylistsDao_Impl;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import androidx.work.WorkRequest;

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeleteByPlaylistIdCallable implements Callable {
    public final int $r8$classId;
    public final LocalPlaylistsDao_Impl this$0;
    public final String val$playlistId;

    public DeleteByPlaylistIdCallable(LocalPlaylistsDao_Impl nodeChain, String str, int i) {
        this.$r8$classId = i;
        this.this$0 = nodeChain;
        this.val$playlistId = str;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$r8$classId) {
            case 0:
                RoomDatabase roomDatabase = (AppDatabase_Impl) this.this$0.layoutNode;
                WorkRequest.Builder statementBuilder = (DeleteStatementBuilder) this.this$0.current;
                // acquire hands out a statement owned by the builder; it must go back through
                // release in the outer finally, which runs after the transaction has ended.
                FrameworkSQLiteStatement acquire = statementBuilder.acquire();
                // Placeholder indices start at 1, so the playlist id fills the statement's first
                // argument.
                acquire.bindString(1, this.val$playlistId);
                try {
                    // Opening the transaction inside the outer try means the statement is still
                    // released if beginTransaction itself fails.
                    roomDatabase.beginTransaction();
                    try {
                        // The affected-row count is discarded, so matching no rows still counts as
                        // success.
                        acquire.executeUpdateDelete();
                        roomDatabase.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase.internalEndTransaction();
                    }
                } finally {
                    statementBuilder.release(acquire);
                }
            default:
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) this.this$0.layoutNode;
                // Only the source of the statement differs from case 0; binding, transaction and
                // release follow the same order.
                WorkRequest.Builder statementBuilder2 = (DeleteStatementBuilder) this.this$0.buffer;
                FrameworkSQLiteStatement acquire2 = statementBuilder2.acquire();
                acquire2.bindString(1, this.val$playlistId);
                try {
                    roomDatabase2.beginTransaction();
                    try {
                        acquire2.executeUpdateDelete();
                        roomDatabase2.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        roomDatabase2.internalEndTransaction();
                    }
                } finally {
                    statementBuilder2.release(acquire2);
                }
        }
    }
}
