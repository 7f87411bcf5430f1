// Stand-in for the App Inventor Label: an Android text view with the text, font and alignment that
// the blocks set.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * Wraps a TextView added to its container when built; each font setter stores its part and
 * rebuilds the typeface from all three, so bold keeps an earlier italic.
 */
public class Label extends AndroidViewComponent {
    private static final Typeface[] TYPEFACES = {Typeface.DEFAULT, Typeface.SANS_SERIF, Typeface.SERIF, Typeface.MONOSPACE};
    private static final int[] ALIGNMENTS = {Gravity.START, Gravity.CENTER_HORIZONTAL, Gravity.END};
    private final TextView view;
    private Typeface typeface = Typeface.DEFAULT;
    private boolean bold;
    private boolean italic;

    public Label(ComponentContainer container) {
        super(container);
        view = new TextView(form);
        container.$add(this);
    }

    @Override
    public View getView() {
        return view;
    }

    public void Text(String text) {
        view.setText(text);
    }

    public void FontSize(float size) {
        view.setTextSize(size);
    }

    public void FontBold(boolean bold) {
        this.bold = bold;
        applyFont();
    }

    public void FontItalic(boolean italic) {
        this.italic = italic;
        applyFont();
    }

    /** 0 default, 1 sans serif, 2 serif, 3 monospace; any other keeps the default. */
    public void FontTypeface(int typeface) {
        this.typeface = typeface >= 0 && typeface < TYPEFACES.length ? TYPEFACES[typeface] : Typeface.DEFAULT;
        applyFont();
    }

    /** 0 left, 1 center, 2 right. */
    public void TextAlignment(int alignment) {
        view.setGravity(ALIGNMENTS[alignment] | Gravity.CENTER_VERTICAL);
    }

    private void applyFont() {
        view.setTypeface(Typeface.create(typeface, (bold ? Typeface.BOLD : 0) | (italic ? Typeface.ITALIC : 0)));
    }
}
