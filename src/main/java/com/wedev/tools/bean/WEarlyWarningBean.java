package com.wedev.tools.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** A weather warning: its code (kind and level), title and text. */
public class WEarlyWarningBean implements Parcelable {
    public String code = "";
    public String title = "";
    public String content = "";

    public WEarlyWarningBean() {
    }

    protected WEarlyWarningBean(Parcel in) {
        code = in.readString();
        title = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(title);
        dest.writeString(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<WEarlyWarningBean> CREATOR = new Creator<WEarlyWarningBean>() {
        @Override
        public WEarlyWarningBean createFromParcel(Parcel in) {
            return new WEarlyWarningBean(in);
        }

        @Override
        public WEarlyWarningBean[] newArray(int size) {
            return new WEarlyWarningBean[size];
        }
    };
}
