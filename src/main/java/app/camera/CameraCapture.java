/*
 * Drives a CameraX camera that shows a preview and analyses frames. initialize gets the shared
 * camera provider future, creating CameraX only once under the provider's lock, and attaches a
 * completion listener that receives the caller's callback. bindCamera needs cameraProvider and an
 * activity that is a LifecycleOwner. It builds a Preview and an ImageAnalysis whose frames run on
 * a single-thread executor, binds both to that lifecycle, reads field of view and aperture, and
 * observes zoom. updateZoom clamps the requested ratio to the camera's range, while per-frame
 * helpers measure brightness inside regionOfInterest, read under regionLock, and save a frame as a
 * rotated JPEG.
 */
package app.camera;

import a0.l_2;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.TotalCaptureResult;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.SizeF;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.u_2;
import androidx.lifecycle.v_2;

import com.google.common.util.concurrent.ListenableFuture;

import g5.n_2;

import j8.w_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.collections.ArraysKt;
import kotlin.collections.EmptyList;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function1;

import l.d0_2;

import p1.h0_2;

import s.Preview;
import s.ImageAnalysis;
import s.ImageProxy;
import s.g0_2;
import s.UseCase;
import s.ZoomState;
import s.CameraX;
import s.PlaneProxy;
import s.AndroidImageProxy;

import y.l1;
import y.m1_2;
import y.w0_2;
import y.z0;
import y.z_2;

public final class CameraCapture {
    public static final
    double LOG2 = Math.log(2.0);

    public static
    final n_2
            cacheLimit = new n_2(
            10);

    /**
     * Created in the constructor and placed into the image-analysis configuration when bindCamera
     * builds the use cases.
     */
    public
    final CameraCallback
            analyzer;

    public final Context context;
    public Activity activity;

    public final Handler
            mainHandler;

    public volatile
    TotalCaptureResult
            captureResult;

    /**
     * Frame analysis is installed on this one-thread executor, so frames are handled one at a time
     * and in order.
     */
    public
    final ExecutorService
            executor;

    public MethodHandler captureCallback;

    public m0.ProcessCameraProvider cameraProvider;
    public Preview preview;
    public ImageAnalysis imageAnalysis;
    public m0.LifecycleCamera camera;
    public n0.PreviewSurface previewView;
    /**
     * Last known zoom ratio; updateZoom falls back to it when the camera has not yet reported a
     * ZoomState.
     */
    public volatile float zoom;
    public static volatile CameraCapture instance;

    public
    long lastTimestamp;

    public final
    long frameIntervalNanos;

    public volatile y7.StateHolder sensorState;

    /**
     * f-number of the first aperture the lens reports, or 1.8 when none is listed.
     */
    public volatile double aperture;
    /**
     * Horizontal field of view in degrees, or null when sensor size or focal length is missing or
     * the focal length is not positive.
     */
    public volatile Double fieldOfView;
    /**
     * Relative region brightness from updateBrightness; null when there is no region or a
     * luminance could not be measured.
     */
    public volatile Double brightness;

    /**
     * Guards regionOfInterest; updateBrightness copies the reference under it and then works on
     * the copy outside the lock.
     */
    public final
    Object
            regionLock;

    /**
     * Region as fractions of the frame (0 to 1); null turns brightness measurement off.
     */
    public RectF regionOfInterest;

    public volatile boolean isRunning;
    /**
     * When true, updateZoom keeps the camera's current ratio and ignores zoomRatio.
     */
    public boolean isZoomManual;
    /**
     * Requested zoom for automatic mode, clamped by updateZoom to between 1 and the camera's
     * maximum.
     */
    public double zoomRatio;

    public final Object
            captureLock;

    public CameraCapture(Context context) {
        this.context = context;
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.executor = Executors.newSingleThreadExecutor();
        this.aperture = 1.8;
        this.zoomRatio = 1.0;
        this.zoom = 1f;
        this.regionLock = new Object();
        this.captureLock = new Object();
        // One twelfth of a second in nanoseconds: 1,000,000,000 / 12 = 83,333,333.
        this.frameIntervalNanos = 1_000_000_000L / 12L;
        this.analyzer = new CameraCallback(0, this);
    }

