// Stand-in for com.google.youngandroid.runtime, the compiled App Inventor runtime that the blocks
// call and that no registry serves. Written from bt.java's calls: it finds components by name in
// the current form's environment, coerces values to the type a block names, and calls the
// component's property setters, getters and methods.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Procedure2;
import gnu.mapping.Symbol;
import gnu.math.DFloNum;
import gnu.math.IntNum;
import gnu.math.Numeric;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kawa.standard.Scheme;

public class runtime extends ModuleBody {
    public static final runtime $instance = new runtime();
    /** TRUE while the companion builds a form live; a built app runs with FALSE. */
    public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
    public static Object $Stthis$Mnform$St;
    public static final Object $Stthe$Mnnull$Mnvalue$St = null;

    public static final Procedure get$Mnproperty = new Procedure2("get-property") {
        @Override
        public Object apply2(Object component, Object property) throws Throwable {
            return callComponentMethod(component, property, LList.Empty, LList.Empty);
        }
    };

    public static void setThisForm() {
        $Stthis$Mnform$St = Form.getActiveForm();
    }

    /** The form that run() has just described becomes the one its names resolve in. */
    public static void initRuntime() {
        setThisForm();
    }

    public static Object setAndCoerceProperty$Ex(Object component, Object property, Object value, Object type) throws Throwable {
        return callComponentMethod(component, property, LList.list1(value), LList.list1(type));
    }

    /** Calls the component's method (a property's setter or getter too) with each argument coerced to its type. */
    public static Object callComponentMethod(Object component, Object method, Object args, Object types) throws Throwable {
        Object target = lookupComponent(component);
        LList values = (LList) args;
        LList typeNames = (LList) types;
        for (Method candidate : target.getClass().getMethods()) {
            if (candidate.getName().equals(method.toString()) && candidate.getParameterCount() == values.size()) {
                Object[] coerced = new Object[values.size()];
                for (int i = 0; i < coerced.length; i++) {
                    coerced[i] = coerce(values.get(i), typeNames.get(i).toString(), candidate.getParameterTypes()[i]);
                }
                try {
                    return sanitizeComponentData(candidate.invoke(target, coerced));
                } catch (InvocationTargetException e) {
                    throw e.getCause();
                }
            }
        }
        return signalRuntimeError("No method " + method + " with " + values.size() + " arguments in " + getDisplayRepresentation(component), "No such method");
    }

    private static Object coerce(Object value, String type, Class<?> to) {
        if (type.equals("text") && value != null) {
            return getDisplayRepresentation(value);
        }
        if (type.equals("boolean") && value instanceof Boolean || type.equals("list") && value instanceof List) {
            return value;
        }
        if (type.equals("number")) {
            try {
                Number number = value instanceof Number ? (Number) value : Double.valueOf(String.valueOf(value));
                return to == int.class ? (Object) number.intValue() : to == float.class ? (Object) number.floatValue() : number;
            } catch (NumberFormatException e) {
                // falls through to the error below
            }
        }
        throw new YailRuntimeError("The value " + getDisplayRepresentation(value) + " is not a " + type, "Bad value");
    }

    /** A symbol names a component bound in the current form's environment, or the form itself. */
    private static Object lookupComponent(Object component) throws Throwable {
        if (!(component instanceof Symbol)) {
            return component;
        }
        Object form = $Stthis$Mnform$St;
        if (component == SlotGet.field(form, "form$Mnname$Mnsymbol")) {
            return form;
        }
        return Invoke.invoke.apply3(form, "lookup-in-form-environment", component);
    }

    public static Object addToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        return Invoke.invoke.applyN(new Object[] {$Stthis$Mnform$St, "add-to-form-environment", name, value});
    }

    public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Throwable {
        return Invoke.invoke.applyN(new Object[] {$Stthis$Mnform$St, "add-to-global-var-environment", name, value});
    }

    public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) {
        Environment globals = (Environment) SlotGet.field($Stthis$Mnform$St, "global$Mnvar$Mnenvironment");
        return globals.isBound(name) ? globals.get(name) : defaultValue;
    }

    /** Builds a component on the live form at once, as $define does for a queued one. */
    public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object initThunk) throws Throwable {
        Object component = Invoke.make.apply2(componentType, lookupComponent(containerName));
        SlotSet.setField($Stthis$Mnform$St, componentName.toString(), component);
        addToCurrentFormEnvironment((Symbol) componentName, component);
        if (initThunk != Boolean.FALSE) {
            Scheme.applyToArgs.apply1(initThunk);
        }
        ((Form) $Stthis$Mnform$St).callInitialize(component);
        return component;
    }

    /**
     * Hands a component's value to the blocks: booleans as the one TRUE and FALSE that the blocks
     * compare with (reflection may box a new one), numbers as Kawa numbers, collections as lists.
     */
    public static Object sanitizeComponentData(Object data) {
        if (data instanceof Boolean) {
            return Boolean.valueOf((Boolean) data);
        }
        if (data instanceof Number && !(data instanceof Numeric)) {
            Number number = (Number) data;
            return data instanceof Double || data instanceof Float ? DFloNum.make(number.doubleValue()) : IntNum.make(number.longValue());
        }
        if (data instanceof Collection && !(data instanceof LList)) {
            return LList.makeList(new ArrayList<Object>((Collection<?>) data));
        }
        return data;
    }

    public static Object signalRuntimeError(Object message, Object errorType) {
        throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
    }

    public static String getDisplayRepresentation(Object value) {
        return String.valueOf(value);
    }
}
