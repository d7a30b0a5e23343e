/*
 * Writes one LocalPlaylistItem inside a Room transaction on the database held in
 * this$0.layoutNode. $r8$classId 0 inserts it through the SharedInsertionAdapter in
 * this$0.outerCoordinator; any other value passes it to the DeletionOrUpdateAdapter in
 * this$0.tail. Either path returns Unit.INSTANCE.
 */
package com.alvivel.sscoderr.spotuner.db.dao;

import androidx.compose.ui.node.LocalPlaylistsDao_Impl;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.SharedInsertionAdapter;

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl;
import com.alvivel.sscoderr.spotuner.db.obj.LocalPlaylistItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class LocalPlaylistItemWriteCallable implements Callable {
    public final int $r8$classId;
    public final LocalPlaylistsDao_Impl this$0;
    public final LocalPlaylistItem val$playlistVideo;

    public LocalPlaylistItemWriteCallable(LocalPlaylistsDao_Impl nodeChain, LocalPlaylistItem localPlaylistItem, int i) {
        this.$r8$classId = i;
        this.this$0 = nodeChain;
        this.val$playlistVideo = localPlaylistItem;
    }

    @Override
    public final Object call() {
        switch (this.$r8$classId) {
            case 0:
                RoomDatabase roomDatabase = (AppDatabase_Impl) this.this$0.layoutNode;
                // setTransactionSuccessful is reached only when the write returns normally;
                // internalEndTransaction in finally then keeps the change, or ends the transaction
                // without success if the write threw.
                roomDatabase.beginTransaction();
                try {
                    ((SharedInsertionAdapter) this.this$0.outerCoordinator).insert(this.val$playlistVideo);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.internalEndTransaction();
                }
            default:
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) this.this$0.layoutNode;
                // Mirrors case 0 with handle in place of insert, under the same begin, mark and
                // end order.
                roomDatabase2.beginTransaction();
                try {
                    ((DeletionOrUpdateAdapter) this.this$0.tail).handle(this.val$playlistVideo);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.internalEndTransaction();
                }
        }
    }
}
