/*
 * Holds the display fields of one file entry and lets it move between Android components as a
 * Parcelable. The main constructor turns a raw byte count into a readable size string. The Parcel
 * constructor and writeToParcel copy the four strings in the same name, path, size, date order, so
 * the size arrives already formatted and is not converted again.
 */
package io.wapp.warecovery.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.DecimalFormat;

public class AppViewModel implements Parcelable
{

    public String name;
    public String path;
    public String date;
    public String size;


    /**
     * size must be a parseable decimal string: Float.parseFloat throws NumberFormatException on
     * bad text and NullPointerException on null.
     */
    public AppViewModel(String name, String path, String size, String date) {
        this.name = name;
        this.path = path;
        this.date = date;
        float x = Float.parseFloat(size);
        DecimalFormat df2 = new DecimalFormat("0.00");

        // The thresholds are binary. For example, 512 gives "512.0Bytes", 2048 gives "2.00KB" and
        // 3145728 gives "3.00MB"; anything at or above 1024 KB stays in MB however large it gets.
        if(x < 1024)
        {
            this.size=x+"Bytes";
        }

        else if(x < 1024 * 1024)
        {
            Float kb = x/1024;
            this.size= df2.format(kb)+"KB";
        }

        else
        {
            Float mb = x/(1024*1024);
            this.size = df2.format(mb) + "MB";
        }
    }

    public AppViewModel(Parcel in) {
        name = in.readString();
        path = in.readString();
        size = in.readString();
        date = in.readString();
    }

    public static final Creator<AppViewModel> CREATOR = new Creator<AppViewModel>() {
        @Override
        public AppViewModel createFromParcel(Parcel in) {
            return new AppViewModel(in);
        }

        @Override
        public AppViewModel[] newArray(int size) {
            return new AppViewModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(path);
        parcel.writeString(size);
        parcel.writeString(date);
    }
}
