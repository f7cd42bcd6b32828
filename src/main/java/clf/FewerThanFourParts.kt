package clf

object FewerThanFourParts : (Array<String>) -> Boolean {
    /**
     * True for zero to three elements; four or more gives false.
     */
    override fun invoke(p1: Array<String>): Boolean = p1.size < 4
}
