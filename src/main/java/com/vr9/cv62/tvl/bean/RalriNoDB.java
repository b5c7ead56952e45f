/*
 * Stores three kinds of dated records in one Realm table, told apart by type: 0 for the together
 * date, 1 for important days and 2 for confession days. Each save method fills only the fields its
 * kind uses, stamps create_date with the current time and copies the object into the Realm inside
 * its own transaction. create_date then serves as the lookup key for the single-record getters,
 * while list queries filter by type and sort by dataTime, index or create_date. isHave reports
 * whether any record of a type exists.
 */
package com.vr9.cv62.tvl.bean;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

public class RalriNoDB extends RealmObject {
    //0-在一起  1-重要日子 2-表白日
    public int type;
    public String name;
    public String time;
    public String unit;
    /**
     * Milliseconds at save time; the getTheMoment getters match on it, so two records saved in the
     * same millisecond share a key and the getter returns whichever the query yields first.
     */
    public Long create_date;
    /**
     * Held as a String, so the sort in getAllLoveDate compares text rather than numbers.
     */
    public String index;
    public String message;
    public String timeRemind;
    public int sugar;
    public int color;
    public boolean isLunar;
    //是否为节日
    public boolean isFestival;
    //节日名称
    public String festival;
    //表白当天天气
    public String weather;
    /**
     * The sort key for important-day lists; set only by saveTogetherMessage and
     * saveImportanceMessage, so type 2 records keep 0.
     */
    public long dataTime;

    public static void saveTogetherMessage(Realm realm, String name, String time, String unit, long dataTime) {
        RalriNoDB together = new RalriNoDB();
        // Together records are always saved as non-lunar, non-festival entries; timeRemind and
        // festival stay null.
        together.type = 0;
        together.setCreate_date(System.currentTimeMillis());
        together.setName(name);
        together.setTime(time);
        together.setUnit(unit);
        together.setLunar(false);
        together.setIsFestival(false);
        together.setDataTime(dataTime);
        // copyToRealm stores a managed copy inside the open transaction; the local object passed
        // in stays unmanaged.
        realm.beginTransaction();
        realm.copyToRealm(together);
        realm.commitTransaction();
    }
    public static void saveImportanceMessage(Realm realm, String name, String time, String timeRemind, String unit, boolean isLunar, boolean isFestival, String festival,long dataTime) {
        RalriNoDB importance = new RalriNoDB();
        importance.type = 1;
        importance.setCreate_date(System.currentTimeMillis());
        importance.setName(name);
        importance.setTime(time);
        importance.setUnit(unit);
        importance.setTimeRemind(timeRemind);
        importance.setLunar(isLunar);
        importance.setIsFestival(isFestival);
        importance.setFestival(festival);
        importance.setDataTime(dataTime);
        realm.beginTransaction();
        realm.copyToRealm(importance);
        realm.commitTransaction();
    }
    public static void saveLoveMessage(Realm realm, String name, String time, int sugar, String message, int color, String weather, String index) {
        RalriNoDB love = new RalriNoDB();
        // Type 2 entries record sugar, color, weather, message and index instead, leaving unit,
        // timeRemind, dataTime and the lunar and festival fields at their defaults.
        love.type = 2;
        love.setCreate_date(System.currentTimeMillis());
        love.setName(name);
        love.setTime(time);
        love.setSugar(sugar);
        love.setMessage(message);
        love.setColor(color);
        love.setWeather(weather);
        love.setIndex(index);
        realm.beginTransaction();
        realm.copyToRealm(love);
        realm.commitTransaction();
    }

    public static RalriNoDB getTogetherDate(Realm mRealm) {
        RealmQuery<RalriNoDB> querys = mRealm.where(RalriNoDB.class);
        querys.equalTo("type", 0);
        // Among type 0 records the newest by create_date wins; first() throws when no together
        // record exists, so callers can check isHave(realm, 0) beforehand.
        return querys.findAll().sort("create_date", Sort.DESCENDING).first();
    }

    public static RealmResults<RalriNoDB> getAllImportanceDate(Realm mRealm) {
        RealmQuery<RalriNoDB> query = mRealm.where(RalriNoDB.class);
        int type = 1;
        query.equalTo("type", type);
        // Latest dataTime first; getAllImportanceDateReserve below returns the same records oldest
        // first.
        return query.findAll().sort("dataTime", Sort.DESCENDING);
    }
    public static RealmResults<RalriNoDB> getAllImportanceDateReserve(Realm mRealm) {
        RealmQuery<RalriNoDB> query = mRealm.where(RalriNoDB.class);
        int type = 1;
        query.equalTo("type", type);
        return query.findAll().sort("dataTime", Sort.ASCENDING);
    }

    public static RalriNoDB getTheMomentImportanceDate(Realm mRealm, Long create) {
        RealmQuery<RalriNoDB> query = mRealm.where(RalriNoDB.class);
        int type = 1;
        query.equalTo("type", type);
        query.equalTo("create_date", create);
        // Matches type 1 and the exact create_date; first() throws when nothing matches.
        return query.findAll().first();
    }

