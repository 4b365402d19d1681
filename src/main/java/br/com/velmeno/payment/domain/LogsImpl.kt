/*
 * Packs the device logs into log.zip and turns it into an Intent the caller can launch, sharing
 * the file through this app's FileProvider. exportLogs offers the zip only to Bluetooth share
 * targets through a chooser, while sendLogsUri moves the zip into the app's external files
 * directory and sends it with a custom action. Both start from compactarParaZip, which supplies
 * the directory holding log.zip, and both return null when that directory is null or empty.
 */
package br.com.velmeno.payment.domain

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Parcelable

import androidx.core.content.FileProvider

import br.com.velmeno.payment.interfaces.Logs
import br.com.talrezo.pgweblib.implementacao.persistencia.logs.ExtracaoLogs

import dagger.hilt.android.qualifiers.ApplicationContext

import java.io.File
import java.io.IOException
import java.nio.file.Files
import java.nio.file.Paths
import java.nio.file.StandardCopyOption

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class LogsImpl @Inject constructor(
    @ApplicationContext private val context: Context
) : Logs {

    private val scopeLogs = CoroutineScope(Job().plus(Dispatchers.Unconfined))

    @Inject
    lateinit var extracaoLogs: ExtracaoLogs

    /**
     * Builds a chooser that offers only Bluetooth targets for log.zip. Returns null when no zip
     * directory is produced, no Bluetooth target is found, or an IOException occurs.
     */
    override fun exportLogs(): Intent? {
        try {
            val paths: String? = br.com.talrezo.posplug.logs.Logs.compactarParaZip()
            if (!paths.isNullOrEmpty()) {
                val fileLog = File(paths, "log.zip")
                // The authority packageName + ".provider" must match the FileProvider declared for
                // this app, or getUriForFile fails.
                val contentUri = FileProvider.getUriForFile(context, context.packageName + ".provider", fileLog)
                val intent = Intent(Intent.ACTION_SEND)
                intent.putExtra(Intent.EXTRA_STREAM, contentUri)
                intent.type = "application/zip"
                intent.putExtra(Intent.EXTRA_SUBJECT, "Captura de logs")
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

                // The full intent is only used to discover handlers; each match whose package name
                // contains "bluetooth" gets its own package-bound copy carrying the same stream
                // and type.
                val resInfoList = context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                val targetedShareIntents = ArrayList<Intent>()

                for (resInfo in resInfoList) {
                    val packageName = resInfo.activityInfo.packageName
                    if (packageName != null && (packageName.contains("bluetooth") || packageName.contains("com.android.bluetooth"))) {
                        val targetedShare = Intent(Intent.ACTION_SEND)
                        targetedShare.type = intent.type
                        targetedShare.putExtra(Intent.EXTRA_STREAM, contentUri)
                        targetedShare.setPackage(packageName)
                        targetedShareIntents.add(targetedShare)
                    }
                }


                // The first Bluetooth target becomes the chooser's main intent and is removed so
                // it is not listed again among the extra initial intents.
                val initialIntent = targetedShareIntents.removeFirstOrNull() ?: return null
                val chooserIntent = Intent.createChooser(initialIntent, "Compartilhar via Bluetooth")
                chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toTypedArray<Parcelable?>())
                // NEW_TASK lets the chooser be started from a non-activity context such as the
                // application context held here.
                chooserIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                return chooserIntent
            }
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        return null
    }

    override fun sendLogsUri(): Intent? {
        val paths: String? = br.com.talrezo.posplug.logs.Logs.compactarParaZip()
        if (!paths.isNullOrEmpty()) {
            val srcLog = Paths.get(paths, "log.zip")
            val destLog = Paths.get(context.getExternalFilesDir(null)?.path, "log.zip")
            try {
                // REPLACE_EXISTING overwrites a log.zip left by an earlier call; failures are
                // printed, not rethrown.
                Files.move(srcLog, destLog, StandardCopyOption.REPLACE_EXISTING)
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (destLog.toString().isNotEmpty()) {
                val fileLog = File(destLog.toString())
                val uri = FileProvider.getUriForFile(context, context.packageName + ".provider", fileLog)

                val intent = Intent("br.com.talrezo.logs")
                intent.putExtra(Intent.EXTRA_STREAM, uri)
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                intent.addFlags(Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION)
                // Grant flags on startActivity cover URIs in data and clipData, so the ClipData
                // carries the URI that EXTRA_STREAM alone would not grant for this custom action.
                intent.clipData = ClipData.newRawUri("", uri)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                return intent
            }
        }
        return null
    }
}
