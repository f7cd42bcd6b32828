/*
 * Turns CameraX frames into barcode-scanner input and also acts as an error consumer. analyze
 * checks rotation and format, then builds an InputImage: a JPEG frame is decoded and rotated into
 * a bitmap, while a YUV frame is wrapped as it is. It logs frame metadata through a VisionLogger
 * at most every 30 seconds, then passes the image to the view model's barcodeScanner with two
 * handlers that receive the ImageProxy. accept wraps a Throwable in a Result2 for the view model's
 * scanResult. ScannerFragment uses an instance this way for camera-setup failures, while
 * ScannerViewModel installs one as the frame analyzer.
 */
package scanner;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.Image;
import android.os.SystemClock;

import app.logging2.LogEventSupplier;

import app.camera.CallbackDispatcher;
import app.dispatch.TaskDispatcher;
import app.logging2.ImageInfo;
import app.logging2.LogEvent;
import app.logging2.LoggerCache;
import app.logging2.MLKitLoggingOptions;
import app.logging2.VisionLogger;
import app.prefs.Result2;
import app.ui.bind.ImageInfoBuilder;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.internal.mlkit_vision_common.zzfg;
import com.google.android.gms.internal.mlkit_vision_common.zzfm;
import com.google.android.gms.internal.mlkit_vision_common.zzfs;
import com.google.mlkit.common.sdkinternal.zzh;

import gms.client.DeviceInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import mlkit.SharedState;

import io.reactivex.functions.Consumer;

import tasks.LogTask;

import vision.InputImage;

public final class ImageAnalyzer implements androidx.camera.core.ImageAnalysis.Analyzer, Consumer {
    public final ScannerViewModel viewModel;

    public ImageAnalyzer(ScannerViewModel viewModel, int kind) {
        this.viewModel = viewModel;
    }

