// Stand-in for Henson's Bundler (com.f2prateek.dart:henson, not served here): collects the extras of an
// intent builder in an android.os.Bundle.
package com.f2prateek.dart.henson;

import android.os.Bundle;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * Chains puts into one Bundle. Only boolean, String, Parcelable and Serializable values are taken
 * here, unlike Henson's Bundler, which has overloads for many more types.
 */
public class Bundler {

    private final Bundle delegate;

    private Bundler() {
        delegate = new Bundle();
    }

    public static Bundler create() {
        return new Bundler();
    }

    public Bundler put(String key, boolean value) {
        delegate.putBoolean(key, value);
        return this;
    }

    public Bundler put(String key, String value) {
        delegate.putString(key, value);
        return this;
    }

    public Bundler put(String key, Parcelable value) {
        delegate.putParcelable(key, value);
        return this;
    }

    public Bundler put(String key, Serializable value) {
        delegate.putSerializable(key, value);
        return this;
    }

    public Bundle get() {
        return delegate;
    }
}
