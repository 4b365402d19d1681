package br.com.lanranex;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.lanranex.databinding.FragmentInnerReaderBindingImpl;
import br.com.lanranex.databinding.FragmentPinpadSimulatorPairingBindingImpl;
import br.com.lanranex.databinding.FragmentPinpadSimulatorPairingBindingLandImpl;
import br.com.lanranex.databinding.FragmentReaderBindingImpl;
import br.com.lanranex.databinding.FragmentValueBindingImpl;
import br.com.lanranex.databinding.FragmentValueBindingLandImpl;

/**
 * Maps the four data-binding layouts to their binding classes by the tag on the layout's root
 * ("layout/name_0", or "layout-land/name_0" for the landscape variant).
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final String[] BR_NAMES = {"_all", "currPaymentType", "viewModel"};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    Object tag = view.getTag();
    if (tag == null) {
      throw new RuntimeException("view must have a tag");
    }
    if (layoutId == R.layout.fragment_value) {
      if ("layout/fragment_value_0".equals(tag)) {
        return new FragmentValueBindingImpl(component, view);
      }
      if ("layout-land/fragment_value_0".equals(tag)) {
        return new FragmentValueBindingLandImpl(component, view);
      }
    } else if (layoutId == R.layout.fragment_pinpad_simulator_pairing) {
      if ("layout/fragment_pinpad_simulator_pairing_0".equals(tag)) {
        return new FragmentPinpadSimulatorPairingBindingImpl(component, view);
      }
      if ("layout-land/fragment_pinpad_simulator_pairing_0".equals(tag)) {
        return new FragmentPinpadSimulatorPairingBindingLandImpl(component, view);
      }
    } else if (layoutId == R.layout.fragment_reader) {
      if ("layout/fragment_reader_0".equals(tag)) {
        return new FragmentReaderBindingImpl(component, view);
      }
    } else if (layoutId == R.layout.fragment_inner_reader) {
      if ("layout/fragment_inner_reader_0".equals(tag)) {
        return new FragmentInnerReaderBindingImpl(component, view);
      }
    } else {
      return null;
    }
    throw new IllegalArgumentException("The tag for layout " + layoutId + " is invalid. Received: "
        + tag);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // No data-binding layout here has a merge root.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    switch (tag) {
      case "layout/fragment_value_0":
      case "layout-land/fragment_value_0":
        return R.layout.fragment_value;
      case "layout/fragment_pinpad_simulator_pairing_0":
      case "layout-land/fragment_pinpad_simulator_pairing_0":
        return R.layout.fragment_pinpad_simulator_pairing;
      case "layout/fragment_reader_0":
        return R.layout.fragment_reader;
      case "layout/fragment_inner_reader_0":
        return R.layout.fragment_inner_reader;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    return localId >= 0 && localId < BR_NAMES.length ? BR_NAMES[localId] : null;
  }
}
