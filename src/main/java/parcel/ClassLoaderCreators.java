/*
 * Wraps a CreatorDelegate in a DelegatingClassLoaderCreator and returns it typed as a plain
 * Parcelable.Creator.
 */
package parcel;

import android.os.Parcelable;

class ClassLoaderCreators {

	static Parcelable.Creator createClassLoaderCreator(CreatorDelegate creatorDelegate) {
		return new DelegatingClassLoaderCreator(creatorDelegate);
	}
}
