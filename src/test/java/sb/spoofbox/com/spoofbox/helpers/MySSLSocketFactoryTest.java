package sb.spoofbox.com.spoofbox.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.security.KeyStore;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;

import sb.spoofbox.com.spoofbox.AppTest;

public class MySSLSocketFactoryTest extends AppTest {

    /** A server whose certificate the trust store (stubs/vendor-server.p12) does not hold. */
    private static HttpsServer untrustedServer() throws Exception {
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = MySSLSocketFactoryTest.class.getResourceAsStream("/untrusted.p12")) {
            keyStore.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, "changeit".toCharArray());
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(keys.getKeyManagers(), null, null);
        HttpsServer untrusted = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        untrusted.setHttpsConfigurator(new HttpsConfigurator(tls));
        untrusted.start();
        return untrusted;
    }

    private static void handshake(MySSLSocketFactory factory, int port) throws Exception {
        try (SSLSocket socket = (SSLSocket) factory.createSocket(new Socket("127.0.0.1", port), "vendor.example", port, true)) {
            socket.startHandshake();
        }
    }

    @Test
    public void becomesTheDefaultAndAcceptsOnlyTrustedCertificates() throws Exception {
        MySSLSocketFactory factory = new MySSLSocketFactory(null);
        assertSame(factory.sslContext, SSLContext.getDefault());

        handshake(factory, 443);

        HttpsServer untrusted = untrustedServer();
        try {
            handshake(factory, untrusted.getAddress().getPort());
            fail("an untrusted certificate was accepted");
        } catch (SSLHandshakeException e) {
            assertTrue(e.getCause() instanceof CertificateException);
            assertEquals("Certificate not valid or trusted.", e.getCause().getMessage());
        } finally {
            untrusted.stop(0);
        }
    }
}
