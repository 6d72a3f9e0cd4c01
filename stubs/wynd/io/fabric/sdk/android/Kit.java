// Stand-in for the legacy Fabric SDK's Kit (io.fabric.sdk.android, not served): the base of what
// Fabric.with takes.
package io.fabric.sdk.android;

public abstract class Kit {
}
