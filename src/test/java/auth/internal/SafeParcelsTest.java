/*
 * Tests the Parcelable classes and their creators. Each value written with writeToParcel comes
 * back through its CREATOR with its fields intact, including a null string.
 * StringLongParcelCreator also reads a hand-built SafeParcel object whose fields arrive out of
 * order and include an id it does not know. written() rewinds the parcel after writing because
 * reading starts at the data position.
 */
package auth.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import com.google.android.gms.internal.firebase_auth_api.v5_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SafeParcelsTest {

    private static Parcel written(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        value.writeToParcel(parcel, 0);
        // Without this, createFromParcel would start reading after the written data.
        parcel.setDataPosition(0);
        return parcel;
    }

    @Test
    public void parcelsReadBackThroughTheirCreators() {
        TripleStringParcel triple = TripleStringParcel.CREATOR.createFromParcel(written(new TripleStringParcel("a", null, "c")));
        assertEquals("a", triple.first);
        assertNull(triple.second);
        assertEquals("c", triple.third);
        TwoStringParcel two = TwoStringParcel.CREATOR.createFromParcel(written(new TwoStringParcel("x", "y")));
        assertEquals("x", two.primary);
        assertEquals("y", two.secondary);
        assertEquals("only", SingleStringParcel.CREATOR.createFromParcel(written(new SingleStringParcel("only"))).value);
    }

    @Test
    public void stringLongCreatorReadsFieldsInAnyOrderAndSkipsUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the header's position, and finishObjectHeader later fills in
        // the object's length. The creator reads up to that length.
        int start = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 3, "c", false);
        // Field 9 is not one the creator reads, so it has to skip it by its recorded length for
        // the fields after it to parse.
        SafeParcelWriter.writeString(parcel, 9, "from a newer writer", false);
        // A field header written by hand: the low 16 bits hold field id 4, and the high 16 bits
        // hold the length 8, the size of the long that follows.
        parcel.writeInt(4 | 8 << 16);
        parcel.writeLong(42L);
        SafeParcelWriter.writeString(parcel, 1, "a", false);
        SafeParcelWriter.finishObjectHeader(parcel, start);
        parcel.setDataPosition(0);

        v5_2 read = (v5_2) new StringLongParcelCreator().createFromParcel(parcel);
        assertEquals("a", read.first);
        // Field 2 is never written, so second stays null.
        assertNull(read.second);
        assertEquals("c", read.third);
        assertEquals(42L, read.number);
    }

    @Test
    public void creatorsMakeArraysOfTheirType() {
        // Each newArray must return an array of its concrete type. For the v5_2 creator only the
        // length is checked.
        assertTrue(new SingleStringParcelCreator().newArray(2) instanceof SingleStringParcel[]);
        assertTrue(new TwoStringParcelCreator().newArray(2) instanceof TwoStringParcel[]);
        assertTrue(new TripleStringParcelCreator().newArray(2) instanceof TripleStringParcel[]);
        assertEquals(2, new StringLongParcelCreator().newArray(2).length);
    }
}
