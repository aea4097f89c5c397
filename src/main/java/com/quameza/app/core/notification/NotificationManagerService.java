/*
 * Ties this listener service to the presenter in three steps. onCreate registers the listener,
 * onListenerConnected gives the presenter this service, and each posted notification goes to the
 * presenter, which calls the listener back.
 */
package com.quameza.app.core.notification;

import android.app.Notification;
import android.os.Bundle;
import android.service.notification.NotificationListenerService;
import android.service.notification.StatusBarNotification;

import app.core.AppListStore;
import app.core.NotificationContract;
import app.core.NotificationListener;
import app.core.ServiceManager;

import com.quameza.app.bean.NotificationInfo;

import java.util.Collections;

/**
 * Hands itself to the presenter, which passes on the notifications that have a title; those of
 * the selected apps are cancelled and stored, and storing refreshes the summary notification.
 */
public class NotificationManagerService extends NotificationListenerService {
    public final NotificationContract presenter = ServiceManager.get().createInstance(NotificationContract.class);

    public final NotificationListener listener = new NotificationListener() {
        @Override
        public void onNotificationChanged(StatusBarNotification sbn, boolean added) {
            // Only additions from packages chosen in AppListStore are handled; every other
            // notification is left as posted.
            if (!added || !AppListStore.isSelected(sbn.getPackageName())) return;
            // The notification is cancelled by its key first; its extras are still read from sbn,
            // the object already in hand.
            cancelNotification(sbn.getKey());
            Bundle extras = sbn.getNotification().extras;
            NotificationInfo info = new NotificationInfo();
            info.packageName = sbn.getPackageName();
            info.title = extras.getString(Notification.EXTRA_TITLE);
            CharSequence text = extras.getCharSequence(Notification.EXTRA_TEXT);
            // A missing text becomes an empty string, while title stays null when the extras hold
            // none.
            info.text = text == null ? "" : text.toString();
            info.time = sbn.getPostTime();
            // Stored through the presenter as a one-item list.
            presenter.cacheNotifications(Collections.singletonList(info));
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        presenter.addListener(listener);
    }

    @Override
    public void onDestroy() {
        // The listener is removed before super.onDestroy so the presenter stops calling back into
        // a service that is going away.
        presenter.removeListener(listener);
        super.onDestroy();
    }

    @Override
    public void onListenerConnected() {
        presenter.setNotificationService(this);
    }

    @Override
    public void onNotificationPosted(StatusBarNotification sbn) {
        presenter.onNotificationChanged(sbn, true);
    }
}
