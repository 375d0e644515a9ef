/*
 * Static wrappers over platform calls. They cover a one-millisecond Duration and its comparison
 * with zero, seek bar minimums of 1, 10 and 1000, registering a receiver that is not exported,
 * building and releasing audio focus requests, and one-shot vibrations.
 */
package app.listeners;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.VibrationEffect;
import android.widget.SeekBar;

import java.time.Duration;
import java.time.temporal.ChronoUnit;

public abstract class SystemApiHelper {
    public static Duration millisecondDuration() {
        return ChronoUnit.MILLIS.getDuration();
    }

    public static void setSeekBarMinTen(SeekBar seekBar) {
        seekBar.setMin(10);
    }

    /**
     * Returns a negative number, zero or a positive number when the duration is below, equal to or
     * above zero.
     */
    public static int compareToZero(Duration duration) {
        return duration.compareTo(Duration.ZERO);
    }

    public static Intent registerUnexportedReceiver(Context context, IntentFilter filter) {
        // A null receiver registers nothing; the call only returns the current sticky Intent
        // matching the filter, or null if there is none.
        return context.registerReceiver(null, filter, Context.RECEIVER_NOT_EXPORTED);
    }

    public static AudioFocusRequest.Builder newAudioFocusBuilder() {
        // The builder starts with AUDIOFOCUS_GAIN, a request for full focus with no set end.
        return new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN);
    }

    public static AudioFocusRequest.Builder withoutPauseOnDuck(AudioFocusRequest.Builder builder) {
        return builder.setWillPauseWhenDucked(false);
    }

    /**
     * Takes the amplitude first but passes the duration first, matching the argument order of
     * createOneShot.
     */
    public static VibrationEffect createOneShotVibration(int amplitude, long durationMillis) {
        return VibrationEffect.createOneShot(durationMillis, amplitude);
    }

    public static void abandonFocusRequest(AudioManager audioManager, AudioFocusRequest request) {
        audioManager.abandonAudioFocusRequest(request);
    }

    public static void setSeekBarMinThousand(SeekBar seekBar) {
        seekBar.setMin(1000);
    }

    public static void setSeekBarMinOne(SeekBar seekBar) {
        seekBar.setMin(1);
    }
}
