/*
 * Wraps a list of AppDetail entries that starts empty rather than null.
 */
package com.zentenix.notification.app2023.iphone14.entity;

import java.util.ArrayList;

public class AppPackageList {
    public ArrayList<AppDetail> appDetailList = new ArrayList<>();
}