    @Override
    public void accept(Object t) {
        // A non-Throwable argument fails this cast with ClassCastException.
        this.viewModel.scanResult.i(new Result2<>(((Throwable) t)));
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        ScannerViewModel viewModel = this.viewModel;
        Objects.requireNonNull(viewModel);
        Image image = imageProxy.getImage();
        if (image != null) {
            int rotation = imageProxy.getImageInfo().getRotationDegrees();
            long elapsedRealtime = SystemClock.elapsedRealtime();
            com.google.android.gms.common.internal.d_2.i(image, "Please provide a valid image");
            boolean validRotation;
            // Only 0, 90, 180 and 270 set validRotation. A value such as 45 leaves it false for
            // the check below, and the 270 branch keeps the value unchanged.
            if (rotation != 0 && rotation != 90 && rotation != 180) {
                if (rotation != 270) {
                    validRotation = false;
                } else {
                    rotation = 270;
                    validRotation = true;
                }
            } else {
                validRotation = true;
            }
            com.google.android.gms.common.internal.d_2.b(validRotation,
                    "Invalid rotation. Only 0, 90, 180, 270 are supported currently.");
            com.google.android.gms.common.internal.d_2.b(image.getFormat() == 256 || image.getFormat() == 35,
                    "Only JPEG and YUV_420_888 are supported now");
            Image.Plane[] planes = image.getPlanes();
            // Build the input image from the camera frame
            InputImage inputImage;
            int byteSize;
            // JPEG path (format 256, as the check message names it): byteSize is the single
            // plane's buffer limit and the compressed bytes are decoded. The rotation is applied
            // to the pixels themselves, so the InputImage carries rotation 0.
            if (image.getFormat() == 256) {
                byteSize = image.getPlanes()[0].getBuffer().limit();
                com.google.android.gms.common.internal.d_2.b(image.getFormat() == 256,
                        "Only JPEG and YUV_420_888 are supported now");
                Image.Plane[] jpegPlanes = image.getPlanes();
                if (jpegPlanes == null || jpegPlanes.length != 1) {
                    throw new IllegalArgumentException("Unexpected image format, JPEG should have exactly 1 image plane");
                }
                ByteBuffer buffer = jpegPlanes[0].getBuffer();
                ((Buffer) buffer).rewind();
                // Rewinding first makes remaining() span the whole buffer even if it was read
                // earlier, so the decode sees every byte.
                int remaining = buffer.remaining();
                byte[] bytes = new byte[remaining];
                buffer.get(bytes);
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, remaining);
                int width = image.getWidth();
                int height = image.getHeight();
                Bitmap rotatedBitmap;
                // Rotation 0 only crops to the frame's width and height. Otherwise the matrix
                // turns the pixels, so 90 makes a 640x480 frame into a 480x640 bitmap.
                if (rotation == 0) {
                    rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height);
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postRotate(rotation);
                    rotatedBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
                }
                inputImage = new InputImage(rotatedBitmap, 0);
            } else {
                // YUV path: each plane is rewound so the scanner reads from its start, and the
                // frame goes on unconverted together with its rotation.
                for (Image.Plane plane : planes) {
                    if (plane.getBuffer() != null) {
                        ((Buffer) plane.getBuffer()).rewind();
                    }
                }
                int width = image.getWidth();
                int height = image.getHeight();
                inputImage = new InputImage(image, width, height, rotation);
                // The luma limit times 3/2 approximates a 4:2:0 frame, whose two chroma planes add
                // half as many bytes again: a limit of 307200 gives 460800.
                byteSize = image.getPlanes()[0].getBuffer().limit() * 3 / 2;
            }
            int format = image.getFormat();
            int height = image.getHeight();
            int width = image.getWidth();
            VisionLogger logger;
            // The LoggerCache in the static a_2.a is created on first use under the a_2 class
            // lock, and the logger is fetched from it by these options.
            synchronized (com.google.android.gms.internal.mlkit_vision_common.a_2.class) {
                Boolean enableFirelog = Boolean.TRUE;
                Integer eventType = 1;
                if (enableFirelog == null || eventType == null) {
                    StringBuilder builder = new StringBuilder();
                    if (enableFirelog == null) {
                        builder.append(" enableFirelog");
                    }
                    if (eventType == null) {
                        builder.append(" firelogEventType");
                    }
                    String missing = String.valueOf(builder);
                    int capacity = missing.length() + 28;
                    String message = new StringBuilder(capacity).append("Missing required properties:").append(missing).toString();
                    throw new IllegalStateException(message);
                }
                int intValue = eventType;
                MLKitLoggingOptions options = new MLKitLoggingOptions("vision-common", true, intValue);
                synchronized (com.google.android.gms.internal.mlkit_vision_common.a_2.class) {
                    if (com.google.android.gms.internal.mlkit_vision_common.a_2.a == null) {
                        com.google.android.gms.internal.mlkit_vision_common.a_2.a = new LoggerCache();
                    }
                    logger = (VisionLogger) com.google.android.gms.internal.mlkit_vision_common.a_2.a.get(options);
                }
            }
            long duration = SystemClock.elapsedRealtime() - elapsedRealtime;
            zzfs event = zzfs.INPUT_IMAGE_CONSTRUCTION;
            Objects.requireNonNull(logger);
            long now = SystemClock.elapsedRealtime();
            // Log the image construction at most once every 30 seconds
            if (logger.lastLogTimes.get(event) == null
                    || now - logger.lastLogTimes.get(event).longValue() > TimeUnit.SECONDS.toMillis(30L)) {
                // Stamping the time first starts the 30-second window. The test is strict, so
                // after a log at 10000 ms a frame at 40000 is skipped and one at 40001 logs.
                logger.lastLogTimes.put(event, now);
                ImageInfoBuilder infoBuilder = new ImageInfoBuilder();
                // Format mapping: -1 gives BITMAP, 35 YUV_420_888, 842094169 YV12, 16 NV16 and 17
                // NV21. Anything else gives UNKNOWN_FORMAT, and that includes the JPEG value 256.
                infoBuilder.imageFormat = format != -1
                        ? format != 35
                        ? format != 842094169
                        ? format != 16 ? format != 17 ? zzfg.UNKNOWN_FORMAT : zzfg.NV21 : zzfg.NV16 : zzfg.YV12
                        : zzfg.YUV_420_888 : zzfg.BITMAP;
                infoBuilder.imageSource = zzfm.ANDROID_MEDIA_IMAGE;
                // Each mask clears the sign bit so the logged value is non-negative: -1 would
                // become 2147483647, while normal sizes pass unchanged.
                infoBuilder.imageByteSize = Integer.valueOf(byteSize).intValue() & 0x7fffffff;
                infoBuilder.imageHeight = Integer.valueOf(height).intValue() & 0x7fffffff;
                infoBuilder.imageWidth = Integer.valueOf(width).intValue() & 0x7fffffff;
                infoBuilder.durationMs = Long.valueOf(duration) & 0x7fffffffffffffffL;
                infoBuilder.rotationDegrees = Integer.valueOf(rotation).intValue() & 0x7fffffff;
                ImageInfo imageInfo = new ImageInfo(infoBuilder);
                LogEvent logEvent = new LogEvent(2);
                logEvent.imageInfo = imageInfo;
                LogEventSupplier eventSupplier = new LogEventSupplier(logEvent, 0);
                // The version is versionTask.l() when versionTask.p() is true, otherwise a
                // DeviceInfo lookup by the logger's library name. The LogTask carrying it is then
                // handed to zzh.INSTANCE.
                String version = logger.versionTask.p() ? logger.versionTask.l() : DeviceInfo.INSTANCE.lookup(logger.libraryName);
                Object sharedInstance = SharedState.instance;
                zzh.INSTANCE.execute(new LogTask(logger, eventSupplier, event, version));
            }
            // The proxy is not closed on this path; both handlers receive it.
            viewModel.barcodeScanner.process(inputImage)
                    .f(new TaskDispatcher(viewModel, imageProxy))
                    .d(new CallbackDispatcher(imageProxy));
        } else {
            // Closing the proxy releases the frame, which CameraX image analysis needs before it
            // delivers more frames.
            imageProxy.close();
        }
    }
}
