package app.ixtavel;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.session.CryptoContext;

@RunWith(RobolectricTestRunner.class)
public class MessageCodecTest {

    @Test
    public void dynamicVectorSurvivesDecodeAndEncode() throws Exception {
        byte[] sv = TokenVectors.staticVector();
        byte[] dv = TokenVectors.dynamicVector(sv);

        CryptoContext ctx = MessageCodec.decodeMessageWithData(sv, dv);
        assertTrue(ctx.isReady());
        assertEquals(TokenVectors.SERIAL, ctx.settings.serialNumber);
        assertEquals(2, ctx.slotCount);
        assertTrue(ctx.getParam(TokenVectors.TIME_SLOT).settings.timeBased);
        assertEquals(12L, ctx.getParam(TokenVectors.TIME_SLOT).settings.timeStep);
        assertTrue(ctx.getParam(TokenVectors.CHALLENGE_SLOT).settings.xorHighHalf);
        assertArrayEquals(dv, MessageCodec.encodeLegacyCompact(ctx));

        // A counter written into the state comes back on the next decode.
        ctx.getParam(TokenVectors.CHALLENGE_SLOT).valueN = 4000000000L;
        CryptoContext again = MessageCodec.decodeMessageWithData(sv, MessageCodec.encodeLegacyCompact(ctx));
        assertEquals(4000000000L, again.getParam(TokenVectors.CHALLENGE_SLOT).valueN);
        assertEquals(0L, again.getParam(TokenVectors.TIME_SLOT).valueN);
    }

    @Test
    public void topBitOfTheKeySettingsWordIsRead() {
        assertTrue(MessageCodec.parseKeySettings(new byte[]{(byte) 0x80, 0, 0, 0}).checksumEnabled);
        assertFalse(MessageCodec.parseKeySettings(new byte[]{0x7F, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF}).checksumEnabled);
    }
}
