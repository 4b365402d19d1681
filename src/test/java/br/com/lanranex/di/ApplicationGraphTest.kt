package br.com.lanranex.di

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import br.com.lanranex.Application
import br.com.lanranex.R
import br.com.lanranex.ui.activity.MainActivity
import br.com.lanranex.ui.activity.SplashActivity
import br.com.lanranex.ui.fragment.HomeFragment
import br.com.lanranex.ui.fragment.SplashFragment
import br.com.lanranex.viewmodel.InnerFragmentNavigationController
import br.com.lanranex.viewmodel.SplashViewModel
import br.com.velmeno.core.domain.PGWebInteractorImpl
import br.com.velmeno.core.viewmodel.PGWebViewModel
import br.com.velmeno.integration.broadcast.ConfirmationReceiver
import br.com.velmeno.payment.domain.CardEventListenerImpl
import dagger.hilt.android.EntryPointAccessors
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApplicationGraphTest {

    private fun <T : Fragment> FragmentActivity.shown(host: Int): T {
        shadowOf(Looper.getMainLooper()).idle()
        @Suppress("UNCHECKED_CAST")
        return supportFragmentManager.findFragmentById(host)!!.childFragmentManager.fragments.first() as T
    }

    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** J1: the real Application, SplashActivity, MainActivity and HomeFragment are filled from one graph. */
    @Test
    fun startInjectsTheGraphSingletons() {
        val app = RuntimeEnvironment.getApplication() as Application
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val splashFragment: SplashFragment = splash.shown(R.id.nav_host_container_splash)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home: HomeFragment = main.shown(R.id.nav_host_fragment)

        // One TransactionMaker: in the Application, its card listener and the activity's view model.
        val maker = app.transactionMaker
        assertSame(maker, (app.cardEventListener as CardEventListenerImpl).transactionMaker)
        assertSame(maker, (main.pgwebViewModel.pgwebInteractor as PGWebInteractorImpl).transactionMaker)
        assertSame(app.cardEventListener, home.cardEventListener)
        assertSame(app.telemetria, main.telemetria)
        assertSame(app.appConfig, main.appConfig)
        assertSame(main.pdc, home.pdc)
        assertSame(main.controlPayUserData, home.controlPayUserData)
        // activityViewModels() in the fragment and the activity's own view model are one instance.
        assertSame(main.pgwebViewModel, home.pgwebViewModel)
        // The receiver's entry point is the graph itself.
        val entryPoint = EntryPointAccessors.fromApplication(app, ConfirmationReceiver.ConfirmationReceiverEntryPoint::class.java)
        assertSame(entryPoint, EntryPointAccessors.fromApplication(app, ApplicationGraph::class.java))
        // SplashFragment's by viewModels() gives a view model that the graph made from its singletons.
        val splashViewModel = (field(splashFragment, "viewModel\$delegate") as Lazy<*>).value as SplashViewModel
        assertSame(main.pdc, field(splashViewModel, "pdc"))
    }

    /** A view model that no *_HiltModules names is left to the default factory it replaces. */
    @Test
    fun unkeyedViewModelsComeFromTheDelegate() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home: HomeFragment = main.shown(R.id.nav_host_fragment)
        val provider = ViewModelProvider(main)
        assertTrue(provider[InnerFragmentNavigationController::class.java] is InnerFragmentNavigationController)
        // Keyed view models are unscoped: each store gets its own instance.
        assertNotSame(provider[PGWebViewModel::class.java], ViewModelProvider(home)[PGWebViewModel::class.java])
    }
}
