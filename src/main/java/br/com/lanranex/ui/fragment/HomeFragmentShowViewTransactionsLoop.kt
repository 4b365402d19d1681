/*
 * Sets HomeFragment's cpLoop to true after a 30-second (30000 ms) suspending delay.
 */
package br.com.lanranex.ui.fragment

import kotlinx.coroutines.delay

internal suspend fun HomeFragment.enableCpLoopAfterDelay() {
  delay(30000)
  cpLoop = true

}
