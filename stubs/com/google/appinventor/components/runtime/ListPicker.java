// Stand-in for the App Inventor ListPicker: a button that, when tapped, fires BeforePicking, shows
// its Elements as a chooser, and on a pick sets Selection and fires AfterPicking.
package com.google.appinventor.components.runtime;

import android.app.AlertDialog;
import java.util.List;

public class ListPicker extends Button {
    private List<?> elements = List.of();
    private String selection = "";

    public ListPicker(ComponentContainer container) {
        super(container);
    }

    @Override
    void click() {
        EventDispatcher.dispatchEvent(this, "BeforePicking");
        String[] items = elements.stream().map(String::valueOf).toArray(String[]::new);
        new AlertDialog.Builder(form).setItems(items, (dialog, which) -> {
            selection = items[which];
            EventDispatcher.dispatchEvent(this, "AfterPicking");
        }).show();
    }

    public void Elements(List<?> elements) {
        this.elements = elements;
    }

    public String Selection() {
        return selection;
    }

    public void Selection(String selection) {
        this.selection = selection;
    }
}
