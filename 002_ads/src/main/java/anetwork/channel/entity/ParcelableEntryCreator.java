/*
 * A Parcelable creator that rebuilds a BodyHandlerEntry from a parcel. It reads only a strong
 * binder, which BodyHandlerStub.asInterface wraps into the entry's bodyHandler field. newArray
 * just allocates an empty array of the requested size.
 */
package anetwork.channel.entity;

import android.os.Parcel;
import android.os.Parcelable;

import ads.BodyHandlerStub;

final class ParcelableEntryCreator implements Parcelable.Creator<BodyHandlerEntry> {
    ParcelableEntryCreator() {
    }

    @Override
    public BodyHandlerEntry createFromParcel(Parcel parcel) {
        return readEntryFromParcel(parcel);
    }

    @Override
    public BodyHandlerEntry[] newArray(int size) {
        return newEntryArray(size);
    }

    public BodyHandlerEntry readEntryFromParcel(Parcel parcel) {
        BodyHandlerEntry bodyHandlerEntry = new BodyHandlerEntry();
        bodyHandlerEntry.bodyHandler = BodyHandlerStub.asInterface(parcel.readStrongBinder());
        return bodyHandlerEntry;
    }

    public BodyHandlerEntry[] newEntryArray(int size) {
        return new BodyHandlerEntry[size];
    }
}
