/*
 * Plain Parcelable.Creator that forwards to a CreatorDelegate; it never receives a class loader,
 * so every read passes null as the loader.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

class DelegatingCreator implements Parcelable.Creator {

	final CreatorDelegate delegate;

	public DelegatingCreator(CreatorDelegate delegate) {
		this.delegate = delegate;
	}

	@Override
	public Object createFromParcel(Parcel in) {
		return delegate.readFromParcel(in, null);
	}

	@Override
	public Object[] newArray(int size) {
		return delegate.newArray(size);
	}
}
