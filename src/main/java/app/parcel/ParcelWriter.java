/*
 * Serializes typed fields into an Android Parcel, each framed by a header int with the field id
 * and a size int that is patched after the payload. Every writer follows one path: for a null
 * value it writes the bare id if the flag is set, or nothing otherwise; for a value it calls
 * writeHeader, writes the payload, then calls finishHeader with the position writeHeader returned.
 * Array and list writers add an element count and length-prefix each element.
 */
package app.parcel;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.RecentlyNonNull;

import java.util.List;

public class ParcelWriter {

  public static void writeBinder(@RecentlyNonNull Parcel parcel, int i, @RecentlyNonNull IBinder iBinder, boolean z) {
    if (iBinder == null) {
      if (z) {
        // Writes a single int with the upper bits zero and no size word, unlike writeHeader's
        // marked header. For field id 5 this writes just 5.
        parcel.writeInt(i | 0);
        return;
      }
      return;
    }
    int writeHeader = writeHeader(parcel, i);
    parcel.writeStrongBinder(iBinder);
    finishHeader(parcel, writeHeader);
  }

  public static void writeBundle(@RecentlyNonNull Parcel parcel, int i, @RecentlyNonNull Bundle bundle, boolean z) {
    if (bundle == null) {
      if (z) {
        parcel.writeInt(i | 0);
        return;
      }
      return;
    }
    int writeHeader = writeHeader(parcel, i);
    parcel.writeBundle(bundle);
    finishHeader(parcel, writeHeader);
  }

  public static void writeByteArray(@RecentlyNonNull Parcel parcel, int i, @RecentlyNonNull byte[] bArr, boolean z) {
    if (bArr == null) {
      if (z) {
        parcel.writeInt(i | 0);
        return;
      }
      return;
    }
    int writeHeader = writeHeader(parcel, i);
    parcel.writeByteArray(bArr);
    finishHeader(parcel, writeHeader);
  }

  public static void writeParcelable(@RecentlyNonNull Parcel parcel, int i, @RecentlyNonNull Parcelable parcelable, int i2, boolean z) {
    if (parcelable == null) {
      if (z) {
        parcel.writeInt(i | 0);
        return;
      }
      return;
    }
    int writeHeader = writeHeader(parcel, i);
    // The caller's flags in i2 go straight to the object's own writeToParcel.
    parcelable.writeToParcel(parcel, i2);
    finishHeader(parcel, writeHeader);
  }

  public static void writeString(@RecentlyNonNull Parcel parcel, int i, @RecentlyNonNull String str, boolean z) {
    if (str == null) {
      if (z) {
        parcel.writeInt(i | 0);
        return;
      }
      return;
    }
    int writeHeader = writeHeader(parcel, i);
    parcel.writeString(str);
    finishHeader(parcel, writeHeader);
  }

  public static void writeStringArray(@RecentlyNonNull Parcel parcel, int i, @RecentlyNonNull String[] strArr, boolean z) {
    if (strArr == null) {
      if (z) {
        parcel.writeInt(i | 0);
        return;
      }
      return;
    }
    int writeHeader = writeHeader(parcel, i);
    parcel.writeStringArray(strArr);
    finishHeader(parcel, writeHeader);
  }

  public static <T extends Parcelable> void writeParcelableArray(@RecentlyNonNull Parcel parcel, int i, @RecentlyNonNull T[] tArr, int i2, boolean z) {
    if (tArr == null) {
      if (z) {
        parcel.writeInt(i | 0);
        return;
      }
      return;
    }
    int writeHeader = writeHeader(parcel, i);
    int length = tArr.length;
    parcel.writeInt(length);
    // Each element is either a 0 int for null or a length-prefixed block, so elements of any size
    // can sit side by side.
    for (int i3 = 0; i3 < length; i3++) {
      T t = tArr[i3];
      if (t == null) {
        parcel.writeInt(0);
      } else {
        writeLengthPrefixedParcelable(parcel, t, i2);
      }
    }
    finishHeader(parcel, writeHeader);
  }

  public static <T extends Parcelable> void writeParcelableList(@RecentlyNonNull Parcel parcel, int i, @RecentlyNonNull List<T> list, boolean z) {
    if (list == null) {
      if (z) {
        parcel.writeInt(i | 0);
        return;
      }
      return;
    }
    int writeHeader = writeHeader(parcel, i);
    int size = list.size();
    parcel.writeInt(size);
    for (int i2 = 0; i2 < size; i2++) {
      T t = list.get(i2);
      if (t == null) {
        parcel.writeInt(0);
      } else {
        // Unlike the array writer, the list version always passes flags 0 to each element.
        writeLengthPrefixedParcelable(parcel, t, 0);
      }
    }
    finishHeader(parcel, writeHeader);
  }

  // Writes the field header with a placeholder size and returns the position where the data starts.
  public static int writeHeader(Parcel parcel, int i) {
    // Sets the upper 16 bits to all ones, so id 3 becomes 0xffff0003; an id that needs more than
    // 16 bits would overlap those bits. The following 0 is the placeholder finishHeader
    // overwrites.
    parcel.writeInt(i | 0xffff0000);
    parcel.writeInt(0);
    return parcel.dataPosition();
  }

  // Goes back and fills in the size of the data written since the header.
  public static void finishHeader(Parcel parcel, int i) {
    int dataPosition = parcel.dataPosition();
    // The placeholder is the 4-byte int just before the data start. Example: data starts at 108
    // and ends at 140, so 32 is written at 104 and the position returns to 140.
    parcel.setDataPosition(i - 4);
    parcel.writeInt(dataPosition - i);
    parcel.setDataPosition(dataPosition);
  }

  public static <T extends Parcelable> void writeLengthPrefixedParcelable(Parcel parcel, T t, int i) {
    int dataPosition = parcel.dataPosition();
    // The 1 only reserves the slot; it is overwritten with the element's byte length. An element
    // written from 60 to 80 leaves 20 in the slot at 56.
    parcel.writeInt(1);
    int dataPosition2 = parcel.dataPosition();
    t.writeToParcel(parcel, i);
    int dataPosition3 = parcel.dataPosition();
    parcel.setDataPosition(dataPosition);
    parcel.writeInt(dataPosition3 - dataPosition2);
    parcel.setDataPosition(dataPosition3);
  }

}
