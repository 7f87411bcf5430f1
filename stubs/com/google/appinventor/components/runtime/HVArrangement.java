// Stand-in for the App Inventor HVArrangement, what a horizontal and a vertical arrangement share:
// a linear layout that holds its components in a row or a column.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

public abstract class HVArrangement extends AndroidViewComponent implements ComponentContainer {
    private static final int[] VERTICAL_ALIGNMENTS = {Gravity.TOP, Gravity.TOP, Gravity.CENTER_VERTICAL, Gravity.BOTTOM};
    private final LinearLayout view;

    protected HVArrangement(ComponentContainer container, int orientation) {
        super(container);
        view = new LinearLayout(form);
        view.setOrientation(orientation);
        container.$add(this);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public Form $form() {
        return form;
    }

    @Override
    public void $add(AndroidViewComponent component) {
        component.addTo(view);
    }

    /** 1 top, 2 center, 3 bottom. */
    public void AlignVertical(int alignment) {
        view.setGravity(VERTICAL_ALIGNMENTS[alignment]);
    }
}
