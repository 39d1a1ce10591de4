// Replacement of FilePicker (com.jaiselrahman.filepicker), written from the app's calls.
package com.jaiselrahman.filepicker.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/** One picked file, returned in the ArrayList extra "MEDIA_FILES". The uri is a file:// uri. */
public class MediaFile implements Parcelable {

    private final Uri uri;
    private final String path;
    private final String name;
    private final long size;
    private final String mimeType;

    public MediaFile(Uri uri, String path, String name, long size, String mimeType) {
        this.uri = uri;
        this.path = path;
        this.name = name;
        this.size = size;
        this.mimeType = mimeType;
    }

    private MediaFile(Parcel in) {
        uri = in.readParcelable(Uri.class.getClassLoader());
        path = in.readString();
        name = in.readString();
        size = in.readLong();
        mimeType = in.readString();
    }

    public Uri getUri() { return uri; }
    public String getPath() { return path; }
    public String getName() { return name; }
    /** Size in bytes. */
    public long getSize() { return size; }
    public String getMimeType() { return mimeType; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(uri, flags);
        dest.writeString(path);
        dest.writeString(name);
        dest.writeLong(size);
        dest.writeString(mimeType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaFile> CREATOR = new Creator<MediaFile>() {
        @Override public MediaFile createFromParcel(Parcel in) { return new MediaFile(in); }
        @Override public MediaFile[] newArray(int size) { return new MediaFile[size]; }
    };

    @Override
    public String toString() {
        return name;
    }
}
