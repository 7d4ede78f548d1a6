/*
 * Speaks weather texts through one shared TextToSpeech engine held by a ServiceHub. init() creates
 * the engine once; callers register a LifecycleCallback under a key, and each utterance is spoken
 * with the city name as its utterance id, so the engine's progress events find the callback
 * registered under that same name.
 */
package unnamed;

import android.content.Context;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;

import com.blankj.utilcode.util.Utils;

import java.util.HashMap;
import java.util.Map;

/** The weather voice service: speaks texts through Android's TextToSpeech and reports each utterance. */
public final class AppServiceLocator {
    /**
     * A single hub for the whole process, built eagerly and shared by every caller.
     */
    private static final ServiceHub HUB = new ServiceHub();

    private AppServiceLocator() {}

    /** Starts the speech engine (once). */
    public static void init() {
        HUB.init(Utils.getApp());
    }

    public static ServiceHub getServiceHub() {
        return HUB;
    }

    /** The callbacks of one speaker's utterances. */
    public interface LifecycleCallback {
        void onStart();

        void onStop();

        void onError();
    }

    public static final class ServiceHub {
        private final Map<String, LifecycleCallback> callbacks = new HashMap<>();
        private TextToSpeech speech;
        /**
         * Set from the engine's init listener, which can run after init() has returned; it becomes
         * true only on SUCCESS.
         */
        private boolean ready;

        ServiceHub() {}

        synchronized void init(Context context) {
            // A second init call returns here, keeping the first engine and its listener.
            if (speech != null) {
                return;
            }
            speech = new TextToSpeech(context, status -> ready = status == TextToSpeech.SUCCESS);
            speech.setOnUtteranceProgressListener(new UtteranceProgressListener() {
                @Override
                public void onStart(String utteranceId) {
                    LifecycleCallback callback = callback(utteranceId);
                    if (callback != null) callback.onStart();
                }

                @Override
                public void onDone(String utteranceId) {
                    LifecycleCallback callback = callback(utteranceId);
                    if (callback != null) callback.onStop();
                }

                @Override
                public void onStop(String utteranceId, boolean interrupted) {
                    // An interrupted or stopped utterance is reported like a finished one, through
                    // the callback's onStop.
                    onDone(utteranceId);
                }

                @Override
                public void onError(String utteranceId) {
                    LifecycleCallback callback = callback(utteranceId);
                    if (callback != null) callback.onError();
                }
            });
        }

        /**
         * Synchronized like registerCallback, since the engine reports progress on its own thread.
         */
        private synchronized LifecycleCallback callback(String key) {
            return callbacks.get(key);
        }

        /** Whether the speech engine is ready to speak. */
        public boolean isLoggedIn() {
            return ready;
        }

        public synchronized void registerCallback(String key, LifecycleCallback callback) {
            // One callback per key; registering again under the same name replaces the earlier
            // one.
            callbacks.put(key, callback);
        }

        /** Speaks a city's text; the utterance is reported to the callback registered under the city's name. */
        public void showCityMessage(String cityName, String text) {
            // QUEUE_FLUSH drops anything still queued, and a failed request is reported at once
            // through the city's onError.
            if (speech.speak(text, TextToSpeech.QUEUE_FLUSH, null, cityName) != TextToSpeech.SUCCESS) {
                LifecycleCallback callback = callback(cityName);
                if (callback != null) callback.onError();
            }
        }
    }
}
