package com.elvarix;

import com.facebook.soloader.SoLoader;

/**
 * Stand-in for React Native's native engine (the JS engine and its JNI bridge), which a JVM
 * cannot load. Robolectric creates this class, found by name, in place of the manifest's
 * MainApplication: it puts SoLoader into its own test mode, where native libraries load as
 * no-ops, then starts the app as usual.
 */
public class TestMainApplication extends MainApplication {
  @Override
  public void onCreate() {
    SoLoader.setInTestMode();
    super.onCreate();
  }
}
