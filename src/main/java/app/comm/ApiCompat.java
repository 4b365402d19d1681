/*
 * Forwards each call unchanged to a single platform or Material component method or constructor,
 * so callers reach these APIs through one static entry point. No state is kept and no method
 * checks the API level, so callers must be on a platform level that has the wrapped API.
 */
package app.comm;

import android.app.job.JobInfo;
import android.content.res.loader.ResourcesLoader;
import android.net.Uri;
import android.view.ViewStructure;
import android.view.WindowInsets;
import android.view.autofill.AutofillId;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.navigation.NavigationBarItemView;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.textfield.TextInputLayout;

import dalvik.system.DelegateLastClassLoader;

/**
* Static wrappers around platform and Material component calls.
*/
public final class ApiCompat {
    /**
     * Flags are passed straight to the platform constructor, so the same flag constants it accepts
     * apply here.
     */
    public static JobInfo.TriggerContentUri createTriggerContentUri(Uri uri, int flags) {
        return new JobInfo.TriggerContentUri(uri, flags);
    }

    public static void setKeyboardNavigationCluster(
            AppBarLayout appBarLayout, boolean isKeyboardNavigationCluster
        ) {
        appBarLayout.setKeyboardNavigationCluster(isKeyboardNavigationCluster);
    }

    public static void setSpotShadowColor(BottomAppBar bottomAppBar, int color) {
        // The shadow color only shows when the bar casts an outline shadow, so an app bar with
        // zero elevation shows no change.
        bottomAppBar.setOutlineSpotShadowColor(color);
    }

    public static void setAmbientShadowColor(BottomAppBar bottomAppBar, int color) {
        bottomAppBar.setOutlineAmbientShadowColor(color);
    }

    public static void provideAutofillVirtualStructure(
            TextInputLayout textInputLayout, ViewStructure viewStructure, int flags
        ) {
        textInputLayout.onProvideAutofillVirtualStructure(viewStructure, flags);
    }

    public static void provideAutofillStructure(
            TextInputLayout textInputLayout, ViewStructure viewStructure, int flags
        ) {
        textInputLayout.onProvideAutofillStructure(viewStructure, flags);
    }

    public static AutofillId getAutofillId(TextInputLayout textInputLayout) {
        return textInputLayout.getAutofillId();
    }

    public static void setDefaultFocusHighlightEnabled(
            NavigationBarItemView navigationBarItemView, boolean isDefault
        ) {
        navigationBarItemView.setDefaultFocusHighlightEnabled(isDefault);
    }

    public static ResourcesLoader newResourcesLoader() {
        // Returns a new loader with no providers; the caller adds them and attaches it to a
        // Resources object.
        return new ResourcesLoader();
    }

    /**
     * The platform loader searches dexPath before asking the parent, the reverse of the usual
     * parent-first order.
     */
    public static DelegateLastClassLoader newDelegateLastClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

    /**
     * All three bodies are empty, so calling any of them has no effect.
     */
    public static void noOp() {}
    public static void emptyStub() {}
    public static void placeholder() {}

    public static WindowInsets getRootWindowInsets(BaseTransientBottomBar.SnackbarBaseLayout snackbarBaseLayout){
        // The platform returns null while the layout is not attached to a window, so callers must
        // handle null.
        return snackbarBaseLayout.getRootWindowInsets();
    }
}
