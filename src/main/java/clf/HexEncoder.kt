package clf

object HexEncoder : (ByteArray) -> String {
    override fun invoke(p: ByteArray): String = p.joinToString("") {
        // Two lowercase hex digits per byte: bytes 0x0A, 0xFF give "0aff"; empty input gives "".
        String.format("%02x", (it))
    }
}
