/*
 * Writes one PlaylistBookmark inside a transaction on the AppDatabase_Impl held in the builder's
 * application field, then returns Unit. A $r8$classId of 0 passes the bookmark to the
 * SharedInsertionAdapter in defaults, and any other value passes it to the DeletionOrUpdateAdapter
 * in diskCacheLazy.
 */
package com.alvivel.sscoderr.spotuner.db.dao;

import androidx.work.impl.model.SharedInsertionAdapter;

import coil3.ImageLoader;

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl;
import com.alvivel.sscoderr.spotuner.db.obj.PlaylistBookmark;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class PlaylistBookmarkWriteCallable implements Callable {
    /**
     * 0 selects the insert path, and every other value the handle path.
     */
    public final int $r8$classId;
    public final ImageLoader.Builder this$0;
    public final PlaylistBookmark val$bookmark;

    public PlaylistBookmarkWriteCallable(ImageLoader.Builder builder, PlaylistBookmark playlistBookmark, int i) {
        this.$r8$classId = i;
        this.this$0 = builder;
        this.val$bookmark = playlistBookmark;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$r8$classId) {
            case 0:
                ImageLoader.Builder builder = this.this$0;
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) builder.application;
                appDatabase_Impl.beginTransaction();
                try {
                    ((SharedInsertionAdapter) builder.defaults).insert(this.val$bookmark);
                    // Reached only if the write did not throw; without this mark, ending the
                    // transaction rolls the write back.
                    appDatabase_Impl.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Ends the transaction on every path, committing it when marked successful and
                    // rolling back otherwise, so a failed write leaves no open transaction.
                    appDatabase_Impl.internalEndTransaction();
                }
            default:
                ImageLoader.Builder builder2 = this.this$0;
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) builder2.application;
                appDatabase_Impl2.beginTransaction();
                try {
                    ((DeletionOrUpdateAdapter) builder2.diskCacheLazy).handle(this.val$bookmark);
                    appDatabase_Impl2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl2.internalEndTransaction();
                }
        }
    }
}
