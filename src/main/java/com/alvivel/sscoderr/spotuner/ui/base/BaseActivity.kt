/*
 * Initializes Utf8 with the application context before super.onCreate, so subclasses and restored
 * fragments can use it.
 */
package com.alvivel.sscoderr.spotuner.ui.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import okio.Utf8

open class BaseActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        Utf8.initialize(applicationContext)
        super.onCreate(savedInstanceState)
    }
}
