package br.com.lanranex.di;

import androidx.lifecycle.ViewModelProvider;

/**
 * What a Hilt_ class reads from the application's graph for its default view-model factory.
 */
public interface ViewModelFactoryEntryPoint {
  /**
   * A view model whose key a *_HiltModules gives comes from the graph, any other from delegate.
   */
  ViewModelProvider.Factory viewModelFactory(ViewModelProvider.Factory delegate);
}
