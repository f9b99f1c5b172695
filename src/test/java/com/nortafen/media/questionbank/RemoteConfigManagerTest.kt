/*
 * Runs RemoteConfigManager.goFetch three times against values read from the file named by the
 * firebase.remoteconfig.values property: first with no file, then with a file holding three
 * values, then with that file changed. completed counts the callbacks, which arrive one per
 * goFetch once the looper is idled. The getters are read between fetches to see which values
 * apply.
 */
package com.nortafen.media.questionbank

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/**
 * goFetch: the app reads the defaults until a fetch succeeds, then the fetched values, and does not
 * fetch again within the cache time; it calls back whether or not the fetch worked.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigManagerTest {

    /**
     * Runs the pending main-looper tasks so that the fetch callback is delivered before the
     * assertions.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun defaultsUntilAFetchSucceedsThenFetchedValuesForTheCacheTime() {
        var completed = 0
        // With no values file this first fetch fails, so no cache time is running when the second
        // fetch comes.
        System.clearProperty("firebase.remoteconfig.values")
        RemoteConfigManager.goFetch { completed++ }
        idle()
        assertEquals("a failed fetch still calls back", 1, completed)
        assertFalse(RemoteConfigManager.isQrReaderEnable())
        assertEquals(0L, RemoteConfigManager.getQuestionsImageVersion())
        assertEquals(emptyList<String>(), RemoteConfigManager.getLicenseRegex())

        val values = File.createTempFile("remote-config", ".json")
        // The raw string holds ^QB\\d{8}$, which JSON reads as ^QB\d{8}$, the same text the
        // ordinary Kotlin literal in the assertion gives.
        values.writeText("""{"Qr_reader_enable": true, "Questions_image_version": 3, "License_regex": ["^QB\\d{8}$"]}""")
        System.setProperty("firebase.remoteconfig.values", values.path)
        try {
            RemoteConfigManager.goFetch { completed++ }
            idle()
            assertEquals(2, completed)
            assertTrue(RemoteConfigManager.isQrReaderEnable())
            assertEquals(3L, RemoteConfigManager.getQuestionsImageVersion())
            assertEquals(listOf("^QB\\d{8}$"), RemoteConfigManager.getLicenseRegex())

            // The file changes on disk, but the third fetch falls within the cache time of the
            // second, so isQrReaderEnable stays true.
            values.writeText("""{"Qr_reader_enable": false}""")
            RemoteConfigManager.goFetch { completed++ }
            idle()
            assertEquals(3, completed)
            assertTrue("fetched within the cache time: kept", RemoteConfigManager.isQrReaderEnable())
        } finally {
            // The property is cleared in finally so that a failed assertion does not leave the
            // values file in place for other tests.
            System.clearProperty("firebase.remoteconfig.values")
            values.delete()
        }
    }
}
