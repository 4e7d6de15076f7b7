/*
 * Lists the four kinds an availability badge can have.
 */
package com.evtetec.model.core

enum class AvailabilityBadgeType {
	SUBSCRIPTION_REQUIRING, FAMILY_BUNDLE, TITLE, LOCAL_RESOURCE
}
