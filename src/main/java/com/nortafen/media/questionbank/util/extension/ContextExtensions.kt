/*
 * Context helpers that read the app's display name and current network state.
 */
package com.nortafen.media.questionbank.util.extension

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager

/**
 * Uses the label resource when its id is nonzero, else the non-localized label.
 */
@Suppress("DEPRECATION")
@get:SuppressLint("NewApi")
val Context.applicationName : String get() =
        applicationInfo.labelRes.takeIf { it != 0 }?.let { getString(it) }
                ?: applicationInfo.nonLocalizedLabel.toString()

/**
 * No active network gives false.
 */
fun Context.isNetworkConnect():Boolean{
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val network = manager.activeNetworkInfo
    return if(network!=null&&network.isConnectedOrConnecting){
        true
    }else {
        false
    }

}
