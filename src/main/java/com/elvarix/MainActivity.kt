/*
 * Hosts the React Native app inside one Android activity.
 */
package com.elvarix

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate

class MainActivity : ReactActivity() {
  /**
   * Must match the name registered through AppRegistry in JavaScript, or no root component loads.
   */
  override fun getMainComponentName(): String = "receivesms"

  /**
   * The fabricEnabled flag decides whether rendering uses the new Fabric architecture.
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate =
      DefaultReactActivityDelegate(this, mainComponentName, DefaultNewArchitectureEntryPoint.fabricEnabled)
}
