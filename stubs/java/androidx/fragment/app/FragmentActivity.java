// Stand-in for androidx.fragment.app.FragmentActivity: an activity holding its fragment manager.
package androidx.fragment.app;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class FragmentActivity extends ComponentActivity implements ViewModelStoreOwner, HasDefaultViewModelProviderFactory, LifecycleOwner {
    private final FragmentManager fragmentManager = new FragmentManager(this, null);
    /**
     * A new store per activity object; androidx keeps it across configuration changes.
     */
    private final ViewModelStore viewModelStore = new ViewModelStore();

    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return ViewModelProvider.Factory.Companion.getNewInstance();
    }

    public FragmentManager getSupportFragmentManager() {
        return fragmentManager;
    }
}
