/*
 * SSL socket factory that builds its sockets from a TLS context using the given trust managers. It
 * then limits each resulting SSLSocket to TLSv1.1 and TLSv1.2. Cipher-suite queries go straight to
 * the delegate, and every createSocket overload passes the delegate's socket through enableTls.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

public class TlsSocketFactory extends javax.net.ssl.SSLSocketFactory {
    public final javax.net.ssl.SSLSocketFactory delegate;

    public TlsSocketFactory(javax.net.ssl.TrustManager[] trustManager) throws KeyManagementException, NoSuchAlgorithmException {
        SSLContext sc = SSLContext.getInstance("TLS");
        // Null key managers leave key management to the provider's default, and a new SecureRandom
        // seeds the context.
        sc.init(null, trustManager,new java.security.SecureRandom());
        delegate = sc.getSocketFactory();
    }

    public final Socket enableTls(Socket socket) {
        // Sockets that are not SSLSocket pass through unchanged. setEnabledProtocols replaces the
        // enabled list, so every other protocol, older or newer, is switched off.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[] {"TLSv1.1", "TLSv1.2"});
        }
        return socket;
    }

    /**
     * The unconnected socket is limited as well, so its protocols are set before any handshake.
     */
    public Socket createSocket() throws IOException {
        return enableTls(delegate.createSocket());
    }
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException{
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }
}
