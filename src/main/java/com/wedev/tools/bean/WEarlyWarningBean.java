package com.wedev.tools.bean;

import android.os.Parcel;
import android.os.Parcelable;

/** One weather warning of a city (handed to the warning dialog in a Bundle). */
public class WEarlyWarningBean implements Parcelable {
    public String title;
    public String level;
    public String content;

    public WEarlyWarningBean() {
    }

    protected WEarlyWarningBean(Parcel in) {
        title = in.readString();
        level = in.readString();
        content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(level);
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
