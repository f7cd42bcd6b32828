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
    public void fixedLayoutVectorsSurviveDecodeAndEncode() throws Exception {
        byte[] sv = new byte[56];
        sv[0] = 56;
        sv[1] = 7;
        System.arraycopy("XYZ".getBytes(), 0, sv, 2, 3);
        sv[21] = 27;
        sv[23] = 15;
        sv[26] = 3;
        sv[27] = 15;
        sv[28] = 20;
        sv[33] = 0x40;
        sv[36] = 6;
        sv[38] = 1;
        sv[45] = 8;
        sv[47] = 1;
        byte[] dv = new byte[56];
        dv[0] = 3;
        System.arraycopy("7654321".getBytes(), 0, dv, 2, 7);
        dv[10] = 0x11;
        dv[37] = 5;
        dv[45] = 9;
        dv[50] = 0x22;
        dv[54] = 1;

        CryptoContext ctx = MessageCodec.decodeMessageWithData(sv, dv);
        assertEquals("XYZ7654321", ctx.settings.serialNumber);
        assertEquals(5L, ctx.getParam(1).valueN);
        assertEquals(9L, ctx.getParam(2).valueN);
        assertEquals(8, ctx.getParam(2).sizeJ);
        assertArrayEquals(dv, MessageCodec.encodeLegacyCompact(ctx));
    }

    @Test
    public void topBitOfTheKeySettingsWordIsRead() {
        assertTrue(MessageCodec.parseKeySettings(new byte[]{(byte) 0x80, 0, 0, 0}).checksumEnabled);
        assertFalse(MessageCodec.parseKeySettings(new byte[]{0x7F, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF}).checksumEnabled);
    }
}
