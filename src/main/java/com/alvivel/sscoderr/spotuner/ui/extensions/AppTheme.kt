/*
 * Renders content directly, adding no theme or composition locals.
 */
package com.alvivel.sscoderr.spotuner.ui.extensions

import androidx.compose.runtime.Composable

@Composable
fun AppTheme(content: @Composable () -> Unit) = content()
