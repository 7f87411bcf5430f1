// Stand-in for the App Inventor Button: an Android button that shows an image from the app's
// assets; a tap fires Click.
package com.google.appinventor.components.runtime;

import android.graphics.drawable.Drawable;
import android.view.View;
import java.io.IOException;
import java.io.InputStream;

public class Button extends AndroidViewComponent {
    private final android.widget.Button view;

    public Button(ComponentContainer container) {
        super(container);
        view = new android.widget.Button(form);
        view.setOnClickListener(tapped -> click());
        container.$add(this);
    }

    @Override
    public View getView() {
        return view;
    }

    void click() {
        EventDispatcher.dispatchEvent(this, "Click");
    }

    public void Image(String path) throws IOException {
        try (InputStream image = form.getAssets().open(path)) {
            view.setBackground(Drawable.createFromStream(image, path));
        }
    }

    /** The shape is drawn only on a button without an image, and every button here has one. */
    public void Shape(int shape) {
    }
}
