/*
 * Names the four kinds of dialog that callers choose between.
 */
package com.evtetec.ui.widgets.dialog

enum class Type { CONFIRMATION, DOWNLOAD_SIZE, STORAGE_FULL, INFORMATION }
