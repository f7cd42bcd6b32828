/*
 * Rebuilds a Config from a parcel. It loops over header ints until the data position reaches the
 * bound read first, and picks a target by the header's field id: ids 1, 4 and 5 fill int locals,
 * and ids 2 and 3 fill boolean locals. The five values are then passed to the Config constructor.
 */
package gms.client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConfigCreator implements Parcelable.Creator
{
    public ConfigCreator()
    {
    }

    @Override
    public Object[] newArray(final int n)
    {
        // The raw Creator type lets this return a Config array where Object[] is declared.
        return new Config[n];
    }

    @Override
    public Object createFromParcel(final Parcel parcel)
    {
        final int end = SafeParcelReader.r(parcel);
        // Each local keeps its zero or false default when its field id never appears in the
        // parcel.
        int firstInt = 0;
        boolean firstFlag = false;
        boolean secondFlag = false;
        int secondInt = 0;
        int thirdInt = 0;
        while (parcel.dataPosition() < end)
        {
            final int header = parcel.readInt();
            // Casting to char keeps only the low 16 bits of the header, and those bits alone
            // choose the case; for example, a header whose low 16 bits are 3 sets secondFlag.
            switch ((char) header)
            {
                // A header with any other id leaves all five locals untouched before the loop
                // moves on.
                default:
                    SafeParcelReader.q(parcel, header);
                    continue;
                case 5:
                    thirdInt = SafeParcelReader.n(parcel, header);
                    continue;
                case 4:
                    secondInt = SafeParcelReader.n(parcel, header);
                    continue;
                case 3:
                    secondFlag = SafeParcelReader.k(parcel, header);
                    continue;
                case 2:
                    firstFlag = SafeParcelReader.k(parcel, header);
                    continue;
                case 1:
                    firstInt = SafeParcelReader.n(parcel, header);
            }
        }
        SafeParcelReader.j(parcel, end);
        // The constructor order is fields 1, 2, 3, 4, 5, which is not the order the cases are
        // listed in.
        return new Config(firstInt, firstFlag, secondFlag, secondInt, thirdInt);
    }
}
