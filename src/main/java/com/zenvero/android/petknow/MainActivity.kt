/*
 * Android activity that relies entirely on FlutterActivity's inherited behavior, adding no
 * overrides.
 */
package com.zenvero.android.petknow

import io.flutter.embedding.android.FlutterActivity

class MainActivity : FlutterActivity() {

}
