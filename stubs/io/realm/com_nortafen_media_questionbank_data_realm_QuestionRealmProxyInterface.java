// Stand-in for the interface Realm's annotation processor generates for the model class Question: one
// realmGet$/realmSet$ pair per stored field. The store reads and writes Question through these accessors.
package io.realm;

import com.nortafen.media.questionbank.data.realm.SmallItem;

public interface com_nortafen_media_questionbank_data_realm_QuestionRealmProxyInterface {
    String realmGet$qbChapter();
    void realmSet$qbChapter(String value);
    int realmGet$qbPage();
    void realmSet$qbPage(int value);
    String realmGet$questionCode();
    void realmSet$questionCode(String value);
    String realmGet$smallItemId();
    void realmSet$smallItemId(String value);
    long realmGet$questionValidFlag();
    void realmSet$questionValidFlag(long value);
    String realmGet$suple();
    void realmSet$suple(String value);
    String realmGet$point();
    void realmSet$point(String value);
    String realmGet$classId();
    void realmSet$classId(String value);
    boolean realmGet$isSearch();
    void realmSet$isSearch(boolean value);
    long realmGet$rank();
    void realmSet$rank(long value);
    String realmGet$bodyAll();
    void realmSet$bodyAll(String value);
    long realmGet$id();
    void realmSet$id(long value);
    String realmGet$environment();
    void realmSet$environment(String value);
    boolean realmGet$isInadequate();
    void realmSet$isInadequate(boolean value);
    String realmGet$questionCodePure();
    void realmSet$questionCodePure(String value);
    String realmGet$diagnosis();
    void realmSet$diagnosis(String value);
    boolean realmGet$yearValidFlag();
    void realmSet$yearValidFlag(boolean value);
    long realmGet$categoryRank();
    void realmSet$categoryRank(long value);
    long realmGet$middleItemId();
    void realmSet$middleItemId(long value);
    String realmGet$envgroup();
    void realmSet$envgroup(String value);
    String realmGet$answer();
    void realmSet$answer(String value);
    String realmGet$keyword();
    void realmSet$keyword(String value);
    String realmGet$comment();
    void realmSet$comment(String value);
    String realmGet$basic();
    void realmSet$basic(String value);
    String realmGet$correctRate();
    void realmSet$correctRate(String value);
    long realmGet$qbRank();
    void realmSet$qbRank(long value);
    SmallItem realmGet$smallItem();
    void realmSet$smallItem(SmallItem value);
}
