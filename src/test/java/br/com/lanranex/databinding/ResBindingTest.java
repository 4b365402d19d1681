package br.com.lanranex.databinding;

import static org.junit.Assert.assertNotNull;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBinding;

import br.com.lanranex.R;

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
      // The sources that the build compiled (target/src-main is src/main/java less the files left
      // out of the build).
      String[] names = new File("target/src-main/" + dir).list();
      Arrays.sort(names);
      for (String name : names) {
        // Layouts that host a navigation graph open with their screens, which start the graph.
        if (name.endsWith("Impl.java") || name.startsWith("Activity")
            || name.equals("FragmentPortalHostBinding.java")) {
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
}
