/*
 * Holds one community's int id, double distance and name, and is Parcelable so Android can pass it
 * between components by writing those three values out and reading them back.
 */
package com.obvirel.zusanjiao.mode;

import android.os.Parcel;
import android.os.Parcelable;

public class Near_Community_RecordBean implements Parcelable {

    private int communityId;
    private double distance;
    private String name;

    @Override
    public String toString() {
        // The label printed is RecordsBean, not the class name.
        return "RecordsBean{" +
                "communityId=" + communityId +
                ", distance=" + distance +
                ", name='" + name + '\'' +
                '}';
    }


    public int getCommunityId() {
        return communityId;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int describeContents() {
        // Returning 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order int, double, String must match the read order in the Parcel constructor;
        // swapping two writes would make the reads return wrong values.
        dest.writeInt(this.communityId);
        dest.writeDouble(this.distance);
        dest.writeString(this.name);
    }

    public Near_Community_RecordBean() {
    }

    protected Near_Community_RecordBean(Parcel in) {
        this.communityId = in.readInt();
        this.distance = in.readDouble();
        this.name = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild instances; newArray returns an array filled
     * with nulls.
     */
    public static final Parcelable.Creator<Near_Community_RecordBean> CREATOR = new Parcelable.Creator<Near_Community_RecordBean>() {
        @Override
        public Near_Community_RecordBean createFromParcel(Parcel source) {
            return new Near_Community_RecordBean(source);
        }

        @Override
        public Near_Community_RecordBean[] newArray(int size) {
            return new Near_Community_RecordBean[size];
        }
    };
}
