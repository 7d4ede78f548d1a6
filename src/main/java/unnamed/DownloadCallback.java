package unnamed;

import com.xmiles.install.InstallApkActivity;

/** The updater's UI side, told by the download what happens. */
public interface DownloadCallback {
    void close();

    void showDialog(boolean forceUpdate, boolean iconResid, boolean theme, String content, String content1, String content2);

    void onMessage(String content);

    void install(String apkPath);

    void onProgress(int progress);

    void setDownloadState(InstallApkActivity.DownloadState downloadState);
}
