package app.core;

/** Result of UpdateChecker.checkUpdate: result 1 with the bean of a newer version, else 0 and null. */
public interface UpdateListener {
    void onUpdateResult(UpdateChecker.UpdateBean updateBean, int result);
}
