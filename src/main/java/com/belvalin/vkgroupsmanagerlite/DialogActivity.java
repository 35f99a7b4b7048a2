/*
 * Shows the pushed gm_msg text in an alert; OK opens gm_url in a viewing app, and any dismissal,
 * including after OK, finishes the activity.
 */
package com.belvalin.vkgroupsmanagerlite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

public class DialogActivity extends Activity {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Parsed before the dialog exists, so a gm_url extra must be present; the OK listener
        // reuses this Uri.
        Uri url = Uri.parse(getIntent().getStringExtra("gm_url"));
        new AlertDialog.Builder(this)
                .setMessage(getIntent().getStringExtra("gm_msg"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, url)))
                .setOnDismissListener(dialog -> finish())
                .show();
    }
}
