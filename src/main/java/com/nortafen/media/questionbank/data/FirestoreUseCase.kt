/*
 * Keeps an in-memory copy of the signed-in user's Firestore data and writes changes back to it.
 * initSnapshotListener attaches real-time listeners on the user document, its histories and
 * searches subcollections, and the news collection. Each callback rebuilds the matching shared
 * list in place, newest first, and posts it on the default EventBus. Write methods address
 * users/<UserPref.authKey>, read at call time, and run asynchronously; only the serial methods
 * report their outcome through a completion callback. finalizeSnapshotListener detaches every
 * listener and empties the cache, and it should run before initSnapshotListener is called again,
 * because that call overwrites the stored registrations.
 */
package com.nortafen.media.questionbank.data

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.firestore.DocumentReference
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.nortafen.media.questionbank.AppController
import com.nortafen.media.questionbank.data.firestore.History
import com.nortafen.media.questionbank.data.firestore.Notice
import com.nortafen.media.questionbank.data.firestore.SearchHistory
import com.nortafen.media.questionbank.data.firestore.Serial
import com.nortafen.media.questionbank.data.firestore.User
import com.nortafen.media.questionbank.data.preference.BaristaPref
import com.nortafen.media.questionbank.data.preference.UserPref
import com.nortafen.media.questionbank.util.event.UpdateHistoriesEvent
import com.nortafen.media.questionbank.util.event.UpdateNoticeEvent
import com.nortafen.media.questionbank.util.event.UpdateSearchesEvent
import com.nortafen.media.questionbank.util.event.UpdateUserEvent
import com.nortafen.media.questionbank.util.extension.stringToDate
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * All state lives in the companion object, so there is one cache and one set of listeners per
 * process, shared by every caller.
 */