    public static RealmResults<RalriNoDB> getAllLoveDate(Realm mRealm) {
        RealmQuery<RalriNoDB> query = mRealm.where(RalriNoDB.class);
        int type = 2;
        query.equalTo("type", type);
        // Ordered by index text descending, and within an equal index by newest create_date.
        return query.findAll().sort("index", Sort.DESCENDING, "create_date", Sort.DESCENDING);
    }

    public static RalriNoDB getTheMomentLoveDate(Realm mRealm, Long create) {
        RealmQuery<RalriNoDB> query = mRealm.where(RalriNoDB.class);
        int type = 2;
        query.equalTo("type", type);
        query.equalTo("create_date", create);
        // Same lookup as the important-day version but restricted to type 2, so it also throws
        // when nothing matches.
        return query.findAll().first();
    }

    public static boolean isHave(Realm mRealm, int type) {
        RealmQuery<RalriNoDB> query = mRealm.where(RalriNoDB.class);
        query.equalTo("type", type);
        // True as soon as one record of the given type exists; the results are loaded only to
        // count them.
        if (query.findAll().size() > 0) {
            return true;
        }
        return false;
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

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public Long getCreate_date() {
        return create_date;
    }

    public void setCreate_date(Long create_date) {
        this.create_date = create_date;
    }

    public String getIndex() {
        return index;
    }

    public void setIndex(String index) {
        this.index = index;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getTimeRemind() {
        return timeRemind;
    }

    public void setTimeRemind(String timeRemind) {
        this.timeRemind = timeRemind;
    }

    public int getSugar() {
        return sugar;
    }

    public void setSugar(int sugar) {
        this.sugar = sugar;
    }

    public boolean isLunar() {
        return isLunar;
    }

    public void setLunar(boolean lunar) {
        this.isLunar = lunar;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isFestival() {
        return isFestival;
    }

    public void setIsFestival(boolean festival) {
        // Named setIsFestival while the getter is isFestival(); both act on the isFestival flag.
        this.isFestival = festival;
    }

    public String getFestival() {
        return festival;
    }

    public void setFestival(String festival) {
        this.festival = festival;
    }

    public String getWeather() {
        return weather;
    }

    public void setWeather(String weather) {
        this.weather = weather;
    }

    public long getDataTime() {
        return dataTime;
    }

    public void setDataTime(long dataTime) {
        this.dataTime = dataTime;
    }

    // Field access as the generated RalriNoDBRealmProxy reads and overrides it.
    public int realmGet$type() {
        return type;
    }

    public void realmSet$type(int value) {
        this.type = value;
    }

    /**
     * create_date is a boxed Long, so it is null until a save method or setter assigns it.
     */
    public Long realmGet$create_date() {
        return create_date;
    }

    public void realmSet$create_date(Long value) {
        this.create_date = value;
    }

    public String realmGet$name() {
        return name;
    }

    public void realmSet$name(String value) {
        this.name = value;
    }

    public String realmGet$time() {
        return time;
    }

    public void realmSet$time(String value) {
        this.time = value;
    }

    public String realmGet$timeRemind() {
        return timeRemind;
    }

    public void realmSet$timeRemind(String value) {
        this.timeRemind = value;
    }

    public String realmGet$unit() {
        return unit;
    }

    public void realmSet$unit(String value) {
        this.unit = value;
    }

    public String realmGet$festival() {
        return festival;
    }

    public void realmSet$festival(String value) {
        this.festival = value;
    }

    public boolean realmGet$isLunar() {
        return isLunar;
    }

    public void realmSet$isLunar(boolean value) {
        this.isLunar = value;
    }

    public boolean realmGet$isFestival() {
        return isFestival;
    }

    public void realmSet$isFestival(boolean value) {
        this.isFestival = value;
    }

    /**
     * dataTime is a primitive long, unlike create_date, so it can never be null and defaults to 0.
     */
    public long realmGet$dataTime() {
        return dataTime;
    }

    public void realmSet$dataTime(long value) {
        this.dataTime = value;
    }

    public int realmGet$sugar() {
        return sugar;
    }

    public void realmSet$sugar(int value) {
        this.sugar = value;
    }

    public String realmGet$weather() {
        return weather;
    }

    public void realmSet$weather(String value) {
        this.weather = value;
    }

    public int realmGet$color() {
        return color;
    }

    public void realmSet$color(int value) {
        this.color = value;
    }

    public String realmGet$message() {
        return message;
    }

    public void realmSet$message(String value) {
        this.message = value;
    }

    /**
     * index is read back as the same String that getAllLoveDate orders the love list by.
     */
    public String realmGet$index() {
        return index;
    }

    public void realmSet$index(String value) {
        this.index = value;
    }
}
