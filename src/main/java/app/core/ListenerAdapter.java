package app.core;

/** Listener of ObservableService: told each time a file has been saved. */
public class ListenerAdapter {
    public void onFileSaved() {
    }
}
