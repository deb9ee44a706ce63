// Stand-in for Firebase Firestore's FieldValue: increment(n) written into a field adds n to the
// number it holds (or sets n where it holds none), when the write is applied.
package com.google.firebase.firestore;

public class FieldValue {
    private final long amount;

    private FieldValue(long amount) {
        this.amount = amount;
    }

    public static FieldValue increment(long amount) {
        return new FieldValue(amount);
    }

    Object applyTo(Object current) {
        if (current instanceof Double) return (Double) current + amount;
        if (current instanceof Number) return ((Number) current).longValue() + amount;
        return amount;
    }
}
