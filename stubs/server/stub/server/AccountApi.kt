/*
 * Part of the stand-in for the app's server (see StubServer).
 */
package stub.server

internal fun StubServer.registerAccount() {
}
