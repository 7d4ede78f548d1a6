/*
 * Shows a download's percentage and status text on a screen that registers itself with the shared
 * DownloadNotifier while it lives, and holds an APK path and a download state for callers to read
 * or replace.
 */
package com.xmiles.install;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.xmiles.update.R;

import unnamed.DownloadNotifier;
import unnamed.UpdateDialog;

/** The update screen: the download's progress and messages; it hands the downloaded APK to the installer. */
public class InstallApkActivity extends Activity {

    /** Where the update download stands. */
    public enum DownloadState { DOWNLOADING, COMPLETED, FAILED }

    private ProgressBar progressBar;
    private TextView progressText;
    private TextView messageText;
    private String apkPath;
    /**
     * Null until setDownloadState is first called.
     */
    private DownloadState downloadState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_install_apk);
        progressBar = findViewById(R.id.progress_bar);
        progressText = findViewById(R.id.tv_progress);
        messageText = findViewById(R.id.tv_message);
        // Starts from the path UpdateDialog has kept; setApkPath can replace it later.
        apkPath = UpdateDialog.getKeptApkPath();
        DownloadNotifier.getInstance().setActivity(this);
    }

    @Override
    protected void onDestroy() {
        // Clears the registration only if it still points at this screen, so a newer instance that
        // registered in the meantime stays registered.
        if (DownloadNotifier.getInstance().activity == this) {
            DownloadNotifier.getInstance().setActivity(null);
        }
        super.onDestroy();
    }

    public void updateProgress(int progress) {
        // Posted to the UI thread so callers on any thread may report; e.g. 42 moves the bar to 42
        // and shows the text 42%.
        runOnUiThread(() -> {
            progressBar.setProgress(progress);
            progressText.setText(progress + "%");
        });
    }

    public void showMessage(String message) {
        runOnUiThread(() -> messageText.setText(message));
    }

    public void setApkPath(String apkPath) {
        this.apkPath = apkPath;
    }

    public String getApkPath() {
        return apkPath;
    }

    public void setDownloadState(DownloadState downloadState) {
        this.downloadState = downloadState;
    }

    public DownloadState getDownloadState() {
        return downloadState;
    }
}
