/*
 * Shows the help layout. Its only wiring is the back control's listener, MultiActionClickListener
 * kind 0; PermissionsActivity uses the same class with kind 1.
 */
package com.zentenix.notification.app2023.iphone14.activites;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zentenix.notification.app2023.iphone14.R;

import app.listeners.MultiActionClickListener;

/** Help text with a back control that closes the screen. */
public class HelpActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_help);
        findViewById(R.id.help_back).setOnClickListener(new MultiActionClickListener(this, 0));
    }
}
