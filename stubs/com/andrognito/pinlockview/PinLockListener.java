/*
 * Stand-in for the PinLockView library (com.andrognito.pinlockview), which no registry here
 * serves: only the members this app calls. Told of each change to the PIN being typed.
 */
package com.andrognito.pinlockview;

public interface PinLockListener {
    void onComplete(String pin);

    void onEmpty();

    void onPinChange(int pinLength, String intermediatePin);
}