    // Ratio of the region's luminance to the whole frame's, in linear light (gamma 2.2).
    public final void updateBrightness(ImageProxy image) {
        RectF rect;

        synchronized (this.regionLock) {
            rect = this.regionOfInterest;
        }

        if (rect == null) {
            this.brightness =
            null;
        }
        else {
            // The region is mirrored horizontally: with left 0.1 and width 0.3 the new start is 1
            // - 0.1 - 0.3 = 0.6, so it spans 0.6 to 0.9.
            float invertedTop = rect.top;
            float invertedLeft = 1.0f - rect.left - rect.width();

            Double fullLuminance = CameraCapture
                    .averageLuminance(image, 0.0f, 0.0f, 1.0f, 1.0f);

            // averageLuminance scales its top/bottom arguments by image width and left/right by
            // image height, so this samples sensor columns from rect.top to rect.top + height and
            // sensor rows from the mirrored left edge.
            Double targetLuminance = averageLuminance
                    (image, invertedTop, invertedLeft, rect.height() + invertedTop, rect.width() + invertedLeft);

            // The 0.0001 floor keeps a dark region from producing zero; for example, target 0.5
            // and full 0.25 give (0.5 / 0.25)^2.2 = 2^2.2 ≈ 4.59.
            this.brightness = (fullLuminance != null) && (targetLuminance != null) && (fullLuminance > 0.0)
                    ? Math.pow(Math.max(targetLuminance, 0.0001), 2.2) / Math.pow(Math.max(fullLuminance, 0.0001), 2.2)
                    : null;
        }
    }

    // Average luma (0..1) of a normalized region, sampled on a grid of about 64x64 points.
    public static
    Double averageLuminance
            (ImageProxy image,
             float top,
             float left,
             float bottom,
             float right) {
        // Reads plane 0, the Y plane of a YUV_420_888 frame, with absolute get calls, so the
        // buffer position is left unchanged.
        int width = image.width;
        int height = image.height;
        PlaneProxy plane = image.image.getPlanes()[0];
        ByteBuffer buffer = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();

        // top and bottom become the x bounds scaled by width, and left and right become the y
        // bounds scaled by height.
        int startX = z.d_2.g((int) (z.d_2.f(top) * width), width);
        int startY = z.d_2.g((int) (z.d_2.f(left) * height), height);

        int endX = z.d_2.g((int) (z.d_2.f(bottom) * width), width);
        int endY = z.d_2.g((int) (z.d_2.f(right) * height), height);

        // An empty or inverted region returns null, and updateBrightness then sets brightness to
        // null.
        if (endX <= startX || endY <= startY) {
            return null;
        }

        // Steps keep about 64 samples per axis. A 640-pixel span gives a step of 10; a span under
        // 64 pixels gives step 1, so every pixel is read.
        int stepX = Math.max(1, (endX - startX) / 64);
        int stepY = Math.max(1, (endY - startY) / 64);

        long total = 0;
        int count = 0;

        int maxIndex = buffer.limit();

        for (int y = startY; y < endY; y += stepY) {
            // Rows are addressed by rowStride, not width, because a row can carry padding past its
            // last pixel.
            int rowOffset = y * rowStride;

            for (int x = startX; x < endX; x += stepX) {
                int index = x * pixelStride + rowOffset;

                // Indexes past the buffer limit are skipped and not counted, so the mean covers
                // only bytes actually read; if none were read the result is null.
                if (index < maxIndex) {
                    total += buffer.get(index) & 0xFF;
                    ++count;
                }
            }
        }

        // For example, a total of 12,800 over 100 samples gives 128 / 255 ≈ 0.502.
        return count > 0 ?
        (double) total / count / 255.0 :
        null;
    }

