/*
 * Extends the Apache HTTP SSL socket factory so its sockets come from a TLS context whose only
 * trust manager wraps the platform default. A server chain passes only when the leaf certificate
 * is within its validity dates and the system trust store accepts the chain. The constructor also
 * installs this context as the process-wide default SSLContext, which affects other TLS code in
 * the app. Layered sockets go through the handshake and the base class's hostname verifier before
 * they are returned.
 */
package sb.spoofbox.com.spoofbox.helpers;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

public class MySSLSocketFactory extends SSLSocketFactory {
    /**
     * Created when the field is initialised, then set up with the custom trust manager in the
     * constructor.
     */
    SSLContext sslContext = SSLContext.getInstance("TLS");

    public MySSLSocketFactory(KeyStore truststore) throws NoSuchAlgorithmException, KeyManagementException, KeyStoreException, UnrecoverableKeyException {
        super(truststore);

        // System trust store, used to verify the server's certificate chain
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // A null KeyStore makes the factory use the system's installed CA certificates.
        factory.init((KeyStore) null);
        // The cast requires the first manager the factory returns to be an X509 one.
        final X509TrustManager defaultTrustManager = (X509TrustManager) factory.getTrustManagers()[0];

        TrustManager tm = new X509TrustManager() {
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            }

            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                try {
                    // Any failure is rethrown as a single CertificateException, which aborts the
                    // handshake. This covers an expired or not-yet-valid leaf, an untrusted chain,
                    // or an empty chain (index 0 throws).
                    chain[0].checkValidity();
                    defaultTrustManager.checkServerTrusted(chain, authType);
                } catch (Exception e) {
                    throw new CertificateException("Certificate not valid or trusted.");
                }
            }

            public X509Certificate[] getAcceptedIssuers() {
                return null;
            }
        };

        // With no key managers, no client certificate is offered; a null SecureRandom uses the
        // default source.
        sslContext.init(null, new TrustManager[] {tm}, null);
        SSLContext.setDefault(sslContext);
    }

    @Override
    public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException, UnknownHostException {
        SSLSocket sslSocket = (SSLSocket) sslContext.getSocketFactory().createSocket(socket, host, port, autoClose);
        // The handshake runs first, so an untrusted chain fails as before; then the certificate
        // must also name host, as the base class checks on this path
        sslSocket.startHandshake();
        getHostnameVerifier().verify(host, sslSocket);
        return sslSocket;
    }

    @Override
    public Socket createSocket() throws IOException {
        // Returns an unconnected socket; this path runs no handshake or hostname check.
        return sslContext.getSocketFactory().createSocket();
    }
}
