/*
 * Maps layout resource ids and view tags to the generated binding classes for this app's eight
 * data-bound layouts. A layout id is first turned into a small local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. The root view's tag is then checked against that layout's expected
 * tag before the matching binding is built. getLayoutId goes the other way, from tag to layout
 * resource id, and convertBrIdToString turns BR ids back into names. collectDependencies returns
 * the mappers of the two libraries this module builds on.
 */
package com.telmero.ninthclass;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.telmero.ninthclass.databinding.FragmentLoginBindingImpl;
import com.telmero.ninthclass.databinding.FragmentLoginNewBindingImpl;
import com.telmero.ninthclass.databinding.FragmentRcoverPasswordBindingImpl;
import com.telmero.ninthclass.databinding.FragmentSignUpBindingImpl;
import com.telmero.ninthclass.databinding.FragmentSignupNewBindingImpl;
import com.telmero.ninthclass.databinding.FragmentUpdateProfileBindingImpl;
import com.telmero.ninthclass.databinding.FragmentVerificationNewBindingImpl;
import com.telmero.ninthclass.databinding.NavdrawerHeaderBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
   * layout is not registered here.
   */
  private static final int LAYOUT_FRAGMENTLOGIN = 1;

  private static final int LAYOUT_FRAGMENTLOGINNEW = 2;

  private static final int LAYOUT_FRAGMENTRCOVERPASSWORD = 3;

  private static final int LAYOUT_FRAGMENTSIGNUP = 4;

  private static final int LAYOUT_FRAGMENTSIGNUPNEW = 5;

  private static final int LAYOUT_FRAGMENTUPDATEPROFILE = 6;

  private static final int LAYOUT_FRAGMENTVERIFICATIONNEW = 7;

  private static final int LAYOUT_NAVDRAWERHEADER = 8;

  /**
   * Capacity 8 matches the eight layouts registered below; keys are R.layout ids and values are
   * the local constants.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(8);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telmero.ninthclass.R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telmero.ninthclass.R.layout.fragment_login_new, LAYOUT_FRAGMENTLOGINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telmero.ninthclass.R.layout.fragment_rcover_password, LAYOUT_FRAGMENTRCOVERPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telmero.ninthclass.R.layout.fragment_sign_up, LAYOUT_FRAGMENTSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telmero.ninthclass.R.layout.fragment_signup_new, LAYOUT_FRAGMENTSIGNUPNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telmero.ninthclass.R.layout.fragment_update_profile, LAYOUT_FRAGMENTUPDATEPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telmero.ninthclass.R.layout.fragment_verification_new, LAYOUT_FRAGMENTVERIFICATIONNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.telmero.ninthclass.R.layout.navdrawer_header, LAYOUT_NAVDRAWERHEADER);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_login maps to 1, while an id that is not in the table yields 0
    // and falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag is treated as an error rather than as an unknown layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTLOGIN: {
          // The tag must equal this exact string; any other value throws instead of returning
          // null, so a view inflated from a different layout fails at once.
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINNEW: {
          if ("layout/fragment_login_new_0".equals(tag)) {
            return new FragmentLoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRCOVERPASSWORD: {
          if ("layout/fragment_rcover_password_0".equals(tag)) {
            return new FragmentRcoverPasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_rcover_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUP: {
          if ("layout/fragment_sign_up_0".equals(tag)) {
            return new FragmentSignUpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_sign_up is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSIGNUPNEW: {
          if ("layout/fragment_signup_new_0".equals(tag)) {
            return new FragmentSignupNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_signup_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPROFILE: {
          if ("layout/fragment_update_profile_0".equals(tag)) {
            return new FragmentUpdateProfileBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_profile is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFICATIONNEW: {
          if ("layout/fragment_verification_new_0".equals(tag)) {
            return new FragmentVerificationNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification_new is invalid. Received: " + tag);
        }
        case  LAYOUT_NAVDRAWERHEADER: {
          if ("layout/navdrawer_header_0".equals(tag)) {
            return new NavdrawerHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for navdrawer_header is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are not registered in this mapper.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty root array returns null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a registered layout id returns null here once its tag is
      // non-null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as a tag that is not in the table.
    if (tag == null) {
      return 0;
    }
    // A missing key gives null, which is reported as 0; otherwise the stored R.layout id is
    // unboxed.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids outside 0 to 3 have no entry, so SparseArray.get returns null for them.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 for the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new br.com.quabenix.support.validation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Its table is built on first access to sKeys, not when the outer class loads, because a static
   * nested class initialises separately.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Keys match the constants in BR of the same package.
      sKeys.put(0, "_all");
      sKeys.put(1, "onViewClick");
      sKeys.put(2, "user");
      sKeys.put(3, "viewModel");
    }
  }

  /**
   * Inverse of the tag checks in getDataBinder: each tag string maps to its R.layout id.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(8);

    static {
      sKeys.put("layout/fragment_login_0", com.telmero.ninthclass.R.layout.fragment_login);
      sKeys.put("layout/fragment_login_new_0", com.telmero.ninthclass.R.layout.fragment_login_new);
      sKeys.put("layout/fragment_rcover_password_0", com.telmero.ninthclass.R.layout.fragment_rcover_password);
      sKeys.put("layout/fragment_sign_up_0", com.telmero.ninthclass.R.layout.fragment_sign_up);
      sKeys.put("layout/fragment_signup_new_0", com.telmero.ninthclass.R.layout.fragment_signup_new);
      sKeys.put("layout/fragment_update_profile_0", com.telmero.ninthclass.R.layout.fragment_update_profile);
      sKeys.put("layout/fragment_verification_new_0", com.telmero.ninthclass.R.layout.fragment_verification_new);
      sKeys.put("layout/navdrawer_header_0", com.telmero.ninthclass.R.layout.navdrawer_header);
    }
  }
}
