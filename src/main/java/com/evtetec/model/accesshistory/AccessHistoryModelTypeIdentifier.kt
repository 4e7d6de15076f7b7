/*
 * Supplies the type string that scopes access history rows to one kind of model.
 */
package com.evtetec.model.accesshistory

interface AccessHistoryModelTypeIdentifier {
    val modelType: String
}
