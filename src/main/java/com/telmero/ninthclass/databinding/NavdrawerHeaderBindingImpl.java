/*
 * Shows a user's profile name, email and picture in a navigation drawer header layout. setUser
 * stores the user, marks it dirty and asks for a rebind. executeBindings later takes and clears
 * the dirty bits under a lock, reads the profile fields null-safely, and writes them to the two
 * text views and the image loader. invalidateAll drives the same path with a different bit, so all
 * three views are refreshed even before any user is set.
 */
package com.telmero.ninthclass.databinding;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telmero.ninthclass.BR;
import com.telmero.ninthclass.R;

@SuppressLint("RestrictedApi")
public class NavdrawerHeaderBindingImpl extends NavdrawerHeaderBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public NavdrawerHeaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four view slots are mapped: slot 0 is the root LinearLayout, slot 1 the circular
        // picture, and slots 2 and 3 the text views, matching the casts in the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NavdrawerHeaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.profileEmail.setTag(null);
        this.profileName.setTag(null);
        this.profilePicNavDrawer.setTag(null);
        setRootTag(root);
        // Forces the first binding pass to write every view, including empty values when no user
        // has been set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the catch-all flag; executeBindings masks with 0x3, so this alone is
                // enough to refresh all three views.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only the user variable id and returns false for any other, so callers can tell the
     * value was not taken; a non-User object under that id fails at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.user == variableId) {
            setUser((com.telmero.ninthclass.model.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUser(@Nullable com.telmero.ninthclass.model.User User) {
        this.mUser = User;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, so a full refresh queued earlier is not lost.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing under the lock means a setUser call arriving mid-pass sets a
        // fresh bit and schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field element values
        java.lang.String profileEmailAddress = null;
        java.lang.String profileFullName = null;
        java.lang.String profileImage = null;
        // variable values
        com.telmero.ninthclass.model.User User = mUser;
        com.telmero.ninthclass.model.Profile UserProfile = null;

        // Example: after setUser the flags are 0x1, and 0x1 & 0x3 = 1, so the profile is read.
        if ((dirtyFlags & 0x3L) != 0) {


                if (User != null) {
                    // read user.profile
                    UserProfile = User.getProfile();
                }


                // A null user or null profile leaves all three strings null, which clears both
                // texts and hands loadImage a null source together with the default drawable.
                if (UserProfile != null) {
                    // read user.profile.fullName
                    profileFullName = UserProfile.getFullName();
                    // read user.profile.email
                    profileEmailAddress = UserProfile.getEmail();
                    // read user.profile.profileImage
                    profileImage = UserProfile.getProfileImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileEmail, profileEmailAddress);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.profileName, profileFullName);
            com.telmero.ninthclass.utils.BindingAdaptersKt.loadImage(this.profilePicNavDrawer, profileImage, androidx.appcompat.content.res.AppCompatResources.getDrawable(profilePicNavDrawer.getContext(), R.drawable.ic_member_default));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
