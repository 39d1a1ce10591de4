// Replacement of FilePicker (com.jaiselrahman.filepicker), written from the app's calls.
package com.jaiselrahman.filepicker.config;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What the picker lists, passed to FilePickerActivity under the extra "CONFIGS". Only the
 * show-images/videos/files and skip-zero-size settings change what is listed; the other settings
 * are kept but have no effect (the picker always returns one file, it never captures images or
 * asks for permissions).
 */
public class Configurations implements Parcelable {

    private final boolean checkPermission;
    private final boolean showImages;
    private final boolean showVideos;
    private final boolean showFiles;
    private final boolean singleChoiceMode;
    private final boolean imageCapture;
    private final int maxSelection;
    private final boolean skipZeroSizeFiles;

    private Configurations(Builder b) {
        checkPermission = b.checkPermission;
        showImages = b.showImages;
        showVideos = b.showVideos;
        showFiles = b.showFiles;
        singleChoiceMode = b.singleChoiceMode;
        imageCapture = b.imageCapture;
        maxSelection = b.maxSelection;
        skipZeroSizeFiles = b.skipZeroSizeFiles;
    }

    private Configurations(Parcel in) {
        checkPermission = in.readInt() != 0;
        showImages = in.readInt() != 0;
        showVideos = in.readInt() != 0;
        showFiles = in.readInt() != 0;
        singleChoiceMode = in.readInt() != 0;
        imageCapture = in.readInt() != 0;
        maxSelection = in.readInt();
        skipZeroSizeFiles = in.readInt() != 0;
    }

    public boolean isCheckPermission() { return checkPermission; }
    public boolean isShowImages() { return showImages; }
    public boolean isShowVideos() { return showVideos; }
    public boolean isShowFiles() { return showFiles; }
    public boolean isSingleChoiceMode() { return singleChoiceMode; }
    public boolean isImageCaptureEnabled() { return imageCapture; }
    public int getMaxSelection() { return maxSelection; }
    public boolean isSkipZeroSizeFiles() { return skipZeroSizeFiles; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(checkPermission ? 1 : 0);
        dest.writeInt(showImages ? 1 : 0);
        dest.writeInt(showVideos ? 1 : 0);
        dest.writeInt(showFiles ? 1 : 0);
        dest.writeInt(singleChoiceMode ? 1 : 0);
        dest.writeInt(imageCapture ? 1 : 0);
        dest.writeInt(maxSelection);
        dest.writeInt(skipZeroSizeFiles ? 1 : 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Configurations> CREATOR = new Creator<Configurations>() {
        @Override public Configurations createFromParcel(Parcel in) { return new Configurations(in); }
        @Override public Configurations[] newArray(int size) { return new Configurations[size]; }
    };

    /** Defaults: images and videos shown, other files hidden, zero-size files listed. */
    public static class Builder {
        private boolean checkPermission;
        private boolean showImages = true;
        private boolean showVideos = true;
        private boolean showFiles;
        private boolean singleChoiceMode;
        private boolean imageCapture;
        private int maxSelection = -1;
        private boolean skipZeroSizeFiles;

        public Builder setCheckPermission(boolean checkPermission) { this.checkPermission = checkPermission; return this; }
        public Builder setShowImages(boolean showImages) { this.showImages = showImages; return this; }
        public Builder setShowVideos(boolean showVideos) { this.showVideos = showVideos; return this; }
        public Builder setShowFiles(boolean showFiles) { this.showFiles = showFiles; return this; }
        public Builder setSingleChoiceMode(boolean singleChoiceMode) { this.singleChoiceMode = singleChoiceMode; return this; }
        public Builder enableImageCapture(boolean imageCapture) { this.imageCapture = imageCapture; return this; }
        public Builder setMaxSelection(int maxSelection) { this.maxSelection = maxSelection; return this; }
        public Builder setSkipZeroSizeFiles(boolean skipZeroSizeFiles) { this.skipZeroSizeFiles = skipZeroSizeFiles; return this; }

        public Configurations build() {
            return new Configurations(this);
        }
    }
}
