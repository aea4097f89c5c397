package core;

/**
 * Told whether all of an adapter's items are selected (onSelected) or not (onDeselected).
 */
public interface SelectionListener {
    void onSelected();

    void onDeselected();
}
