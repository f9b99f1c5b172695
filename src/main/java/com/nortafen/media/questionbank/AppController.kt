/*
 * Sets up the process-wide services when the application object is created, and tracks foreground
 * time through the process lifecycle. The constructor stores the instance in a static field, so
 * getInstance works from then on. onCreate then runs preferences, Firestore with its notification
 * channel, Remote Config, Realm and the Firestore snapshot listener in that order, and only then
 * registers itself as a process lifecycle observer. Start and stop of the whole app, not of single
 * activities, drive the analytics monitoring calls.
 */
package com.nortafen.media.questionbank

import android.app.NotificationChannel
import android.app.NotificationManager

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDexApplication

import com.chibatching.kotpref.Kotpref
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.jakewharton.threetenabp.AndroidThreeTen
import com.nortafen.media.questionbank.data.FirestoreUseCase
import com.nortafen.media.questionbank.data.analytics.FirebaseAnalytics

import io.realm.Realm

open class AppController : MultiDexApplication(), LifecycleObserver {
    lateinit var firebaseFirestore: FirebaseFirestore

    /**
     * Reads are synchronized on the instance, and the only assignment is in initFirebaseServices,
     * so reading it before onCreate has run throws.
     */
    @get:Synchronized
    lateinit var remoteConfig: FirebaseRemoteConfig
        private set

    companion object {
        private val TAG = AppController::class.java.simpleName

        private lateinit var appController: AppController

        @JvmStatic
        fun getInstance(): AppController = appController
    }

    /**
     * Runs during construction, before onCreate, so any code reached from onCreate can already
     * call getInstance.
     */
    init {
        appController = this;
    }

    open fun initFirebase() {
        firebaseFirestore = FirebaseFirestore.getInstance()
        // Firestore accepts settings only before the instance is first used, so this must stay
        // ahead of any query; persistence keeps a local cache for offline reads.
        firebaseFirestore.firestoreSettings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(true)
            .build()

        val channelId = getString(R.string.notification_channel_id)
        val channelName = getString(R.string.notification_channel_name)
        val notificationManager = getSystemService(NotificationManager::class.java)
        val serviceChannel = NotificationChannel(
            channelId,
            channelName,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        serviceChannel.setShowBadge(true)
        notificationManager.createNotificationChannel(serviceChannel)
    }

    open fun initFirebaseServices() {
        remoteConfig = FirebaseRemoteConfig.getInstance()
        val remoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(RemoteConfigManager.cacheExpire)
            .build()
        remoteConfig.setConfigSettingsAsync(remoteConfigSettings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)
    }

    open fun initRealm() {
        Realm.init(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onAppStart() {
        FirebaseAnalytics.startActiveUserShortMonitoring()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onAppStop() {
        FirebaseAnalytics.finishActiveUserMonitoring(this)
        FirebaseAnalytics.finishActiveUserShortMonitoring(this)
    }

    override fun onCreate() {
        super.onCreate()
        Kotpref.init(applicationContext)
        initFirebase()
        initFirebaseServices()
        initRealm()
        FirestoreUseCase.initSnapshotListener()
        // ON_START fires when the first activity starts, and ON_STOP fires shortly after the last
        // one stops.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        AndroidThreeTen.init(this)
    }

    override fun onTerminate() {
        FirestoreUseCase.finalizeSnapshotListener()
        super.onTerminate()
    }
}
