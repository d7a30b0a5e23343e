// Stand-in for com.google.android.material.dialog.MaterialAlertDialogBuilder: hands on to the framework AlertDialog.
package com.google.android.material.dialog

import android.app.AlertDialog
import android.content.Context

class MaterialAlertDialogBuilder(context: Context) : AlertDialog.Builder(context)
