/*
 * Maps this module's four binding layouts to their binding classes and back. getDataBinder turns a
 * resource layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, checks the view's
 * tag against the one string expected for that layout, and builds the matching binding class.
 * getLayoutId goes the other way, from that tag string to the resource id, through
 * InnerLayoutIdLookup. Both tables must list the same four layouts with the same tags, or a layout
 * found one way is missed the other way.
 */
package com.obtarel.framework;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.framework.databinding.ActivityBaseBindingImpl;
import com.obtarel.framework.databinding.ContentRecyclerViewBindingImpl;
import com.obtarel.framework.databinding.DialogBaseBindingImpl;
import com.obtarel.framework.databinding.DialogLoadingBindingImpl;

import java.util.HashMap;

/**
 * Generated-shape mapper of the framework module's binding layouts.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYBASE = 1;

  private static final int LAYOUT_CONTENTRECYCLERVIEW = 2;

  private static final int LAYOUT_DIALOGBASE = 3;

  private static final int LAYOUT_DIALOGLOADING = 4;

  /**
   * Maps a resource layout id to a local constant from 1 to 4. The constants start at 1 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a layout of
   * this module".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtarel.framework.R.layout.activity_base, LAYOUT_ACTIVITYBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtarel.framework.R.layout.content_recycler_view, LAYOUT_CONTENTRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtarel.framework.R.layout.dialog_base, LAYOUT_DIALOGBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtarel.framework.R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout from another module yields 0 here, so the method falls through to null and the
    // caller can ask another mapper.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYBASE: {
          // Example: for R.layout.activity_base the lookup gives 1, and the view's tag must be
          // exactly "layout/activity_base_0". Any other tag throws below instead of building the
          // wrong binding class.
          if ("layout/activity_base_0".equals(tag)) {
            return new ActivityBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_base is invalid. Received: " + tag);
        }
        case  LAYOUT_CONTENTRECYCLERVIEW: {
          if ("layout/content_recycler_view_0".equals(tag)) {
            return new ContentRecyclerViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for content_recycler_view is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGBASE: {
          if ("layout/dialog_base_0".equals(tag)) {
            return new DialogBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_base is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // A null tag and an unknown tag both give 0, the same "no layout" value that getDataBinder
    // uses.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Keeping the table in its own nested class means it is filled on the first call to getLayoutId,
   * not when the mapper class is loaded.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      sKeys.put("layout/activity_base_0", com.obtarel.framework.R.layout.activity_base);
      sKeys.put("layout/content_recycler_view_0", com.obtarel.framework.R.layout.content_recycler_view);
      sKeys.put("layout/dialog_base_0", com.obtarel.framework.R.layout.dialog_base);
      sKeys.put("layout/dialog_loading_0", com.obtarel.framework.R.layout.dialog_loading);
    }
  }
}
