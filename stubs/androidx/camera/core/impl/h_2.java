// Stand-in for CameraX's ImageAnalysisConfig (androidx.camera is AAR-only): the options of an ImageAnalysis.
package androidx.camera.core.impl;

public final class h_2 {
    // OPTION_BACKPRESSURE_STRATEGY
    public static final Config.Option<Integer> s = Config.Option.create("camerax.core.imageAnalysis.backpressureStrategy", Integer.class);

    public final OptionsBundle config;

    public h_2(Config config) {
        this.config = OptionsBundle.from(config);
    }
}
