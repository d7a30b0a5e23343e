/*
 * Runs the update-or-delete statement held in this$0.cachedDiffer with a playlist id and a video
 * id, inside a Room transaction on the database in this$0.layoutNode, and returns Unit.INSTANCE.
 */
package com.alvivel.sscoderr.spotuner.db.dao;

import androidx.compose.ui.node.LocalPlaylistsDao_Impl;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.framework.FrameworkSQLiteStatement;
import androidx.work.WorkRequest;

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class DeletePlaylistVideoCallable implements Callable {
    public final LocalPlaylistsDao_Impl this$0;
    public final String val$playlistId;
    public final String val$videoId;

    public DeletePlaylistVideoCallable(LocalPlaylistsDao_Impl nodeChain, String str, String str2) {
        this.this$0 = nodeChain;
        this.val$playlistId = str;
        this.val$videoId = str2;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        RoomDatabase roomDatabase = (AppDatabase_Impl) this.this$0.layoutNode;
        WorkRequest.Builder statementBuilder = (DeleteStatementBuilder) this.this$0.cachedDiffer;
        FrameworkSQLiteStatement acquire = statementBuilder.acquire();
        // Binding is positional: the playlist id fills placeholder 1 and the video id placeholder
        // 2, so swapping the constructor arguments swaps them in the query.
        acquire.bindString(1, this.val$playlistId);
        acquire.bindString(2, this.val$videoId);
        try {
            roomDatabase.beginTransaction();
            try {
                // Completes without error even when no row matches the pair.
                acquire.executeUpdateDelete();
                roomDatabase.setTransactionSuccessful();
                return Unit.INSTANCE;
            } finally {
                roomDatabase.internalEndTransaction();
            }
        } finally {
            // The statement goes back to the builder after the transaction ends, whether or not it
            // was marked successful.
            statementBuilder.release(acquire);
        }
    }
}
