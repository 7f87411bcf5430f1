// Stand-in for the App Inventor EventDispatcher: it keeps which form takes which event under which
// component name, and offers a component's event to them.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.List;

public class EventDispatcher {
    private static final List<Registration> registrations = new ArrayList<>();

    private record Registration(HandlesEventDispatching form, String componentName, String eventName) {
    }

    public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
        registrations.add(new Registration(form, componentName, eventName));
    }

    public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
        registrations.remove(new Registration(form, componentName, eventName));
    }

    /** A form that has ended takes no more events. */
    public static void removeDispatchDelegate(HandlesEventDispatching form) {
        registrations.removeIf(registration -> registration.form() == form);
    }

    /** The name a handler is bound under: component$event. */
    public static String makeFullEventName(String componentName, String eventName) {
        return componentName + "$" + eventName;
    }

    /** Offers the event, under each name registered for it, until one form handles it. */
    public static boolean dispatchEvent(Component component, String eventName, Object... args) {
        for (Registration registration : new ArrayList<>(registrations)) {
            if (registration.eventName().equals(eventName)
                    && registration.form().dispatchEvent(component, registration.componentName(), eventName, args)) {
                return true;
            }
        }
        return false;
    }
}
