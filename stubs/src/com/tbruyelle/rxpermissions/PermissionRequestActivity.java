// Part of the RxPermissions stand-in (com.tbruyelle.rxpermissions, not served here): an activity (translucent
// through its manifest entry) that asks the system for the permissions it is started with and hands on the answer.
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.os.Bundle;

public class PermissionRequestActivity extends Activity {

    static final String EXTRA_PERMISSIONS = "permissions";
    private static final int REQUEST_CODE = 42;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            requestPermissions(getIntent().getStringArrayExtra(EXTRA_PERMISSIONS), REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        RxPermissions.getInstance(this).onRequestPermissionsResult(permissions, grantResults);
        finish();
    }
}
