// Plain stand-in for the Facebook login SDK (com.facebook), not the real SDK: just enough for the app's calls.
package com.facebook.login.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.facebook.FacebookSdk;
import com.facebook.login.LoginManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A Button whose click (also callOnClick) runs LoginManager.getInstance().logInWithReadPermissions
 * with the fragment and read permissions set on it. Creating it initialises FacebookSdk with the
 * application context. A listener set with setOnClickListener runs before the log-in.
 */
public class LoginButton extends Button {

    private Fragment fragment;
    private List<String> readPermissions;
    private OnClickListener externalListener;

    public LoginButton(Context context) {
        super(context);
        init(context);
    }

    public LoginButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoginButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        FacebookSdk.sdkInitialize(context);
        readPermissions = new ArrayList<>();
        if (TextUtils.isEmpty(getText())) {
            setText("Log in with Facebook");
        }
        super.setOnClickListener(v -> {
            if (externalListener != null) {
                externalListener.onClick(v);
            }
            LoginManager.getInstance().logInWithReadPermissions(fragment, readPermissions);
        });
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        externalListener = listener;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setReadPermissions(String... permissions) {
        readPermissions = new ArrayList<>(Arrays.asList(permissions));
    }
}
