/*
 * Wraps another SSLSocketFactory so that each SSL socket it hands out allows only TLSv1.1 and
 * TLSv1.2. Cipher suite queries go straight to the delegate. Every createSocket overload builds
 * the socket through the delegate and then passes it through patch before returning it, and patch
 * leaves non-SSL sockets unchanged.
 */
package com.evtetec.datg.rocket

import android.util.Log
import java.net.InetAddress
import java.net.Socket
import javax.net.ssl.SSLSocket
import javax.net.ssl.SSLSocketFactory

class TlsSocketFactory(private val delegate: SSLSocketFactory) : SSLSocketFactory() {
    companion object {
        /**
         * Setting this array replaces the socket's whole enabled list, so any other protocol is
         * switched off. Each name must be supported by the delegate's sockets, or the setter
         * throws IllegalArgumentException.
         */
        private val ENABLED_PROTOCOLS = arrayOf("TLSv1.1", "TLSv1.2")
    }

    override fun getDefaultCipherSuites(): Array<String> = delegate.defaultCipherSuites

    override fun getSupportedCipherSuites(): Array<String> = delegate.supportedCipherSuites

    override fun createSocket(): Socket = patch(delegate.createSocket())

    override fun createSocket(s: Socket?, host: String?, port: Int, autoClose: Boolean): Socket = patch(delegate.createSocket(s, host, port, autoClose))

    override fun createSocket(host: String?, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(host: String?, port: Int, localHost: InetAddress?, localPort: Int): Socket = patch(delegate.createSocket(host, port, localHost, localPort))

    override fun createSocket(host: InetAddress?, port: Int): Socket = patch(delegate.createSocket(host, port))

    override fun createSocket(address: InetAddress?, port: Int, localAddress: InetAddress?, localPort: Int): Socket = patch(delegate.createSocket(address, port, localAddress, localPort))

    private fun patch(socket: Socket): Socket {
        if (socket is SSLSocket) {
            socket.enabledProtocols = TlsSocketFactory.ENABLED_PROTOCOLS
            Log.d("Rocket", "Patching SSL Socket to use TLSv1.1 or TLSv1.2")
        }
        return socket
    }
}
