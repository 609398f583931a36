// Stand-in for the PayUmoney plug-n-play SDK (com.payumoney), not the real library.
package com.payumoney.core;

public class PayUmoneyConfig {

    private static final PayUmoneyConfig INSTANCE = new PayUmoneyConfig();
    private String activityTitle;

    public static PayUmoneyConfig getInstance() {
        return INSTANCE;
    }

    public void setPayUmoneyActivityTitle(String title) {
        activityTitle = title;
    }
}
