package parcel;

import android.os.Build;
import android.os.Parcelable;

public class ParcelableCreators {
	/**
	 * Returns a creator that forwards reads and array allocation to the given delegate.
	 */
	public static Parcelable.Creator createCreator(CreatorDelegate creatorDelegate) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR2)
			return ClassLoaderCreators.createClassLoaderCreator(creatorDelegate);
		// Below API 13 the platform passes no class loader, so a plain DelegatingCreator is enough.
		return new DelegatingCreator(creatorDelegate);
	}
}
