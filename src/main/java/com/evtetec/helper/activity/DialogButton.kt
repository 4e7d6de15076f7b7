/*
 * Pairs a dialog button's label with the handler it runs, which receives the dialog and an Int.
 */
package com.evtetec.helper.activity

import android.content.DialogInterface

class DialogButton(val label: String, val action: (DialogInterface, Int) -> Unit)
