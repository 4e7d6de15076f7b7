/*
 * Marker interface that declares no members.
 */
package com.evtetec.helper.app

interface PermissionsRepository
