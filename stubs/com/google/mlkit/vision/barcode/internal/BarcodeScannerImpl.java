// Stand-in for ML Kit's BarcodeScannerImpl (ML Kit is AAR-only): runs the detector task on the executor.
package com.google.mlkit.vision.barcode.internal;

import app.logging2.VisionLogger;

import barcode.BarcodeScanner;
import barcode.BarcodeScannerOptions;
import barcode.ScannedCode;

import com.google.android.gms.tasks.Task;

import java.util.List;
import java.util.concurrent.Executor;

import scanning.BarcodeTask;
import vision.InputImage;

public final class BarcodeScannerImpl implements BarcodeScanner {
    public final BarcodeScannerOptions options;
    private final BarcodeTask task;
    private final Executor executor;
    public final VisionLogger logger;

    public BarcodeScannerImpl(BarcodeScannerOptions options, BarcodeTask task, Executor executor, VisionLogger logger) {
        this.options = options;
        this.task = task;
        this.executor = options.executor != null ? options.executor : executor;
        this.logger = logger;
    }

    @Override
    public Task<List<ScannedCode>> process(InputImage image) {
        return Task.call(executor, () -> task.run(image));
    }

    /** The task and the shared executor hold nothing that needs releasing. */
    @Override
    public void close() {
    }
}
