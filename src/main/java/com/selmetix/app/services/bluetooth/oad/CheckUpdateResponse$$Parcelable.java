/*
 * Wraps a CheckUpdateResponse so it can travel in an Android Parcel, with the instance methods
 * handing off to the static write and read pair. Both sides pass an IdentityCollection, so an
 * object already seen in the same pass is sent only as its integer key and read back as the same
 * instance. The write order is identity key, pre-log, reset flag, tracker, post-log, purifier
 * version, and read must consume exactly that sequence. A null list or Boolean is sent as -1.
 */
package com.selmetix.app.services.bluetooth.oad;

import android.os.Parcelable;

import java.util.ArrayList;

import org.parceler.IdentityCollection;
import org.parceler.ParcelWrapper;
import org.parceler.ParcelerRuntimeException;

public class CheckUpdateResponse$$Parcelable implements Parcelable, ParcelWrapper<com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse> {

/**
 * The wrapped response that getParcel hands back; CREATOR fills it through read.
 */
private com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse checkUpdateResponse$$0;

public CheckUpdateResponse$$Parcelable(com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse checkUpdateResponse$$2) {
    checkUpdateResponse$$0 = checkUpdateResponse$$2;
}

@Override
public void writeToParcel(android.os.Parcel parcel$$0, int flags) {
    // A new IdentityCollection for each top-level write means shared references are only detected
    // within this one writeToParcel call.
    write(checkUpdateResponse$$0, parcel$$0, flags, new IdentityCollection());
}

public static void write(com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse checkUpdateResponse$$1, android.os.Parcel parcel$$1, int flags$$0, IdentityCollection identityMap$$0) {
    // getKey gives -1 for an object not yet written; a known object is written as just its key,
    // and read then returns the stored instance.
    int identity$$0 = identityMap$$0.getKey(checkUpdateResponse$$1);
    if (identity$$0 != -1) {
        parcel$$1.writeInt(identity$$0);
    } else {
        // The freshly assigned key goes out before the fields so the reader can register the
        // object before it reads them.
        parcel$$1.writeInt(identityMap$$0.put(checkUpdateResponse$$1));
        if (checkUpdateResponse$$1.getPreLog() == null) {
            // -1 keeps a null list apart from an empty one: size 0 reads back as an empty
            // ArrayList, -1 as null.
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(checkUpdateResponse$$1.getPreLog().size());
            for (java.lang.String string$$0 : checkUpdateResponse$$1.getPreLog()) {
                parcel$$1.writeString(string$$0);
            }
        }
        if (checkUpdateResponse$$1.getNeedsBleReset() == null) {
            parcel$$1.writeInt(-1);
        } else {
            // A 1 marker followed by the value as 1 or 0 lets null, true and false all survive the
            // round trip.
            parcel$$1.writeInt(1);
            parcel$$1.writeInt(checkUpdateResponse$$1.getNeedsBleReset() ?1 : 0);
        }
        // writeString carries a null string by itself, so the tracker and purifier version need no
        // marker.
        parcel$$1.writeString(checkUpdateResponse$$1.getTracker());
        if (checkUpdateResponse$$1.getPostLog() == null) {
            parcel$$1.writeInt(-1);
        } else {
            parcel$$1.writeInt(checkUpdateResponse$$1.getPostLog().size());
            for (java.lang.String string$$1 : checkUpdateResponse$$1.getPostLog()) {
                parcel$$1.writeString(string$$1);
            }
        }
        parcel$$1.writeString(checkUpdateResponse$$1.getPurifierVersion());
    }
}

@Override
public int describeContents() {
    // Nothing in this object is a file descriptor, so no content flags are reported.
    return 0;
}

@Override
public com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse getParcel() {
    return checkUpdateResponse$$0;
}

public static com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse read(android.os.Parcel parcel$$2, IdentityCollection identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
        // A reserved key belongs to an instance whose construction has not finished, so following
        // it would loop.
        if (identityMap$$1.isReserved(identity$$1)) {
            throw new ParcelerRuntimeException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
        }
        return (com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse) identityMap$$1.get(identity$$1);
    }
    // The no-arg instance is stored under a reserved key before its fields are read, so nested
    // references to it can resolve.
    int i$$0 = identityMap$$1.reserve();
    com.selmetix.app.services.bluetooth.oad.CheckUpdateResponse checkUpdateResponse$$3 = new CheckUpdateResponse();
    identityMap$$1.put(i$$0, checkUpdateResponse$$3);
    int int$$0 = parcel$$2.readInt();
    java.util.ArrayList<java.lang.String> list$$0;
    // A negative count restores null; a count of 2 reads two strings into a list sized 2.
    if (int$$0 < 0) {
        list$$0 = null;
    } else {
        list$$0 = new ArrayList<String>(int$$0);
        for (int int$$1 = 0; int$$1 < int$$0; int$$1++) {
            java.lang.String string$$2;
            string$$2 = parcel$$2.readString();
            list$$0.add(string$$2);
        }
    }
    checkUpdateResponse$$3.setPreLog(list$$0);
    int int$$2 = parcel$$2.readInt();
    java.lang.Boolean boolean$$0;
    if (int$$2 < 0) {
        boolean$$0 = null;
    } else {
        // Any stored value other than 1 reads as false.
        boolean$$0 = parcel$$2.readInt()==1;
    }
    checkUpdateResponse$$3.setNeedsBleReset(boolean$$0);
    java.lang.String string$$3;
    string$$3 = parcel$$2.readString();
    checkUpdateResponse$$3.setTracker(string$$3);
    int int$$3 = parcel$$2.readInt();
    java.util.ArrayList<java.lang.String> list$$1;
    if (int$$3 < 0) {
        list$$1 = null;
    } else {
        list$$1 = new ArrayList<String>(int$$3);
        for (int int$$4 = 0; int$$4 < int$$3; int$$4++) {
            java.lang.String string$$5;
            string$$5 = parcel$$2.readString();
            list$$1.add(string$$5);
        }
    }
    checkUpdateResponse$$3.setPostLog(list$$1);
    java.lang.String string$$6;
    string$$6 = parcel$$2.readString();
    checkUpdateResponse$$3.setPurifierVersion(string$$6);
    // Also registering the object under the key from the stream lets later occurrences of that key
    // return this instance.
    identityMap$$1.put(identity$$1, checkUpdateResponse$$3);
    return checkUpdateResponse$$3;
}

public static final Parcelable.Creator<CheckUpdateResponse$$Parcelable> CREATOR = new Parcelable.Creator<CheckUpdateResponse$$Parcelable>() {
    @Override
    public CheckUpdateResponse$$Parcelable createFromParcel(android.os.Parcel parcel$$3) {
        // Each unparcel starts its own identity table to match the one used by writeToParcel.
        return new CheckUpdateResponse$$Parcelable(read(parcel$$3, new IdentityCollection()));
    }

    @Override
    public CheckUpdateResponse$$Parcelable[] newArray(int size) {
        return new CheckUpdateResponse$$Parcelable[size];
    }
};
}
