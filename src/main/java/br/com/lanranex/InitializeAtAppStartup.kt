package br.com.lanranex

interface InitializeAtAppStartup {

    /**
     * The default implementation only waits STARTUP_DELAY before returning.
     */
    suspend fun initialize()
}