    /**
     * Works out the zoom ratio that is passed on at the end, and does nothing while no camera is
     * bound.
     */
    public final void updateZoom() {
        m0.LifecycleCamera cam = this.camera;

        if (cam == null) {
            return;
        }

        // Current zoom state from the bound camera's info; it can be null before the camera
        // reports a first value.
        ZoomState zoomState = (ZoomState) ((y.c_2) cam.a()).b.p().d();

        // Without a zoom state the range is 1 to 1, so any automatic request is clamped to 1.
        float maxZoom = zoomState != null ?
                zoomState.getMaxZoomRatio() :
                1f;

        float currentZoom = zoomState != null ?
                zoomState.getZoomRatio() :
                this.zoom;

        // In manual mode the result stays at the ratio already reported, or at the stored zoom
        // when there is none.
        float newZoom = currentZoom;

        if (!this.isZoomManual) {
            double requested = this.zoomRatio;
            double upper = maxZoom;
            // This throws only when a reported maximum is below 1, because the default maximum is
            // exactly 1.
            if (1.0 > upper) {
                throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + upper
                        + " is less than minimum 1.0.");
            }
            // Example: zoomRatio 5 with maximum 4 gives 4, and 0.5 gives 1.
            if (requested < 1.0) {
                requested = 1.0;
            } else if (requested > upper) {
                requested = upper;
            }
            newZoom = (float) requested;
        }

