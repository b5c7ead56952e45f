/*
 * Exercises the Realm-backed stores against the default Realm. For RalriNoDB, love events are
 * saved, listed, found by creation time, edited and deleted. For RemembranceDataDB, important days
 * are listed newest first and by their date, and looked up by creation time.
 */
package com.vr9.cv62.tvl.bean;

import com.raldator.remembrance.core.data.RemembranceDataDB;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import io.realm.Realm;
import io.realm.RealmResults;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StoreTest {
    private Realm realm;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
    }

    @Test
    public void loveEventsSaveListEditAndDelete() throws InterruptedException {
        RalriNoDB.saveLoveMessage(realm, "一起看电影", "2023·12·24", 3, "圣诞", 1, "雪", "20231224");
        // The 2 ms pause gives the two events different create_date values, which
        // getTheMomentLoveDate later looks up by.
        Thread.sleep(2);
        RalriNoDB.saveLoveMessage(realm, "一起去野餐", "2024·5·3", 5, "", 2, "晴", "20240503");
        // This record is of another kind. The list below still has 2 entries, so getAllLoveDate
        // leaves it out.
        RalriNoDB.saveTogetherMessage(realm, "在一起", "2020年1月1日", "天", 0L);

        // The list is ordered by index, greater first: 20240503 puts the picnic ahead of 20231224.
        RealmResults<RalriNoDB> events = RalriNoDB.getAllLoveDate(realm);
        assertEquals(2, events.size());
        assertEquals("一起去野餐", events.get(0).getName());
        assertEquals("一起看电影", events.get(1).getName());

        RalriNoDB found = RalriNoDB.getTheMomentLoveDate(realm, events.get(1).getCreate_date());
        // Managed Realm objects may only be changed inside a transaction. Setting index to
        // 20241231 moves the edited event ahead of 20240503 in the re-queried list.
        realm.beginTransaction();
        found.setName("一起看烟花");
        found.setIndex("20241231");
        realm.commitTransaction();
        events = RalriNoDB.getAllLoveDate(realm);
        assertEquals("一起看烟花", events.get(0).getName());

        realm.beginTransaction();
        // The first entry is now the edited event, so deleting it leaves only the picnic.
        events.get(0).deleteFromRealm();
        realm.commitTransaction();
        events = RalriNoDB.getAllLoveDate(realm);
        assertEquals(1, events.size());
        assertEquals("一起去野餐", events.get(0).getName());
        assertTrue(RalriNoDB.isHave(realm, 0));
    }

    @Test
    public void remembranceDaysByCreationAndByDate() throws InterruptedException {
        RemembranceDataDB.saveImportanceMessage(realm, "第一次见面", "2019年6月1日", false, 1559347200000L, "");
        // Pauses keep the three creation times distinct, so their order and lookups are well
        // defined.
        Thread.sleep(2);
        RemembranceDataDB.saveImportanceMessage(realm, "领证", "2021年2月14日", false, 1613260800000L, "");
        Thread.sleep(2);
        RemembranceDataDB.saveImportanceMessage(realm, "她的生日", "1998年3月8日", true, 889315200000L, "戊寅年二月初十");

        // getAllImportanceDate puts the latest created first: the birthday, saved last, is at 0,
        // and the first meeting, saved first, is at 2.
        RealmResults<RemembranceDataDB> newest = RemembranceDataDB.getAllImportanceDate(realm);
        assertEquals("她的生日", newest.get(0).getName());
        assertEquals("第一次见面", newest.get(2).getName());
        // The second list is ordered by the stored date value, smallest first: 889315200000 comes
        // first and 1613260800000 comes last.
        RealmResults<RemembranceDataDB> byDate = RemembranceDataDB.getAllImportanceDateReserve(realm);
        assertEquals("她的生日", byDate.get(0).getName());
        assertEquals("领证", byDate.get(2).getName());
        // newest.get(1) is the middle-created record, so looking up its create_date returns that
        // same record.
        assertEquals("领证", RemembranceDataDB.getTheMomentImportanceDate(realm, newest.get(1).getCreate_date()).getName());
        // A creation time no record has gives null rather than throwing.
        assertNull(RemembranceDataDB.getTheMomentImportanceDate(realm, 42L));
    }
}
