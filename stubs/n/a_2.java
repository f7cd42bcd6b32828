// Stand-in for CameraX's Function (renamed; androidx.camera is AAR-only): maps one value to another.
package n;

public interface a_2 {
    Object a(Object input);
}
