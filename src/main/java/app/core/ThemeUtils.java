package app.core;

/** The app ships one look, the main theme. */
public final class ThemeUtils {
    public static boolean isMainTheme() {
        return true;
    }
}
