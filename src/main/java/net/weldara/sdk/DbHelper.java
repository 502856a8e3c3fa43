package net.weldara.sdk;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import net.weldara.sdk.maincontrol.model.TaskRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * The SDK's database: table TaskRecord (sdkPackageName, mobileId, name).
 */
public class DbHelper extends SQLiteOpenHelper {

    DbHelper(Context context) {
        super(context, "weldara.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE TaskRecord (sdkPackageName TEXT, mobileId TEXT, name TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<TaskRecord> query(Class<TaskRecord> type, String where) {
        List<TaskRecord> list = new ArrayList<TaskRecord>();
        Cursor c = getReadableDatabase().query("TaskRecord", null, where, null, null, null, null);
        try {
            while (c.moveToNext()) {
                TaskRecord r = new TaskRecord();
                r.setTaskId(c.getString(c.getColumnIndex("sdkPackageName")));
                r.setMobileId(c.getString(c.getColumnIndex("mobileId")));
                r.setName(c.getString(c.getColumnIndex("name")));
                list.add(r);
            }
        } finally {
            c.close();
        }
        return list;
    }

    public void delete(Class<TaskRecord> type, String where) {
        getWritableDatabase().delete("TaskRecord", where, null);
    }

    public void insert(TaskRecord record) {
        ContentValues values = new ContentValues();
        values.put("sdkPackageName", record.getTaskId());
        values.put("mobileId", record.getMobileId());
        values.put("name", record.getName());
        getWritableDatabase().insert("TaskRecord", null, values);
    }
}
