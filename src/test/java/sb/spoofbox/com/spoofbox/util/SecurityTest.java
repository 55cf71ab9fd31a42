/*
 * Checks Security.verifyPurchase with an RSA key pair made in the test. The public key goes in as
 * Base64 X.509 bytes and the data is signed with SHA1withRSA, so only that exact data with its
 * signature may pass. Changed data, a zeroed signature, a string that is not a key, or any empty
 * argument must give false rather than throw.
 */
package sb.spoofbox.com.spoofbox.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

@RunWith(RobolectricTestRunner.class)
public class SecurityTest {

    @Test
    public void verifyPurchaseAcceptsOnlyTheKeysSignatureOfTheData() throws Exception {
        // a key pair of the test's own: the app's key stays empty
        KeyPair pair = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        // Base64.DEFAULT wraps lines, so the key string carries newlines, unlike the NO_WRAP
        // signature.
        String key = Base64.encodeToString(pair.getPublic().getEncoded(), Base64.DEFAULT);
        String data = "{\"orderId\":\"GPA.1\",\"productId\":\"credits_10\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(pair.getPrivate());
        signer.update(data.getBytes());
        String signature = Base64.encodeToString(signer.sign(), Base64.NO_WRAP);

        assertTrue(Security.verifyPurchase(key, data, signature));
        assertFalse(Security.verifyPurchase(key, data.replace("10", "100"), signature));
        assertFalse(Security.verifyPurchase(key, data, Base64.encodeToString(new byte[256], Base64.NO_WRAP)));
        assertFalse(Security.verifyPurchase("bm90IGEga2V5", data, signature));
        assertFalse(Security.verifyPurchase("", data, signature));
        assertFalse(Security.verifyPurchase(key, "", signature));
        assertFalse(Security.verifyPurchase(key, data, ""));
    }
}
