/*
 * One row of the notifications table: id maps to the auto-increment _id column, packageName is
 * declared not null, and title, text and time are plain columns.
 */
package com.quameza.app.bean;

import core.DbAutoIncrement;
import core.DbColumn;
import core.DbConstants;
import core.DbNotNull;
import core.DbTable;

/**
 * A captured notification, stored in table "notifications".
 */
@DbTable("notifications")
public class NotificationInfo {
    @DbColumn("_id")
    @DbAutoIncrement(DbConstants.AUTO_INCREMENT)
    public int id;
    @DbNotNull
    public String packageName;
    public String title;
    public String text;
    public long time;
}
