/*
 * Each call inflates a new main-layout binding through the activity's layout inflater; nothing is
 * cached, so repeated calls yield separate view trees.
 */
package br.com.lanranex.ui.activity

import androidx.appcompat.app.AppCompatActivity
import br.com.lanranex.databinding.ActivityMainBinding

class ActivityBindingInflater(private val activity: AppCompatActivity) : () -> ActivityMainBinding {
    override fun invoke(): ActivityMainBinding {
        return ActivityMainBinding.inflate(activity.layoutInflater)
    }
}
