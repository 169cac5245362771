package parcel;

import android.os.Build;
import android.os.Parcelable;

public class ParcelableCreators {
	/**
	 * Returns a creator that forwards reads and array allocation to the given delegate.
	 */
	public static Parcelable.Creator createCreator(CreatorDelegate creatorDelegate) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
			ClassLoaderCreators.createClassLoaderCreator(creatorDelegate);
		// The result is always a DelegatingCreator, whatever the SDK level.
		return new DelegatingCreator(creatorDelegate);
	}
}
