/*
 * Checks Security.verifyPurchase with a freshly generated 1024-bit RSA key pair. The Base64 public
 * key, the JSON data and a Base64 SHA1withRSA signature over it verify. Changed data, bytes that
 * are not a signature, another key, and the key HomeFragment carries each fail.
 */
package fenvetia.igstalk.mystalker.subs

import fenvetia.igstalk.mystalker.ui.home.HomeFragment
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.Signature
import java.util.Base64

@RunWith(RobolectricTestRunner::class)
class SecurityTest {

    private fun keyPair(): KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(1024) }.genKeyPair()
    private fun b64(bytes: ByteArray) = Base64.getEncoder().encodeToString(bytes)

    @Test
    fun acceptsOnlyAGoodSignatureUnderItsOwnKey() {
        val keys = keyPair()
        val key = b64(keys.public.encoded)
        val data = """{"productId":"weekly","purchaseToken":"t"}"""
        // Signs the exact UTF-8 bytes of data, so any change to the text, such as weekly becoming
        // yearly, must fail verification.
        val signature = Signature.getInstance("SHA1withRSA").run {
            initSign(keys.private)
            update(data.toByteArray())
            b64(sign())
        }
        assertTrue(Security.verifyPurchase(key, data, signature))
        assertFalse(Security.verifyPurchase(key, data.replace("weekly", "yearly"), signature))
        assertFalse(Security.verifyPurchase(key, data, b64("not a signature".toByteArray())))
        assertFalse(Security.verifyPurchase(b64(keyPair().public.encoded), data, signature))
        assertFalse(Security.verifyPurchase(HomeFragment().base64EncodedPublicKey, data, signature))
    }
}
