package sb.spoofbox.com.spoofbox.helpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sun.net.httpserver.HttpsServer;

import org.junit.Test;

import java.net.Socket;
import java.security.cert.CertificateException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLException;
import javax.net.ssl.SSLHandshakeException;
import javax.net.ssl.SSLSocket;

import sb.spoofbox.com.spoofbox.AppTest;

public class MySSLSocketFactoryTest extends AppTest {

    private static void handshake(MySSLSocketFactory factory, String host, int port) throws Exception {
        // createSocket is given an already connected socket with autoClose true, so closing the
        // SSL socket also closes the plain one.
        try (SSLSocket socket = (SSLSocket) factory.createSocket(new Socket("127.0.0.1", port), host, port, true)) {
            socket.startHandshake();
        }
    }

    @Test
    public void becomesTheDefaultAndAcceptsOnlyTrustedCertificates() throws Exception {
        MySSLSocketFactory factory = new MySSLSocketFactory(null);
        assertSame(factory.sslContext, SSLContext.getDefault());

        handshake(factory, "vendor.example", 443);
        try {
            handshake(factory, "other.example", 443);
            fail("a certificate for another host was accepted");
        } catch (SSLException e) {
            assertTrue(e.getMessage().contains("other.example"));
        }

        // its certificate is not in the trust store (stubs/vendor-server.p12)
        HttpsServer untrusted = httpsServer("/untrusted.p12", 0, exchange -> exchange.close());
        try {
            handshake(factory, "vendor.example", untrusted.getAddress().getPort());
            fail("an untrusted certificate was accepted");
        } catch (SSLHandshakeException e) {
            assertTrue(e.getCause() instanceof CertificateException);
            assertEquals("Certificate not valid or trusted.", e.getCause().getMessage());
        } finally {
            untrusted.stop(0);
        }
    }
}
