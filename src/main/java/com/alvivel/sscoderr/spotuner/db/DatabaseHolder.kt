/*
 * Global database holder; reading database before initializeDatabase throws
 * UninitializedPropertyAccessException.
 */
package com.alvivel.sscoderr.spotuner.db

import android.content.Context

object DatabaseHolder {
    lateinit var database: AppDatabase_Impl

    fun initializeDatabase(context: Context) {
        database = AppDatabase_Impl(context.applicationContext)
    }
}
