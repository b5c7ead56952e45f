/*
 * Same schema and helpers as DataDB, but stored as a separate Realm class, so its records and
 * queries never mix with DataDB's. saveImportanceMessage writes a type-1 row stamped with the
 * current millis. The two list queries return every type-1 row, one newest-first by that stamp and
 * one by ascending dataTime, and getTheMomentImportanceDate finds a row by its stamp.
 */
package com.raldator.remembrance.core.data;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public class RemembranceDataDB extends RealmObject {

    /**
     * Creation time in milliseconds, set once on insert and used as the lookup key; boxed, so it
     * may be null.
     */
    public Long create_date;

    public String name;

    public String time;

    public long dataTime;

    public boolean isLunar;

    public String timeLunar;

    public String timeRemind;

    /**
     * saveImportanceMessage writes only 1 here; isHave can test any other value.
     */
    public int type;

    public Long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Long create_date) {
        this.create_date = create_date;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    public boolean isLunar() {
        return isLunar;
    }

    public void setLunar(boolean lunar) {
        isLunar = lunar;
    }

    public String getTimeLunar() {
        return timeLunar;
    }

    public void setTimeLunar(String timeLunar) {
        this.timeLunar = timeLunar;
    }

    public String getTimeRemind() {
        return timeRemind;
    }

    public void setTimeRemind(String timeRemind) {
        this.timeRemind = timeRemind;
    }

    public static void saveImportanceMessage(Realm mRealm, String name, String address, boolean isLunar, long dataTime, String timeLunar) {

        RemembranceDataDB lovePerson = new RemembranceDataDB();
        lovePerson.type = 1;
        // The cast is a no-op on a long; autoboxing turns the value into the Long field.
        lovePerson.setCreate_date((long) System.currentTimeMillis());
        lovePerson.setName(name);
        lovePerson.setTime(address);
        lovePerson.setLunar(isLunar);
        lovePerson.setDataTime(dataTime);
        lovePerson.setTimeLunar(timeLunar);
        // The write must sit between begin and commit; once committed, the copy becomes visible to
        // queries on this Realm.
        mRealm.beginTransaction();
        mRealm.copyToRealm(lovePerson);
        mRealm.commitTransaction();
    }


    public static RealmResults<RemembranceDataDB> getAllImportanceDate(Realm mRealm) {

        RealmQuery<RemembranceDataDB> realmQuery = mRealm.where(RemembranceDataDB.class);
        realmQuery.equalTo("type", 1);

        RealmResults<RemembranceDataDB> realmResults = realmQuery.findAll();
        // Sorting returns a new ordered results view, so nothing relies on the unsorted findAll
        // order.
        return realmResults.sort("create_date", Sort.DESCENDING);

    }

    public static RealmResults<RemembranceDataDB> getAllImportanceDateReserve(Realm mRealm) {

        RealmQuery<RemembranceDataDB> realmQuery = mRealm.where(RemembranceDataDB.class);
        realmQuery.equalTo("type", 1);

        RealmResults<RemembranceDataDB> realmResults = realmQuery.findAll();
        // Ascending dataTime, so the smallest stored value comes first.
        return realmResults.sort("dataTime", Sort.ASCENDING);

    }

    public static RemembranceDataDB getTheMomentImportanceDate(Realm mRealm, Long creat_date) {

        RealmQuery<RemembranceDataDB> realmQuery = mRealm.where(RemembranceDataDB.class);
        realmQuery.equalTo("type", 1);
        realmQuery.equalTo("create_date",creat_date);
        RealmResults<RemembranceDataDB> realmResults = realmQuery.findAll();
        // findFirst yields null when nothing matches, so callers must handle a missing record.
        RemembranceDataDB findFirst = realmResults.findFirst();

        return findFirst;

    }
    public static boolean isHave(Realm mRealm, int type) {
        RealmQuery<RemembranceDataDB> realmQuery = mRealm.where(RemembranceDataDB.class);
        realmQuery.equalTo("type", type);
        // True when at least one row of the given type exists; an empty table gives false.
        if (realmQuery.findAll().size() > 0) {
            return true;
        } else {
            return false;
        }

    }


}
