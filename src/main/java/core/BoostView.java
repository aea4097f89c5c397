package core;

/**
 * Screen side of the boost scan: BoostPresenter reports each running app found and the end of the scan.
 */
public interface BoostView {
    long getTotalSize();

    void onItemAdded(AppItem item);

    void onItemRemoved(AppItem item);

    void onScanFinished();
}
