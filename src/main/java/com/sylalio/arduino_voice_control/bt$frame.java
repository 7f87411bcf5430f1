/*
 * Routes each call of a procedure object to the bt code it stands for, by how many arguments it
 * came with and by its selector number. Each applyN method switches on the selector and calls
 * either a static bt method or an instance method on $main. Methods with no result give back
 * Values.empty, so every call still returns an Object. A selector that is not listed for that
 * argument count ends in WrongArguments. Each case must keep the number that bt gave the matching
 * method.
 */
package com.sylalio.arduino_voice_control;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongArguments;

/**
 * The frame behind every ModuleMethod that bt's constructor makes: each call arrives here with
 * its method, and the method's selector names the bt method that does the work.
 */
public class bt$frame extends ModuleBody {
    /**
     * The screen whose instance methods and handlers the cases call. Static initializers such as
     * the *Init and *ReplInit ones go to bt directly and do not need it, but it must be set before
     * any instance case runs.
     */
    public bt $main;

    /**
     * Zero-argument calls: the property initializers, $define, and the Click, Initialize and
     * picking handlers. For example, selector 49 runs speak$Click on $main.
     */
    public Object apply0(ModuleMethod method) throws Throwable {
        switch (method.selector) {
            case 15: return bt.nullValueInit();
            case 16: $main.$define(); return Values.empty;
            case 17: return bt.speechGlobalInit();
            case 18: return bt.formPropertiesInit();
            case 19: return $main.bt$Initialize();
            case 20: return bt.horizontalArrangement1ReplInit();
            case 21: return bt.horizontalArrangement1Init();
            case 22: return bt.disconnectReplInit();
            case 23: return bt.disconnectInit();
            case 24: return $main.disconnect$Click();
            case 25: return bt.connectReplInit();
            case 26: return bt.connectInit();
            case 27: return $main.connect$BeforePicking();
            case 28: return $main.connect$AfterPicking();
            case 29: return bt.horizontalArrangement2ReplInit();
            case 30: return bt.horizontalArrangement2Init();
            case 31: return bt.rateReplInit();
            case 32: return bt.rateInit();
            case 33: return $main.rate$Click();
            case 34: return bt.subscribeReplInit();
            case 35: return bt.subscribeInit();
            case 36: return $main.subscribe$Click();
            case 37: return bt.statusReplInit();
            case 38: return bt.statusInit();
            case 39: return bt.verticalArrangement1ReplInit();
            case 40: return bt.verticalArrangement1Init();
            case 41: return bt.horizontalArrangement3ReplInit();
            case 42: return bt.horizontalArrangement3Init();
            case 43: return bt.label1ReplInit();
            case 44: return bt.label1Init();
            case 45: return bt.speechReplInit();
            case 46: return bt.speechInit();
            case 47: return bt.speakReplInit();
            case 48: return bt.speakInit();
            case 49: return $main.speak$Click();
            case 50: return bt.adMobBanner1ReplInit();
            case 51: return bt.adMobBanner1Init();
            // Passing the count 0 makes the error report that the method was called with no
            // arguments. BtTest's speak$Click.apply1 call ends up at the matching default in
            // apply1.
            default: throw new WrongArguments(method, 0);
        }
    }

    /**
     * Selector 3 also appears in apply2. With one argument, lookupInFormEnvironment runs without a
     * default. With two, the second argument is the default. A non-Symbol key fails on the cast
     * before the lookup.
     */
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable {
        switch (method.selector) {
            case 1: $main.androidLogForm(arg1); return Values.empty;
            case 3: return $main.lookupInFormEnvironment((Symbol) arg1);
            case 5: return $main.isBoundInFormEnvironment((Symbol) arg1);
            case 10: $main.addToFormDoAfterCreation(arg1); return Values.empty;
            case 11: $main.sendError(arg1); return Values.empty;
            case 12: $main.processException(arg1); return Values.empty;
            // Gets the recognized text after the speech recognizer answers, the step BtTest's say
            // helper drives.
            case 53: return $main.Speech_Recognizer1$AfterGettingText(arg1);
            default: throw new WrongArguments(method, 1);
        }
    }

    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
        switch (method.selector) {
            case 2: $main.addToFormEnvironment((Symbol) arg1, arg2); return Values.empty;
            case 3: return $main.lookupInFormEnvironment((Symbol) arg1, arg2);
            case 6: $main.addToGlobalVarEnvironment((Symbol) arg1, arg2); return Values.empty;
            case 7: $main.addToEvents(arg1, arg2); return Values.empty;
            case 9: $main.addToGlobalVars(arg1, arg2); return Values.empty;
            case 14: return $main.lookupHandler(arg1, arg2);
            // Gets the failing function's name and the message, the two values BluetoothClient's
            // error passes along with BluetoothError.
            case 52: return $main.Bluetooth_Client1$BluetoothError(arg1, arg2);
            default: throw new WrongArguments(method, 2);
        }
    }

    /**
     * Only two methods take four arguments. dispatchEvent needs a Component, two Strings and an
     * Object[], and any other types fail on the casts.
     */
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable {
        switch (method.selector) {
            case 8: $main.addToComponents(arg1, arg2, arg3, arg4); return Values.empty;
            case 13: return $main.dispatchEvent((Component) arg1, (String) arg2, (String) arg3, (Object[]) arg4);
            default: throw new WrongArguments(method, 4);
        }
    }
}
