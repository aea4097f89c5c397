package app.core;

import cm.lib.core.im.CMObserver;

/** File-saved events: SaveDialog's ListenerAdapter hears each saved file. */
public class ObservableService extends CMObserver<ListenerAdapter> {
}
