/*
 * Parcelable.ClassLoaderCreator that forwards each call to a CreatorDelegate, so the delegate
 * receives whatever class loader the platform supplies.
 */
package parcel;

import android.os.Parcel;
import android.os.Parcelable;

class DelegatingClassLoaderCreator implements Parcelable.ClassLoaderCreator {

	private final CreatorDelegate delegate;

	public DelegatingClassLoaderCreator(CreatorDelegate delegate) {
		this.delegate = delegate;
	}

	@Override
	public Object createFromParcel(Parcel source) {
		// The loader-less overload passes null, so the delegate must handle a missing loader.
		return delegate.readFromParcel(source, null);
	}

	@Override
	public Object createFromParcel(Parcel source, ClassLoader loader) {
		return delegate.readFromParcel(source, loader);
	}

	@Override
	public Object[] newArray(int size) {
		return delegate.newArray(size);
	}
}
