/*
 * Tracks playback of one bound ad material and turns player callbacks into reported events and
 * listener notifications. bind must come before the progress, exposure and error calls, since it
 * supplies the ad data and fallback duration and resets the per-playback flags. onProgress reports
 * the first update as a start and each crossing of the quarter, half and three-quarter marks,
 * until startExposure reports completion and marks the playback exposed, after which progress is
 * ignored. stop sets a flag that blocks further reports and, for errors and clicks, also callbacks
 * already queued. Every listener call is handed to RunnableDispatcher rather than made inline.
 */
package com.ixtavio.mobad.exposure;

import android.view.View;

import com.ixtavio.cmn.an.log.LogTool;
import com.ixtavio.mobad.AdContext;
import com.ixtavio.mobad.model.data.AdItemData;
import com.ixtavio.mobad.model.data.MaterialData;
import com.ixtavio.mobad.model.data.MaterialFileData;
import com.ixtavio.mobad.service.RunnableDispatcher;

import unnamed.StringDecoder;

public class ExposureTracker {
    private AdContext adContext;
    private ExposureListener listener;
    private AdItemData adItemData;
    private MaterialData materialData;
    private long duration;
    /**
     * A value of -1 means no progress has arrived since bind; it marks the first update and serves
     * as the baseline for mark crossings.
     */
    private long lastProgress = -1L;
    private boolean stopped = false;
    private String posId;
    private boolean exposeStarted = false;
    /**
     * Keeps the duration-mismatch report to at most one per bind.
     */
    private boolean progressReported = false;
    private int adStyle;
    public ExposureTracker(AdContext adContext, String posId, ExposureListener listener) {
        this.listener = listener;
        this.adContext = adContext;
        this.posId = posId;
    }

