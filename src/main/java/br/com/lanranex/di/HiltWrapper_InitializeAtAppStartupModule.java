/*
 * Dagger module whose only role is to include InitializeAtAppStartupModule's bindings.
 */
package br.com.lanranex.di;

@dagger.Module(
    includes = {
        InitializeAtAppStartupModule.class
    }
)
public final class HiltWrapper_InitializeAtAppStartupModule {
}
