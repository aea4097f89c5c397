package core;

import com.quameza.app.HApplication;

/** Storage setup: opens the app's database (built once, with write-ahead logging). */
public class StorageModule {
    public void init() {
        HApplication.getBoxDatabase();
    }
}
