/*
 * Receives accessibility events and, for each one, calls onEvent on the AccessibilityHelper that
 * ServiceManager provides. The event itself is not handed over.
 */
package com.quameza.app.core.accessibilityservice.impl;

import app.core.AccessibilityHelper;
import app.core.ServiceManager;

import android.accessibilityservice.AccessibilityService;
import android.view.accessibility.AccessibilityEvent;

/**
 * The app's accessibility service: passes each event on to AccessibilityHelper's listeners.
 */
public class AccessibilityServices extends AccessibilityService {

    @Override
    public void onAccessibilityEvent(AccessibilityEvent event) {
        ServiceManager.getInstance().createInstance(AccessibilityHelper.class).onEvent();
    }

    @Override
    public void onInterrupt() {
    }
}
