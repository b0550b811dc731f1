/*
 * Exit prompt: yes closes this screen and every one below it in the same task, no reopens the
 * SlashFile screen.
 */
package com.valneria.batterycharging.batteryanimation.ethenity.utils;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.valneria.batterycharging.batteryanimation.ethenity.R;
import com.valneria.batterycharging.batteryanimation.ethenity.files.SlashFile;

/**
 * Asks whether to leave: yes closes the app, no returns to SlashFile.
 */
public final class SelectExit extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.exit_file);
        findViewById(R.id.btn_exit_yes).setOnClickListener(v -> finishAffinity());
        findViewById(R.id.btn_exit_no).setOnClickListener(v -> {
            // Starting SlashFile and then finishing leaves this prompt off the back stack, so back
            // from SlashFile does not return here.
            startActivity(new Intent(this, SlashFile.class));
            finish();
        });
    }
}