class FirestoreUseCase {
    companion object {
        private val TAG = FirestoreUseCase::class.java.simpleName
        /**
         * Replaced on every user-document snapshot and reset to null by finalizeSnapshotListener,
         * so it is null until the first snapshot arrives.
         */
        private var user: User? = null
        /**
         * Handed out by reference through getHistories and inside UpdateHistoriesEvent, and
         * cleared and refilled in place, so holders of the reference see each refresh.
         */
        private val histories  = arrayListOf<History>()
        private var historiesRegistration: ListenerRegistration? = null
        private val searches = arrayListOf<SearchHistory>()
        private var searchesRegistration: ListenerRegistration? = null
        private val notices = arrayListOf<Notice>()
        private var newsRegistration: ListenerRegistration? = null

        /**
         * Returns the live list itself, so a caller that mutates it changes the cache until the
         * next snapshot overwrites it.
         */
        fun getHistories(): MutableList<History> = histories

        fun getSearches(): MutableList<SearchHistory> = searches

        fun getNotices(): MutableList<Notice> = notices

        fun getTAG(): String = TAG

        fun getUser(): User? = user

        /**
         * Assumes UserPref.authKey already holds the signed-in user's key, because every path
         * below is built from it once and keeps listening there.
         */
        fun initSnapshotListener() {
            val fid = UserPref.authKey
            // Each registration is stored so that finalizeSnapshotListener can remove it later.
            usersRegistration = AppController.getInstance().firebaseFirestore
                .collection("users").document(fid)
                .addSnapshotListener { value, error ->
                    onUserSnapshotInternal(value, error)
                }
            historiesRegistration = AppController.getInstance().firebaseFirestore
                .collection("users").document(fid).collection("histories")
                .addSnapshotListener { value, error ->
                    onHistorySnapshotInternal(value, error)
                }
            searchesRegistration = AppController.getInstance().firebaseFirestore
                .collection("users").document(fid).collection("searches")
                .addSnapshotListener { value, error ->
                    onSearchSnapshotInternal(value, error)
                }
            // The news collection is global rather than per user, so it is attached through a
            // separate helper.
            initNoticeSnapshotListener()
        }

        private fun initNoticeSnapshotListener() {
            newsRegistration = AppController.getInstance().firebaseFirestore
                .collection("news")
                .addSnapshotListener { value, error ->
                    onNoticeSnapshotInternal(value, error)
                }
        }

        fun setUser(user: User?) {
            this.user = user
        }

        /**
         * Writes only the fields named in updateFields through mergeFields, so other fields on the
         * user document, such as the serial link, are left as they are. For example, with a
         * BaristaPref user and a fid given, the fields written are uid, deleteFlag, updateAt,
         * memberid and fid.
         */
        fun updateUser(fid: String? = null) {
            val updateFields = mutableListOf("uid", "deleteFlag", "updateAt")
            val uid = UserPref.authKey
            val user = User()
            user.uid = uid
            user.deleteFlag = false
            user.updateAt = Date()
            // memberid is written only when BaristaPref has a user, so an absent member never
            // overwrites a stored one with an empty value.
            val baristaUser = BaristaPref.baristaUser
            if(baristaUser != null){
                user.memberid = baristaUser.member_id
                updateFields.add("memberid")
            }
            if(fid != null){
                user.fid = fid
                updateFields.add("fid")
            }
            // Tags Crashlytics reports with the same key used as the Firestore document id.
            FirebaseCrashlytics.getInstance().setUserId(uid)
            AppController.getInstance().firebaseFirestore
                .collection("users").document(uid)
                .set(user, SetOptions.mergeFields(updateFields))
                .addOnSuccessListener { }
                .addOnFailureListener { }
        }

        /**
         * Nulling the registrations and clearing the lists and user leaves the cache empty for the
         * next sign-in. No event is posted, so subscribers keep whatever they last received.
         */
        fun finalizeSnapshotListener() {
            usersRegistration?.remove()
            historiesRegistration?.remove()
            searchesRegistration?.remove()
            newsRegistration?.remove()
            usersRegistration = null
            historiesRegistration = null
            searchesRegistration = null
            newsRegistration = null
            histories.clear()
            searches.clear()
            notices.clear()
            setUser(null)
        }

        /**
         * The document id is the question code, so saving the same question again overwrites its
         * record instead of adding one. A null questionCode throws here.
         */
        fun updateHistory(history: History) {
            val uid = UserPref.authKey
            AppController.getInstance().firebaseFirestore
                .collection("users").document(uid).collection("histories")
                .document(history.questionCode!!).set(history)
                .addOnCompleteListener { }
                .addOnFailureListener { }
        }

        /**
         * Splits the writes into batches of up to 500 set operations, each committed as soon as it
         * fills.
         */
        fun updateHistory(historyList: MutableList<History>) {
            val uid = UserPref.authKey
            var batch = AppController.getInstance().firebaseFirestore.batch()
            // For 1200 histories, commits happen after indexes 499, 999 and 1199, giving batches
            // of 500, 500 and 200. An empty list never enters the loop, so nothing is committed.
            historyList.forEachIndexed { i, history ->
                val userRef = AppController.getInstance().firebaseFirestore.collection("users").document(uid).collection("histories").document(history.questionCode!!)
                batch.set(userRef, history)
                // a write batch holds at most 500 operations
                if ((i + 1) % 500 == 0 || i == historyList.lastIndex) {
                    batch.commit()
                        .addOnCompleteListener { }
                    batch = AppController.getInstance().firebaseFirestore.batch()
                }
            }
        }

        /**
         * Overwrites the whole search document under its stored documentId, which is filled in
         * from the snapshot id in onSearchSnapshotInternal.
         */
        fun updateSearchHistory(searchHistory: SearchHistory) {
            val uid = UserPref.authKey
            AppController.getInstance().firebaseFirestore
                .collection("users").document(uid).collection("searches")
                .document(searchHistory.documentId!!)
                .set(searchHistory)
                .addOnCompleteListener { }
                .addOnFailureListener { }
        }

        /**
         * update changes only these two fields and fails if the document no longer exists, unlike
         * set.
         */
        fun updateSearchHistory(documentId: String, questionCode: String) {
            val uid = UserPref.authKey
            AppController.getInstance().firebaseFirestore
                .collection("users").document(uid).collection("searches")
                .document(documentId)
                .update("accessQuestionCode", questionCode, "updateAt", Date())
                .addOnCompleteListener { }
                .addOnFailureListener { }
        }

        /**
         * add lets Firestore generate the document id. The id comes back into the cache through
         * the searches snapshot listener.
         */
        fun addSearchHistory(searchHistory: SearchHistory) {
            val uid = UserPref.authKey
            AppController.getInstance().firebaseFirestore
                .collection("users").document(uid).collection("searches")
                .add(searchHistory)
                .addOnCompleteListener { }
                .addOnFailureListener { }
        }

        fun deleteSearchHistory(documentId: String) {
            val uid = UserPref.authKey
            AppController.getInstance().firebaseFirestore
                .collection("users").document(uid).collection("searches")
                .document(documentId).delete()
                .addOnCompleteListener { }
                .addOnFailureListener { }
        }

        /**
         * Deletes softly: the document stays and only deleteFlag and updateAt change.
         */
        fun deleteUser() {
            val uid = UserPref.authKey
            AppController.getInstance().firebaseFirestore
                .collection("users").document(uid)
                .update("deleteFlag", true, "updateAt", Date())
                .addOnSuccessListener { }
                .addOnFailureListener { }
        }

        /**
         * Builds its delete list from the cached lists, so only documents the listeners have
         * already delivered are removed.
         */
        fun deleteAll() {
            val uid = UserPref.authKey
            val delRefs = ArrayList<DocumentReference>()
            for (search in getSearches()) {
                delRefs.add(AppController.getInstance().firebaseFirestore
                    .collection("users").document(uid).collection("searches")
                    .document(search.documentId!!))
            }
            for (history in getHistories()) {
                delRefs.add(AppController.getInstance().firebaseFirestore
                    .collection("users").document(uid).collection("histories")
                    .document(history.questionCode!!))
            }
            // Uses the same 500-operation batching as updateHistory, counted across searches and
            // histories together. For example, 300 searches and 400 histories give one batch of
            // 500 and one of 200.
            var batch = AppController.getInstance().firebaseFirestore.batch()

            delRefs.forEachIndexed { i, ref ->
                batch.delete(ref)
                // a write batch holds at most 500 operations
                if((i+1) % 500 == 0 || i == delRefs.lastIndex){
                    batch
                        .commit()
                        .addOnCompleteListener { }
                    batch = AppController.getInstance().firebaseFirestore.batch()
                }
            }
            // Commits have already been issued by this point, so clearing the list does not cancel
            // them.
            delRefs.clear()
            // Rewrites uid, deleteFlag=false and updateAt on the user document after the deletes
            // are issued, without waiting for them to finish.
            updateUser()
        }

        /**
         * Stores the serial as a DocumentReference to serials/<serialCode> along with its limit
         * date, merged so other user fields stay as they are.
         */
        private fun updateSerialOfUser(serialCode:String, serialAvailableLimitDate: Date, completion: (Exception?) -> Unit) {
            val uid = UserPref.authKey
            val data = hashMapOf(
                "serial" to AppController.getInstance().firebaseFirestore.collection("serials").document(serialCode),
                "serialAvailableLimitDate" to serialAvailableLimitDate
            )
            AppController.getInstance().firebaseFirestore.collection("users")
                .document(uid)
                .set(data, SetOptions.merge())
                .addOnSuccessListener {
                    completion(null)
                }
                .addOnFailureListener { e ->
                    completion(e)
                }
        }

        /**
         * Runs in two steps: it writes the serial document first and links it to the user only if
         * that write succeeds. completion is called exactly once, with null on full success or
         * with the first exception.
         */
        fun addSerial(serialCode:String, serialAvailableLimitDate: Date, completion: (Exception?) -> Unit) {
            val uid = UserPref.authKey
            val serial = Serial()
            serial.serialCode = serialCode
            serial.userId = uid
            serial.registeredDate = Date()
            serial.serialAvailableLimitDate = serialAvailableLimitDate
            AppController.getInstance().firebaseFirestore.collection("serials")
                .document(serialCode)
                .set(serial, SetOptions.merge())
                .addOnSuccessListener {
                    // link the registered serial to the current user
                    updateSerialOfUser(serialCode, serialAvailableLimitDate, completion)
                }
                .addOnFailureListener { e ->
                    completion(e)
                }
        }

        /**
         * Unlike addSerial, this stores a plain string in the serial field instead of a document
         * reference, and creates no serials document.
         */
        fun addMockSerial(serialAvailableLimitDate: Date, completion: (Exception?) -> Unit) {
            val uid = UserPref.authKey
            val data = hashMapOf(
                "serial" to "MOCKSERIAL",
                "serialAvailableLimitDate" to serialAvailableLimitDate
            )
            AppController.getInstance().firebaseFirestore.collection("users")
                .document(uid)
                .set(data, SetOptions.merge())
                .addOnSuccessListener {
                    completion(null)
                }
                .addOnFailureListener { e ->
                    completion(e)
                }
        }

        /**
         * Holds the user-document listener registration that initSnapshotListener sets and
         * finalizeSnapshotListener removes.
         */
        private var usersRegistration: ListenerRegistration? = null

        private fun onUserSnapshotInternal(
            value: DocumentSnapshot?,
            error: FirebaseFirestoreException?
        ) {
            // On a listener error the cached user and subscribers are left unchanged.
            if (error != null) {
                return
            }
            // A document that exists updates the cache and posts that user. Returning here skips
            // the empty event below.
            value?.let {document ->
                if(document.exists()){
                    setUser(document.toObject(User::class.java))
                    EventBus.getDefault().post(UpdateUserEvent(getUser()))
                    return
                }
            }
            // A null snapshot or a missing document posts UpdateUserEvent with its default
            // argument, but the cached user keeps its earlier value.
            EventBus.getDefault().post(UpdateUserEvent())
        }

        /**
         * Rebuilds the history cache from the full query result on every change, because each
         * snapshot holds the whole subcollection and not just the changed documents.
         */
        private fun onHistorySnapshotInternal(
            snapshot: QuerySnapshot?,
            error: FirebaseFirestoreException?
        ) {
            // Errors keep the previous cache and post nothing.
            if (error != null) {
                return
            }
            if (snapshot != null && !snapshot.isEmpty) {
                val data = mutableListOf<History>()
                for (document in snapshot) {
                    val history = document.toObject(History::class.java)
                    data.add(history)
                }
                // Newest updateAt first. Kotlin's null-aware ordering puts entries with a null
                // updateAt last when sorting descending.
                val newData = data.asSequence().sortedByDescending { it.updateAt }.toMutableList()
                // Clears and refills the existing list rather than replacing it, so references
                // already handed out stay valid.
                val aHistories = getHistories()
                aHistories.clear()
                aHistories.addAll(newData)
                EventBus.getDefault().post(UpdateHistoriesEvent(getHistories()))
                // Only the temporary sorted copy is cleared here; the cache holds its own copies
                // of the elements.
                newData.clear()
            } else {
                // An empty or null snapshot empties the cache and still posts an event, so
                // subscribers can show an empty state.
                getHistories().clear()
                EventBus.getDefault().post(UpdateHistoriesEvent(getHistories()))
            }
        }

        /**
         * Follows the same flow as the history handler, with the empty case handled first by an
         * early return.
         */
        private fun onSearchSnapshotInternal(
            snapshot: QuerySnapshot?,
            error: FirebaseFirestoreException?
        ) {
            if (error != null) {
                return
            }
            if (snapshot == null || snapshot.isEmpty) {
                val cachedSearches = getSearches()
                cachedSearches.clear()
                EventBus.getDefault().post(UpdateSearchesEvent(getSearches()))
                return
            }
            val data = mutableListOf<SearchHistory>()
            for (document in snapshot.documents) {
                val searchHistory = document.toObject(SearchHistory::class.java)
                searchHistory?.let {
                    // The Firestore document id is not part of the stored data, so it is copied in
                    // here. updateSearchHistory and deleteAll need it to address the document.
                    searchHistory.documentId = document.id
                    data.add(searchHistory)
                }
            }
            // Sorted newest updateAt first, with null updateAt entries last.
            val newData = data.asSequence().sortedByDescending { it.updateAt }.toMutableList()
            val cachedSearches = getSearches()
            cachedSearches.clear()
            cachedSearches.addAll(newData)
            EventBus.getDefault().post(UpdateSearchesEvent(getSearches()))
            newData.clear()
        }

        /**
         * Filters out notices that are not yet due on every snapshot, so a notice posted for a
         * future time appears only once a later snapshot arrives after that time.
         */
        private fun onNoticeSnapshotInternal(
            value: QuerySnapshot?,
            error: FirebaseFirestoreException?
        ) {
            if (error != null) {
                return
            }
            value?.let {
                if (!it.isEmpty) {
                    // only notices whose post date has already passed are shown
                    val data: MutableList<Notice> = it.documents.mapNotNull { doc ->
                        val notice = doc.toObject(Notice::class.java)?.apply { documentId = doc.id }
                        // A notice is kept only if postDate is non-empty and parses to a time at
                        // or before now. If stringToDate yields null, the chain gives null, null
                        // == true is false, and the notice is dropped.
                        notice?.takeIf { n ->
                            !TextUtils.isEmpty(n.postDate) && n.postDate!!.stringToDate("yyyy-MM-dd HH:mm:ss")
                                ?.compareTo(Date())?.let { result -> result <= 0 } == true
                        }
                    }.toMutableList()

                    // Parses postDate again with the same pattern to order the notices latest
                    // first. Every remaining notice passed the filter above, so each has a
                    // non-empty postDate.
                    val newData = data.asSequence()
                        .sortedByDescending { notice ->
                            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(notice.postDate)
                        }.toMutableList()

                    // The cache is refilled in place, like the histories and searches lists.
                    notices.clear()
                    notices.addAll(newData)

                    EventBus.getDefault().post(UpdateNoticeEvent(notices))
                    newData.clear()
                    return
                }
            }
            // An empty collection leaves no notice to show.
            notices.clear()
            // This point is also reached when the snapshot is null. In both cases the event
            // carries its default argument instead of the now-empty list.
            EventBus.getDefault().post(UpdateNoticeEvent())
        }
    }
}
