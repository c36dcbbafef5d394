/* Stand-in for the VMLibrary tools (not served): route parameters handed between screens. */
package com.vmloft.develop.library.tools.router;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Route parameters: two strings, a string list and three ints, carried as the "vm_router_params" intent extra.
 */
public class VMParams implements Parcelable {
    public String str0;
    public String str1;
    public int what;
    public int arg0;
    public int arg1;
    public List<String> strList = new ArrayList<>();

    public VMParams() {
    }

    protected VMParams(Parcel in) {
        str0 = in.readString();
        str1 = in.readString();
        what = in.readInt();
        arg0 = in.readInt();
        arg1 = in.readInt();
        in.readStringList(strList);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(str0);
        dest.writeString(str1);
        dest.writeInt(what);
        dest.writeInt(arg0);
        dest.writeInt(arg1);
        dest.writeStringList(strList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VMParams> CREATOR = new Creator<VMParams>() {
        @Override
        public VMParams createFromParcel(Parcel in) {
            return new VMParams(in);
        }

        @Override
        public VMParams[] newArray(int size) {
            return new VMParams[size];
        }
    };
}
