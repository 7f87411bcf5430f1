// Stand-in for the App Inventor AndroidViewComponent: a component shown as an Android view in its
// container, with the sizes and visibility that the blocks set.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public abstract class AndroidViewComponent implements Component {
    protected final Form form;

    protected AndroidViewComponent(ComponentContainer container) {
        form = container.$form();
    }

    public abstract View getView();

    /** Puts the view in a container's layout, at its own size until the blocks set one. */
    void addTo(LinearLayout layout) {
        layout.addView(getView(), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
    }

    public void Width(int width) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getView().getLayoutParams();
        params.width = toPixels(width, LinearLayout.HORIZONTAL, params, form.getResources().getDisplayMetrics().widthPixels);
        getView().setLayoutParams(params);
    }

    public void Height(int height) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getView().getLayoutParams();
        params.height = toPixels(height, LinearLayout.VERTICAL, params, form.getResources().getDisplayMetrics().heightPixels);
        getView().setLayoutParams(params);
    }

    public void Visible(boolean visible) {
        getView().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * -1 automatic; -2 fill parent, along the container's direction the room that the other
     * components leave; -1000 less a percent of the screen; others pixels.
     */
    private int toPixels(int size, int direction, LinearLayout.LayoutParams params, int screen) {
        if (((LinearLayout) getView().getParent()).getOrientation() == direction) {
            params.weight = size == -2 ? 1 : 0;
            if (size == -2) {
                return 0;
            }
        }
        return size == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT
                : size == -2 ? ViewGroup.LayoutParams.MATCH_PARENT
                : size <= -1000 ? (-size - 1000) * screen / 100 : Math.round(size * form.sizeScale());
    }
}
