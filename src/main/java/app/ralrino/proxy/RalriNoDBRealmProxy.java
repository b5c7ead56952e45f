/*
 * Binds RalriNoDB objects to rows of a Realm table. The instance side reads and writes each of the
 * fifteen fields straight through the bound row. The static side builds the expected schema and
 * the column indexes, and copies plain objects into new rows. injectObjectContext fills proxyState
 * and columnInfo from the current thread's session, and the accessors, hashCode and equals all
 * dereference that state, so it has to run first. insert and insertWithNulls share a
 * caller-supplied map from source object to row index, and differ only in whether a null nullable
 * field is written as an explicit null.
 */
package app.ralrino.proxy;

import com.vr9.cv62.tvl.bean.RalriNoDB;

import io.realm.BaseRealm;
import io.realm.ProxyState;
import io.realm.Realm;
import io.realm.RealmFieldType;
import io.realm.RealmModel;
import io.realm.RealmObject;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.OsObject;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;

import java.util.Iterator;
import java.util.Map;

/**
 * Proxy that reads and writes RalriNoDB fields straight through a bound table row instead of
 * plain Java fields, so each getter and setter works only while proxyState holds a live realm and
 * row.
 */
public class RalriNoDBRealmProxy extends RalriNoDB
    implements RealmObjectProxy, RalriNoDBAccessor {

    /**
     * Caches the table column index of each RalriNoDB field, so accessors never look a column up
     * by name on each call.
     */
    public static final class RalriNoDBColumnInfo extends ColumnInfo {
        /**
         * Each ...Index field holds the column position that addColumnDetails returned for its
         * property; row accessors pass it to Row and the insert methods pass it to the Table
         * native setters, so a wrong value here silently reads or writes another column.
         */
        public long typeIndex;
        public long create_dateIndex;
        public long nameIndex;
        public long timeIndex;
        public long timeRemindIndex;
        public long unitIndex;
        public long festivalIndex;
        public long isLunarIndex;
        public long isFestivalIndex;
        public long dataTimeIndex;
        public long sugarIndex;
        public long weatherIndex;
        public long colorIndex;
        public long messageIndex;
        public long indexIndex;
        /**
         * Keeps the native pointer of the RalriNoDB object schema read in the constructor, and is
         * copied along with the indexes in copyColumnInfoFrom.
         */
        public long objectSchemaValue;

        /**
         * Requires schemaInfo to contain an object schema named RalriNoDB. The 15 passed to super
         * matches the fifteen addColumnDetails calls, so adding a property means raising that
         * count, adding a field, a call here, a line in copyColumnInfoFrom and a property in
         * createExpectedSchemaInfo.
         */
        public RalriNoDBColumnInfo(OsSchemaInfo schemaInfo) {
            super(15);
            OsObjectSchemaInfo objectSchemaInfo = schemaInfo.getObjectSchemaInfo("RalriNoDB");
            // Both name arguments are the same string for every field, so the Java field name and
            // the stored column name never differ in this class.
            this.typeIndex = addColumnDetails("type", "type", objectSchemaInfo);
            this.create_dateIndex = addColumnDetails("create_date", "create_date", objectSchemaInfo);
            this.nameIndex = addColumnDetails("name", "name", objectSchemaInfo);
            this.timeIndex = addColumnDetails("time", "time", objectSchemaInfo);
            this.timeRemindIndex = addColumnDetails("timeRemind", "timeRemind", objectSchemaInfo);
            this.unitIndex = addColumnDetails("unit", "unit", objectSchemaInfo);
            this.festivalIndex = addColumnDetails("festival", "festival", objectSchemaInfo);
            this.isLunarIndex = addColumnDetails("isLunar", "isLunar", objectSchemaInfo);
            this.isFestivalIndex = addColumnDetails("isFestival", "isFestival", objectSchemaInfo);
            this.dataTimeIndex = addColumnDetails("dataTime", "dataTime", objectSchemaInfo);
            this.sugarIndex = addColumnDetails("sugar", "sugar", objectSchemaInfo);
            this.weatherIndex = addColumnDetails("weather", "weather", objectSchemaInfo);
            this.colorIndex = addColumnDetails("color", "color", objectSchemaInfo);
            this.messageIndex = addColumnDetails("message", "message", objectSchemaInfo);
            this.indexIndex = addColumnDetails("index", "index", objectSchemaInfo);
            this.objectSchemaValue = objectSchemaInfo.getNativePtr();
        }

        /**
         * Overwrites every index and the schema pointer of dst with those of src; both arguments
         * must be RalriNoDBColumnInfo or the casts throw ClassCastException, and any field left
         * off this list would keep dst's old value after a copy.
         */
        @Override
        public final void copyColumnInfoFrom(ColumnInfo src, ColumnInfo dst) {
            final RalriNoDBColumnInfo srcInfo = (RalriNoDBColumnInfo) src;
            final RalriNoDBColumnInfo dstInfo = (RalriNoDBColumnInfo) dst;
            dstInfo.typeIndex = srcInfo.typeIndex;
            dstInfo.create_dateIndex = srcInfo.create_dateIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.timeIndex = srcInfo.timeIndex;
            dstInfo.timeRemindIndex = srcInfo.timeRemindIndex;
            dstInfo.unitIndex = srcInfo.unitIndex;
            dstInfo.festivalIndex = srcInfo.festivalIndex;
            dstInfo.isLunarIndex = srcInfo.isLunarIndex;
            dstInfo.isFestivalIndex = srcInfo.isFestivalIndex;
            dstInfo.dataTimeIndex = srcInfo.dataTimeIndex;
            dstInfo.sugarIndex = srcInfo.sugarIndex;
            dstInfo.weatherIndex = srcInfo.weatherIndex;
            dstInfo.colorIndex = srcInfo.colorIndex;
            dstInfo.messageIndex = srcInfo.messageIndex;
            dstInfo.indexIndex = srcInfo.indexIndex;
            dstInfo.objectSchemaValue = srcInfo.objectSchemaValue;
        }
    }

    /**
     * Built once when the class is initialized and then shared; getExpectedObjectSchemaInfo hands
     * out this same instance rather than building a new one.
     */
    public static final OsObjectSchemaInfo expectedSchemaInfo = createExpectedSchemaInfo();

    /**
     * Neither field has an initializer, so a value stored in it while the superclass constructor
     * runs is not reset once that constructor returns; both stay null until injectObjectContext
     * sets them.
     */
    public RalriNoDBColumnInfo columnInfo;
    public ProxyState<RalriNoDB> proxyState;

    /**
     * Dereferences proxyState, so injectObjectContext must already have set it by the time this
     * body runs, or a NullPointerException follows; after this call the setters take their normal
     * checked path instead of the construction path.
     */
    public RalriNoDBRealmProxy() {
        proxyState.setConstructionFinished();
    }

    /**
     * Returns at once when proxyState is already set, so repeated calls keep the first state and
     * never rebind the object to another row.
     */
    @Override
    public void injectObjectContext() {
        if (this.proxyState != null) {
            return;
        }
        // Realm, row, column info, the accept-default flag and the excluded fields all come from
        // the one session on this thread, so the proxy is bound to whatever that session held at
        // the moment of the call.
        final BaseRealm.ThreadSession threadSession = BaseRealm.ThreadSessionHolder.get();
        this.columnInfo = (RalriNoDBColumnInfo) threadSession.getColumnInfo();
        this.proxyState = new ProxyState<RalriNoDB>(this);
        proxyState.setRealm(threadSession.getRealm());
        proxyState.setRow(threadSession.getRow());
        proxyState.setAcceptDefaultValue(threadSession.getAcceptDefaultValue());
        proxyState.setExcludeFields(threadSession.getExcludeFields());
    }

    @Override
    public ProxyState<?> getProxyState() {
        return proxyState;
    }

    /**
     * Calls checkIfValid before every read so a closed or wrong-thread realm fails there instead
     * of reading the row. The column holds a long and the cast keeps only its low 32 bits: a
     * stored 4294967301 comes back as 5.
     */
    @Override
    public int realmGet$type() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.typeIndex);
    }

    /**
     * Two write paths: while the object is still under construction, and afterwards. During
     * construction the write is either dropped or sent through the row's table with the row's
     * index; afterwards the realm is validated and the row is written directly.
     */
    @Override
    public void realmSet$type(int value) {
        if (proxyState.isUnderConstruction()) {
            // When the session did not accept default values, any value assigned while the object
            // is being built is discarded and the row keeps what it already holds.
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            // This construction branch does not call checkIfValid, unlike the branch below.
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.typeIndex, row.getIndex(), value, true);
        } else {
            // The int widens to long on its way into the column, so every int value round-trips
            // unchanged through realmGet$type.
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.typeIndex, value);
        }
    }

    /**
     * create_date is the only nullable numeric column, so the getter checks isNull first and
     * returns null for an empty cell; otherwise the long is autoboxed to a Long.
     */
    @Override
    public Long realmGet$create_date() {
        proxyState.getRealm().checkIfValid();
        if (proxyState.getRow().isNull(columnInfo.create_dateIndex)) {
            return null;
        }
        return proxyState.getRow().getLong(columnInfo.create_dateIndex);
    }

    /**
     * A null argument maps to setNull in both the construction and the normal branch, and a
     * non-null Long is unboxed with longValue before it is written.
     */
    @Override
    public void realmSet$create_date(Long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.create_dateIndex, row.getIndex(), true);
            } else {
                row.getTable().setLong(columnInfo.create_dateIndex, row.getIndex(), value.longValue(), true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.create_dateIndex);
            } else {
                proxyState.getRow().setLong(columnInfo.create_dateIndex, value.longValue());
            }
        }
    }

    /**
     * name is a nullable string column with no null check here; the value comes back exactly as
     * the row returns it.
     */
    @Override
    public String realmGet$name() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.nameIndex);
    }

    /**
     * Same shape as the other string setters: drop the value under construction when defaults are
     * not accepted, otherwise write null through setNull and anything else through setString.
     */
    @Override
    public void realmSet$name(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.nameIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.nameIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.nameIndex);
            } else {
                proxyState.getRow().setString(columnInfo.nameIndex, value);
            }
        }
    }

    /**
     * Reads the time column as a string; the schema stores it as text, not as a number.
     */
    @Override
    public String realmGet$time() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.timeIndex);
    }

    /**
     * A null time clears the cell rather than leaving the previous text in place.
     */
    @Override
    public void realmSet$time(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.timeIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.timeIndex);
            } else {
                proxyState.getRow().setString(columnInfo.timeIndex, value);
            }
        }
    }

    /**
     * timeRemind lives in a column of its own, separate from time, and is read independently of
     * it.
     */
    @Override
    public String realmGet$timeRemind() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.timeRemindIndex);
    }

    /**
     * Writing timeRemind does not touch the time column; the two are set separately.
     */
    @Override
    public void realmSet$timeRemind(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.timeRemindIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.timeRemindIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.timeRemindIndex);
            } else {
                proxyState.getRow().setString(columnInfo.timeRemindIndex, value);
            }
        }
    }

    /**
     * unit is stored as free text, with no check on its contents.
     */
    @Override
    public String realmGet$unit() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.unitIndex);
    }

    /**
     * An empty string and null stay distinct: "" goes through setString and null goes through
     * setNull.
     */
    @Override
    public void realmSet$unit(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.unitIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.unitIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.unitIndex);
            } else {
                proxyState.getRow().setString(columnInfo.unitIndex, value);
            }
        }
    }

    /**
     * festival is a nullable string, independent of the boolean isFestival column; neither is
     * derived from the other here.
     */
    @Override
    public String realmGet$festival() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.festivalIndex);
    }

    /**
     * Setting festival does not change isFestival, and setting isFestival does not change
     * festival.
     */
    @Override
    public void realmSet$festival(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.festivalIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.festivalIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.festivalIndex);
            } else {
                proxyState.getRow().setString(columnInfo.festivalIndex, value);
            }
        }
    }

    /**
     * isLunar is marked required in the schema, so the getter has no null branch and always yields
     * a primitive boolean.
     */
    @Override
    public boolean realmGet$isLunar() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.isLunarIndex);
    }

    /**
     * Primitive boolean parameter, so unlike the string and Long setters there is no null case to
     * handle.
     */
    @Override
    public void realmSet$isLunar(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.isLunarIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.isLunarIndex, value);
        }
    }

    /**
     * Read straight from the boolean column; see realmGet$festival for the separate text field.
     */
    @Override
    public boolean realmGet$isFestival() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getBoolean(columnInfo.isFestivalIndex);
    }

    /**
     * Follows the same construction and normal paths as realmSet$isLunar.
     */
    @Override
    public void realmSet$isFestival(boolean value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setBoolean(columnInfo.isFestivalIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setBoolean(columnInfo.isFestivalIndex, value);
        }
    }

    /**
     * dataTime is returned as a full long with no cast, unlike type, sugar and color, which are
     * narrowed to int.
     */
    @Override
    public long realmGet$dataTime() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getLong(columnInfo.dataTimeIndex);
    }

    /**
     * The whole 64-bit value is stored, so nothing is lost on a round trip through
     * realmGet$dataTime.
     */
    @Override
    public void realmSet$dataTime(long value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.dataTimeIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.dataTimeIndex, value);
        }
    }

    /**
     * Stored as long and narrowed to int, as with type; only values written as int are guaranteed
     * to come back unchanged.
     */
    @Override
    public int realmGet$sugar() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.sugarIndex);
    }

    /**
     * Widened to long for storage, in the same way as realmSet$type.
     */
    @Override
    public void realmSet$sugar(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.sugarIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.sugarIndex, value);
        }
    }

    /**
     * weather is nullable text, returned as the row gives it.
     */
    @Override
    public String realmGet$weather() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.weatherIndex);
    }

    /**
     * Under construction with defaults not accepted, this write is dropped just like every other
     * setter's.
     */
    @Override
    public void realmSet$weather(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.weatherIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.weatherIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.weatherIndex);
            } else {
                proxyState.getRow().setString(columnInfo.weatherIndex, value);
            }
        }
    }

    /**
     * color is narrowed from the stored long to int; a negative int written by realmSet$color
     * comes back with the same value, because widening keeps the sign.
     */
    @Override
    public int realmGet$color() {
        proxyState.getRealm().checkIfValid();
        return (int) proxyState.getRow().getLong(columnInfo.colorIndex);
    }

    /**
     * The int is sign-extended when stored, so realmGet$color returns the same int that was
     * written.
     */
    @Override
    public void realmSet$color(int value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            row.getTable().setLong(columnInfo.colorIndex, row.getIndex(), value, true);
        } else {
            proxyState.getRealm().checkIfValid();
            proxyState.getRow().setLong(columnInfo.colorIndex, value);
        }
    }

    /**
     * message is nullable text; a null cell and an empty string are kept apart.
     */
    @Override
    public String realmGet$message() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.messageIndex);
    }

    /**
     * Writes to the message column only; no other field changes.
     */
    @Override
    public void realmSet$message(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.messageIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.messageIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.messageIndex);
            } else {
                proxyState.getRow().setString(columnInfo.messageIndex, value);
            }
        }
    }

    /**
     * Reads the column named "index"; the matching position is kept in indexIndex.
     */
    @Override
    public String realmGet$index() {
        proxyState.getRealm().checkIfValid();
        return proxyState.getRow().getString(columnInfo.indexIndex);
    }

    /**
     * Last of the fifteen setters, with the same null and construction handling as the other
     * string setters.
     */
    @Override
    public void realmSet$index(String value) {
        if (proxyState.isUnderConstruction()) {
            if (!proxyState.getAcceptDefaultValue()) {
                return;
            }
            Row row = proxyState.getRow();
            if (value == null) {
                row.getTable().setNull(columnInfo.indexIndex, row.getIndex(), true);
            } else {
                row.getTable().setString(columnInfo.indexIndex, row.getIndex(), value, true);
            }
        } else {
            proxyState.getRealm().checkIfValid();
            if (value == null) {
                proxyState.getRow().setNull(columnInfo.indexIndex);
            } else {
                proxyState.getRow().setString(columnInfo.indexIndex, value);
            }
        }
    }

    /**
     * The 15 is the number of persisted properties added below, and the order here matches the
     * addColumnDetails order in RalriNoDBColumnInfo.
     */
    public static OsObjectSchemaInfo createExpectedSchemaInfo() {
        OsObjectSchemaInfo.Builder builder = new OsObjectSchemaInfo.Builder("RalriNoDB", 15, 0);
        // The last argument is true for exactly the six fields with primitive getters (type,
        // isLunar, isFestival, dataTime, sugar, color) and false for the nine String or Long
        // fields, matching the nullability the getters expose.
        builder.addPersistedProperty("type", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("create_date", RealmFieldType.INTEGER, false, false, false);
        builder.addPersistedProperty("name", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("time", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("timeRemind", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("unit", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("festival", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("isLunar", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("isFestival", RealmFieldType.BOOLEAN, false, false, true);
        builder.addPersistedProperty("dataTime", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("sugar", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("weather", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("color", RealmFieldType.INTEGER, false, false, true);
        builder.addPersistedProperty("message", RealmFieldType.STRING, false, false, false);
        builder.addPersistedProperty("index", RealmFieldType.STRING, false, false, false);
        return builder.build();
    }

    /**
     * Returns the shared instance built at class initialization.
     */
    public static OsObjectSchemaInfo getExpectedObjectSchemaInfo() {
        return expectedSchemaInfo;
    }

    /**
     * Each call builds a fresh RalriNoDBColumnInfo from schemaInfo; nothing is cached here.
     */
    public static RalriNoDBColumnInfo createColumnInfo(OsSchemaInfo schemaInfo) {
        return new RalriNoDBColumnInfo(schemaInfo);
    }

    /**
     * Copies a RalriNoDB into a new row of the target realm and returns its row index. Null
     * nullable fields are skipped, not written.
     */
    public static long insert(Realm realm, RalriNoDB object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // A proxy already bound to a realm with the same path as the target is not copied; its
            // existing row index is returned and, in this single form, the cache is left
            // unchanged.
            if (realmObjectProxy.getProxyState().getRealm() != null && realmObjectProxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.getProxyState().getRow().getIndex();
            }
        }
        // Table and column info are looked up from the target realm, not from the source object,
        // so the indexes fit the destination file.
        Table table = realm.getTable(RalriNoDB.class);
        long tableNativePtr = table.getNativePtr();
        RalriNoDBColumnInfo columnInfo = (RalriNoDBColumnInfo) realm.getSchema().getColumnInfo(RalriNoDB.class);
        // The new row's index is recorded in the cache before any field is written, so the entry
        // exists even if a later getter throws.
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        // Required fields are written unconditionally; each value is read through the source
        // object's own getter, which for a proxy reads its own row.
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.realmGet$type(), false);
        // Only a non-null create_date is written. With create_date null, the new row keeps
        // whatever value createRow gave that cell.
        Number number = object.realmGet$create_date();
        if (number != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.create_dateIndex, rowIndex, number.longValue(), false);
        }
        // Each nullable string follows the same pattern: written when non-null, skipped when null.
        // For example, name null and weather "x" writes only weather.
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        }
        String realmGet$time = object.realmGet$time();
        if (realmGet$time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeIndex, rowIndex, realmGet$time, false);
        }
        String realmGet$timeRemind = object.realmGet$timeRemind();
        if (realmGet$timeRemind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeRemindIndex, rowIndex, realmGet$timeRemind, false);
        }
        String realmGet$unit = object.realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
        }
        String realmGet$festival = object.realmGet$festival();
        if (realmGet$festival != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.festivalIndex, rowIndex, realmGet$festival, false);
        }
        // Booleans, dataTime and sugar are required, so they are set with no null test.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLunarIndex, rowIndex, object.realmGet$isLunar(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFestivalIndex, rowIndex, object.realmGet$isFestival(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataTimeIndex, rowIndex, object.realmGet$dataTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sugarIndex, rowIndex, object.realmGet$sugar(), false);
        String realmGet$weather = object.realmGet$weather();
        if (realmGet$weather != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherIndex, rowIndex, realmGet$weather, false);
        }
        // color is written between weather and message, in schema order, though the order of these
        // writes does not change the result.
        Table.nativeSetLong(tableNativePtr, columnInfo.colorIndex, rowIndex, object.realmGet$color(), false);
        String realmGet$message = object.realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
        }
        // Last field; after this the row holds every non-null value of the source.
        String realmGet$index = object.realmGet$index();
        if (realmGet$index != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.indexIndex, rowIndex, realmGet$index, false);
        }
        return rowIndex;
    }

    /**
     * Bulk form of insert. Objects already in the cache are skipped, so a duplicate in the
     * iterator produces only one row. Every element must be a RalriNoDB or the cast throws.
     */
    public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel,Long> cache) {
        // The table and column info are fetched once, before the loop, and reused for every
        // element.
        Table table = realm.getTable(RalriNoDB.class);
        long tableNativePtr = table.getNativePtr();
        RalriNoDBColumnInfo columnInfo = (RalriNoDBColumnInfo) realm.getSchema().getColumnInfo(RalriNoDB.class);
        // Declared outside the loop and reassigned on each pass; it holds no value between
        // elements that any step relies on.
        RalriNoDB object = null;
        while (objects.hasNext()) {
            object = (RalriNoDB) objects.next();
            // A cached object, whether seen earlier in this iterator or in an earlier call that
            // shared the same map, is skipped, so one object yields at most one row.
            if(!cache.containsKey(object)) {
                // A proxy already in the target realm is recorded in the cache with its current
                // row index, then skipped without creating a row.
                if (object instanceof RealmObjectProxy) {
                    RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
                    if (realmObjectProxy.getProxyState().getRealm() != null && realmObjectProxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
                        cache.put(object, realmObjectProxy.getProxyState().getRow().getIndex());
                        continue;
                    }
                }
                // From here each element is copied exactly as in the single insert, skipping null
                // nullable fields.
                long rowIndex = OsObject.createRow(table);
                cache.put(object, rowIndex);
                Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.realmGet$type(), false);
                Number number = object.realmGet$create_date();
                if (number != null) {
                    Table.nativeSetLong(tableNativePtr, columnInfo.create_dateIndex, rowIndex, number.longValue(), false);
                }
                String realmGet$name = object.realmGet$name();
                if (realmGet$name != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
                }
                String realmGet$time = object.realmGet$time();
                if (realmGet$time != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeIndex, rowIndex, realmGet$time, false);
                }
                String realmGet$timeRemind = object.realmGet$timeRemind();
                if (realmGet$timeRemind != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.timeRemindIndex, rowIndex, realmGet$timeRemind, false);
                }
                String realmGet$unit = object.realmGet$unit();
                if (realmGet$unit != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
                }
                String realmGet$festival = object.realmGet$festival();
                if (realmGet$festival != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.festivalIndex, rowIndex, realmGet$festival, false);
                }
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isLunarIndex, rowIndex, object.realmGet$isLunar(), false);
                Table.nativeSetBoolean(tableNativePtr, columnInfo.isFestivalIndex, rowIndex, object.realmGet$isFestival(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.dataTimeIndex, rowIndex, object.realmGet$dataTime(), false);
                Table.nativeSetLong(tableNativePtr, columnInfo.sugarIndex, rowIndex, object.realmGet$sugar(), false);
                String realmGet$weather = object.realmGet$weather();
                if (realmGet$weather != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.weatherIndex, rowIndex, realmGet$weather, false);
                }
                Table.nativeSetLong(tableNativePtr, columnInfo.colorIndex, rowIndex, object.realmGet$color(), false);
                String realmGet$message = object.realmGet$message();
                if (realmGet$message != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
                }
                String realmGet$index = object.realmGet$index();
                if (realmGet$index != null) {
                    Table.nativeSetString(tableNativePtr, columnInfo.indexIndex, rowIndex, realmGet$index, false);
                }
            }
        }
    }

    /**
     * Same as insert except that each null nullable field gets an explicit setNull, so the new row
     * ends with null in that cell rather than whatever createRow left there.
     */
    public static long insertWithNulls(Realm realm, RalriNoDB object, Map<RealmModel,Long> cache) {
        if (object instanceof RealmObjectProxy) {
            RealmObjectProxy realmObjectProxy = (RealmObjectProxy) object;
            // Like insert, a same-path proxy returns its existing index without touching the
            // cache.
            if (realmObjectProxy.getProxyState().getRealm() != null && realmObjectProxy.getProxyState().getRealm().getPath().equals(realm.getPath())) {
                return realmObjectProxy.getProxyState().getRow().getIndex();
            }
        }
        Table table = realm.getTable(RalriNoDB.class);
        long tableNativePtr = table.getNativePtr();
        RalriNoDBColumnInfo columnInfo = (RalriNoDBColumnInfo) realm.getSchema().getColumnInfo(RalriNoDB.class);
        long rowIndex = OsObject.createRow(table);
        cache.put(object, rowIndex);
        Table.nativeSetLong(tableNativePtr, columnInfo.typeIndex, rowIndex, object.realmGet$type(), false);
        Number number = object.realmGet$create_date();
        if (number != null) {
            Table.nativeSetLong(tableNativePtr, columnInfo.create_dateIndex, rowIndex, number.longValue(), false);
        } else {
            // This else branch is what separates insertWithNulls from insert: a null create_date
            // becomes a stored null instead of being skipped.
            Table.nativeSetNull(tableNativePtr, columnInfo.create_dateIndex, rowIndex, false);
        }
        String realmGet$name = object.realmGet$name();
        if (realmGet$name != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.nameIndex, rowIndex, realmGet$name, false);
        } else {
            // For example, a source with name null and time "08:00" stores null in name and
            // "08:00" in time.
            Table.nativeSetNull(tableNativePtr, columnInfo.nameIndex, rowIndex, false);
        }
        String realmGet$time = object.realmGet$time();
        if (realmGet$time != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeIndex, rowIndex, realmGet$time, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeIndex, rowIndex, false);
        }
        String realmGet$timeRemind = object.realmGet$timeRemind();
        if (realmGet$timeRemind != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.timeRemindIndex, rowIndex, realmGet$timeRemind, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.timeRemindIndex, rowIndex, false);
        }
        String realmGet$unit = object.realmGet$unit();
        if (realmGet$unit != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.unitIndex, rowIndex, realmGet$unit, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.unitIndex, rowIndex, false);
        }
        String realmGet$festival = object.realmGet$festival();
        if (realmGet$festival != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.festivalIndex, rowIndex, realmGet$festival, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.festivalIndex, rowIndex, false);
        }
        // Required primitive fields have no null form and are written exactly as in insert.
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isLunarIndex, rowIndex, object.realmGet$isLunar(), false);
        Table.nativeSetBoolean(tableNativePtr, columnInfo.isFestivalIndex, rowIndex, object.realmGet$isFestival(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.dataTimeIndex, rowIndex, object.realmGet$dataTime(), false);
        Table.nativeSetLong(tableNativePtr, columnInfo.sugarIndex, rowIndex, object.realmGet$sugar(), false);
        String realmGet$weather = object.realmGet$weather();
        if (realmGet$weather != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.weatherIndex, rowIndex, realmGet$weather, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.weatherIndex, rowIndex, false);
        }
        Table.nativeSetLong(tableNativePtr, columnInfo.colorIndex, rowIndex, object.realmGet$color(), false);
        String realmGet$message = object.realmGet$message();
        if (realmGet$message != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.messageIndex, rowIndex, realmGet$message, false);
        } else {
            Table.nativeSetNull(tableNativePtr, columnInfo.messageIndex, rowIndex, false);
        }
        String realmGet$index = object.realmGet$index();
        if (realmGet$index != null) {
            Table.nativeSetString(tableNativePtr, columnInfo.indexIndex, rowIndex, realmGet$index, false);
        } else {
            // After this, every one of the fifteen columns of the new row has been written
            // explicitly.
            Table.nativeSetNull(tableNativePtr, columnInfo.indexIndex, rowIndex, false);
        }
        return rowIndex;
    }

    /**
     * Returns "Invalid object" when the object is no longer valid. Otherwise every field appears
     * in schema order, with a literal null for absent nullable values, e.g. RalriNoDB =
     * proxy[{type:3},{create_date:null},{name:a},...].
     */
    @Override
    public String toString() {
        if (!RealmObject.isValid(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("RalriNoDB = proxy[");
        // The isValid check must come first, because each getter below calls checkIfValid and
        // would throw on an invalid object.
        stringBuilder.append("{type:");
        stringBuilder.append(realmGet$type());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{create_date:");
        // Each nullable getter is called twice here, once for the test and once for the value, so
        // each nullable field is read from the row twice.
        stringBuilder.append(realmGet$create_date() != null ? realmGet$create_date() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(realmGet$name() != null ? realmGet$name() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(realmGet$time() != null ? realmGet$time() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{timeRemind:");
        stringBuilder.append(realmGet$timeRemind() != null ? realmGet$timeRemind() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{unit:");
        stringBuilder.append(realmGet$unit() != null ? realmGet$unit() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{festival:");
        stringBuilder.append(realmGet$festival() != null ? realmGet$festival() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isLunar:");
        // Primitive fields are appended directly, so false, 0 and similar values print as they
        // are.
        stringBuilder.append(realmGet$isLunar());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isFestival:");
        stringBuilder.append(realmGet$isFestival());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{dataTime:");
        stringBuilder.append(realmGet$dataTime());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{sugar:");
        stringBuilder.append(realmGet$sugar());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{weather:");
        stringBuilder.append(realmGet$weather() != null ? realmGet$weather() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{color:");
        stringBuilder.append(realmGet$color());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{message:");
        stringBuilder.append(realmGet$message() != null ? realmGet$message() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{index:");
        stringBuilder.append(realmGet$index() != null ? realmGet$index() : "null");
        stringBuilder.append("}");
        // The closing bracket ends the string after the last field, index, with no trailing comma.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes the same three items that equals compares, so equal proxies always get equal hash
     * codes. Example: null path and null table name with rowIndex 5 give 17*31*31 + 5 = 16342.
     */
    @Override
    public int hashCode() {
        // Requires a bound proxyState; an unmanaged instance with a null proxyState throws here.
        String realmName = proxyState.getRealm().getPath();
        String tableName = proxyState.getRow().getTable().getName();
        long rowIndex = proxyState.getRow().getIndex();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit row index into 32 bits by XOR of its high and low halves; an index
        // below 2^32 contributes its own value.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Only an exact RalriNoDBRealmProxy can be equal; a plain RalriNoDB with the same field
        // values never is.
        if (o == null || RalriNoDBRealmProxy.class != o.getClass()) return false;

        RalriNoDBRealmProxy aRalriNoDB = (RalriNoDBRealmProxy)o;

        // Only the path is compared, so two proxies for the same row opened through different
        // Realm instances on the same file are equal.
        String path = proxyState.getRealm().getPath();
        String otherPath = aRalriNoDB.proxyState.getRealm().getPath();
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        // The table name is checked in addition to the path, and a null name matches only another
        // null name.
        String tableName = proxyState.getRow().getTable().getName();
        String otherTableName = aRalriNoDB.proxyState.getRow().getTable().getName();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Rows are matched by index alone once path and table agree.
        if (proxyState.getRow().getIndex() != aRalriNoDB.proxyState.getRow().getIndex()) return false;

        return true;
    }

}
