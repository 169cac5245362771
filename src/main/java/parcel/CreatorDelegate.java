/*
 * Contract that the delegating creators forward parcel reads to; the loader they pass may be null.
 */
package parcel;

import android.os.Parcel;

public interface CreatorDelegate {
	Object readFromParcel(Parcel in, ClassLoader loader);
	Object[] newArray(int size);
}
