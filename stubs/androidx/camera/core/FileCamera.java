// Stand-in for the device's camera: each frame is the image file named by the system property
// "camera.frame.file", read with ImageIO and handed over as a YUV_420_888 frame (luma from the pixels,
// neutral chroma), one frame at a time while the analysis is active.
package androidx.camera.core;

import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.media.Image;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import javax.imageio.ImageIO;

public final class FileCamera {
    public static final String FRAME_FILE = "camera.frame.file";
    private static final long FRAME_INTERVAL_MS = 100;

    private final ImageAnalysis analysis;
    private Thread thread;

    public FileCamera(ImageAnalysis analysis) {
        this.analysis = analysis;
    }

    /** Starts delivering frames; stops when stop is called or the analysis turns inactive. */
    public synchronized void start() {
        if (thread != null && thread.isAlive()) {
            return;
        }
        thread = new Thread(this::deliver, "FileCamera");
        thread.setDaemon(true);
        thread.start();
    }

    public synchronized void stop() {
        if (thread != null) {
            thread.interrupt();
            thread = null;
        }
    }

    private void deliver() {
        try {
            while (!Thread.currentThread().isInterrupted() && analysis.c == UseCase.State.ACTIVE) {
                Frame frame = readFrame();
                analysis.l.analyze(frame);
                // The next frame comes only after this one is closed (keep only latest).
                frame.awaitClose();
                Thread.sleep(FRAME_INTERVAL_MS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (IOException e) {
            throw new IllegalStateException("Camera frame not readable", e);
        }
    }

    static Frame readFrame() throws IOException {
        String path = System.getProperty(FRAME_FILE);
        if (path == null) {
            throw new IOException("No camera frame file set (" + FRAME_FILE + ")");
        }
        BufferedImage picture = ImageIO.read(new File(path));
        if (picture == null) {
            throw new IOException("Not an image: " + path);
        }
        // Even sizes, as YUV 4:2:0 needs them.
        int width = picture.getWidth() & ~1;
        int height = picture.getHeight() & ~1;
        byte[] luma = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int rgb = picture.getRGB(x, y);
                int r = (rgb >> 16) & 0xff;
                int g = (rgb >> 8) & 0xff;
                int b = rgb & 0xff;
                luma[y * width + x] = (byte) ((66 * r + 129 * g + 25 * b + 128 >> 8) + 16);
            }
        }
        byte[] chroma = new byte[width / 2 * height / 2];
        Arrays.fill(chroma, (byte) 128);
        return new Frame(width, height, luma, chroma);
    }

    /** One YUV_420_888 frame with its three planes. */
    static final class Frame extends Image implements ImageProxy, ImageInfo {
        private final int width;
        private final int height;
        private final Plane[] planes;
        private boolean closed;
        private Rect cropRect;

        Frame(int width, int height, byte[] luma, byte[] chroma) {
            this.width = width;
            this.height = height;
            this.planes = new Plane[] {
                    new FramePlane(luma, width),
                    new FramePlane(chroma.clone(), width / 2),
                    new FramePlane(chroma.clone(), width / 2)
            };
        }

        @Override
        public Image getImage() {
            return this;
        }

        @Override
        public ImageInfo getImageInfo() {
            return this;
        }

        @Override
        public int getRotationDegrees() {
            return 0;
        }

        @Override
        public int getFormat() {
            return ImageFormat.YUV_420_888;
        }

        @Override
        public int getWidth() {
            return width;
        }

        @Override
        public int getHeight() {
            return height;
        }

        @Override
        public long getTimestamp() {
            return 0;
        }

        @Override
        public int getTransform() {
            return 0;
        }

        @Override
        public int getScalingMode() {
            return 0;
        }

        @Override
        public Plane[] getPlanes() {
            return planes;
        }

        @Override
        public Rect getCropRect() {
            return cropRect != null ? cropRect : new Rect(0, 0, width, height);
        }

        @Override
        public void setCropRect(Rect rect) {
            cropRect = rect;
        }

        @Override
        public synchronized void close() {
            closed = true;
            notifyAll();
        }

        synchronized void awaitClose() throws InterruptedException {
            while (!closed) {
                wait();
            }
        }
    }

    static final class FramePlane extends Image.Plane {
        private final ByteBuffer buffer;
        private final int rowStride;

        FramePlane(byte[] bytes, int rowStride) {
            this.buffer = ByteBuffer.wrap(bytes);
            this.rowStride = rowStride;
        }

        @Override
        public int getRowStride() {
            return rowStride;
        }

        @Override
        public int getPixelStride() {
            return 1;
        }

        @Override
        public ByteBuffer getBuffer() {
            return buffer;
        }
    }
}
