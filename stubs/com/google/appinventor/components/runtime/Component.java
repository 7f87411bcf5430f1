// Stand-in for the App Inventor Component interface: what every part of a screen is, and what an
// event is dispatched from.
package com.google.appinventor.components.runtime;

public interface Component {
}
