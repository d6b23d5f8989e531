// Stand-in for the DataBinding runtime's DataBinderMapper: what a generated DataBinderMapperImpl
// answers (the binding for a layout, the layout of a root tag, the mappers of library modules).
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId);

    public abstract int getLayoutId(String tag);

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
