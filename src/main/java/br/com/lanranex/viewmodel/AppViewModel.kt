/*
 * Lists installed apps through PackageManager in three groups: all launcher activities, apps
 * answering a custom integration action, and a fixed set of system apps. getApps queries one
 * group, drops this app's own package and duplicate packages, maps the rest to AppAutomacao items
 * and stores them in _apps, so appsList reflects the latest call. The three LiveData fields are
 * filled once at construction, and the update methods rerun their query.
 */
package br.com.lanranex.viewmodel

import android.content.Intent
import android.content.pm.ComponentInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import br.com.lanranex.AppConfig
import br.com.lanranex.model.AppAutomacao
import javax.inject.Inject

class AppViewModel @Inject constructor(
    private val packageManager: PackageManager,
    private val appInfo: AppConfig
) : ViewModel() {
    private var _apps: List<AppAutomacao> = listOf()
    /**
     * Initializers run in declaration order, so after construction _apps holds the system list
     * from the last one.
     */
    val allApps = MutableLiveData<List<AppAutomacao>>().apply {
        value = getApps(true, true)
    }
    val integrationApps = MutableLiveData<List<AppAutomacao>>().apply {
        value = getApps(true)
    }
    val systemApps = MutableLiveData<List<AppAutomacao>>().apply {
        value = getApps(false)
    }

    val appsList: List<AppAutomacao>
        get() = _apps

    fun updateIntegrationApps() {
        integrationApps.value = getApps(true)
    }

    fun updateSystemApps() {
        systemApps.value = getApps(false)
    }

    fun getApps(
        integration: Boolean,
        allApps: Boolean = false
    ): List<AppAutomacao> {
        val listaDeAplicacoes: ArrayList<ResolveInfo> = arrayListOf()
        // allApps takes precedence: when it is true the integration argument is ignored.
        val resolveInfos = if (allApps) {
            val flags = 0
            val saidaPrg = Intent(Intent.ACTION_MAIN, null)
            saidaPrg.addCategory(Intent.CATEGORY_LAUNCHER)
            packageManager.queryIntentActivities(saidaPrg, flags)
        } else if (integration) {
            val intent =
                Intent(
                    "br.com.talrezo.interfaceautomacao.SERVICO",
                    null
                )

            // These run before any data is set, so they match only filters that declare no URI.
            val intListService = packageManager.queryIntentServices(intent, 0)
            val intListStartService = packageManager.queryIntentActivities(intent, 0)

            intent.addFlags(Intent.FLAG_DEBUG_LOG_RESOLUTION)

            // Each data URI narrows the activity query to filters declaring that scheme and host;
            // the log flag added above applies only to these two queries.
            intent.data = Uri.parse("app://payment")
            val intListPayment = packageManager.queryIntentActivities(intent, 0)

            intent.data = Uri.parse("app://resolve")
            val intListResolve = packageManager.queryIntentActivities(intent, 0)

            intListService + intListPayment + intListStartService + intListResolve
        } else {
            var list: List<ResolveInfo> = listOf()

            // Falls back to the second calculator package when the first has no launch intent; a
            // package that is not installed adds nothing.
            var calculatorIntent =
                packageManager.getLaunchIntentForPackage("com.android.calculator2")
            if (calculatorIntent == null)
                calculatorIntent = packageManager.getLaunchIntentForPackage("com.google.android.calculator")

            if (calculatorIntent != null) {
                list = packageManager.queryIntentActivities(calculatorIntent, 0)
            }

            val gpos700 = packageManager.getLaunchIntentForPackage("br.com.ger7.pos7.gpos700.global")
            if (gpos700 != null) {
                list += packageManager.queryIntentActivities(gpos700, 0)
            }
            list
        }

        // Filter all resolve info.
        for (resolveInfo in resolveInfos) {
            // Services resolve with serviceInfo set and activities with activityInfo, so either
            // gives the owning package.
            val info = resolveInfo.serviceInfo ?: resolveInfo.activityInfo
            // Filter this application info.
            if (info.applicationInfo
                    .packageName == appInfo.packageName
            ) {
                continue
            }

            listaDeAplicacoes.add(resolveInfo)
        }

        // Filtra removendo Packages Duplicados
        val tempList = HashSet<String>()
        val listaFinal = ArrayList<ResolveInfo>()
        for (resolveInfo in listaDeAplicacoes) {
            val info = resolveInfo.serviceInfo ?: resolveInfo.activityInfo

            // HashSet.add returns false for a package already seen, keeping only the first
            // ResolveInfo for each package.
            if (tempList.add(info.applicationInfo.packageName)) {
                listaFinal.add(resolveInfo)
            }
        }

        _apps = listaFinal.map { resolveInfo ->
            AppAutomacao(
                label = resolveInfo.loadLabel(packageManager),
                name = (resolveInfo.serviceInfo
                    ?: resolveInfo.activityInfo).applicationInfo.packageName,
                icon = (resolveInfo.serviceInfo
                    ?: resolveInfo.activityInfo).applicationInfo.loadIcon(packageManager)
            )
        }

        return _apps
    }
}
