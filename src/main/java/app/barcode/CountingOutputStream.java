/*
 * An OutputStream that keeps no data and only adds up how many bytes were written, in byteCount.
 * The kind value picks a switch branch, but every branch of every method does the same thing, so
 * kind does not change the result.
 */
package app.barcode;

import java.io.OutputStream;

/**
 * 计数输出流
 */
public final class CountingOutputStream extends OutputStream {

    /**
     * Running total since construction; it is public and can be read or reset directly by callers.
     */
    public long byteCount = 0L;
    public final int kind;

    public CountingOutputStream(int kind) {
        this.kind = kind;
        switch (kind) {
            case 0:
                this.byteCount = 0L;
                break;
            default:
                this.byteCount = 0L;
        }
    }

    @Override
    public final void write(int b) {
        switch (kind) {
            case 0:
                this.byteCount++;
                break;
            default:
                this.byteCount++;
        }
    }

    @Override
    public final void write(byte[] bytes) {
        switch (kind) {
            case 0:
                this.byteCount += bytes.length;
                break;
            default:
                this.byteCount += bytes.length;
        }
    }

    @Override
    public final void write(byte[] bytes, int offset, int length) {
        switch (kind) {
            case 0:
                // The last check catches int overflow: with bytes.length 10, offset 5 and length
                // Integer.MAX_VALUE, the sum wraps negative and passes the upper bound, but fails
                // the check for zero or more, so it throws.
                if (offset >= 0 && offset <= bytes.length && length >= 0 && offset + length <= bytes.length && offset + length >= 0) {
                    this.byteCount += length;
                } else {
                    throw new IndexOutOfBoundsException();
                }
                break;
            default:
                if (offset >= 0 && offset <= bytes.length && length >= 0 && offset + length <= bytes.length && offset + length >= 0) {
                    this.byteCount += length;
                } else {
                    throw new IndexOutOfBoundsException();
                }
        }
    }
}
