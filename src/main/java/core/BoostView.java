package core;

/**
 * Screen side of the boost scan: BoostPresenter reports each running app found and the end of the scan.
 */
public interface BoostView {
    void onItemAdded(AppItem item);

    void onItemRemoved(AppItem item);

    void onScanFinished();
}
