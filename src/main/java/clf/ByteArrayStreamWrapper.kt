/*
 * Function value that wraps a byte array in a new ByteArrayInputStream.
 */
package clf

import java.io.ByteArrayInputStream

val ByteArrayStreamWrapper: (ByteArray) -> ByteArrayInputStream = { ByteArrayInputStream(it) }
