/*
 * Bundles the Courier that BrazeNotificationOpenedReceiver.inject copies into its field.
 */
package com.evtetec.telx.braze.injection

import com.evtetec.courier.Courier

data class BrazeNotificationOpenedReceiverDependencies(val courier: Courier)
