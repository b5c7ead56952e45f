/*
 * Realm-persisted record holding a name, a free-text time, a numeric dataTime, a lunar flag and
 * lunar text, plus static helpers that insert and query records. Records written by
 * saveImportanceMessage carry type 1 and their creation millis in create_date, and the list and
 * lookup queries filter and sort on those two fields. isHave tests for any record of a given type.
 */
package com.raldator.remembrance.core.data;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public class DataDB extends RealmObject {

    /**
     * Boxed Long so it can hold null; saveImportanceMessage fills it with the insert time in
     * milliseconds, and lookups use it as a key.
     */
    public Long create_date;
    public String name;
    public String time;
    public long dataTime;
    public boolean isLunar;
    public String timeLunar;
    public String timeRemind;
    /**
     * Record category; the helpers here write and read only 1, while isHave accepts any value.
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

        DataDB lovePerson = new DataDB();
        lovePerson.type = 1;
        lovePerson.setCreate_date((long) System.currentTimeMillis());
        lovePerson.setName(name);
        // The address argument is stored in the time field.
        lovePerson.setTime(address);
        lovePerson.setLunar(isLunar);
        lovePerson.setDataTime(dataTime);
        lovePerson.setTimeLunar(timeLunar);
        // Realm only allows writes inside a transaction; copyToRealm stores a managed copy, and
        // the local object stays unmanaged.
        mRealm.beginTransaction();
        mRealm.copyToRealm(lovePerson);
        mRealm.commitTransaction();
    }


    public static RealmResults<DataDB> getAllImportanceDate(Realm mRealm) {

        RealmQuery<DataDB> realmQuery = mRealm.where(DataDB.class);
        // equalTo adds the condition to this query in place, so findAll below sees the filter.
        realmQuery.equalTo("type", 1);

        RealmResults<DataDB> realmResults = realmQuery.findAll();
        // Newest records come first, ordered by insertion time.
        return realmResults.sort("create_date", Sort.DESCENDING);

    }

    public static RealmResults<DataDB> getAllImportanceDateReserve(Realm mRealm) {

        RealmQuery<DataDB> realmQuery = mRealm.where(DataDB.class);
        realmQuery.equalTo("type", 1);

        RealmResults<DataDB> realmResults = realmQuery.findAll();
        // Ordered by dataTime with the smallest first, regardless of insertion order.
        return realmResults.sort("dataTime", Sort.ASCENDING);

    }

    public static DataDB getTheMomentImportanceDate(Realm mRealm, Long creat_date) {

        RealmQuery<DataDB> realmQuery = mRealm.where(DataDB.class);
        realmQuery.equalTo("type", 1);
        realmQuery.equalTo("create_date",creat_date);
        RealmResults<DataDB> realmResults = realmQuery.findAll();
        // Returns null when no type-1 record has that create_date; if two were saved in the same
        // millisecond, only one is returned.
        DataDB findFirst = realmResults.findFirst();

        return findFirst;

    }
    public static boolean isHave(Realm mRealm, int type) {
        RealmQuery<DataDB> realmQuery = mRealm.where(DataDB.class);
        realmQuery.equalTo("type", type);
        if (realmQuery.findAll().size() > 0) {
            return true;
        } else {
            return false;
        }

    }


}
