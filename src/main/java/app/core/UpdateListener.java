package app.core;

/** Result of UpdateChecker.checkUpdate: isResult 1 with the bean of a newer version, else 0 and null. */
public interface UpdateListener {
    void onUpdateResult(UpdateChecker.UpdateBean updataBean, int isResult);
}
