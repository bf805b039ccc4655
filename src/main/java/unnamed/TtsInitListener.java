package unnamed;

import android.speech.tts.TextToSpeech;

import com.firebirdberlin.nightdream.NightDreamActivity;

import java.util.Locale;

/** Sets the device's language on the new engine; an engine that failed to start is dropped. */
public final class TtsInitListener implements TextToSpeech.OnInitListener {
    public final NightDreamActivity activity;

    public TtsInitListener(NightDreamActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onInit(int status) {
        TextToSpeech textToSpeech = activity.textToSpeech;
        if (textToSpeech == null) {
            return;
        }
        if (status == TextToSpeech.SUCCESS) {
            textToSpeech.setLanguage(Locale.getDefault());
        } else {
            textToSpeech.shutdown();
            activity.textToSpeech = null;
        }
    }
}
