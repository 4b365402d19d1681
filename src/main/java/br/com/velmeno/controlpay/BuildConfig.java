package br.com.velmeno.controlpay;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String LIBRARY_PACKAGE_NAME = "br.com.velmeno.controlpay";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "prodPgGeralTodos";
  public static final String FLAVOR_terminal = "geral";
  public static final String FLAVOR_ambiente = "prod";
  public static final String FLAVOR_modelo = "todos";
  public static final String FLAVOR_empresa = "pg";
}
