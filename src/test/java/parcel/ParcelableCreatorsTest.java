/*
 * Checks that the creator built by ParcelableCreators.createCreator hands its work to a
 * CreatorDelegate. The delegate reads a string and records the class loader it is given in seen.
 * The plain createFromParcel call must pass null, and the ClassLoaderCreator call must pass its
 * own loader.
 */
package parcel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.os.Parcel;
import android.os.Parcelable;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ParcelableCreatorsTest {
    /**
     * Starts non-null, so assertNull(seen) passes only if readFromParcel actually ran and received
     * null.
     */
    private ClassLoader seen = ParcelableCreatorsTest.class.getClassLoader();

    private final CreatorDelegate delegate = new CreatorDelegate() {
        @Override
        public Object readFromParcel(Parcel in, ClassLoader loader) {
            seen = loader;
            return in.readString();
        }

        @Override
        public Object[] newArray(int size) {
            return new String[size];
        }
    };

    private Parcel parcelOf(String text) {
        Parcel parcel = Parcel.obtain();
        parcel.writeString(text);
        // Rewinds to the start so the read sees the string just written.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void readsBackWithAndWithoutAClassLoader() {
        Parcelable.Creator creator = ParcelableCreators.createCreator(delegate);
        assertEquals("ice", creator.createFromParcel(parcelOf("ice")));
        assertNull(seen);

        ClassLoader loader = new ClassLoader() { };
        // Fails with ClassCastException unless the creator also implements ClassLoaderCreator.
        Parcelable.ClassLoaderCreator withLoader = (Parcelable.ClassLoaderCreator) creator;
        assertEquals("floe", withLoader.createFromParcel(parcelOf("floe"), loader));
        assertSame(loader, seen);
        // newArray goes to the delegate, which returns a String array of the requested length.
        assertEquals(3, creator.newArray(3).length);
    }
}
