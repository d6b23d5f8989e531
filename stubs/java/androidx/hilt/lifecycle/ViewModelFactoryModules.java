// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served): the two modules the checked-in
// Hilt component lists. They bind nothing; Dagger Hilt's own view-model factories do the work.
package androidx.hilt.lifecycle;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.FragmentComponent;

public final class ViewModelFactoryModules {
    @Module
    @InstallIn(ActivityComponent.class)
    public abstract static class ActivityModule {
    }

    @Module
    @InstallIn(FragmentComponent.class)
    public abstract static class FragmentModule {
    }
}
