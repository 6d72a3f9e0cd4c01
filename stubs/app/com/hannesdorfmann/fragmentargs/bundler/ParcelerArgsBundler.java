// Stand-in for FragmentArgs' ParcelerArgsBundler (bundler-parceler, not served here): puts a @Parcel
// object into fragment arguments through Parceler's wrapper, and takes it out again.
package com.hannesdorfmann.fragmentargs.bundler;

import android.os.Bundle;

import org.parceler.Parcels;

public class ParcelerArgsBundler implements ArgsBundler<Object> {

    @Override
    public void put(String key, Object value, Bundle bundle) {
        bundle.putParcelable(key, Parcels.wrap(value));
    }

    @Override
    @SuppressWarnings("unchecked")
    public <V> V get(String key, Bundle bundle) {
        return (V) Parcels.unwrap(bundle.getParcelable(key));
    }
}
