/*
 * Writes one CustomInstance inside a Room transaction on the database held in this$0.mSpanFactory.
 * $r8$classId 0 inserts it through the SharedInsertionAdapter in this$0.mMetadataRepo; any other
 * value passes it to the DeletionOrUpdateAdapter in this$0.mGlyphChecker. Both paths return
 * Unit.INSTANCE on success.
 */
package com.alvivel.sscoderr.spotuner.db.dao;

import androidx.emoji2.text.EmojiProcessor;
import androidx.room.RoomDatabase;
import androidx.work.impl.model.SharedInsertionAdapter;

import com.alvivel.sscoderr.spotuner.db.AppDatabase_Impl;
import com.alvivel.sscoderr.spotuner.db.obj.CustomInstance;

import java.util.concurrent.Callable;

import kotlin.Unit;

public final class CustomInstanceWriteCallable implements Callable {
    public final int $r8$classId;

    public final EmojiProcessor this$0;

    public final CustomInstance val$customInstance;

    public CustomInstanceWriteCallable(EmojiProcessor emojiProcessor, CustomInstance customInstance, int i) {
        this.$r8$classId = i;
        this.this$0 = emojiProcessor;
        this.val$customInstance = customInstance;
    }

    @Override
    public final Object call() {
        EmojiProcessor emojiProcessor = this.this$0;
        int i = this.$r8$classId;
        switch (i) {
            case 0:
                RoomDatabase roomDatabase = (AppDatabase_Impl) emojiProcessor.mSpanFactory;
                // The transaction opens before the write and internalEndTransaction in finally
                // closes it; the change is kept only if setTransactionSuccessful ran, so an
                // exception from insert ends the transaction without marking it successful.
                roomDatabase.beginTransaction();
                try {
                    ((SharedInsertionAdapter) emojiProcessor.mMetadataRepo).insert(this.val$customInstance);
                    roomDatabase.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase.internalEndTransaction();
                }
            default:
                RoomDatabase roomDatabase2 = (AppDatabase_Impl) emojiProcessor.mSpanFactory;
                // Same transaction pattern as the insert path; a failure inside handle leaves the
                // transaction unmarked and it is ended without success.
                roomDatabase2.beginTransaction();
                try {
                    ((DeletionOrUpdateAdapter) emojiProcessor.mGlyphChecker).handle(this.val$customInstance);
                    roomDatabase2.setTransactionSuccessful();
                    return Unit.INSTANCE;
                } finally {
                    roomDatabase2.internalEndTransaction();
                }
        }
    }
}
