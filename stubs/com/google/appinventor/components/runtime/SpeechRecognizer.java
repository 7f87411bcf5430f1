// Stand-in for the App Inventor SpeechRecognizer: GetText starts Android's speech recognizer for a
// result, and the first text recognized comes back as the AfterGettingText event.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.content.Intent;
import android.speech.RecognizerIntent;
import java.util.List;

public class SpeechRecognizer implements Component, Form.ActivityResultListener {
    private final Form form;
    private final int requestCode;

    public SpeechRecognizer(ComponentContainer container) {
        form = container.$form();
        requestCode = form.registerForActivityResult(this);
    }

    public void GetText() {
        Intent intent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);
        form.startActivityForResult(intent, requestCode);
    }

    @Override
    public void resultReturned(int requestCode, int resultCode, Intent data) {
        List<String> results = data == null ? null : data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
        if (resultCode == Activity.RESULT_OK && results != null && !results.isEmpty()) {
            EventDispatcher.dispatchEvent(this, "AfterGettingText", results.get(0));
        }
    }
}
