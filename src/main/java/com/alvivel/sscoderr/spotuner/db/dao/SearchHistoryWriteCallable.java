/*
 * Writes one SearchHistoryItem in a transaction on the AppDatabase_Impl found in the
 * MetadataRepo's mMetadataList field, then returns Unit. A $r8$classId of 0 inserts through the
 * SharedInsertionAdapter held in mEmojiCharArray, and any other value calls handle on the
 * DeletionOrUpdateAdapter held in mRootNode.
 */
package com.alvivel.sscoderr.spotuner.db.dao;

import androidx.emoji2.text.MetadataRepo;
import androidx.work.impl.model.SharedInsertionAdapter;

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl;
import com.alvivel.sscoderr.spotuner.db.obj.SearchHistoryItem;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class SearchHistoryWriteCallable implements Callable {
    /**
     * 0 means insert; every other value means handle.
     */
    public final int $r8$classId;
    public final MetadataRepo this$0;
    public final SearchHistoryItem val$searchHistoryItem;

    public SearchHistoryWriteCallable(MetadataRepo metadataRepo, SearchHistoryItem searchHistoryItem, int i) {
        this.$r8$classId = i;
        this.this$0 = metadataRepo;
        this.val$searchHistoryItem = searchHistoryItem;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch (this.$r8$classId) {
            case 0:
                MetadataRepo metadataRepo = this.this$0;
                AppDatabase_Impl appDatabase_Impl = (AppDatabase_Impl) metadataRepo.mMetadataList;
                appDatabase_Impl.beginTransaction();
                // The write and setTransactionSuccessful share one try, so an exception from the
                // adapter skips the success mark.
                try {
                    ((SharedInsertionAdapter) metadataRepo.mEmojiCharArray).insert(this.val$searchHistoryItem);
                    appDatabase_Impl.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    // Runs on success and on failure; a transaction not marked successful ends
                    // rolled back, leaving the database unchanged.
                    appDatabase_Impl.internalEndTransaction();
                }
            default:
                MetadataRepo metadataRepo2 = this.this$0;
                AppDatabase_Impl appDatabase_Impl2 = (AppDatabase_Impl) metadataRepo2.mMetadataList;
                appDatabase_Impl2.beginTransaction();
                try {
                    ((DeletionOrUpdateAdapter) metadataRepo2.mRootNode).handle(this.val$searchHistoryItem);
                    appDatabase_Impl2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    appDatabase_Impl2.internalEndTransaction();
                }
        }
    }
}
