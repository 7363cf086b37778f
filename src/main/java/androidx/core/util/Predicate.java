/*
 * Defines a one-method boolean test on values of T and builds new tests from existing ones. The
 * default methods and, or and negate combine this predicate with another. The static isEqual and
 * not create tests from a target value or from an existing predicate. The private bodies hold the
 * actual evaluation, with and and or short-circuiting left to right, and the one-letter static
 * methods forward straight to them.
 */
package androidx.core.util;

import android.annotation.SuppressLint;

import androidx.core.content.e_2;
import androidx.core.content.i_2;

import java.util.Objects;

@SuppressLint({"UnknownNullness"})
public interface Predicate<T> {
    // The only abstract method, so any lambda or method reference that takes one value and returns
    // boolean can serve as a Predicate.
    boolean test(T t);

    // Static accessors through which the lambda classes reach the private bodies below.
    static boolean a(Object obj) {
        return _lambda$isEqual$3(obj);
    }

    static boolean b(Predicate predicate, Predicate predicate2, Object obj) {
        return predicate._lambda$or$2(predicate2, obj);
    }

    static boolean c(Predicate predicate, Predicate predicate2, Object obj) {
        return predicate._lambda$and$0(predicate2, obj);
    }

    static boolean d(Predicate predicate, Object obj) {
        return predicate._lambda$negate$1(obj);
    }

    static boolean e(Object obj, Object obj2) {
        return _lambda$isEqual$4(obj, obj2);
    }

    private static boolean _lambda$isEqual$4(Object obj, Object obj2) {
        return obj.equals(obj2);
    }

    private boolean _lambda$negate$1(Object obj) {
        return !test((T) obj);
    }

    private boolean _lambda$or$2(Predicate predicate, Object obj) {
        // Evaluates this predicate first; when it returns true the other one is never called, so
        // its side effects do not happen.
        return test((T) obj) || predicate.test(obj);
    }

    @SuppressLint({"MissingNullability"})
    static <T> Predicate<T> isEqual(@SuppressLint({"MissingNullability"}) Object obj) {
        return obj == null ? new e_2(4) : new i_2(obj, 1);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> and(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        // A null argument throws NullPointerException here, at the time of combining.
        Objects.requireNonNull(predicate);
        // and and or build the same type and differ only in the last argument, 1 here and 0 in or.
        return new b(this, predicate, 1);
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> negate() {
        return new c(this, 0);
    }

    @SuppressLint({"MissingNullability"})
    static <T> Predicate<T> not(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        return (Predicate<T>) predicate.negate();
    }

    @SuppressLint({"MissingNullability"})
    default Predicate<T> or(@SuppressLint({"MissingNullability"}) Predicate<? super T> predicate) {
        Objects.requireNonNull(predicate);
        return new b(this, predicate, 0);
    }

    private boolean _lambda$and$0(Predicate predicate, Object obj) {
        // With && the other predicate runs only when this one returns true; a false result here
        // ends evaluation.
        return test((T) obj) && predicate.test(obj);
    }

    private static boolean _lambda$isEqual$3(Object obj) {
        return Objects.isNull(obj);
    }
}