    // True when playback moved from below the given fraction of the duration (at the last update) to at or above it now.
    private boolean hasCrossedRatio(long duration, long progress, float ratio) {
        boolean hasCrossed = false;
        try {
            if (0 != duration) {
                // Example: duration 20000, lastProgress 4000 (0.2) and progress 6000 (0.3) cross
                // 0.25. With lastProgress at -1 the old ratio is negative, so a first update
                // already at or past a mark counts as crossing it.
                if (calculateRatio(duration, lastProgress) < ratio && calculateRatio(duration, progress) >= ratio) {
                    hasCrossed = true;
                }
            }
        } catch (Exception e) {
            // A failure is logged and treated as no crossing.
            LogTool.logException(StringDecoder.decode(""), "", e);
        }
        LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + ratio + StringDecoder.decode("") + hasCrossed);
        return hasCrossed;
    }

    private float calculateRatio(long duration, long progress) {
        float ratio = 0f;
        if (0 != duration) {
            // Multiplying by 1.0f forces float division, so 5000 over 20000 gives 0.25 rather than
            // 0.
            ratio = progress / (duration * 1.0f);
        }
        LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + ratio);
        return ratio;
    }

    private void notifyProgressStart() {
        RunnableDispatcher.dispatch(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onProgressStart();
                }
            }
        });

    }

    private void reportStart(final long duration) {
        try {
            if (!stopped) {
                AdEventReporter.reportPlayStart(adContext, posId, adItemData, materialData, true, duration);
            }
        } catch (Exception e) {
            LogTool.logException(StringDecoder.decode(""), "", e);
        }

    }


    public void stop() {
        stopped = true;
    }

    public void onError(final int code, String errMsg) {
        LogTool.log(StringDecoder.decode(""), StringDecoder.decode("") + code);
        try {
            if (!stopped) {
                com.ixtavio.mobad.cmn.func.util.PlayErrorReporter.reportError(adContext, posId, adItemData, materialData, true, String.valueOf(adStyle), code);
                final String desc = com.ixtavio.mobad.ad.AdErrors.describe(code);
                RunnableDispatcher.dispatch(new Runnable() {
                    @Override
                    public void run() {
                        // Checked again here because stop may run between dispatching and running
                        // this task.
                        if (!stopped && listener != null) {
                            listener.onFailed(StringDecoder.decode("") + code + StringDecoder.decode("") + (desc == null ? "" : desc));
                        }
                    }
                });
            }
        } catch (Exception e) {
            LogTool.logException(StringDecoder.decode(""), "", e);
        }
    }

    public static boolean isStopped(ExposureTracker exposureTracker) {
        return exposureTracker.stopped;
    }

    public static ExposureListener getListener(ExposureTracker exposureTracker) {
        return exposureTracker.listener;
    }

    // Falls back to the bound duration when no positive value is given.
    private long resolveDuration(long d) {
        // Zero or negative input falls back to the duration set by bind.
        if (d > 0) {
            return d;
        } else {
            return duration;
        }

    }

    public void startExposure(long duration) {
        try {
            if (!stopped) {
                // Exposure is reported at most once per bind; bind clears this flag.
                if (exposeStarted) {
                    LogTool.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }
                duration = resolveDuration(duration);
                AdEventReporter.reportPlayComplete(adContext, posId, adItemData, materialData, true, duration);
                RunnableDispatcher.dispatch(new Runnable() {
                    @Override
                    public void run() {
                        if (listener != null) {
                            listener.onExposed();
                        }
                    }
                });
                // Set only after the report and dispatch succeed; if reporting throws, the
                // exception is caught, the flag stays false and a later call can try again.
                exposeStarted = true;
            }
        } catch (Exception e) {
            LogTool.logException(StringDecoder.decode(""), "", e);
        }
    }

    public void onProgress(long progress, long duration) {
        try {
            if (!stopped) {
                // Once exposed, progress updates are dropped.
                if (exposeStarted) {
                    LogTool.log(StringDecoder.decode(""), StringDecoder.decode(""));
                    return;
                }

                if (duration > 0) {
                    // Report once when the actual duration differs from the material's by two seconds or more.
                    if (!progressReported && null != materialData) {
                        // Example: material duration 15000 and player duration 17500 differ by
                        // 2500, so the mismatch is reported with the first file's URL.
                        if (null != materialData.getFileList() && materialData.getFileList().size() > 0 && Math.abs(materialData.getDuration() - duration) >= 2000) {
                            progressReported = true;
                            MaterialFileData materialFileData = materialData.getFileList().get(0);
                            String url = materialFileData.getUrl();
                            adContext.getStatReporter().reportDurationMismatch(materialData.getMaterialId(), url, materialData.getDuration(), duration);
                        }
                    }
                } else {
                    // A non-positive duration from the player falls back to the bound one, and the
                    // mismatch check is skipped.
                    duration = this.duration;
                }
                if (lastProgress == -1L) {
                    notifyProgressStart();
                }
                // The else-if chain reports at most one mark per update; an update jumping from
                // 0.1 to 0.8 reports only the 0.25 mark, and since lastProgress then lies past 0.5
                // and 0.75 those marks are not reported later.
                if (hasCrossedRatio(duration, progress, 0.25f)) {
                    AdEventReporter.reportPlayProgress(adContext, posId, adItemData, materialData, true, StringDecoder.decode(""), (int) progress, duration);
                } else if (hasCrossedRatio(duration, progress, 0.5f)) {
                    AdEventReporter.reportPlayProgress(adContext, posId, adItemData, materialData, true, StringDecoder.decode(""), (int) progress, duration);
                } else if (hasCrossedRatio(duration, progress, 0.75f)) {
                    AdEventReporter.reportPlayProgress(adContext, posId, adItemData, materialData, true, StringDecoder.decode(""), (int) progress, duration);
                } else if (lastProgress == -1L) {
                    reportStart(duration);
                }
                // Stored after the checks so the next update compares against this one.
                lastProgress = progress;
            }
        } catch (Exception e) {
            LogTool.logException(StringDecoder.decode(""), "", e);
        }

    }

    public void onClick(View v, int[] clickType, final long clickTime) {
        try {
            if (!stopped) {
                RunnableDispatcher.dispatch(new Runnable() {
                    @Override
                    public void run() {
                        if (!stopped && listener != null) {
                            listener.onClickTime(clickTime);
                        }
                    }
                });
            }
        } catch (Exception e) {
            LogTool.logException(StringDecoder.decode(""), "", e);
        }


    }

    /**
     * Resets the per-playback state for a new material; when duration is zero or less,
     * materialData must be non-null because its duration is read as the fallback.
     */
    public void bind(AdItemData adItemData, MaterialData materialData, long duration, int adStyle) {
        this.adItemData = adItemData;
        this.materialData = materialData;
        this.lastProgress = -1L;
        this.exposeStarted = false;
        if (duration <= 0) {
            this.duration = materialData.getDuration();
        } else {
            this.duration = duration;
        }
        this.progressReported = false;
        this.adStyle = adStyle;
    }

    /**
     * Each callback is invoked through RunnableDispatcher, not on the caller's thread directly.
     */
    public interface ExposureListener {
        void onProgressStart();

        void onExposed();

        void onClickTime(long clickTime);

        void onFailed(String message);
    }
}
