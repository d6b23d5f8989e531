/*
 * Maps this module's two binding layouts to their binding classes. getDataBinder turns a layout
 * resource id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's
 * tag before building the binding. getLayoutId goes the other way, from tag to resource id.
 * Layouts of other modules are left to the framework mapper that collectDependencies returns.
 */
package com.obtarel.michat;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtarel.michat.databinding.DialogEvaluateBindingImpl;
import com.obtarel.michat.databinding.SdXingJiPingJiaDialogLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Generated-shape mapper of the app module's binding layouts; the root tag "layout/NAME_0" names
 * the layout a view was inflated from.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_DIALOGEVALUATE = 1;

  private static final int LAYOUT_SDXINGJIPINGJIADIALOGLAYOUT = 2;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtarel.michat.R.layout.dialog_evaluate, LAYOUT_DIALOGEVALUATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.obtarel.michat.R.layout.sd_xing_ji_ping_jia_dialog_layout, LAYOUT_SDXINGJIPINGJIADIALOGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get gives 0 for an unknown id, and the constants start at 1, so 0 means the
    // layout is not this module's and null is returned.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged view throws rather than returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DIALOGEVALUATE: {
          // Only the exact tag ending in _0 builds the binding; any other tag for this layout,
          // such as layout/dialog_evaluate_1, throws.
          if ("layout/dialog_evaluate_0".equals(tag)) {
            return new DialogEvaluateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_evaluate is invalid. Received: " + tag);
        }
        case  LAYOUT_SDXINGJIPINGJIADIALOGLAYOUT: {
          if ("layout/sd_xing_ji_ping_jia_dialog_layout_0".equals(tag)) {
            return new SdXingJiPingJiaDialogLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sd_xing_ji_ping_jia_dialog_layout is invalid. Received: " + tag);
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
    // An unknown tag gives 0, as a null tag does.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Layouts of the framework module are resolved by that module's own mapper.
    result.add(new com.obtarel.framework.DataBinderMapperImpl());
    return result;
  }

  /**
   * Because this is a nested class, the map is built on the first getLayoutId call, not when the
   * outer class loads.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

    static {
      sKeys.put("layout/dialog_evaluate_0", com.obtarel.michat.R.layout.dialog_evaluate);
      sKeys.put("layout/sd_xing_ji_ping_jia_dialog_layout_0", com.obtarel.michat.R.layout.sd_xing_ji_ping_jia_dialog_layout);
    }
  }
}
