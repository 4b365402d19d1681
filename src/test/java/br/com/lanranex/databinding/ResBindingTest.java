package br.com.lanranex.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import androidx.viewbinding.ViewBinding;

import br.com.lanranex.R;
import br.com.lanranex.ui.activity.SplashActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ResBindingTest {

  /** Each binding class inflates its own layout and finds every view it looks up. */
  @Test
  @Config(application = android.app.Application.class)
  public void everyBindingBindsItsLayout() throws Exception {
    // A FragmentActivity's inflater, which FragmentContainerView needs for android:name.
    FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
    activity.setTheme(R.style.Theme_Lanranex);
    LayoutInflater inflater = activity.getLayoutInflater();
    ViewGroup parent = new FrameLayout(activity);
    for (String dir : new String[] {
        "br/com/lanranex/databinding", "br/com/velmeno/features/databinding"}) {
      String[] names = new File("src/main/java/" + dir).list();
      Arrays.sort(names);
      for (String name : names) {
        // The activities' own bindings are opened with their activities.
        if (name.endsWith("Impl.java") || name.startsWith("Activity")) {
          continue;
        }
        Class<?> type = Class.forName(dir.replace('/', '.') + "." + name.replace(".java", ""));
        Method inflate =
            type.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, parent, false);
        assertNotNull(name, binding.getRoot());
      }
    }
  }

  /** The launcher activity shows navigation_graph_initial, starting at the splash screen. */
  @Test
  public void splashActivityOpensItsGraph() {
    SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
    NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager()
        .findFragmentById(R.id.nav_host_container_splash);
    assertEquals(R.id.navigation_graph_initial, host.getNavController().getGraph().getId());
    assertNotNull(host.getNavController().getCurrentDestination());
  }
}
