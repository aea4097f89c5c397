// Stand-in for the device-id SDK's native library loader: the library is not here, so nothing is loaded.
package core;

public class NativeLoader {
    public static void load() {
    }
}
