package br.com.lanranex;

/**
 * The component calls this to fill Application's injected fields.
 */
public interface Application_GeneratedInjector {
  void injectApplication(Application application);
}