        cam.c.a_2.c.e(newZoom);
    }

    /**
     * Gets the process-wide provider future and attaches a listener built from this, the mapped
     * future and result; the listener runs on an executor obtained from the context.
     */
    public final void initialize(Function1 result) {
        Context context = this.context;
        e7.c_2 lifecycleProvider = m0.ProcessCameraProvider.b.a;
        ListenableFuture providerFuture;

        // Under this lock the first caller creates CameraX and stores its initialization future in
        // Y, and later callers reuse that stored future instead of starting a second CameraX.
        synchronized (lifecycleProvider.X) {
            providerFuture = (b0.d_2) lifecycleProvider.Y;
            if (providerFuture == null) {
                CameraX cameraX = new CameraX(context, null);
                b0.d_2 shutdownFuture = b0.d_2.b((ListenableFuture) lifecycleProvider.Z);
                InitializeTask initializeTask = new InitializeTask(2, cameraX);
                b0.d_2 initFuture = b0.j_2.g(shutdownFuture, new b4.e0_2(9, initializeTask), w_2.I());
                lifecycleProvider.Y = initFuture;
                a0.e_2 initCallback = new a0.e_2(lifecycleProvider, cameraX, context, 23, false);
                a0.a directExecutor = w_2.I();
                initFuture.a(new b0.i_2(0, initFuture, initCallback), directExecutor);
                providerFuture = b0.j_2.d(initFuture);
            }
        }

        a6.a providerMapper =
                new a6.a(
                        5);

        k2.c_2 identityTransform =
                new k2.c_2(2, providerMapper);

        a0.a executor = w_2.I();

        b0.d_2
                resultFuture = b0.j_2.g(providerFuture, new a2.u_2(
                4, identityTransform), executor);

        resultFuture.a(new g0.d_2(
                        this, resultFuture, result, 5), q1.h_2.q(this.context));

    }

    /**
     * Returns without doing anything when there is no provider yet or the activity is not a
     * LifecycleOwner; otherwise it rebuilds both use cases and binds them.
     */
    public final void bindCamera() {
        m0.ProcessCameraProvider provider = this.cameraProvider;

        if (provider == null) {
            return;
        }

        Activity currentActivity =
                this.activity;

        LifecycleOwner lifecycleOwner =
                currentActivity instanceof LifecycleOwner ?
                        (LifecycleOwner) currentActivity : null;

        if (lifecycleOwner == null) {
            return;
        }

        provider.a.f();

        // Analysis options are written into this mutable builder and then frozen into the analysis
        // config before ImageAnalysis is constructed.
        k.a analysisConfigBuilder =
                new k.a(
                        4);

        analysisConfigBuilder.b.p(w0_2.X, 0);

        analysisConfigBuilder.b.p(w0_2.a0, 1);

        analysisConfigBuilder.b.p(k.b_2.c0, this.analyzer);

        k.a previewConfigBuilder =
                new k.a(6);

        m1_2 previewConfig =
                new m1_2(l1.d(previewConfigBuilder.b));
        z0.H(previewConfig);

        Preview previewUseCase =
                new Preview(previewConfig);

        previewUseCase.q = Preview.x;

        n0.PreviewSurface previewView =
                this.previewView;

        // If no platform view has set previewView yet, the preview is bound with no surface
        // provider.
        if (previewView != null) {
            previewUseCase.setSurfaceProvider(previewView.getSurfaceProvider());
        }

        this.preview = previewUseCase;

        w0_2 analysisConfig = new w0_2(l1.d(analysisConfigBuilder.b));
        z0.H(analysisConfig);
        ImageAnalysis imageAnalysis =
                new ImageAnalysis(analysisConfig);

        b4.e0_2 frameAnalyzer =
                new b4.e0_2(3, this);

        // Install the frame analyzer on the given executor
        synchronized (imageAnalysis.p) {
            // When the image reader already exists, its analyzer and executor are replaced
            // together under its own lock, taken inside the analysis lock.
            g0_2 imageReader = imageAnalysis.q;
            if (imageReader != null) {
                b4.e0_2 wrappedAnalyzer = new b4.e0_2(17, frameAnalyzer);
                synchronized (imageReader.p0) {
                    imageReader.W = wrappedAnalyzer;
                    imageReader.c0 = this.executor;
                }
            }
            if (imageAnalysis.s_3 == null) {
                imageAnalysis.n();
            }
            // Frames are analysed on the shared single-thread executor, never on the camera's own
            // threads.
            imageAnalysis.r = this.executor;
            imageAnalysis.s_3 = frameAnalyzer;
        }

        this.imageAnalysis = imageAnalysis;
        s.CameraSelector cameraSelector =
                s.CameraSelector.c;

        UseCase[] useCases =
                new UseCase[]{this.preview, this.imageAnalysis};

        e7.c_2 lifecycleProvider = provider.a;
        // The binding gets its own copy of the use-case array.
        UseCase[] useCasesCopy = Arrays.copyOf(useCases, 2);

        // The trace section is closed in finally, so it ends even when binding throws.
        Trace.beginSection(l_2.N("CX:bindToLifecycle"));
        m0.LifecycleCamera boundCamera;
        try {
            CameraX cameraX = (CameraX) lifecycleProvider.b0_3;
            int cameraMode;
            // Without a CameraX instance the mode counts as 0, and binding goes ahead.
            if (cameraX == null) {
                cameraMode = 0;
            } else {
                l.n_2 cameraFactory = cameraX.g;
                if (cameraFactory == null) {
                    throw new IllegalStateException("CameraX not initialized yet.");
                }
                cameraMode = cameraFactory.b.b();
            }
            // Mode 2 is rejected, because binding a single camera is refused while the concurrent
            // camera mode is active.
            if (cameraMode == 2) {
                throw new UnsupportedOperationException("bindToLifecycle for single camera is not supported in concurrent camera mode, call unbindAll() first");
            }
            e7.c_2.b(lifecycleProvider, 1);
            boundCamera = e7.c_2.c(lifecycleProvider, lifecycleOwner, cameraSelector,
                    new f4.b_2(ArraysKt.asList(useCasesCopy), EmptyList.INSTANCE));
        } finally {
            Trace.endSection();
        }

        // The camera is stored before anything else so that the updateZoom call at the end sees
        // it.
        this.camera = boundCamera;
        z_2 cameraInfo =
                boundCamera.a();

        // With no camera info, characteristics and zoom observation are skipped, but updateZoom
        // still runs.
        if (cameraInfo != null) {
            z_2 implementationInfo = cameraInfo.k();
            w_2.i("CameraInfo doesn't contain Camera2 implementation.", implementationInfo instanceof d0_2);

            h0_2 characteristics =
                    ((d0_2) implementationInfo).c;

            SizeF sensorSize =
                    (SizeF) characteristics.Q(CameraCharacteristics.SENSOR_INFO_PHYSICAL_SIZE);

            // Focal lengths are read only when the sensor size is known, because the field of view
            // needs both values.
            float[] focalLengths =
                    sensorSize != null ?
                            (float[]) characteristics.Q(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS) :
                            null;

            Float focalLength =
                    focalLengths != null ?
                            focalLengths.length == 0 ?
                                    null :
                                    focalLengths[0] :
                            null;

            // FOV = 2·atan(sensorWidth / (2·focal)) in degrees, using the first listed focal
            // length; for example, width 6.4 mm and focal 4.0 mm give 2·atan(0.8) ≈ 77.3°.
            this.fieldOfView = sensorSize != null ?
                    focalLength != null ?
                            !(focalLength <= 0.0) ?
                                    (Double) Math.toDegrees(Math.atan(sensorSize.getWidth() / (focalLength * 2.0)) * 2.0) :
                                    null :
                            null :
                    null;

            float[] openings =
                    (float[]) characteristics.Q(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);

            Float opening =
                    openings != null ?
                            openings.length == 0 ?
                                    null :
                                    openings[0] :
                            null;

            this.aperture = opening != null ?
                    opening.floatValue() :
                    1.8;

            y.c_2 cameraImpl = (y.c_2) cameraInfo;

            ZoomState zoomState =
                    (ZoomState) cameraImpl.b.p().d();

            if (zoomState != null) {
                // Seeds zoom with the camera's actual ratio, so the manual-mode fallback in
                // updateZoom starts from a real value.
                this.zoom = zoomState.getZoomRatio();
            }

            androidx.lifecycle.w_2 liveData =
                    cameraImpl.b.p();

            ZoomObserver zoomObserver =
                    new ZoomObserver(
                            0, this);

            // Observe zoom state changes while the activity lifecycle is not destroyed
            androidx.lifecycle.w_2.a("observe");

            // Nothing is registered when the lifecycle is already destroyed.
            if (lifecycleOwner.getLifecycle().getCurrentState() != Lifecycle.State.DESTROYED) {
                u_2
                        boundObserver =
                        new u_2(liveData,
                                lifecycleOwner,
                                zoomObserver);
                Object previous = null;

                h.f_2 observers = liveData.b;
                // Looks up zoomObserver in the observer list. If it is already there, the existing
                // wrapper is kept; otherwise a new entry is appended at the tail (X), becoming the
                // head (W) too when the list is empty, and the size Z is incremented.
                h.c_2 existingEntry =
                        observers.b(zoomObserver);

                if (existingEntry != null) {
                    previous = existingEntry.X;
                }
                else {
                    h.c_2 newEntry = new h.c_2(zoomObserver, boundObserver);

                    ++observers.Z;

                    h.c_2 lastEntry =
                            observers.X;

                    if (lastEntry == null) {
                        observers.W = newEntry;
                        observers.X = newEntry;
                    }
                    else {
                        lastEntry.Y = newEntry;
                        newEntry.Z = lastEntry;
                        observers.X = newEntry;
                    }
                }

                v_2 wrapper =
                        (v_2) previous;

                // The same observer tied to a different lifecycle logs a message and returns
                // early, which also skips the final updateZoom.
                if ((wrapper != null) && !wrapper.c(lifecycleOwner)) {
                    u6.a.i(
                            "Cannot add the same observer with different lifecycles");
                    return;
                }

                // Only a newly inserted observer is added to the lifecycle, so a repeated
                // registration is not attached twice.
                if (wrapper == null) {
                    lifecycleOwner.getLifecycle().addObserver(boundObserver);
                }
            }
        }

        // Applies the zoom once the camera and its zoom state are known.
        this.updateZoom();
    }

    /**
     * Only YUV_420_888 frames are converted; for other formats, or when decoding fails, it returns
     * null. On success it returns the bare file name inside the app-private directory.
     */
    public final String saveJpeg(ImageProxy image) throws IOException {
        int height =
                image.height;

        int width =
                image.width;

        AndroidImageProxy inputImage =
                image.image;

        if (inputImage.getFormat() ==
                ImageFormat.YUV_420_888) {
            // NV21 holds full-size luma plus half-size interleaved chroma, so 640x480 needs
            // 307,200 + 153,600 = 460,800 bytes.
            int size =
                    width * height * 3 / 2;

            byte[] yuvBytes =
                    new byte[size];

            PlaneProxy yPlane =
                    inputImage.getPlanes()[0];

            PlaneProxy uPlane =
                    inputImage.getPlanes()[1];

            PlaneProxy vPlane =
                    inputImage.getPlanes()[2];

            ByteBuffer yBuffer =
                    yPlane.getBuffer();

            int yRowStride =
                    yPlane.getRowStride();

            int
                    yPixelStride = yPlane
                    .getPixelStride();

            int
                    offset = 0;

            // Copy the luma plane row by row
            for (int row = 0; row < height; row++) {
                // Row and pixel strides are honoured so padding and gaps are dropped, giving
                // exactly width bytes per row.
                int rowOffset = row * yRowStride;
                for (int col = 0; col < width; col++) {
                    yuvBytes[offset] = yBuffer.get(col * yPixelStride + rowOffset);
                    offset++;
                }
            }

            ByteBuffer uBuffer =
                    uPlane.getBuffer();

            ByteBuffer vBuffer = vPlane
                    .getBuffer();

            int uRowStride =
                    uPlane.getRowStride();

            int uPixelStride =
                    uPlane.getPixelStride();

            int vRowStride =
                    vPlane.getRowStride();

            int vPixelStride =
                    vPlane.getPixelStride();

            int halfWidth =
                    width / 2;
            int halfHeight =
                    height / 2;

            // Interleave chroma as V then U (NV21)
            for (int row = 0; row < halfHeight; row++) {
                for (int col = 0; col < halfWidth; col++) {
                    // next is taken before offset moves on by two, so each U byte lands right
                    // after its V byte; halfWidth × halfHeight pairs fill the remaining
                    // width·height/2 bytes when both dimensions are even.
                    int next = offset + 1;
                    yuvBytes[offset] = vBuffer.get(col * vPixelStride + row * vRowStride);
                    offset += 2;
                    yuvBytes[next] = uBuffer.get(col * uPixelStride + row * uRowStride);
                }
            }

            YuvImage yuvImage =
                    new YuvImage(yuvBytes, ImageFormat.NV21,
                            image.width,
                            image.height, null);

            ByteArrayOutputStream outStream =
                    new ByteArrayOutputStream();

            // This first JPEG at quality 90 only gives a Bitmap that can be rotated; the saved
            // file is compressed again at 85.
            yuvImage.compressToJpeg(new Rect(0,
                    0, width, height), 90,
                    outStream);

            Bitmap bitmap =
                    BitmapFactory.decodeByteArray
                            (outStream.toByteArray(), 0, outStream.size());

            // A frame that cannot be decoded returns null and writes no file.
            if (bitmap != null) {
                int
                        rotation = image
                        .imageInfo
                        .getRotationDegrees();

                // The bitmap is rotated by the frame's reported rotation, and only when that
                // rotation is non-zero.
                if (rotation != 0) {
                    Matrix matrix =
                            new Matrix();
                    matrix.postRotate
                            (rotation);

                    Bitmap temp =
                            Bitmap.createBitmap(bitmap, 0, 0,
                                    bitmap.getWidth(),
                                    bitmap.getHeight(), matrix, true);

                    // createBitmap may return the same bitmap, so the source is recycled only when
                    // a new one was made.
                    if (temp != bitmap) {
                        bitmap.recycle();
                    }

                    bitmap = temp;
                }

                ByteArrayOutputStream jpegStream =
                        new ByteArrayOutputStream();

                bitmap.compress(Bitmap.CompressFormat.JPEG, 85, jpegStream);

                // The bitmap can be released here because the compressed bytes are already held in
                // jpegStream.
                bitmap.recycle();

                // The file goes into the app-private "app_flutter" directory.
                File dir = this.context.getDir("flutter", Context.MODE_PRIVATE);

                String filename =
                        "frame_" +
                                System.currentTimeMillis() + ".jpg";

                File file =
                        new File(dir, filename);

                byte[] jpegBytes =
                        jpegStream.toByteArray();

                FileOutputStream fileStream =
                        new FileOutputStream(file);

                try {
                    fileStream.write
                            (jpegBytes);
                }
                catch (
                        Throwable error) {
                    // On a write failure the stream is closed and the original error is rethrown;
                    // the success path closes the stream explicitly below.
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(fileStream, error);
                    }
                }

                fileStream.close();

                return filename;
            }
        }
        return null;
    }
}
