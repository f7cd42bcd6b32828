/*
 * Holds fourteen strings and writes them into a Parcel as fields 1 to 14, between writeHeader and
 * finishHeader. Each field id matches the number in the field's name. Android unparcels it through
 * CREATOR, whose reader has to expect the same ids.
 */
package app.barcode;

import android.os.Parcel;
import android.os.Parcelable;

import app.parcel.AbstractParcelable;
import app.parcel.ParcelWriter;

public final class TextFieldsParcel extends AbstractParcelable {
        /**
         * Android finds the creator by the field name CREATOR, and the type argument ties it to
         * this class.
         */
        public static final Parcelable.Creator<TextFieldsParcel> CREATOR = new MultiStringCreator();
        public final String text1;
        public final String text2;

        public final String text3;

        public final String text4;

        public final String text5;

        public final String text6;

        public final String text7;

        public final String text8;

        public final String text9;

        public final String text10;

        public final String text11;

        public final String text12;

        public final String text13;

        public final String text14;


        /**
         * Arguments are stored by position, so swapping two at a call site silently swaps the ids
         * they are written under.
         */
        public TextFieldsParcel(String text1, String text2, String text3, String text4, String text5, String text6, String text7, String text8, String text9, String text10, String text11, String text12, String text13, String text14) {
            this.text1 = text1;
            this.text2 = text2;
            this.text3 = text3;
            this.text4 = text4;
            this.text5 = text5;
            this.text6 = text6;
            this.text7 = text7;
            this.text8 = text8;
            this.text9 = text9;
            this.text10 = text10;
            this.text11 = text11;
            this.text12 = text12;
            this.text13 = text13;
            this.text14 = text14;
        }

        @Override
        public final void writeToParcel(Parcel dest, int flags) {
            // The value writeHeader returns is kept for finishHeader, so every field write has to
            // sit between these two calls.
            int header = ParcelWriter.writeHeader(dest, 20293);
            // Each string goes out under its own id, from 1 for text1 up to 14 for text14.
            // Changing an id breaks the match with the reader.
            ParcelWriter.writeString(dest, 1, this.text1, false);
            ParcelWriter.writeString(dest, 2, this.text2, false);
            ParcelWriter.writeString(dest, 3, this.text3, false);
            ParcelWriter.writeString(dest, 4, this.text4, false);
            ParcelWriter.writeString(dest, 5, this.text5, false);
            ParcelWriter.writeString(dest, 6, this.text6, false);
            ParcelWriter.writeString(dest, 7, this.text7, false);
            ParcelWriter.writeString(dest, 8, this.text8, false);
            ParcelWriter.writeString(dest, 9, this.text9, false);
            ParcelWriter.writeString(dest, 10, this.text10, false);
            ParcelWriter.writeString(dest, 11, this.text11, false);
            ParcelWriter.writeString(dest, 12, this.text12, false);
            ParcelWriter.writeString(dest, 13, this.text13, false);
            ParcelWriter.writeString(dest, 14, this.text14, false);
            ParcelWriter.finishHeader(dest, header);
        }
    }
