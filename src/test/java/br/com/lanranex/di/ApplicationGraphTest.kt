package br.com.lanranex.di

import androidx.lifecycle.ViewModelProvider
import br.com.lanranex.Application
import br.com.lanranex.R
import br.com.lanranex.ui.activity.SplashActivity
import br.com.lanranex.ui.fragment.SplashFragment
import br.com.lanranex.viewmodel.InnerFragmentNavigationController
import br.com.lanranex.viewmodel.SplashViewModel
import br.com.velmeno.core.domain.PGWebInteractorImpl
import br.com.velmeno.integration.broadcast.ConfirmationReceiver
import br.com.velmeno.integration.viewmodel.IntegrationViewModel
import br.com.velmeno.payment.domain.CardEventListenerImpl
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ApplicationGraphTest {

    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** J1: the real Application and SplashActivity are filled from one graph, with one TransactionMaker. */
    @Test
    fun startInjectsTheGraphSingletons() {
        val app = RuntimeEnvironment.getApplication() as Application
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val splashFragment = splash.supportFragmentManager.findFragmentById(R.id.nav_host_container_splash)!!
            .childFragmentManager.fragments.first() as SplashFragment

        val maker = app.transactionMaker
        assertSame(maker, (app.cardEventListener as CardEventListenerImpl).transactionMaker)
        assertSame(app.telemetria, app.configPlatf.telemetria)
        // The activity's default factory makes the keyed view models from the graph's singletons.
        val integration = ViewModelProvider(splash)[IntegrationViewModel::class.java]
        assertSame(maker, (integration.pgwebInteractor as PGWebInteractorImpl).transactionMaker)
        // SplashFragment's by viewModels() gives a view model that the graph made from its singletons.
        val splashViewModel = (field(splashFragment, "viewModel\$delegate") as Lazy<*>).value as SplashViewModel
        assertSame(app.telemetria, field(splashViewModel, "telemetria"))
        // ConfirmationReceiver's entry point is the graph itself.
        assertSame(
            EntryPointAccessors.fromApplication(app, ApplicationGraph::class.java),
            EntryPointAccessors.fromApplication(app, ConfirmationReceiver.ConfirmationReceiverEntryPoint::class.java)
        )
    }

    /** A view model that no *_HiltModules names is left to the default factory it replaces; keyed ones are unscoped. */
    @Test
    fun unkeyedViewModelsComeFromTheDelegate() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val other = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        ViewModelProvider(splash)[InnerFragmentNavigationController::class.java]
        assertNotSame(
            ViewModelProvider(splash)[IntegrationViewModel::class.java],
            ViewModelProvider(other)[IntegrationViewModel::class.java]
        )
    }
}
