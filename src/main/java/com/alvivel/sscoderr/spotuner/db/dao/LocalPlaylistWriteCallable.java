/*
 * Writes one LocalPlaylist inside a Room transaction on the database held in this$0.layoutNode.
 * With $r8$classId 0 it drives the SharedInsertionAdapter in this$0.innerCoordinator step by step
 * (acquire, bind, executeInsert, release) so it can return the new row id; any other value passes
 * the playlist to the DeletionOrUpdateAdapter in this$0.head. Callers therefore get a Long from
 * case 0 and Unit.INSTANCE otherwise.
 */
package com.alvivel.sscoderr.spotuner.db.dao;

import androidx.compose.ui.node.LocalPlaylistsDao_Impl;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import androidx.work.impl.model.SharedInsertionAdapter;

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl;
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylist;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LocalPlaylistWriteCallable implements Callable {
    public final int $r8$classId;
    public final LocalPlaylistsDao_Impl this$0;
    public final LocalPlaylist val$playlist;

    public LocalPlaylistWriteCallable(LocalPlaylistsDao_Impl nodeChain, LocalPlaylist localPlaylist, int i) {
        this.$r8$classId = i;
        this.this$0 = nodeChain;
        this.val$playlist = localPlaylist;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$r8$classId) {
            case 0:
                RoomDatabase roomDatabase = (AppDatabase_Impl) this.this$0.layoutNode;
                roomDatabase.beginTransaction();
                try {
                    // The adapter is used at this lower level, not through a single insert call,
                    // because the row id from executeInsert is needed as the result.
                    FrameworkSQLiteStatement acquire = ((SharedInsertionAdapter) this.this$0.innerCoordinator).acquire();
                    try {
                        ((SharedInsertionAdapter) this.this$0.innerCoordinator).bind(acquire, this.val$playlist);
                        // Android's SQLite statement returns the inserted row's id, or -1 when no
                        // row was inserted; that value is boxed and returned unchanged.
                        long executeInsert = acquire.executeInsert();
                        ((SharedInsertionAdapter) this.this$0.innerCoordinator).release(acquire);
                        Long valueOf = Long.valueOf(executeInsert);
                        roomDatabase.setTransactionSuccessful();
                        return valueOf;
                    } catch (Throwable th) {
                        ((SharedInsertionAdapter) this.this$0.innerCoordinator).release(acquire);
                        // Rethrowing after release lets the outer finally end the transaction
                        // without success, so a failed bind or insert keeps no change.
                        throw th;
                    }
                } finally {
                    roomDatabase.internalEndTransaction();
                }
            default:
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) this.this$0.layoutNode;
                // Unlike case 0 this path returns no id, only Unit.INSTANCE.
                roomDatabase2.beginTransaction();
                try {
                    ((DeletionOrUpdateAdapter) this.this$0.head).handle(this.val$playlist);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.internalEndTransaction();
                }
        }
    }
}
