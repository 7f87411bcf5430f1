// Stand-in for the App Inventor ComponentContainer: the form or arrangement a component is built in.
package com.google.appinventor.components.runtime;

public interface ComponentContainer {
    Form $form();

    void $add(AndroidViewComponent component);
}
