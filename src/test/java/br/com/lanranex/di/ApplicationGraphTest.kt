package br.com.lanranex.di

import android.content.Context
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ApplicationGraphTest {

    private fun field(owner: Any, name: String): Any? =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)

    /** A terminal with its PDC installed opens on HomeFragment. */
    private fun installedMain(): MainActivity {
        RuntimeEnvironment.getApplication().getSharedPreferences("InfoPdc", Context.MODE_PRIVATE)
            .edit().putString("pdc", "1").commit()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    private inline fun <reified T : Fragment> FragmentActivity.shown(host: Int): T {
        shadowOf(Looper.getMainLooper()).idle()
        return supportFragmentManager.findFragmentById(host)!!.childFragmentManager.fragments.first() as T
    }

    /** J1: the real Application, SplashActivity, then MainActivity and HomeFragment are filled from one graph. */
    @Test
    fun startInjectsTheGraphSingletons() {
        val app = RuntimeEnvironment.getApplication() as Application
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val splashFragment: SplashFragment = splash.shown(R.id.nav_host_container_splash)
        val main = installedMain()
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
        // HomeFragment's activityViewModels() is the activity's own view model.
        assertSame(main.pgwebViewModel, home.pgwebViewModel)
        // SplashFragment's by viewModels() gives a view model that the graph made from its singletons.
        val splashViewModel = (field(splashFragment, "viewModel\$delegate") as Lazy<*>).value as SplashViewModel
        assertSame(app.telemetria, field(splashViewModel, "telemetria"))
        // ConfirmationReceiver's entry point is the graph, handing out the maker's TransactionConfirm.
        val entryPoint = EntryPointAccessors.fromApplication(app, ConfirmationReceiver.ConfirmationReceiverEntryPoint::class.java)
        assertSame(EntryPointAccessors.fromApplication(app, ApplicationGraph::class.java), entryPoint)
        assertSame(field(maker, "transactionConfirm"), entryPoint.transactionConfirm)
    }

    /** A view model that no *_HiltModules names is left to the default factory it replaces; keyed ones are unscoped. */
    @Test
    fun unkeyedViewModelsComeFromTheDelegate() {
        val main = installedMain()
        val home: HomeFragment = main.shown(R.id.nav_host_fragment)
        ViewModelProvider(main)[InnerFragmentNavigationController::class.java]
        assertNotSame(main.pgwebViewModel, ViewModelProvider(home)[PGWebViewModel::class.java])
    }
}
