/*
 * Default helper that sets or clears the Activity keep-screen-on window flag, posting the change
 * to the main dispatcher so it can be called from any thread; a null context does nothing.
 */
package br.com.velmeno.core.interfaces

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.WindowManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

interface TelaManterLigada {
    fun manterLigada(context: Context?, ligada: Boolean) {
        CoroutineScope(Dispatchers.Main).launch {
            try {
                if (context != null) {
                    // The cast throws if the context is not an Activity; the catch below then only
                    // logs.
                    if (ligada) (context as Activity).window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    else (context as Activity).window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                }
            } catch (e: Exception) {
                Log.d("TelaManterLigada", "Falha")
            }
        }
    }
}
