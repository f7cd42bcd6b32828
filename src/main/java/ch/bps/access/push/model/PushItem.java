/*
 * Carries one push authentication request between Android components as a Parcelable: a request
 * id, a token id and a list of encrypted parameter strings. The Parcel constructor reads the
 * fields in the order writeToParcel writes them, and CREATOR rebuilds instances and arrays from a
 * Parcel.
 */
package ch.bps.access.push.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PushItem implements Parcelable {

    public String idRichiestaAutenticazione;

    public String idToken;

    public List<String> listaParametriCifrati;

    public PushItem() {

    }

    // Parcelling part
    public PushItem(Parcel in){
        this.idRichiestaAutenticazione = in.readString();
        this.idToken = in.readString();
        this.listaParametriCifrati = in.createStringArrayList();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the read order in the Parcel constructor; swapping either
        // side would exchange the two strings on restore.
        dest.writeString(this.idRichiestaAutenticazione);
        dest.writeString(this.idToken);
        dest.writeStringList(this.listaParametriCifrati);
    }

    public static final Creator<PushItem> CREATOR = new Creator<PushItem>() {
        @Override
        public PushItem createFromParcel(Parcel in) {
            return new PushItem(in);
        }

        @Override
        public PushItem[] newArray(int size) {
            return new PushItem[size];
        }
    };
}
